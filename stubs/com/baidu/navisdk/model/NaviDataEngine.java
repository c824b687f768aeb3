package com.baidu.navisdk.model;

import java.util.HashMap;

/**
 * Stand-in for the navigation SDK's data engine: its models by name.
 */
public class NaviDataEngine {
	private static final NaviDataEngine sInstance = new NaviDataEngine();
	private final HashMap<String, Object> mModels = new HashMap<String, Object>();

	private NaviDataEngine() {
		mModels.put("RoutePlanModel", new RoutePlanModel());
	}

	public static NaviDataEngine getInstance() {
		return sInstance;
	}

	public Object getModel(String name) {
		return mModels.get(name);
	}
}
