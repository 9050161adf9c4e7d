/*
 * Server side of the binder interface. It maps incoming transaction codes to the five service
 * methods, reads their arguments and writes the replies. asInterface hands callers either the
 * local object or a proxy. Codes 1 to 5 here must match the codes the proxy sends, so the two
 * classes change together.
 */
package com.telbevo.sdk.socket;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ISocketNotificationService$Stub extends Binder implements
		ISocketNotificationService {
	public ISocketNotificationService$Stub() {
		this.attachInterface(this, "com.telbevo.sdk.socket.ISocketNotificationService");
	}

	/**
	 * A null binder gives null. When the binder lives in this process, queryLocalInterface finds
	 * the object attached in the constructor and calls go to it directly without parcels.
	 * Otherwise a proxy marshals each call.
	 */
	public static ISocketNotificationService asInterface(IBinder paramIBinder) {
		if (paramIBinder == null)
			return null;
		IInterface localIInterface = paramIBinder.queryLocalInterface("com.telbevo.sdk.socket.ISocketNotificationService");
		if ((localIInterface != null)
				&& ((localIInterface instanceof ISocketNotificationService))) {
			return ((ISocketNotificationService) localIInterface);
		}
		return new SocketNotificationProxy(paramIBinder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int paramInt1, Parcel paramParcel1,
			Parcel paramParcel2, int paramInt2) throws RemoteException {
		boolean bool = true;

		switch (paramInt1) {
		default:
			bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
			break;
		// This is the interface-descriptor query sent by the binder framework; the reply carries
		// only the descriptor string.
		case 1598968902:
			paramParcel2.writeString("com.telbevo.sdk.socket.ISocketNotificationService");
			break;
		case 1:
			// enforceInterface rejects any request whose token differs from the descriptor that
			// the proxy writes first.
			paramParcel1.enforceInterface("com.telbevo.sdk.socket.ISocketNotificationService");
			boolean insertRowsOk = this.sendMessage(paramParcel1.readString());
			paramParcel2.writeNoException();
			// The boolean travels as an int, 1 for true and 0 for false, and the proxy reads it
			// back.
			paramParcel2.writeInt(insertRowsOk ? 1 : 0);
			break;
		case 2:
			paramParcel1.enforceInterface("com.telbevo.sdk.socket.ISocketNotificationService");
			this.stopSocket();
			paramParcel2.writeNoException();
			break;
		case 3:
			paramParcel1.enforceInterface("com.telbevo.sdk.socket.ISocketNotificationService");
			this.restartSocket();
			paramParcel2.writeNoException();
			break;
		case 4:
			paramParcel1.enforceInterface("com.telbevo.sdk.socket.ISocketNotificationService");
			this.connectNetWork();
			paramParcel2.writeNoException();
			break;
		case 5:
			paramParcel1.enforceInterface("com.telbevo.sdk.socket.ISocketNotificationService");
			this.disConnectNetWork();
			paramParcel2.writeNoException();

		}
		return bool;

	}

}
