package com.telbevo.sdk.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.telbevo.sdk.toolbox.VolleyTool;

/**
 * Loads the SDK screens' images through the SDK's request queue and keeps them in memory.
 */
public class ImageCacheManager {

	public enum CacheType {
		MEMORY
	}

	private static ImageCacheManager instance;
	private Context context;
	private LruCache<String, Bitmap> memoryCache;
	private ImageLoader imageLoader;

	public static synchronized ImageCacheManager getInstance() {
		if (instance == null) {
			instance = new ImageCacheManager();
		}
		return instance;
	}

	/**
	 * cacheSize is in bytes. Only the memory cache exists, so the name, format and quality that
	 * a disk cache would use are not needed.
	 */
	public void init(Context context, String uniqueName, int cacheSize, Bitmap.CompressFormat compressFormat,
					 int quality, CacheType type) {
		this.context = context.getApplicationContext();
		memoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	/**
	 * The loader, and with it the request queue, is made on first use.
	 */
	public synchronized ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = new ImageLoader(VolleyTool.getInstace(context).getRequestQueue(), new ImageLoader.ImageCache() {
				@Override
				public Bitmap getBitmap(String url) {
					return memoryCache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					memoryCache.put(url, bitmap);
				}
			});
		}
		return imageLoader;
	}
}
