package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the navigation SDK's route points: the via points and the end point.
 */
public class RoutePointManager {
	private static final RoutePointManager sInstance = new RoutePointManager();
	private final List<GeoPoint> mViaPoints = new ArrayList<GeoPoint>();
	private GeoPoint mEndPoint;

	public static RoutePointManager getInstance() {
		return sInstance;
	}

	public void addViaPoint(GeoPoint point) {
		mViaPoints.add(point);
	}

	public List<GeoPoint> getViaPoints() {
		return mViaPoints;
	}

	public void setEndPoint(GeoPoint point) {
		mEndPoint = point;
	}

	public GeoPoint getEndPoint() {
		return mEndPoint;
	}
}
