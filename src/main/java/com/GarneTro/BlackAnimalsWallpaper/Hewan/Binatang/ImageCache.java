package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one cache of decoded pictures, keyed by asset path.
 */
public final class ImageCache {
	private static ImageCache instance;

	private final Resources resources;
	private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	private ImageCache(Context context) {
		resources = context.getApplicationContext().getResources();
	}

	public static synchronized ImageCache getInstance(Context context) {
		if (instance == null) {
			instance = new ImageCache(context);
		}
		return instance;
	}

	/**
	 * Returns a new drawable of the picture already decoded for the asset, or else starts the
	 * task that decodes it and returns null.
	 */
	public BitmapDrawable loadDrawable(String assetFile, ImageLoadTask task) {
		Bitmap bitmap;
		synchronized (bitmaps) {
			bitmap = bitmaps.get(assetFile);
		}
		if (bitmap != null) {
			return new BitmapDrawable(resources, bitmap);
		}
		task.execute();
		return null;
	}

	void put(String assetFile, Bitmap bitmap) {
		synchronized (bitmaps) {
			bitmaps.put(assetFile, bitmap);
		}
	}
}
