package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.content.Context;

/**
 * The index of the gallery a screen shows; the app ships one gallery, gallery_0.
 */
public final class GalleryIndexSource {

	public static int getIndex(Context context) {
		return 0;
	}
}
