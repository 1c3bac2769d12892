/*
 * Bound service that returns one ISimulatorServerAPI stub that overrides no methods, the same
 * instance for every bind to this service.
 */
package com.a3733.gamebox.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.a3733.gamebox.ISimulatorServerAPI;

public class SimulatorService extends Service {

    private final ISimulatorServerAPI.Stub binder = new ISimulatorServerAPI.Stub() {
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
