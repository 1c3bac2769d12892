/*
 * Binds to the local SimulatorService and keeps the ISimulatorServerAPI proxy it hands back. bind
 * only starts the binding. The proxy is stored later, in onServiceConnected, so getService returns
 * null until then. After a disconnect it returns null again, and the mini-game launcher state is
 * reset to an empty string.
 */
package app.simulator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import manager.SdkLifecycle;

import app.adpopup.AppLog;

import com.a3733.gamebox.ISimulatorServerAPI;
import com.a3733.gamebox.service.SimulatorService;

public class SimulatorConnector {
    public ISimulatorServerAPI service;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            setService(ISimulatorServerAPI.Stub.asInterface(service));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLog.log("SimulatorServer", "onServiceDisconnected");
            setService(null);
            SdkLifecycle.MiniGameLauncher.updateState("");
        }
    };

    public boolean bind(Context context) {
        Intent intent = new Intent(context, SimulatorService.class);
        // BIND_AUTO_CREATE creates the service if it is not running, and BIND_IMPORTANT raises its
        // priority. A false return means the bind did not start and no proxy will arrive.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
    }

    public ISimulatorServerAPI getService() {
        return service;
    }

    private void setService(ISimulatorServerAPI service) {
        this.service = service;
    }

}
