package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	private static final String PHOTO = "Gallery219376/gallery_0/panther.jpg";

	private static Gallery219376 startGallery(boolean granted) throws Exception {
		Gallery219376 gallery = AppScreens.startGallery();
		if (granted) {
			shadowOf(gallery.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
		}
		return gallery;
	}

	private static void assertSetAsChooser(Gallery219376 gallery) {
		Intent setAs = AppScreens.chosen(gallery, R.string.set_as_chooser_title);
		assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
		assertEquals("image/*", setAs.getType());
		assertTrue(setAs.getData().toString().startsWith("content://media/external/images/media/"));
	}

	@Test
	public void setAsWallpaperCopiesThePhotoAndOffersAChooser() throws Exception {
		Gallery219376 gallery = startGallery(true);
		AppScreens.longPressAndPick(gallery, 1, R.string.photo_context_menu_wallpaper);

		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Black Animals Wallpaper");
		File copy = new File(folder, "wallpaper.jpg");
		assertArrayEquals(AppScreens.read(gallery.getAssets().open(PHOTO)), AppScreens.read(new FileInputStream(copy)));
		Intent scan = shadowOf(gallery.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(copy).getPath(), scan.getData().getPath());
		assertSetAsChooser(gallery);

		AppScreens.longPressAndPick(gallery, 1, R.string.photo_context_menu_wallpaper);
		assertTrue(new File(folder, "wallpaper1.jpg").exists());
	}

	@Test
	public void withoutPermissionItIsRequestedFirst() throws Exception {
		Gallery219376 gallery = startGallery(false);
		ShadowActivity activity = shadowOf(gallery);
		shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);

		AppScreens.longPressAndPick(gallery, 1, R.string.photo_context_menu_wallpaper);
		AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(gallery.getString(R.string.file_save_permission_request),
				((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
		rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(activity.getLastRequestedPermission());

		AppScreens.longPressAndPick(gallery, 1, R.string.photo_context_menu_wallpaper);
		rationale = (AlertDialog) ShadowDialog.getLatestDialog();
		rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
		assertEquals(2, request.requestCode);
		assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

		// Without a rationale to show, no dialog follows the menu: the permission is requested at once.
		shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false);
		AppScreens.longPressAndPick(gallery, 1, R.string.photo_context_menu_wallpaper);
		assertSame(ShadowAlertDialog.getLatestAlertDialog(), ShadowDialog.getLatestDialog());
		assertNotSame(request, activity.getLastRequestedPermission());
		assertEquals(2, activity.getLastRequestedPermission().requestCode);

		while (activity.getNextStartedActivity() != null) {
			// the host's permission screens
		}
		String[] permissions = {WRITE_EXTERNAL_STORAGE};
		gallery.onRequestPermissionsResult(2, permissions, new int[] {PackageManager.PERMISSION_DENIED});
		gallery.onRequestPermissionsResult(2, permissions, new int[0]);
		assertNull(activity.getNextStartedActivity());
		gallery.onRequestPermissionsResult(2, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
		assertSetAsChooser(gallery);
	}

	@Test
	public void withNoAppForTheChooserTheWallpaperIsSetDirectly() throws Exception {
		Gallery219376 gallery = startGallery(true);
		shadowOf(gallery.getApplication()).checkActivities(true);
		AppScreens.longPressAndPick(gallery, 1, R.string.photo_context_menu_wallpaper);
		assertTrue(shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM)
				.sameAs(BitmapFactory.decodeStream(gallery.getAssets().open(PHOTO))));

		// The system announces the change; a later change, as by another app, shows no toast.
		for (int i = 0; i < 2; i++) {
			gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, ShadowToast.shownToastCount());
			assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
		}
	}
}
