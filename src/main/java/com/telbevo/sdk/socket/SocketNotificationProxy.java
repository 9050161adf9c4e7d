package com.telbevo.sdk.socket;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class SocketNotificationProxy implements ISocketNotificationService {
	private IBinder mRemote;

	SocketNotificationProxy(IBinder paramIBinder) {
		this.mRemote = paramIBinder;
	}

	@Override
	public IBinder asBinder() {
		return this.mRemote;
	}

	@Override
	public void connectNetWork() throws RemoteException {
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.telbevo.sdk.socket.ISocketNotificationService");
			// Code 4 reaches connectNetWork in the stub. Flags of 0 make the call wait for the
			// reply.
			this.asBinder().transact(4, localParcel1, localParcel2, 0);
			localParcel2.readException();
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}

	}

	@Override
	public void disConnectNetWork() throws RemoteException {
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.telbevo.sdk.socket.ISocketNotificationService");
			// Code 5 reaches disConnectNetWork in the stub.
			this.asBinder().transact(5, localParcel1, localParcel2, 0);
			localParcel2.readException();
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}

	@Override
	public void restartSocket() throws RemoteException {
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.telbevo.sdk.socket.ISocketNotificationService");
			// Code 3 reaches restartSocket in the stub.
			this.asBinder().transact(3, localParcel1, localParcel2, 0);
			localParcel2.readException();
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}

	}

	@Override
	public boolean sendMessage(String msg) throws RemoteException {
		boolean bool = true;

		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.telbevo.sdk.socket.ISocketNotificationService");
			// The argument follows the token, in the order in which the stub reads it.
			localParcel1.writeString(msg);
			this.asBinder().transact(1, localParcel1, localParcel2, 0);
			localParcel2.readException();
			int i = localParcel2.readInt();
			// Any nonzero reply counts as true; the stub only sends 1 or 0.
			if (i == 0)
				bool = false;
			return bool;
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}

	@Override
	public void stopSocket() throws RemoteException {

		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1.writeInterfaceToken("com.telbevo.sdk.socket.ISocketNotificationService");
			// Code 2 reaches stopSocket in the stub.
			this.asBinder().transact(2, localParcel1, localParcel2, 0);
			localParcel2.readException();
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}

	
}
