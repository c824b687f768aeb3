package com.baidu.nplatform.comapi.map;

import android.graphics.Point;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the navigation SDK's map controller: a plain linear projection between screen
 * pixels and coordinates (1e-5 degree a pixel from a fixed origin).
 */
public class MapController {
	private static final int ORIGIN_LONGITUDE_E6 = 116300000;
	private static final int ORIGIN_LATITUDE_E6 = 40000000;
	private static final int E6_PER_PIXEL = 10;

	public GeoPoint getGeoPosByScreenPos(int x, int y) {
		return new GeoPoint(ORIGIN_LONGITUDE_E6 + x * E6_PER_PIXEL, ORIGIN_LATITUDE_E6 - y * E6_PER_PIXEL);
	}

	public Point getScreenPosByGeoPos(GeoPoint geoPt) {
		return new Point((geoPt.getLongitudeE6() - ORIGIN_LONGITUDE_E6) / E6_PER_PIXEL,
				(ORIGIN_LATITUDE_E6 - geoPt.getLatitudeE6()) / E6_PER_PIXEL);
	}
}
