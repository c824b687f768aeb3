package com.baidu.navisdk.ui.routeguide.fsm;

import java.util.HashMap;

/**
 * Stand-in for the navigation SDK's route-guide state machine: an event leads to its state.
 */
public class RouteGuideFSM {
	public static final String STATE_BROWSE_MAP = "BrowseMap";
	public static final String STATE_SPACE_SEARCH = "SpaceSearch";
	public static final String STATE_PICK_POINT = "PickPoint";
	public static final String EVENT_SPACE_SEARCH = "周边搜索";
	public static final String EVENT_SPACE_SEARCH_END = "周边搜索结束";
	public static final String EVENT_PICK_POINT = "选点";
	public static final String EVENT_BACK = "[返回]按钮点击";

	private static final RouteGuideFSM sInstance = new RouteGuideFSM();
	private final HashMap<String, String> mTransitions = new HashMap<String, String>();
	private String mCurrentState = STATE_BROWSE_MAP;

	private RouteGuideFSM() {
		mTransitions.put(EVENT_SPACE_SEARCH, STATE_SPACE_SEARCH);
		mTransitions.put(EVENT_SPACE_SEARCH_END, STATE_BROWSE_MAP);
		mTransitions.put(EVENT_PICK_POINT, STATE_PICK_POINT);
		mTransitions.put(EVENT_BACK, STATE_BROWSE_MAP);
	}

	public static RouteGuideFSM getInstance() {
		return sInstance;
	}

	public String getCurrentState() {
		return mCurrentState;
	}

	public void run(String event) {
		if (mTransitions.containsKey(event)) {
			mCurrentState = mTransitions.get(event);
		}
	}
}
