package com.garlalix.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The step service's binder interface (what AIDL would generate): today's steps.
 */
public interface ISportStepInterface extends IInterface {

    int getCurrentTimeSportStep() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        /**
         * Both sides must agree on this string: writeInterfaceToken sends it and enforceInterface
         * checks it, so changing it breaks calls to or from an older peer.
         */
        static final String DESCRIPTOR = "com.garlalix.step.lib.ISportStepInterface";
        /**
         * The first user code; codes below FIRST_CALL_TRANSACTION are reserved by the system.
         */
        static final int TRANSACTION_getCurrentTimeSportStep = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service itself when bound in-process, else a proxy over the binder. */
        public static ISportStepInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the Stub itself is found and called directly, with no parceling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISportStepInterface) {
                return (ISportStepInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getCurrentTimeSportStep) {
                data.enforceInterface(DESCRIPTOR);
                int steps = getCurrentTimeSportStep();
                // The exception header is written before the result. The proxy reads it first, so
                // both sides must keep this order.
                reply.writeNoException();
                reply.writeInt(steps);
                return true;
            }
            // Any other code, including the interface query, goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        static class Proxy implements ISportStepInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getCurrentTimeSportStep() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call that waits for the reply.
                    remote.transact(TRANSACTION_getCurrentTimeSportStep, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
