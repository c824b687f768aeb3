package com.baidu.navisdk.ui.routeguide.subview.widget;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.map.MapController;

/**
 * Stand-in for the navigation SDK's pick-point popup: a text over the map at the picked point.
 */
public class PickPointWidget {
	private final TextView mView;
	private MapController mMapController;
	private GeoPoint mGeoPoint;

	public PickPointWidget(Activity activity) {
		mView = new TextView(activity);
		mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		mView.setBackgroundColor(0xffffffff);
		mView.setTextColor(0xff333333);
		mView.setVisibility(View.GONE);
	}

	public void setEnabled(boolean enabled) {
		mView.setEnabled(enabled);
	}

	public void setMapController(MapController mapController) {
		mMapController = mapController;
	}

	public View getView() {
		return mView;
	}

	public void show(GeoPoint geoPt, String text, Drawable icon, int iconId, boolean clickable,
			View.OnClickListener listener) {
		mGeoPoint = geoPt;
		mView.setText(text);
		Point pos = mMapController.getScreenPosByGeoPos(geoPt);
		mView.setX(pos.x);
		mView.setY(pos.y);
		mView.setVisibility(View.VISIBLE);
	}

	public void hide() {
		mView.setVisibility(View.GONE);
	}

	public boolean isShowing() {
		return mView.getVisibility() == View.VISIBLE;
	}

	public GeoPoint getGeoPoint() {
		return mGeoPoint;
	}
}
