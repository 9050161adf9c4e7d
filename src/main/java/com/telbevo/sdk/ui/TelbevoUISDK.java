/*
 * Static entry point: init passes the app id and key to the core SDK and sets up an in-memory
 * image cache. setHandler stores the Handler that ScanningActivity reads to report cancellation.
 */
package com.telbevo.sdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.ui.image.ImageCacheManager;

public class TelbevoUISDK {
    private static Handler handler;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, passed with PNG format and quality 100 to the image
     * cache.
     */
    private static int cacheSize = 10 * 1024 * 1024;
    private static Bitmap.CompressFormat cacheCompressFormat = Bitmap.CompressFormat.PNG;
    private static int cacheQuality = 100;

    public static Handler getHandler() {
        return handler;
    }

    public static void init(Context pContext, String appId, String appKey) {
        TelbevoSDK.init(pContext, appId, appKey);
        ImageCacheManager.getInstance().init(pContext,
                pContext.getPackageCodePath(), cacheSize, cacheCompressFormat,
                cacheQuality, ImageCacheManager.CacheType.MEMORY);
    }

    public static void setAppInfo(Context pContext, String appId, String appKey) {
        TelbevoSDK.setAppInfo(pContext, appId, appKey);
    }

    public static void setHandler(Handler mHandler) {
        handler = mHandler;
    }
}
