/*
 * Reacts to space-search results from the POI searcher on behalf of a RouteGuideSubview, whose
 * fields it reads and updates directly. On success it toasts the POI count, stores the list, ends
 * the space-search state, resets the refresh button and bumps the search counter. On a failure
 * with net mode 0 it retries once with the owner's catalog and scope, unless no network is
 * available. On any other failure it shows a toast and ends the search state.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideStateManager;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.jar.JarUtils;

class SpaceSearchObserver implements BNPoiSearcherObserver {

	SpaceSearchObserver(RouteGuideSubview obj) {
		this.owner = obj;
	}

	/**
	 * Shared with the owning subview: context, searchCatalog, searchScope, refreshButton,
	 * spaceSearchDone and spaceSearchCount are all read or written through this reference.
	 */
	final RouteGuideSubview owner;
	
	@Override
	public void update(BNSubject subject, int what, int arg1, Object data) {
		LogUtil.e("RouteGuide", "event:" + arg1);
		if (3 == what) {
			switch (arg1) {
			case 258:
				LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog success" + ", netmode = " + ((SearchArg) data).mNetMode);
				String tips;
				// The count is spliced between two resource strings; with 5 POIs the tip is the
				// head string, then "5", then the tail string.
				if (((SearchArg) data).mPoiList.size() > 0) {
					tips = JarUtils.getResources().getString(R.string.nsdk_string_rg_space_search_result_tip_head) + ((SearchArg) data).mPoiList.size()
							+ JarUtils.getResources().getString(R.string.nsdk_string_rg_space_search_result_tip_tail);
				} else {
					tips = JarUtils.getResources().getString(R.string.nsdk_string_rg_space_search_no_result);
				}
				TipTool.onCreateToastDialog(owner.context, tips);
				
				owner.saveSearchResultInfo(((SearchArg) data).mPoiList);
				
				RouteGuideStateManager.getInstance().onSpaceSearchEnd();
								
				owner.setRefreshButtonIcon(R.drawable.nsdk_drawable_rg_space_search_refresh_normal);
				// The button is made clickable again only on success; the failure paths below
				// leave it as it is.
				owner.spaceSearchDone = true;
				owner.refreshButton.setClickable(true);
				
										
				owner.spaceSearchCount += 1;
				break;
			case 259:
				LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog failed" + ", netmode = " + ((SearchArg) data).mNetMode);
				// The retry passes 1 as its last argument; a failure reported with any net mode
				// other than 0 takes the else branch and is not retried.
				if (0 == ((SearchArg) data).mNetMode) {
					// With no network there is no point retrying, so the search state is ended
					// right away after the toast.
					if(!NetworkUtils.isNetworkAvailable(owner.context)){
						TipTool.onCreateToastDialog(owner.context, 
								JarUtils.getResources().getString(R.string.nsdk_string_rg_space_search_network_error));
						RouteGuideStateManager.getInstance().onSpaceSearchEnd();
						return;
					}
					
					LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog" + " try ONLINE");
					boolean isYx = BNPoiSearcher.getInstance().asynSpaceSearchByCatalog(owner.searchCatalog, owner.searchScope, 20, 1);
					
					// When the retry call returns false, the search state is ended here and no
					// further update for it is handled.
					if(!isYx){
						RouteGuideStateManager.getInstance().onSpaceSearchEnd();
					}
				}else{
					LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog" + " failed when ONLINE");
					TipTool.onCreateToastDialog(owner.context, 
							JarUtils.getResources().getString(R.string.nsdk_string_rg_space_search_failed));
					RouteGuideStateManager.getInstance().onSpaceSearchEnd();
				}
				break;
			default:
				break;
			}
		}
		
	}

}
