/*
 * Binder interface whose Stub turns an incoming transaction 1 into a call on the ResultReceiver
 * that owns it. The Stub registers itself under a descriptor string when constructed, answers the
 * interface query with that string, and for code 1 reads an int result code and an optional Bundle
 * before handing both to the owner. Proxy only wraps a remote binder so that asBinder can return
 * it.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    abstract class Stub extends Binder implements IResultReceiver {
        public static final int VERSION = 0;
        /**
         * Must equal the string ResultReceiver passes to queryLocalInterface, or local lookups
         * fall back to a Proxy.
         */
        private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int transactionId, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (transactionId) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    int resultCode = data.readInt();
                    Bundle resultData;
                    // A nonzero int marks a Bundle that follows in the parcel; zero leaves
                    // resultData null.
                    if (data.readInt() != 0) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        resultData = null;
                    }

                    // Results are delivered to the ResultReceiver that owns this local stub
                    ResultReceiver.LocalStub stub = (ResultReceiver.LocalStub) this;
                    stub.getOwner().onReceiveResult(resultCode, resultData);
                    return true;
            }
            return super.onTransact(transactionId, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IResultReceiver {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
