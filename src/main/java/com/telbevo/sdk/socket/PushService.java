/*
 * Android service that keeps one TCP connection to the push server. Connect threads open the
 * socket and send a login line, a read thread consumes incoming messages, and the binder lets
 * clients send lines or stop, restart and reconnect. The flags socketReady and socketStopped and
 * the field connectThread are shared between these threads without locking. The static time and
 * count feed the message hash check. onStartCommand also registers the push id receiver and
 * returns START_STICKY, so the system may recreate the service.
 */
package com.telbevo.sdk.socket;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.telbevo.sdk.util.LogUtils;
import com.telbevo.sdk.util.TimeUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;

public class PushService extends Service {
	public static final int PORT = 19583;
	/**
	 * Weak reference to the current socket. Each connect that opens a socket replaces it, and it
	 * stays null until the first one.
	 */
	WeakReference socketRef ;
	private PushService$SynchronousReceiver synchronousReceiver;

	boolean netConnected = false;

	SocketConnectThread connectThread;
	PushService$ReadThread readThread;
	private ISocketNotificationService$Stub binder = new SocketNotificationBinder(this);
	/**
	 * Set once a connect attempt finishes without error. Connect threads skip opening a socket
	 * while it is set.
	 */
	boolean socketReady = false;
	int failCount = 0;
	long lastFailTime = 0;
	/**
	 * Set by stopSocket; cleared by connectNetWork, restartSocket and onStartCommand. Read and
	 * connect threads do not reconnect while it is set.
	 */
	boolean socketStopped;
	/**
	 * Session key sent at login and mixed into every expected hash. Each login replaces it.
	 */
	public static long time = System.currentTimeMillis();
	public static int count = 0;

	/**
	 * Closes the referenced socket if it is still reachable and open. Calls after the first close
	 * do nothing.
	 */
	static void releaseSocket(WeakReference reference) {
		if (reference != null) {
			try {
				Socket socket = (Socket) reference.get();
				if (socket != null && !socket.isClosed()) {
					socket.close();
					LogUtils.e("telbevo_aidl", "ReleaseSocket");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public IBinder onBind(Intent paramIntent) {
		return this.binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		connectThread = new SocketConnectThread(this);
		connectThread.start();
	}

	@Override
	public void onDestroy() {
		try {
			binder.stopSocket();
			socketReady = false;
			// Clearing connectThread makes a pending retry of the old connect thread give up.
			connectThread = null;
			if(synchronousReceiver != null){
				unregisterReceiver(synchronousReceiver);
				synchronousReceiver = null;
			}
		} catch (Exception e) {
			
		}
		super.onDestroy();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		 try {
		if(synchronousReceiver  == null){
			synchronousReceiver = new PushService$SynchronousReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("action_synchronous");	
			// Only senders holding the app's signature permission may set the push id.
			registerReceiver(synchronousReceiver, intentFilter, getPackageName() + ".permission.SYNCHRONOUS", null);
		}
		 } catch (Exception e) {
		}
		// connectThread is null here only after onDestroy or onTaskRemoved. On first launch,
		// onCreate has already started a thread.
		if(connectThread == null){
			socketStopped = false;
			connectThread = new SocketConnectThread(this);
			connectThread.start();	
		}
		return START_STICKY;
   }
	
	
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		try {
			binder.stopSocket();
			socketReady = false;
			connectThread = null;
			if(synchronousReceiver != null){
				unregisterReceiver(synchronousReceiver);
				synchronousReceiver = null;
			}
			// After the socket and receiver are torn down, the service is started again.
			Intent intent = new Intent();
			intent.setClass(this, PushService.class);
			startService(intent);
		} catch (Exception e) {
		}
		super.onTaskRemoved(rootIntent);
	}
	
	
	

	public boolean sendMsg(String msg) {
		if (socketRef == null || socketRef.get() == null)
			return false;
		Socket socket = (Socket) socketRef.get();
		try {
			if (!socket.isClosed() && !socket.isOutputShutdown()) {
				OutputStream localOutputStream = socket.getOutputStream();
				// Each message is ended by CRLF and encoded with the platform charset. The method
				// returns false when there is no socket, when the socket is closed or shut for
				// output, or on a write error.
				localOutputStream.write((msg + "\r\n").getBytes());
				localOutputStream.flush();
				LogUtils.i("telbevo_aidl", "发送成功的时间：" + TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
				return true;
			}
		} catch (IOException e) {
			LogUtils.e("telbevo_aidl", "socketerror===" + e.getMessage());
		}
		return false;

	}
 }
