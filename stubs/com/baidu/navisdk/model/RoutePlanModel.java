package com.baidu.navisdk.model;

/**
 * Stand-in for the navigation SDK's route plan model: the node a point selection fills.
 */
public class RoutePlanModel {
	private final RoutePlanNode mPointSelectNode = new RoutePlanNode();

	public RoutePlanNode getPointSelectNode() {
		return mPointSelectNode;
	}
}
