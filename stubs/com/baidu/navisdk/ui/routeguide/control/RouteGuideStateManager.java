package com.baidu.navisdk.ui.routeguide.control;

import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.RGCacheStatus;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideSubview;

/**
 * Stand-in for the navigation SDK's route-guide state manager: the locate panel's auto-hide timer,
 * leaving pick point and space search, and the route markers.
 */
public class RouteGuideStateManager {
	private static final RouteGuideStateManager sInstance = new RouteGuideStateManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private RouteGuideSubview mRouteGuideView;
	private boolean mMarkersVisible = true;

	private final Runnable mAutoHideTask = new Runnable() {
		@Override
		public void run() {
			if (mRouteGuideView != null) {
				mRouteGuideView.hideLocatePanel();
			}
		}
	};

	public static RouteGuideStateManager getInstance() {
		return sInstance;
	}

	public void setRouteGuideView(RouteGuideSubview view) {
		mRouteGuideView = view;
	}

	public void startAutoHide(int ms) {
		mHandler.postDelayed(mAutoHideTask, ms);
	}

	public void cancelAutoHide() {
		mHandler.removeCallbacks(mAutoHideTask);
	}

	public void exitPickPoint() {
		RGCacheStatus.sPickPointType = 0;
		if (mRouteGuideView != null) {
			mRouteGuideView.hidePickPoint();
		}
	}

	public void hideMarkers() {
		mMarkersVisible = false;
	}

	public void restoreMarkers() {
		mMarkersVisible = true;
	}

	public boolean isMarkersVisible() {
		return mMarkersVisible;
	}

	public void onSpaceSearchEnd() {
		RouteGuideFSM.getInstance().run(RouteGuideFSM.EVENT_SPACE_SEARCH_END);
	}
}
