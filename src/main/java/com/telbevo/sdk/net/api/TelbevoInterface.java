/*
 * Public settings for the SDK: the broadcast action for received push messages and a setter for
 * the base URL.
 */
package com.telbevo.sdk.net.api;

public class TelbevoInterface {
   /**
     * 广播：推送消息接收
     */
    public static final String ACTION_MESSAGE_RECEIVED = "com.telbevo.sdk.action.MESSAGE_RECEIVED";

    public static void setBaseUrl(String baseurl){
        UrlsInfo.setBASE_URL(baseurl);
    }
}
