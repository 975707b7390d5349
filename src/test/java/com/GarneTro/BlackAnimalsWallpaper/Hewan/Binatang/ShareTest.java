package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Test
	public void shareOffersThePhotoThroughFileAssetProvider() throws Exception {
		Gallery219376 gallery = AppScreens.startGallery();
		AppScreens.longPressAndPick(gallery, 1, R.string.photo_context_menu_share);

		Intent send = AppScreens.chosen(gallery, R.string.share_using);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang.provider.FileAssetProvider"
				+ "/Gallery219376/gallery_0/panther.jpg", stream.toString());

		// Read as the receiving app reads it.
		ContentResolver resolver = gallery.getApplication().getContentResolver();
		assertArrayEquals(AppScreens.read(gallery.getAssets().open("Gallery219376/gallery_0/panther.jpg")),
				AppScreens.read(resolver.openInputStream(stream)));
		assertEquals("image/jpeg", resolver.getType(stream));
		try {
			resolver.openInputStream(stream.buildUpon().path("Gallery219376/gallery_0/none.jpg").build());
			fail();
		} catch (FileNotFoundException expected) {
		}
	}
}
