package com.baidu.navisdk.ui.routeguide.control;

/**
 * Stand-in for the navigation SDK's view switcher; its animations are the renderer's and are not
 * played here.
 */
public class RouteGuideViewSwitcher {
	private static final RouteGuideViewSwitcher sInstance = new RouteGuideViewSwitcher();

	public static RouteGuideViewSwitcher getInstance() {
		return sInstance;
	}

	public void playAnimation(int type) {
	}
}
