/*
 * Makes one attempt to connect to the push server. It opens the socket, starts that socket's read
 * thread and, when a usable push id is stored, sends a JSON login line with a fresh key and hash.
 * On failure it waits a growing delay and starts a successor thread, so retries form a chain of
 * threads rather than a loop.
 */
package com.telbevo.sdk.socket;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.util.LogUtils;
import com.telbevo.sdk.util.ShaMD5Utils;
import com.telbevo.sdk.util.StringUtils;

import java.lang.ref.WeakReference;
import java.net.Socket;

final class SocketConnectThread extends Thread {
	final PushService pushService;
	
	SocketConnectThread(PushService pushService){
		this.pushService = pushService;
	}

	@Override
	public final void run() {
		super.run();
		// The newest connect is the one the service follows; an older one stops retrying.
		pushService.connectThread = this;
		try {
			LogUtils.e("telbevo_aidl", "----------------------正在链接socket服务器-----------------------------");
			// When the service is already ready, the attempt opens nothing and only resets
			// failCount.
			if (!pushService.socketReady) {
				 Socket socket = new Socket("push-server.example", PushService.PORT );
				LogUtils.e("telbevo_aidl", "SocketConnect");
				pushService.socketRef = new WeakReference<Socket>(socket);
				pushService. readThread =  new PushService$ReadThread(pushService,
						socket);
				pushService.readThread.start();
				
				String pushId = TelbevoPrefrence.getInstance(pushService).getTelbevoString("telbevo_pushid", "");
				// A push id outside 21 to 59 characters gets no login, yet the socket stays open
				// and is still marked ready.
				if (StringUtils.isNotNull(pushId) && pushId.length() > 20 && pushId.length() < 60) {
					// The new key and the zeroed count start the sequence that the read thread's
					// expected hash depends on.
					PushService.time = System.currentTimeMillis();
					PushService.count = 0;
					String md5 = ShaMD5Utils.string2MD5(ShaMD5Utils.string2MD5(pushId)
							+ PushService.time);
					
					
					pushService.sendMsg("{\"version\":\"sdk\" , \"key\":\"" + PushService.time + "\"  , \"push_id\":\"" + pushId + "\"  , \"hash\":\"" + md5 + "\" , \"device_type\":\"Android\"  }");
				}
			} 
			pushService.socketReady = true;
			pushService.failCount = 0;
		} catch (Exception e) {
			pushService.failCount++;
			LogUtils.e("telbevo_aidl", "InitSocketException=====" + pushService.failCount + "=====" + e.getMessage());
			pushService.socketReady = false;
			pushService.lastFailTime = System.currentTimeMillis();
			// Back off longer with each consecutive failure before retrying
			try {
				if (pushService.failCount == 1) {
					sleep(1000);
				} else if (pushService.failCount == 2) {
					sleep(2000);
				}
				if (pushService.failCount == 3)
					sleep(3000);
				if (pushService.failCount == 4)
					sleep(4000);
				if (pushService.failCount == 5)
					sleep(5000);
				if (pushService.failCount >= 6)
					sleep(10000);
			} catch (Exception localException2) {
			}
			pushService.socketReady = false;
			// A retry starts only if stopSocket was not called and no newer connect thread took
			// over during the sleep.
			if (!pushService.socketStopped && pushService.connectThread == this)
				new SocketConnectThread(pushService).start();
		}
	}
	
}
