package com.GarneTro.BlackAnimalsWallpaper.Hewan.Binatang;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the grid's cells: each cell gets half the spacing on every side, so neighbours are a
 * full spacing apart.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	private final int halfSpacing;

	public SpacingItemDecoration(Context context, float spacingDp) {
		halfSpacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density / 2);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
	}
}
