package com.baidu.navisdk.comapi.mapcontrol;

import com.baidu.navisdk.comapi.base.BNObserver;

/**
 * Stand-in for the navigation SDK's map observer.
 */
public interface BNMapObserver extends BNObserver {
}
