/*
 * Shows a grid of gallery thumbnails read from packaged assets and lets the user open a photo, set
 * it as wallpaper, or share it. PhotoAdapter binds each position to an asset path and its view
 * holders build a long-press menu whose group id picks the action and whose item id carries the
 * position; onContextItemSelected dispatches on those ids. Setting a wallpaper first checks
 * storage permission and keeps the position in selectedItemId across the permission request, then
 * either writes the asset straight to WallpaperManager or copies it to public Pictures storage and
 * offers an "attach data" chooser. A direct write sets wallpaperPending, which
 * WallpaperSetReceiver reads to show a success toast when the system reports a wallpaper change.
 */
package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Registers itself as the adapter's click listener, so taps on thumbnails come back to
 * onPhotoClick.
 */
public class Gallery219376 extends AndromoActivity implements OnPhotoClickListener {
	PhotoAdapter adapter;

	/**
	 * Static, so the feature gate is read once when the class loads and shared by every instance
	 * and view holder.
	 */
	private static boolean wallpaperAllowed = ! FeatureGate.isRestricted();
	private static boolean shareAllowed = true;
	int pendingRequestCode;
	private int selectedItemId;
	/**
	 * Static, so one ad manager is shared by all instances of this screen.
	 */
	private static AndromoActivity.AdManager adManager = new AndromoActivity.AdManager();
	/**
	 * -1 means not loaded yet; onCreate fills it only in that case.
	 */
	int galleryIndex = -1;
	private int pendingIndex = -1;
	/**
	 * True only between a direct WallpaperManager write and the next wallpaper-changed broadcast
	 * (or a failed write), so the receiver toasts only for changes this screen started.
	 */
	private boolean wallpaperPending = false;
	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, since
	 * unregistering a receiver that was never registered throws.
	 */
	private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
	protected RecyclerView.LayoutManager layoutManager;
	protected RecyclerView recyclerView;
	private int columnWidth = 0;
	private int spanCount = 0;
	/**
	 * 1 selects a grid with spacing; 0 or any other value selects a single-column list.
	 */
	private int layoutType = 1;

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
		return "Photo Index";
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.photo_index_main);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Lets WallpaperSetReceiver hear when a direct wallpaper write has taken effect.
		IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		registerReceiver(wallpaperReceiver, filter);

		if (galleryIndex == -1) {
			galleryIndex = GalleryIndexSource.getIndex(this);
		}

		setupActionBar();

		recyclerView = findViewById(R.id.recycler);
		if (recyclerView != null) {
			WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();

			int minColumns = 3;
			// The width is capped so at least three columns fit across the shorter screen side.
			// For example, on a 1080x1920 portrait screen, min(360, 640) = 360 gives 3 columns of
			// 360. On a 1920x1080 landscape screen, 360 gives 1920/360 = 5 with a remainder.
			columnWidth = Math.min( display.getWidth() / minColumns, display.getHeight() / minColumns);
			spanCount = display.getWidth() / columnWidth;
			// Rounds the column count up when the width doesn't divide evenly. In the landscape
			// example, 5 < 5.33, so spanCount becomes 6.
			if (spanCount < (double)display.getWidth() / columnWidth) {
				spanCount = (int)( (double)display.getWidth() / columnWidth ) + 1;
			}
			// Recomputes the width so the columns fill the screen exactly. In the landscape
			// example this is 1920/6 = 320; the adapter uses it as the square thumbnail size.
			columnWidth = display.getWidth() / spanCount;

			recyclerView.setHasFixedSize(true);

			switch (layoutType) {
				case 0:
					layoutManager = new LinearLayoutManager(this);
					break;
				case 1:
					layoutManager = new GridLayoutManager(this, spanCount);
					break;
				default:
					layoutManager = new LinearLayoutManager(this);
					break;
			}

			recyclerView.setLayoutManager(layoutManager);
			adapter = new PhotoAdapter(this, columnWidth, this);

			// Spacing is only added in grid mode; the list layout gets none.
			if(layoutType == 1){
				recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4.0f));
			}
			recyclerView.setAdapter(adapter);
		}
		// The banner goes into a fixed container that refreshAds reloads.
		LinearLayout layout = findViewById(R.id.contentAdLayout);
		AdBanner.load(this, layout);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public final void refreshAds() {
		super.refreshAds();
		// Reloads the banner into the same container that onCreate used.
		LinearLayout layout = findViewById(R.id.contentAdLayout);
		AdBanner.load(this, layout);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// An item id of NO_POSITION means the row was unbound when its menu was built. It is
		// passed on rather than used as an array index.
		if (itemId == RecyclerView.NO_POSITION) {
			return super.onContextItemSelected(item);
		}

		// Group ids come from PhotoViewHolder.onCreateContextMenu: 1 is wallpaper and 3 is share.
		// That menu adds only groups 1 and 3, and group 2 is consumed without action.
		switch (item.getGroupId()) {
			default:
				return super.onContextItemSelected(item);

			case 1:
				if (wallpaperAllowed) {
					// Request code 2 must match the case in onRequestPermissionsResult. The
					// position is saved because the permission result arrives later, in a separate
					// callback.
					pendingRequestCode = 2;
					selectedItemId = itemId;
					// When the permission is already granted, the wallpaper is set immediately.
					// Otherwise it is set only after the user grants it.
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED) {

						if (ActivityCompat.shouldShowRequestPermissionRationale(this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							// Show an explanation to the user asynchronously -- don't block
							// this thread waiting for the user's response! After the user
							// sees the explanation, try again to request the permission.
							String message = getString(R.string.file_save_permission_request);

							DialogInterface.OnClickListener onClickListener = new DialogInterface
									.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Both dialog buttons share this listener; only OK goes on to
									// request the permission, and Cancel drops the action.
									if (which == DialogInterface.BUTTON_POSITIVE) {
										ActivityCompat.requestPermissions(Gallery219376.this,
												new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
												pendingRequestCode);
									}
								}
							};
							new AlertDialog.Builder(this)
									.setMessage(message)
									.setPositiveButton(android.R.string.ok, onClickListener)
									.setNegativeButton(android.R.string.cancel, onClickListener)
									.create()
									.show();
						} else {

							// No explanation needed, we can request the permission.

							ActivityCompat.requestPermissions(this,
									new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									pendingRequestCode);
						}
					} else {
						setWallpaper(selectedItemId);
					}
				}
				return true;

			case 2:
				return true;

			case 3:
				Intent intent = null;

				// When sharing is off or the asset entry is empty, intent ends up null and nothing
				// is started, but the item still counts as handled.
				if (shareAllowed) {
					intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/jpeg");
					String path = getAssetPath(itemId);
					if (path != "") {
						// Exposes the asset through a content URI of this app's provider, using
						// the same relative path that getAssetPath returns.
						Uri uri = Uri.parse("content://com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang.provider.FileAssetProvider/" + path);
						intent.putExtra(Intent.EXTRA_STREAM, uri);
						intent = Intent.createChooser(intent, getString(R.string.share_using));
					} else {
						intent = null;
					}
				}

				if (intent != null) {
					startActivity(intent);
				}
				return true;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Handle requests.
		switch (requestCode){
			case 2: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					setWallpaper(selectedItemId);

				}
				return;
			}
			default:{
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The path comes from the full-size photo array, while PhotoAdapter shows thumbnails from a
	 * different array at the same position. The two arrays must therefore match entry for entry.
	 * An empty entry yields "", which every caller treats as "no asset".
	 */
	private String getAssetPath(int position) {

		String [] photoFiles = getResources().getStringArray(R.array.Gallery219376_photo_files);
		if (photoFiles[position] != "") {
			return "Gallery219376/gallery_0/" + photoFiles[position];
		}
        return "";
	}

	/**
	 * Chooses between the chooser route and a direct stream write. The chooser is used on
	 * Gingerbread and later, or when the fallback prefers it.
	 */
	private void setWallpaper(int position) {
		if (wallpaperAllowed) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperFallback.prefersChooser()) {
				launchSetAsIntent(position);
			} else {

				String assetFile = getAssetPath(position);
				if (assetFile != "") {

					try {
						InputStream inputStream;

						// Set before the write so the wallpaper-changed broadcast, which may
						// follow at once, finds the flag set. It is reset on IOException so a
						// later, unrelated change isn't reported as a success.
						wallpaperPending = true;

						inputStream = getResources().getAssets().open(assetFile);
						try {
							WallpaperManager.getInstance(this).setStream(inputStream);
						} finally {
							inputStream.close();
						}
					} catch (IOException e) {

						wallpaperPending = false;

						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void launchSetAsIntent(int position) {

		if (wallpaperAllowed) {

			// The guard is repeated here because this method is also reachable directly from
			// setWallpaper's first branch.
			String assetFile = getAssetPath(position);
			if (assetFile != "") {

				Uri uri = getWallpaperUri(position, wallpaperAllowed);
				if (uri == null) {
					Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					return;
				}

				// The chooser is given a MediaStore content URI rather than the file URI. If no
				// row can be found or created, the method returns without showing anything.
				Uri mediaStoreUri = getMediaStoreUri(this, new File(uri.getPath()));

				if (mediaStoreUri != null) {
					Intent setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
					setAsIntent.setDataAndType(mediaStoreUri, "image/*");
					setAsIntent.putExtra("mimeType", "image/*");

					// Lets the app the user picks read and write the MediaStore row it receives.
					setAsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					setAsIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

					setAsIntent = Intent.createChooser(setAsIntent, getString(R.string.set_as_chooser_title));
					// Added to the chooser wrapper itself, so the picked activity starts in a new
					// task.
					setAsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					try {
						startActivity(setAsIntent);
					} catch (ActivityNotFoundException e) {

						// No app handles the chooser intent. The fallback is shown when one
						// exists; otherwise the asset is written directly, the same way as the
						// pre-Gingerbread path in setWallpaper.
						if (WallpaperFallback.hasFallback()) {
							WallpaperFallback.showFallback(this);

						} else {
							try {
								if (assetFile != "") {
									try {
										InputStream inputStream;

										wallpaperPending = true;

										inputStream = getResources().getAssets().open(assetFile);
										try {
											WallpaperManager.getInstance(this).setStream(inputStream);
										} finally {
											inputStream.close();
										}
									} catch (IOException e2) {
										wallpaperPending = false;

										Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									}
								}
							} catch (NullPointerException e2) {

							}
						}
					}
				}
			}
		}
	}

	/**
	 * Looks up an existing image row by absolute file path and returns its content URI with the
	 * row id appended. If there is no row, it inserts one only when the file exists; otherwise it
	 * returns null. The cursor is closed on both paths.
	 */
	private static Uri getMediaStoreUri(Context context, File file) {

		String filePath = file.getAbsolutePath();
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.Images.ImageColumns._ID},
				MediaStore.Images.ImageColumns.DATA + "=? ",
				new String[] { filePath }, null);

		if (cursor != null && cursor.moveToFirst()) {
			int imageStoreId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
			cursor.close();
			return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageStoreId));
		}
		if (cursor != null) {
			cursor.close();
		}
		if (file.exists()) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.ImageColumns.DATA, filePath);
			return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} else {
			return null;
		}
	}

	private Uri getWallpaperUri(int position, boolean nameAsWallpaper) {

		String assetFile = getAssetPath(position);
		if (assetFile != "") {

			Uri assetUri = Uri.parse(assetFile);
			if (assetUri != null) {

				String filename = assetUri.getLastPathSegment();
				// Takes everything from the last dot of the last path segment. For example,
				// "…/cat.png" gives ".png", so the wallpaper name becomes "wallpaper.png".
				String extension = filename.substring(filename.lastIndexOf("."));
				String name;
				if (nameAsWallpaper) {
					name = "wallpaper";
					if (filename != null && ! "".equals(filename)) {
						extension = filename.substring(filename.lastIndexOf("."));
					} else {
						extension = ".jpg";
					}
				} else {
					name = "image";
					if (filename != null && ! "".equals(filename)) {
						name = filename;
					} else {
						extension = ".jpg";
					}
				}

				File destinationDirectory;

				// From Froyo on, the folder sits under the public Pictures directory. On older
				// versions the same path is built by hand from the storage root.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					destinationDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
							File.separator + "Black Animals Wallpaper");
				} else {
					destinationDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Black Animals Wallpaper");
				}

				// Creates the folder the first time. The mkdirs result is not checked, so a
				// failure shows up later as an IOException during the copy.
				if (!destinationDirectory.exists()) {
					destinationDirectory.mkdirs();
				}

				String destinationPath = destinationDirectory.getAbsolutePath();
				if (destinationPath != null) {
					destinationPath = uniqueFileUri(destinationPath, name, extension);
				}

				Uri destinationUri = null;

				File destinationFile = null;

				if (destinationPath != null) {
					destinationUri = Uri.parse(destinationPath);
					if (destinationUri != null) {
						destinationFile = new File(destinationUri.getPath());
					}
				}

				if (destinationFile != null) {
					try {
						AssetFileDescriptor afd = getResources().getAssets().openFd(assetFile);
						copyAsset(afd, destinationFile);

						// Asks the media scanner to index the new file so it can appear in the
						// gallery and in MediaStore.
						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destinationUri);
						sendBroadcast(intent);

					} catch (IOException e) {
						e.printStackTrace();
						return null;
					}
				}

				return destinationUri;
			}
		}
		return null;
	}

	private static String uniqueFileUri(String path, String name, String extension) {
		int counter = 0;
		String filename = name + extension;
		File file = new File(path, filename);

		while (file.exists()) {
			filename = name + ++counter + extension;
			file = new File(path, filename);
		}

		return "file://" + path + File.separator + filename;
	}

	private static void copyAsset(AssetFileDescriptor afd, File destinationFile) throws IOException {
		InputStream in = null;
		OutputStream out = null;

		try {
			byte[] buf = new byte[8192];
			in = new BufferedInputStream(afd.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(destinationFile));

			int len;
			// Copies in 8 KB chunks until read returns -1 at end of stream.
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Both streams are closed on every path, and a close failure is rethrown to the
			// caller.
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	@Override
	public final void onPhotoClick(int position) {
		// Resolves the detail screen by name. If the class can't be found, the tap is silently
		// ignored.
		Class galleryClass = null;
		try {
			galleryClass = Class.forName("com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang.Gallery219376_Content");

			Intent intent = new Intent(this, galleryClass);
			// Reuses an existing detail screen in the back stack instead of stacking a new copy.
			// The tapped position is passed under "index_position".
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);

			ActivityLauncher.start(this, intent);
		} catch (ClassNotFoundException e) {

		}
	}



	/**
	 * Inner (non-static) class so it can read and clear the activity's wallpaperPending flag.
	 */
	final class WallpaperSetReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {
			// Ignores wallpaper changes that this screen's direct write did not start.
			if (wallpaperPending) {

				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}

	@Override
	protected boolean isRootActivity() {
		return false;
	}

	/**
	 * Static, so it holds no activity reference of its own, only the listener and inflater passed
	 * to it.
	 */
	public static final class PhotoAdapter extends RecyclerView.Adapter {

		private int thumbSize;
		private ImageCache imageLoader = null;
		private OnPhotoClickListener clickListener;
		int arrayResId;
		Resources resources;
		String[] photoFiles;
		private final LayoutInflater inflater;

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			PhotoViewHolder photoHolder = (PhotoViewHolder) holder;

			if (photoHolder != null && photoHolder.thumbnail != null) {
				// This prefix must stay the same as the one in getAssetPath, so a thumbnail and
				// its shared or wallpaper file come from the same asset folder.
				String assetFile =  "Gallery219376/gallery_0/" + photoFiles[position];
				ImageLoadTask task = new ImageLoadTask(photoHolder.thumbnail, assetFile);

				// The tag stays set to the path only when the cache returns nothing and the task
				// must still load the image. When the cache returns a drawable right away, the tag
				// is cleared.
				photoHolder.thumbnail.setTag(assetFile);
				BitmapDrawable cachedDrawable = imageLoader.loadDrawable(assetFile, task);

				if (cachedDrawable != null) {
					photoHolder.thumbnail.setImageDrawable(cachedDrawable);
					photoHolder.thumbnail.setTag(null);
				}
			}
		}

		public PhotoAdapter(Context context, int thumbSize, OnPhotoClickListener clickListener) {
			// The thumbnail array is read once here, and getItemCount returns its length.
			this.arrayResId = R.array.Gallery219376_photo_index_files;
			this.inflater = LayoutInflater.from(context);
			this.imageLoader = ImageCache.getInstance(context);

			resources = context.getResources();
			photoFiles = resources.getStringArray(arrayResId);


			this.thumbSize = thumbSize;
			this.clickListener = clickListener;
		}

		@Override
		public final int getItemCount() {
			return photoFiles.length;
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View itemView = inflater.inflate(R.layout.index_grid_entry, parent, false);
			// Passes the square size computed in onCreate to each holder.
			return new PhotoAdapter.PhotoViewHolder(itemView, this.thumbSize, this.clickListener);
		}

		public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
				View.OnCreateContextMenuListener {
			private OnPhotoClickListener clickListener;
			ImageView thumbnail = null;

			public PhotoViewHolder(View view, int thumbSize, OnPhotoClickListener listener) {
				super(view);
				this.clickListener = listener;
				view.setOnClickListener(this);

				// With both actions disabled, no context menu is attached, so a long press opens
				// nothing.
				if (wallpaperAllowed || shareAllowed) {
					view.setOnCreateContextMenuListener(this);
				}

				this.thumbnail = view.findViewById(R.id.thumbnail);

				// Forces each thumbnail to a square of the computed column width.
				if (this.thumbnail != null) {
					LinearLayout.LayoutParams lp =
							new LinearLayout.LayoutParams(thumbSize, thumbSize);
					this.thumbnail.setLayoutParams(lp);
				}
			}

			public final void onClick(View v) {
				if (this.clickListener != null) {
					// The adapter position is passed as-is and becomes the "index_position" extra
					// in onPhotoClick.
					int position = this.getAdapterPosition();
					this.clickListener.onPhotoClick(position);
				}
			}

			public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
				// Read when the menu opens, not at bind time, so the ids match the row's current
				// position.
				int position = this.getAdapterPosition();
				menu.setHeaderTitle(R.string.photo_context_menu_title);

				if (wallpaperAllowed) {
					// Group ids here must match onContextItemSelected: 1 is set wallpaper and 3 is
					// share. The item id carries the adapter position, so it is NO_POSITION when
					// the holder is no longer bound.
					menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
				}

				if (shareAllowed) {
					// Share uses group 3 with the same position as its item id, matching the share
					// case in onContextItemSelected.
					menu.add(3, position, 0, R.string.photo_context_menu_share);
				}
			}
		}
	}
}
