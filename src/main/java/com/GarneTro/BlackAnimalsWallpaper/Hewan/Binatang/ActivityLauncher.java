package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLauncher {

	public static void start(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}
}
