/*
 * Binder interface the service uses to push playback updates to a client: a state change carrying
 * three ints, and an info message made of an int and a string. Both calls are one-way: Proxy sends
 * them with FLAG_ONEWAY and no reply parcel, so the sender does not wait and remote exceptions are
 * not reported back. Stub reads the values in the order Proxy wrote them and calls the client's
 * implementation. asInterface returns the local Stub in the same process and a Proxy otherwise,
 * and a process-wide default implementation takes calls that the remote side reports as unhandled.
 */
package cn.soltetro.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemotePlayServiceCallback extends IInterface {
    public static abstract class Stub extends Binder implements IRemotePlayServiceCallback {
        /**
         * Token written by Proxy and checked with enforceInterface in onTransact; both sides must
         * use the same string.
         */
        private static final String DESCRIPTOR = "cn.soltetro.manager.IRemotePlayServiceCallback";

        /**
         * Codes sent by Proxy and matched in onTransact; both sides must number the methods the
         * same way.
         */
        static final int TRANSACTION_playStateChanged = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_playInfoChanged = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Lets asInterface in the same process find this object through queryLocalInterface,
            // so no Proxy is needed.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRemotePlayServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local hit returns the Stub directly; otherwise calls go through a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IRemotePlayServiceCallback) {
                return (IRemotePlayServiceCallback) iin;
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
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_playStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads must follow the write order in Proxy.playStateChanged: state, type,
                    // nFid.
                    int state = data.readInt();
                    int type = data.readInt();
                    int nFid = data.readInt();
                    this.playStateChanged(state, type, nFid);
                    // No writeNoException here, because one-way calls have no reply to fill.
                    return true;
                }
                case TRANSACTION_playInfoChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    // This int is the value Proxy writes as infoType, and it is passed on as the
                    // first argument.
                    int state = data.readInt();
                    String msg = data.readString();
                    this.playInfoChanged(state, msg);
                    return true;
                }
            }
            // Codes not handled above go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Keeps only the first non-null impl; any later call returns false.
         */
        public static boolean setDefaultImpl(IRemotePlayServiceCallback impl) {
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

        public static IRemotePlayServiceCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements IRemotePlayServiceCallback {
            private IBinder mRemote;
            /**
             * Static, so every Proxy of this interface in the process shares one fallback.
             */
            public static IRemotePlayServiceCallback sDefaultImpl;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void playStateChanged(int state, int type, int nFid) throws RemoteException {
                // Only a request parcel is obtained, because the call is one-way and gets no
                // reply.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeInt(type);
                    _data.writeInt(nFid);
                    // With FLAG_ONEWAY, transact returns without waiting for the client; a false
                    // result sends the call to the default impl, if one is set.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_playStateChanged, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().playStateChanged(state, type, nFid);
                        return;
                    }
                } finally {
                    // Recycled in finally, even when transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void playInfoChanged(int infoType, String Msg) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(infoType);
                    // Msg may be null; writeString records null and readString on the Stub side
                    // returns it as null.
                    _data.writeString(Msg);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_playInfoChanged, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().playInfoChanged(infoType, Msg);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    void playStateChanged(int state, int type, int nid) throws RemoteException;

    void playInfoChanged(int infoType, String Msg) throws RemoteException;

    /**
     * Every method does nothing and asBinder returns null.
     */
    static class Default implements IRemotePlayServiceCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void playStateChanged(int state, int type, int nid) throws RemoteException {
        }

        @Override
        public void playInfoChanged(int infoType, String Msg) throws RemoteException {
        }
    }
}
