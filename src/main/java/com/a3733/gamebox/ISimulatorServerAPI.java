/*
 * Binder interface that declares no calls of its own. Stub is the service side and registers
 * itself under DESCRIPTOR when built. asInterface turns a raw IBinder into the interface: it
 * returns the same-process Stub when one is found, and otherwise wraps the binder in Proxy, whose
 * asBinder hands back that remote binder.
 */
package com.a3733.gamebox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ISimulatorServerAPI extends IInterface {

    abstract class Stub extends Binder implements ISimulatorServerAPI {

        private static final String DESCRIPTOR = "com.a3733.gamebox.ISimulatorServerAPI";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISimulatorServerAPI asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface yields the Stub only when obj lives in this process and was
            // attached under the same descriptor; a binder from another process gets null here and
            // takes the Proxy path.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISimulatorServerAPI) {
                return (ISimulatorServerAPI) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ISimulatorServerAPI {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
