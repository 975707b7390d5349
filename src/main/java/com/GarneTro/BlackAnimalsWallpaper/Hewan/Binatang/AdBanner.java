package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad banner: no ad network is linked, so the banner area stays empty.
 */
public final class AdBanner {

	public static void load(Activity activity, LinearLayout layout) {
	}
}
