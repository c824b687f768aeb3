package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.navisdk.comapi.commontool.BNDayNightDetector;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideSubview;

/**
 * Stand-in for the navigation SDK's start of route guidance: the host Activity creates it with a
 * container; it builds the route-guide view and follows day and night.
 */
public class BNavigator {
	private final RouteGuideSubview mRouteGuideView;
	private final BNavigator$4 mDayNightObserver = new BNavigator$4(this);

	public BNavigator(Activity activity, ViewGroup container) {
		mRouteGuideView = new RouteGuideSubview(activity, container);
		BNDayNightDetector.getInstance().addObserver(mDayNightObserver);
	}

	public RouteGuideSubview getRouteGuideView() {
		return mRouteGuideView;
	}

	public void release() {
		BNDayNightDetector.getInstance().deleteObserver(mDayNightObserver);
		mRouteGuideView.release();
	}

	static void access$2900(BNavigator navigator, boolean isDay) {
		navigator.mRouteGuideView.applyDayNightStyle(isDay);
	}
}
