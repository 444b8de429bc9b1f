/*
 * A one-method Binder interface that delivers a result code and an optional Bundle, with Stub on
 * the receiving side and Proxy on the calling side. Proxy.onResult writes the interface token, the
 * code, a presence flag and the bundle into a Parcel and sends them as a one-way transaction.
 * Stub.onTransact checks the token and reads the same fields in the same order before calling
 * onResult. asInterface returns the local object when the binder lives in this process, and
 * otherwise wraps the binder in a Proxy.
 */
package app.os.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which a result code and an optional data bundle
 * are delivered to a receiver.
 */
public interface ResultReceiver extends IInterface {
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ResultReceiver {
        /**
         * Proxy writes this token and onTransact checks it with enforceInterface, which throws a
         * SecurityException when the two strings differ.
         */
        private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
        /**
         * The Proxy uses this code when it calls transact, and onTransact dispatches on it, so
         * both sides must agree on the value.
         */
        static final int TRANSACTION_onResult = 1;


        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an android.support.v4.os.IResultReceiver interface,
         * generating a proxy if needed.
         */
        public static ResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This is non-null only for a local Stub registered under the same descriptor, and the
            // caller then invokes it directly without parceling.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ResultReceiver) {
                return (ResultReceiver) iInterface;
            }
            return new Proxy(binder);
        }

        public static ResultReceiver getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onResult) {
                data.enforceInterface(DESCRIPTOR);
                // Reads in the exact order Proxy writes: the code, an int flag, then the bundle
                // only when the flag is nonzero; for example, a flag of 0 yields a null Bundle.
                onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                return true;
            } else if (code == INTERFACE_TRANSACTION) {
                // Answers the standard descriptor query by writing DESCRIPTOR into the reply.
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ResultReceiver {
            public static ResultReceiver defaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Fall back to the default implementation when the one-way call could not be delivered
                    if (this.remote.transact(Stub.TRANSACTION_onResult, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onResult(resultCode, resultData);
                } finally {
                    // The Parcel goes back to the pool even if transact throws.
                    data.recycle();
                }
            }
        }
    }

    void onResult(int resultCode, Bundle resultData) throws RemoteException;
}
