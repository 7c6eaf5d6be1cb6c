/*
 * Binder interface through which a client registers or unregisters an IRemotePlayServiceCallback
 * with a service, possibly in another process. Stub is the receiving side: onTransact checks the
 * interface token, turns the incoming binder into a callback via
 * IRemotePlayServiceCallback.Stub.asInterface, and calls the abstract method that the service
 * implements. Proxy is the calling side: it writes the token and the callback binder into a
 * Parcel, sends a transaction code, then reads back any exception. asInterface returns the local
 * object or a Proxy, and a process-wide default implementation can take calls that the remote side
 * reports as unhandled.
 */
package cn.soltetro.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemotePlayService extends IInterface {
    public static abstract class Stub extends Binder implements IRemotePlayService {
        /**
         * Token that Proxy writes and Stub checks with enforceInterface; if the two sides
         * disagree, the call fails there instead of reaching the method.
         */
        private static final String DESCRIPTOR = "cn.soltetro.manager.IRemotePlayService";

        /**
         * Transaction codes sent by Proxy and matched in onTransact; both sides must number the
         * methods the same way.
         */
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface finds it when caller
            // and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRemotePlayService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this returns the Stub itself and the call skips parceling;
            // otherwise the binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IRemotePlayService) {
                return (IRemotePlayService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder comes back from asInterface as null, so the implementation can
                    // receive a null callback.
                    IRemotePlayServiceCallback tempCallback = IRemotePlayServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(tempCallback);
                    // Marks a normal return, so that readException in the Proxy returns without
                    // throwing.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    IRemotePlayServiceCallback tempCallback = IRemotePlayServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(tempCallback);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Only the first non-null impl is kept; a null impl, or any call after the first success,
         * returns false.
         */
        public static boolean setDefaultImpl(IRemotePlayService impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                return false;
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IRemotePlayService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements IRemotePlayService {
            private IBinder mRemote;
            /**
             * Static, so every Proxy of this interface in the process shares one fallback.
             */
            public static IRemotePlayService sDefaultImpl;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerCallback(IRemotePlayServiceCallback callback) throws RemoteException {
                // Both parcels come from a pool and are recycled in finally, even when transact
                // throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback == null) ? (null) : (callback.asBinder()))));
                    // A false result means the remote did not handle the code; if a default impl
                    // is set, the call is forwarded to it and the reply is not read.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    // Rethrows an exception that the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(IRemotePlayServiceCallback callback) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback == null) ? (null) : (callback.asBinder()))));
                    // Same flow as registerCallback, using the unregister code.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().unregisterCallback(callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    void registerCallback(IRemotePlayServiceCallback callback) throws RemoteException;

    void unregisterCallback(IRemotePlayServiceCallback callback) throws RemoteException;

    /**
     * Every method does nothing and asBinder returns null.
     */
    static class Default implements IRemotePlayService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void registerCallback(IRemotePlayServiceCallback callback) throws RemoteException {
        }

        @Override
        public void unregisterCallback(IRemotePlayServiceCallback callback) throws RemoteException {
        }
    }
}
