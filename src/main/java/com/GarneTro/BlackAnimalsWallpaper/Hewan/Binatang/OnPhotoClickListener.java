package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

public interface OnPhotoClickListener {
	void onPhotoClick(int position);
}
