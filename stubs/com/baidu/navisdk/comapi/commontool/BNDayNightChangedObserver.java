package com.baidu.navisdk.comapi.commontool;

import com.baidu.navisdk.comapi.base.BNObserver;

/**
 * Stand-in for the navigation SDK's day/night observer.
 */
public interface BNDayNightChangedObserver extends BNObserver {
}
