package com.baidu.navisdk.comapi.poisearch;

import com.baidu.navisdk.comapi.base.BNObserver;

import java.util.List;

/**
 * Stand-in for the navigation SDK's search observer; SearchArg is what a search result carries.
 */
public interface BNPoiSearcherObserver extends BNObserver {

	class SearchArg {
		public int mNetMode;
		public List<?> mPoiList;
	}
}
