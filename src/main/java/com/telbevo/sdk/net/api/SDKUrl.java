/*
 * Loads a native library when the class initialises, first by name and then by absolute path, and
 * declares a native method that takes and returns a UrlsInfo.
 */
package com.telbevo.sdk.net.api;

 class SDKUrl {
    static {
        try
        {
            System.loadLibrary("telbevo_sdk");//直接加载平台目录下的so
        }
        catch(Exception | UnsatisfiedLinkError e)
        {
            System.load("/data/data/com.telbevo.sdk/lib/libsecken_sdk.so");//通过地址加载so
        }
    }

   public static native UrlsInfo getUrls(UrlsInfo urlsInfo);
}
