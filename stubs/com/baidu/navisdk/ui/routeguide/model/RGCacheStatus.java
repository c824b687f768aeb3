package com.baidu.navisdk.ui.routeguide.model;

/**
 * Stand-in for the navigation SDK's route-guide status: the pick type, 1 via point, 2 end point.
 */
public class RGCacheStatus {
	public static int sPickPointType;
}
