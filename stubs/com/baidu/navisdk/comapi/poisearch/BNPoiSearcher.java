package com.baidu.navisdk.comapi.poisearch;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver.SearchArg;

import java.util.List;

/**
 * Stand-in for the navigation SDK's search engine (not rebuilt): it takes one request at a time,
 * and the engine's answer reaches the observers as (3, 258) on success or (3, 259) on failure.
 */
public class BNPoiSearcher extends BNSubject {
	private static final BNPoiSearcher sInstance = new BNPoiSearcher();
	private SearchArg mPending;

	public static BNPoiSearcher getInstance() {
		return sInstance;
	}

	/** Returns whether the request was taken: not while another one waits for its answer. */
	public synchronized boolean asynSpaceSearchByCatalog(int catalog, int scope, int count, int netMode) {
		if (mPending != null) {
			return false;
		}
		mPending = new SearchArg();
		mPending.mNetMode = netMode;
		return true;
	}

	/** The engine answers the request it took. */
	public void onSearchResult(boolean success, List<?> poiList) {
		SearchArg arg;
		synchronized (this) {
			arg = mPending;
			mPending = null;
		}
		arg.mPoiList = poiList;
		notifyObservers(3, success ? 258 : 259, arg);
	}
}
