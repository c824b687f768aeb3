package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideStateManager;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.RGCacheStatus;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.List;

/**
 * Stand-in for the navigation SDK's route-guide view: it holds the locate panel, the pick-point
 * view and the space search with its refresh button.
 */
public class RouteGuideSubview {
	Context context;
	ImageButton refreshButton;
	int searchCatalog;
	int searchScope;
	boolean spaceSearchDone;
	int spaceSearchCount;
	List<?> searchResult;
	final RouteGuideLocatePanel locatePanel;
	final PickPointSubView pickPointView;
	private final SpaceSearchObserver spaceSearchObserver = new SpaceSearchObserver(this);

	public RouteGuideSubview(Activity activity, ViewGroup container) {
		context = activity;
		locatePanel = new RouteGuideLocatePanel(activity, container);
		pickPointView = new PickPointSubView(activity, container, null);
		pickPointView.hide();
		refreshButton = new ImageButton(activity);
		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startSpaceSearch(searchCatalog, searchScope);
			}
		});
		refreshButton.setClickable(false);
		container.addView(refreshButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
		BNPoiSearcher.getInstance().addObserver(spaceSearchObserver);
		RouteGuideStateManager.getInstance().setRouteGuideView(this);
	}

	/** Searches around the car, offline first. */
	public boolean startSpaceSearch(int catalog, int scope) {
		searchCatalog = catalog;
		searchScope = scope;
		RouteGuideFSM.getInstance().run(RouteGuideFSM.EVENT_SPACE_SEARCH);
		return BNPoiSearcher.getInstance().asynSpaceSearchByCatalog(catalog, scope, 20, 0);
	}

	/** Shows the pick-point view for the pick type in RGCacheStatus: 1 via point, 2 end point. */
	public void startPickPoint() {
		if (RGCacheStatus.sPickPointType == 1 || RGCacheStatus.sPickPointType == 2) {
			RouteGuideFSM.getInstance().run(RouteGuideFSM.EVENT_PICK_POINT);
			RouteGuideStateManager.getInstance().hideMarkers();
			pickPointView.show();
		}
	}

	public void hidePickPoint() {
		pickPointView.hide();
	}

	public void hideLocatePanel() {
		locatePanel.getView().setVisibility(View.GONE);
	}

	public void applyDayNightStyle(boolean isDay) {
		pickPointView.applyDayNightStyle(isDay);
	}

	void saveSearchResultInfo(List<?> poiList) {
		searchResult = poiList;
	}

	void setRefreshButtonIcon(int resId) {
		refreshButton.setImageDrawable(JarUtils.getResources().getDrawable(resId));
	}

	public void release() {
		pickPointView.release();
		BNPoiSearcher.getInstance().deleteObserver(spaceSearchObserver);
	}
}
