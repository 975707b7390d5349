package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an asset off the main thread, puts it in the ImageCache and shows it in the ImageView,
 * as long as the view's tag still names that asset.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private final ImageView imageView;
	private final String assetFile;
	private final Context context;

	public ImageLoadTask(ImageView imageView, String assetFile) {
		this.imageView = imageView;
		this.assetFile = assetFile;
		this.context = imageView.getContext().getApplicationContext();
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			InputStream in = context.getAssets().open(assetFile);
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					ImageCache.getInstance(context).put(assetFile, bitmap);
				}
				return bitmap;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null && assetFile.equals(imageView.getTag())) {
			imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
			imageView.setTag(null);
		}
	}
}
