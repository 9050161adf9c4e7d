/*
 * Remote operations on the push socket: sending a message, stopping or restarting the connection,
 * and signalling that the network is up or down.
 */
package com.telbevo.sdk.socket;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISocketNotificationService extends IInterface {
	public void connectNetWork() throws RemoteException;

	public void disConnectNetWork() throws RemoteException;

	public void restartSocket() throws RemoteException;

	public boolean sendMessage(String msg) throws RemoteException;

	public void stopSocket() throws RemoteException;
}
