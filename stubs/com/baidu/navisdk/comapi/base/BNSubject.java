package com.baidu.navisdk.comapi.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the navigation SDK's subject: observers are added, deleted and notified with
 * (what, arg1, data).
 */
public class BNSubject {
	private final List<BNObserver> mObservers = new CopyOnWriteArrayList<BNObserver>();

	public void addObserver(BNObserver observer) {
		if (!mObservers.contains(observer)) {
			mObservers.add(observer);
		}
	}

	public void deleteObserver(BNObserver observer) {
		mObservers.remove(observer);
	}

	public void notifyObservers(int what, int arg1, Object data) {
		for (BNObserver observer : mObservers) {
			observer.update(this, what, arg1, data);
		}
	}
}
