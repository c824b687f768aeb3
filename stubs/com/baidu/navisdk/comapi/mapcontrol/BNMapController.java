package com.baidu.navisdk.comapi.mapcontrol;

import android.view.MotionEvent;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.map.MapController;

/**
 * Stand-in for the navigation SDK's map engine (a renderer, not rebuilt): it keeps the style and
 * the locate mode it is given, projects screen points linearly and passes on the host's taps.
 */
public class BNMapController extends BNSubject {
	private static final BNMapController sInstance = new BNMapController();
	private final MapController mMapController = new MapController();
	private int mStyleMode;
	private int mLocateMode;

	public static BNMapController getInstance() {
		return sInstance;
	}

	public MapController getMapController() {
		return mMapController;
	}

	public void setStyleMode(int styleMode) {
		mStyleMode = styleMode;
	}

	public int getStyleMode() {
		return mStyleMode;
	}

	public GeoPoint getGeoPosByScreenPos(int x, int y) {
		return mMapController.getGeoPosByScreenPos(x, y);
	}

	public void locate(int mode) {
		mLocateMode = mode;
	}

	public int getLocateMode() {
		return mLocateMode;
	}

	/** The host's map view reports a single tap. */
	public void onSingleTap(MotionEvent event) {
		notifyObservers(2, 514, event);
	}
}
