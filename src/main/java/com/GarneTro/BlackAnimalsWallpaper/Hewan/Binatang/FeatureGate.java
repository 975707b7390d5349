package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

/**
 * Tells whether setting a photo as the wallpaper is held back. Nothing in the app restricts it.
 */
public final class FeatureGate {

	public static boolean isRestricted() {
		return false;
	}
}
