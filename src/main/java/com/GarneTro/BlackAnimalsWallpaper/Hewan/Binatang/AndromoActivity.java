package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens: puts up the screen's layout and its action bar.
 */
public abstract class AndromoActivity extends AppCompatActivity {

	protected abstract boolean showAd();

	public abstract String[] getActivityClasses();

	protected abstract String getActivityTitle();

	protected abstract String getActivityType();

	protected abstract void setContentLayout();

	protected abstract boolean isRootActivity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses look their views up right after this call.
		setContentLayout();
	}

	public void refreshAds() {
	}

	protected void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getActivityTitle());
			actionBar.setDisplayHomeAsUpEnabled(!isRootActivity());
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Stand-in for the ad service: no ad network is linked, so no ad is shown.
	 */
	public static class AdManager {
		public boolean show(Activity activity, String type) {
			return false;
		}
	}
}
