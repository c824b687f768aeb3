package com.baidu.navisdk.ui.routeguide.subview;

/**
 * Stand-in for the navigation SDK's sub view callback; the route-guide views call none of it.
 */
public interface SubViewCallback {
}
