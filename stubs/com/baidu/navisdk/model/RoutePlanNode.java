package com.baidu.navisdk.model;

/**
 * Stand-in for the navigation SDK's route plan node: where the node came from.
 */
public class RoutePlanNode {
	private int mFrom;

	public void setFrom(int from) {
		mFrom = from;
	}

	public int getFrom() {
		return mFrom;
	}
}
