/*
 * Implements the service interface inside the process by acting directly on PushService's shared
 * fields and threads.
 */
package com.telbevo.sdk.socket;

import com.telbevo.sdk.util.LogUtils;

final class SocketNotificationBinder extends ISocketNotificationService$Stub {
	final PushService pushService;
	
	SocketNotificationBinder(PushService pushService){
		 this.pushService = pushService;
	}
	
	@Override
	public final void connectNetWork() {
		pushService.netConnected = true;
		pushService.socketStopped = false;
		// A connect that is still running or waiting to retry goes on alone.
		if (!pushService.socketReady && (pushService.connectThread == null || !pushService.connectThread.isAlive()))
			new SocketConnectThread(pushService).start();
	}

	@Override
	public final void disConnectNetWork() {
		// Only records the flag; the socket is left as it is.
		pushService.netConnected = false;
	}

	@Override
	public final void restartSocket() {
		pushService.socketStopped = false;
		pushService.socketReady = false;
		if ((pushService.readThread != null) && (pushService.socketRef != null)) {
			pushService.readThread.release();
			PushService.releaseSocket(pushService.socketRef);
		}
		new SocketConnectThread(pushService).start();
	}

	@Override
	public final boolean sendMessage(String msg) {
		return pushService.sendMsg(msg);
	}

	@Override
	public final void stopSocket() {
		// socketStopped is set before the socket closes, so the exception that the close raises in
		// the read thread skips the reconnect.
		pushService.socketStopped = true;
		if ((pushService.readThread != null) && (pushService.socketRef != null)) {
			LogUtils.e("telbevo_aidl", "无网络stopSocket");
			pushService.readThread.release();
			PushService.releaseSocket(pushService.socketRef);
		}
	}
}
