package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

	private static void assertShows(ImageView view, String assetFile) throws Exception {
		Bitmap expected = BitmapFactory.decodeStream(view.getContext().getAssets().open(assetFile));
		assertTrue(assetFile, ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected));
	}

	@Test
	public void showsOneSquareThumbnailPerPhoto() throws Exception {
		Gallery219376 gallery = AppScreens.startGallery();
		assertEquals(gallery.getString(R.string.Gallery219376_activity_title), gallery.getSupportActionBar().getTitle());
		// 320x470 screen: columns of at most min(320, 470) / 3 = 106 px, so 4 columns of 80 px.
		assertEquals(4, ((GridLayoutManager) gallery.layoutManager).getSpanCount());
		String[] photos = gallery.getResources().getStringArray(R.array.Gallery219376_photo_index_files);
		assertEquals(photos.length, gallery.adapter.getItemCount());
		for (int i = 0; i < photos.length; i++) {
			ImageView thumbnail = ((Gallery219376.PhotoAdapter.PhotoViewHolder) AppScreens.cell(gallery, i)).thumbnail;
			assertEquals(80, thumbnail.getWidth());
			assertEquals(80, thumbnail.getHeight());
			assertShows(thumbnail, "Gallery219376/gallery_0/" + photos[i]);
		}
	}

	@Test
	public void tapOpensThePhotoScreen() throws Exception {
		Gallery219376 gallery = AppScreens.startGallery();
		AppScreens.cell(gallery, 1).itemView.performClick();
		Intent intent = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Gallery219376_Content.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("index_position", -1));
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		Gallery219376_Content content = AppScreens.start(Gallery219376_Content.class, intent);
		assertEquals(gallery.getString(R.string.Gallery219376_activity_title), content.getSupportActionBar().getTitle());
		String[] photos = content.getResources().getStringArray(R.array.Gallery219376_photo_files);
		assertShows((ImageView) content.findViewById(R.id.photo), "Gallery219376/gallery_0/" + photos[1]);

		shadowOf(content).clickMenuItem(android.R.id.home);
		assertTrue(content.isFinishing());
	}
}
