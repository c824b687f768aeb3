package com.baidu.navisdk.comapi.commontool;

import com.baidu.navisdk.comapi.base.BNSubject;

/**
 * Stand-in for the navigation SDK's day/night detector: notifies (1, 2) for day and (1, 3) for
 * night.
 */
public class BNDayNightDetector extends BNSubject {
	private static final BNDayNightDetector sInstance = new BNDayNightDetector();

	public static BNDayNightDetector getInstance() {
		return sInstance;
	}

	public void setDay(boolean isDay) {
		notifyObservers(1, isDay ? 2 : 3, null);
	}
}
