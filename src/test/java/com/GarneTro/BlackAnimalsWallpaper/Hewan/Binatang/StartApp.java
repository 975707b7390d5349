package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app's start: `mvn test -Dtest=StartApp` runs it in its host and shows its first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Gallery219376 gallery = AppScreens.startGallery();
		System.out.println("Title: " + gallery.getSupportActionBar().getTitle());
		System.out.println("Columns: " + ((GridLayoutManager) gallery.layoutManager).getSpanCount());
		for (int i = 0; i < gallery.adapter.getItemCount(); i++) {
			System.out.println("Cell " + i + ": Gallery219376/gallery_0/" + gallery.adapter.photoFiles[i]);
		}
		View screen = gallery.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: target/screen.png");
	}
}
