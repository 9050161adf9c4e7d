/*
 * Stores the push id carried by an action_synchronous broadcast, so that later connects and hash
 * checks use it.
 */
package com.telbevo.sdk.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.util.StringUtils;

public class PushService$SynchronousReceiver extends BroadcastReceiver{
	final PushService pushService ;
	
   public PushService$SynchronousReceiver(PushService pushServce){
      super();
      pushService = pushServce;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent != null){
			try {
				if("action_synchronous".equals(intent.getAction())){
					String pushId = intent.getStringExtra("push_id");
					// Ids that StringUtils.isNotNull rejects leave the stored value as it was, and
					// any failure is swallowed.
					if (StringUtils.isNotNull(pushId)) {
						TelbevoPrefrence.getInstance(context).putTelbevoString("telbevo_pushid", pushId);
					}
				}
			} catch (Exception e) {
			}	
		}
		
	}
}
