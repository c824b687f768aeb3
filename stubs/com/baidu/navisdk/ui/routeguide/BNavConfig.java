package com.baidu.navisdk.ui.routeguide;

/**
 * Stand-in for the navigation SDK's route-guide settings; locate mode 2 is the intelligent locate.
 */
public class BNavConfig {
	public static int pRGLocateMode;
}
