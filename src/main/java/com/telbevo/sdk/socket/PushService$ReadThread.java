/*
 * Reads the push socket in a loop and checks each message's hash against one built from the stored
 * push id, the session key and a running message count. Verified messages of type 1 are broadcast
 * as an intent. At end of stream, or after most read errors, it closes the socket, clears
 * socketReady and starts a new connect thread unless the service was stopped.
 */
package com.telbevo.sdk.socket;

import android.content.Intent;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.SocketBean;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.util.LogUtils;
import com.telbevo.sdk.util.ShaMD5Utils;
import com.telbevo.sdk.util.StringUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.Arrays;

public class PushService$ReadThread extends Thread {
	private boolean running = true;

	/**
	 * The socket is held weakly; run reads it once at the start and returns at once if it is
	 * already gone.
	 */
	private WeakReference socketRef;
	final PushService pushService;

	public PushService$ReadThread(PushService paramSocket1, Socket paramSocket) {
		super();
		pushService = paramSocket1;
		this.socketRef = new WeakReference(paramSocket);
	}

	/**
	 * Clearing the flag alone would not end a read that is already blocked, because the flag is
	 * only checked between reads. Closing the socket makes that blocked read throw.
	 */
	public void release() {
		this.running = false;
		PushService.releaseSocket(socketRef);
	}

	@Override
	public void run() {
		super.run();

		Socket socket = (Socket) this.socketRef.get();
		if (socket != null) {
			try {
					InputStream localInputStream = socket.getInputStream();
					byte[] arrayOfByte = new byte[1024 * 4];
					while (!socket.isClosed() && !socket.isInputShutdown()
							&& this.running) {
						int i = localInputStream.read(arrayOfByte);
						// A result of -1 means the peer closed the stream. The thread reconnects
						// only when stopSocket has not set socketStopped.
						if (i == -1) {
							PushService.releaseSocket(socketRef);
							pushService.socketReady = false;
							if (!pushService.socketStopped) {
								new SocketConnectThread(pushService).start();
							}
							return;
						}
						LogUtils.e("telbevo_aidl", "ReadThread******************");
						if (i <= 0)
							continue;
						// The count rises before the hash check, so every received chunk advances
						// it, verified or not. The expected hash depends on this count, which the
						// connect thread reset to 0 at login.
						PushService.count ++;
						// Each read is treated as one whole message of at most 4096 bytes, decoded
						// with the platform charset.
						String socketMsg = new String(Arrays.copyOf(
								arrayOfByte, i)).trim();
						String pushId = TelbevoPrefrence.getInstance(pushService).getTelbevoString("telbevo_pushid", "");
						if (StringUtils.isNotNull(pushId)) {
							// Expected hash: MD5(MD5(pushId + key) + message count)
							String md5 = ShaMD5Utils.string2MD5(ShaMD5Utils
									.string2MD5(pushId + PushService.time) + PushService.count);
							LogUtils.e("twohashvalue", "md5==" + md5);
							SocketBean bean = GsonTools.getPerson(socketMsg,
									SocketBean.class);
							String sha256q = bean.getHash();
							LogUtils.e("hash: " + bean.getHash() );
							if (sha256q != null && md5 != null
									&& sha256q.equalsIgnoreCase(md5)) {
								if (bean.getType() == 1) {
									Intent intent = new Intent(
											"com.telbevo.sdk.action.MESSAGE_RECEIVED");
									pushService.sendBroadcast(intent);
								}
							}
						}
					}
			} catch (Exception e) {
				if (!pushService.socketStopped) {
					LogUtils.e("telbevo_aidl", "READThreadException"
							+ e.getMessage());
					String message = e.getMessage();
					// A reset by the peer does not trigger a reconnect here. Any other message, or
					// a null message, does.
					if (message == null || !message.contains("Connection reset by peer")) {
						pushService.socketReady = false;
						PushService.releaseSocket(socketRef);
						new SocketConnectThread(pushService).start();
					}
				}
			}
		}
	}

}
