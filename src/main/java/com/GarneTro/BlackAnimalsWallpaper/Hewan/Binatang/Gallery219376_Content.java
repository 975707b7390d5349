package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * The gallery's photo screen: shows the photo at the "index_position" extra in full.
 */
public class Gallery219376_Content extends AndromoActivity {
	private static AndromoActivity.AdManager adManager = new AndromoActivity.AdManager();

	@Override
	protected boolean showAd() {
		return adManager.show(this, "none");
	}

	@Override
	public String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected String getActivityTitle() {
		return getString(R.string.Gallery219376_activity_title);
	}

	@Override
	protected String getActivityType() {
		return "Photo";
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.photo_content);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupActionBar();

		int position = getIntent().getIntExtra("index_position", 0);
		String[] photoFiles = getResources().getStringArray(R.array.Gallery219376_photo_files);
		String assetFile = "Gallery219376/gallery_0/" + photoFiles[position];

		ImageView photo = findViewById(R.id.photo);
		photo.setTag(assetFile);
		BitmapDrawable drawable = ImageCache.getInstance(this).loadDrawable(assetFile,
				new ImageLoadTask(photo, assetFile));
		if (drawable != null) {
			photo.setImageDrawable(drawable);
			photo.setTag(null);
		}
	}

	@Override
	protected boolean isRootActivity() {
		return false;
	}
}
