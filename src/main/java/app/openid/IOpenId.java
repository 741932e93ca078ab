/*
 * Binder IPC contract for calling getOpenId on a remote service. asInterface returns null for a
 * null binder, returns the local object when it implements IOpenId, and otherwise wraps the binder
 * in OpenIdProxy, which marshals the call as transaction 1.
 */
package app.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {
    public static abstract class OpenIdStub extends Binder implements IOpenId {
        public static IOpenId asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // queryLocalInterface yields an object only for a binder in the same process, and the
            // instanceof check also turns away an unrelated local type.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenId)) {
                return new OpenIdProxy(iBinder);
            }
            return (IOpenId) queryLocalInterface;
        }

        public static class OpenIdProxy implements IOpenId {
            public IBinder remote;

            public OpenIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getOpenId(String packageName, String number, String signature) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token and the order of the three strings form the wire format the remote
                    // side reads; changing either breaks the exchange.
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(packageName);
                    _data.writeString(number);
                    _data.writeString(signature);
                    remote.transact(1, _data, _reply, 0);
                    // readException rethrows any exception the remote side wrote, before the
                    // result string is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
