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
	private final DayNightObserver mDayNightObserver = new DayNightObserver(this);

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

	void applyDayNightStyle(boolean isDay) {
		mRouteGuideView.applyDayNightStyle(isDay);
	}
}
