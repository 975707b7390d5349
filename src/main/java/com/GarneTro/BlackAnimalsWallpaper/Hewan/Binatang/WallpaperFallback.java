package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.app.Activity;

/**
 * The app ships no fallback screen of its own for setting the wallpaper, so callers set it
 * straight from the asset.
 */
public final class WallpaperFallback {

	public static boolean prefersChooser() {
		return true;
	}

	public static boolean hasFallback() {
		return false;
	}

	public static void showFallback(Activity activity) {
	}
}
