/*
 * Parcelable wrapper around an IResultReceiver binder, letting a result callback be passed between
 * processes. Writing it to a parcel creates a LocalStub on first use and sends its binder; reading
 * builds either the local interface or a Proxy. When the stub receives transaction 1, it calls
 * onReceiveResult on the ResultReceiver that created it.
 */
package app.ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @Override
        public final ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public final ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    public IResultReceiver receiver;

    /**
     * A null binder leaves receiver null; a binder living in this process yields its own
     * interface, and any other binder is wrapped in a Proxy.
     */
    public ResultReceiver(Parcel in) {
        IBinder binder = in.readStrongBinder();
        IResultReceiver result;
        if (binder == null) {
            result = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (iInterface != null && iInterface instanceof IResultReceiver) {
                result = (IResultReceiver) iInterface;
            } else {
                result = new IResultReceiver.Stub.Proxy(binder);
            }
        }
        this.receiver = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Empty by default; subclasses override it to act on a result delivered through LocalStub.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock keeps two concurrent writers from each creating their own stub.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalStub();
            }
            dest.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public class LocalStub extends IResultReceiver.Stub {
        // Gives the stub access to the receiver that created it
        ResultReceiver getOwner() {
            return ResultReceiver.this;
        }
    }
}
