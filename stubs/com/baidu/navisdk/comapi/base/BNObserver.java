package com.baidu.navisdk.comapi.base;

/**
 * Stand-in for the navigation SDK's observer: what a BNSubject notifies.
 */
public interface BNObserver {
	void update(BNSubject subject, int what, int arg1, Object data);
}
