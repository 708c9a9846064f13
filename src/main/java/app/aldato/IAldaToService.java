/*
 * Defines a Binder interface with five int-returning calls and a client-side Proxy that turns each
 * call into a Parcel transaction. Callers get an instance through Stub.asInterface, which returns
 * the local object when the binder lives in the same process and a Proxy otherwise. Each Proxy
 * method writes the interface token and its argument, sends a fixed transaction code, rethrows any
 * exception the remote side reported, and reads one int result.
 */
package app.aldato;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAldaToService extends IInterface
{


    int setLevel(int level) throws RemoteException;

    int setProfile(int profile) throws RemoteException;

    int setLimit(int limit) throws RemoteException;

    int getStatus() throws RemoteException;

    int setEnabled(boolean enabled) throws RemoteException;


    /**
     * Service-side base: a subclass extends Binder and supplies the five methods, and the
     * descriptor string used below must be the same on both ends of the connection.
     */
    public static abstract class Stub extends Binder implements IAldaToService
    {

        /**
         * Returns null for a null binder. queryLocalInterface gives non-null only for a local
         * object registered under this descriptor, which is returned directly with no marshalling;
         * any other binder is wrapped so that calls go through transact.
         */
        public static IAldaToService asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.enhance.gameservice.IAldaToService");
            if (((iin != null) && (iin instanceof IAldaToService)))
                return (IAldaToService) iin;
            else
                return new Proxy(obj);
        }



        private static class Proxy implements IAldaToService
        {

            /**
             * Keeps the remote binder; every call is routed through it, and asBinder hands it back
             * unchanged.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.enhance.gameservice.IAldaToService");
                    // Codes 1 to 5 select setLevel, setProfile, setLimit, getStatus and setEnabled
                    // in that order, and flag 0 makes the call block until the reply parcel is
                    // filled.
                    mRemote.transact(/*TRANSACTION_getStatus*/4, _data, _reply, 0);
                    // Must come before readInt: the reply starts with an exception header, and a
                    // remote failure is rethrown here instead of being read as the result.
                    _reply.readException();
                    return _reply.readInt();
                }
                finally
                {
                    // Both parcels come from a pool, so they are given back on every path,
                    // including when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            private IBinder mRemote;

            @Override
            public int setLevel(int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.enhance.gameservice.IAldaToService");
                    _data.writeInt(level);
                    mRemote.transact(/*TRANSACTION_setLevel*/1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.enhance.gameservice.IAldaToService");
                    // The boolean travels as an int, with true sent as 1 and false as 0.
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(/*TRANSACTION_setEnabled*/5, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setProfile(int profile) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.enhance.gameservice.IAldaToService");
                    _data.writeInt(profile);
                    mRemote.transact(/*TRANSACTION_setProfile*/2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setLimit(int limit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.enhance.gameservice.IAldaToService");
                    _data.writeInt(limit);
                    mRemote.transact(/*TRANSACTION_setLimit*/3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }


        }

    }
}
