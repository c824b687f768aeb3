/*
 * Robolectric tests of the route guide view that BNavigator builds inside a FrameLayout of a fresh
 * activity. Tests act on shared singletons such as the map controller, the state machine, the
 * route point manager and the POI searcher. Before acting they set static fields such as
 * BNavConfig.pRGLocateMode or RGCacheStatus.sPickPointType, then check states, views and toasts.
 * Delayed main looper work is driven by idle, and taps go straight to the map controller.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.commontool.BNDayNightDetector;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver.SearchArg;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideStateManager;
import com.baidu.navisdk.ui.routeguide.control.RoutePointManager;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.RGCacheStatus;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouteGuideTest {
	private Activity activity;
	private FrameLayout container;
	private BNavigator navigator;
	private RouteGuideSubview view;

	@Before
	public void startRouteGuide() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		container = new FrameLayout(activity);
		activity.setContentView(container);
		navigator = new BNavigator(activity, container);
		view = navigator.getRouteGuideView();
		// The state machine is a singleton kept between tests, so each test starts from the state
		// EVENT_BACK leads to.
		RouteGuideFSM.getInstance().run(RouteGuideFSM.EVENT_BACK);
	}

	@After
	public void release() {
		navigator.release();
	}

	private void idle(int seconds) {
		// Moves the main looper's clock forward and runs every task that falls due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private TextView popup() {
		// Takes the first direct child whose class is exactly TextView, passing over subclasses,
		// and fails the test when there is none.
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildAt(i).getClass() == TextView.class) {
				return (TextView) container.getChildAt(i);
			}
		}
		throw new AssertionError("no popup");
	}

	private void tap(int x, int y) {
		// An ACTION_UP event at screen x, y with zero times and meta state, handed directly to
		// onSingleTap.
		BNMapController.getInstance().onSingleTap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static void assertSamePoint(GeoPoint expected, GeoPoint actual) {
		assertEquals(expected.getLongitudeE6(), actual.getLongitudeE6());
		assertEquals(expected.getLatitudeE6(), actual.getLatitudeE6());
	}

	@Test
	public void dayAndNightStyleTheMapAndThePickPointTitle() {
		TextView title = (TextView) container.findViewById(R.id.pickpoint_title_tv);
		BNDayNightDetector.getInstance().setDay(true);
		// Day gives style mode 2 and a title colour of 0xff333333; night gives 3 and 0xffb2bdc1.
		assertEquals(2, BNMapController.getInstance().getStyleMode());
		assertEquals(0xff333333, title.getCurrentTextColor());
		BNDayNightDetector.getInstance().setDay(false);
		assertEquals(3, BNMapController.getInstance().getStyleMode());
		assertEquals(0xffb2bdc1, title.getCurrentTextColor());

		// Observer calls alone: (4, 2) leaves style and colour as they were, while (1, 7) sets
		// style mode 7 and leaves the title in its night colour.
		BNDayNightDetector.getInstance().notifyObservers(4, 2, null);
		assertEquals(3, BNMapController.getInstance().getStyleMode());
		assertEquals(0xffb2bdc1, title.getCurrentTextColor());
		BNDayNightDetector.getInstance().notifyObservers(1, 7, null);
		assertEquals(7, BNMapController.getInstance().getStyleMode());
		assertEquals(0xffb2bdc1, title.getCurrentTextColor());
	}

	@Test
	public void locateClickRestartsAutoHide() {
		View locate = view.locatePanel.getView();
		// pRGLocateMode 2 gives locate mode 2 on click, and 0 gives 1.
		BNavConfig.pRGLocateMode = 2;
		locate.performClick();
		assertEquals(2, BNMapController.getInstance().getLocateMode());
		idle(3);
		BNavConfig.pRGLocateMode = 0;
		locate.performClick();
		assertEquals(1, BNMapController.getInstance().getLocateMode());
		// From the second click at 3 s, the panel is still shown 4 s later and hidden 5 s later,
		// so the hide is expected 4 to 5 s after the last click.
		idle(4);
		assertEquals(View.VISIBLE, locate.getVisibility());
		idle(1);
		assertEquals(View.GONE, locate.getVisibility());
	}

	@Test
	public void locateClickQuitsSpaceSearch() {
		// Locate mode 0 is set before entering space search; a locate click then returns to browse
		// map and leaves it at 0.
		BNMapController.getInstance().locate(0);
		RouteGuideFSM.getInstance().run(RouteGuideFSM.EVENT_SPACE_SEARCH);
		view.locatePanel.getView().performClick();
		assertEquals(RouteGuideFSM.STATE_BROWSE_MAP, RouteGuideFSM.getInstance().getCurrentState());
		assertEquals(0, BNMapController.getInstance().getLocateMode());
	}

	@Test
	public void pickedEndPointIsSetByTheConfirmButton() {
		View confirm = container.findViewById(R.id.btn_confirm_pickpoint);
		// With pick type 2 the popup reads 设为终点; type 1 in the next test reads 设为途经点.
		RGCacheStatus.sPickPointType = 2;
		view.startPickPoint();
		RoutePointManager.getInstance().setEndPoint(null);
		// With no point tapped yet, confirm leaves the cleared end point null.
		confirm.performClick();
		assertNull(RoutePointManager.getInstance().getEndPoint());

		tap(120, 80);
		RoutePlanModel model = (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
		assertEquals(4, model.getPointSelectNode().getFrom());
		assertTrue(popup().isShown());
		assertEquals("设为终点", popup().getText().toString());
		confirm.performClick();
		// The end point becomes the geo position of screen point 120, 80, and confirming hides the
		// popup.
		assertSamePoint(BNMapController.getInstance().getGeoPosByScreenPos(120, 80), RoutePointManager.getInstance().getEndPoint());
		assertFalse(popup().isShown());
	}

	@Test
	public void mapConfirmsAPickedViaPoint() {
		RGCacheStatus.sPickPointType = 1;
		view.startPickPoint();
		tap(40, 60);
		assertEquals("设为途经点", popup().getText().toString());
		// Here the map observer call (1, 263) confirms instead of the button, adding the tapped
		// point as the last via point.
		BNMapController.getInstance().notifyObservers(1, 263, null);
		List<GeoPoint> via = RoutePointManager.getInstance().getViaPoints();
		assertSamePoint(BNMapController.getInstance().getGeoPosByScreenPos(40, 60), via.get(via.size() - 1));
	}

	@Test
	public void backLeavesPickPoint() {
		RGCacheStatus.sPickPointType = 2;
		view.startPickPoint();
		tap(10, 10);
		// Back returns to browse map, resets the pick type to 0, shows markers again and hides
		// both the popup and the title bar.
		container.findViewById(R.id.btn_pickpoint_back).performClick();
		assertEquals(RouteGuideFSM.STATE_BROWSE_MAP, RouteGuideFSM.getInstance().getCurrentState());
		assertEquals(0, RGCacheStatus.sPickPointType);
		assertTrue(RouteGuideStateManager.getInstance().isMarkersVisible());
		assertFalse(popup().isShown());
		assertFalse(container.findViewById(R.id.pickpoint_title_layout).isShown());
	}

	@Test
	public void spaceSearchResultsAreSavedAndTold() {
		// A search with 1 and 5000 is accepted, enters SPACE_SEARCH and makes refresh unclickable
		// until results come.
		assertTrue(view.startSpaceSearch(1, 5000));
		assertEquals(RouteGuideFSM.STATE_SPACE_SEARCH, RouteGuideFSM.getInstance().getCurrentState());
		assertFalse(view.refreshButton.isClickable());

		// Three results are stored and counted in a toast. The state returns to browse map,
		// refresh gets an icon and becomes clickable, and the search count is 1.
		BNPoiSearcher.getInstance().onSearchResult(true, Arrays.asList("a", "b", "c"));
		assertEquals(3, view.searchResult.size());
		assertEquals("周边共找到3个结果", ShadowToast.getTextOfLatestToast());
		assertEquals(RouteGuideFSM.STATE_BROWSE_MAP, RouteGuideFSM.getInstance().getCurrentState());
		assertNotNull(view.refreshButton.getDrawable());
		assertTrue(view.spaceSearchDone);
		assertTrue(view.refreshButton.isClickable());
		assertEquals(1, view.spaceSearchCount);

		// Refresh starts a second search, so the count becomes 2 even though that search finds
		// nothing.
		view.refreshButton.performClick();
		assertEquals(RouteGuideFSM.STATE_SPACE_SEARCH, RouteGuideFSM.getInstance().getCurrentState());
		BNPoiSearcher.getInstance().onSearchResult(true, Collections.emptyList());
		assertEquals("周边没有找到结果", ShadowToast.getTextOfLatestToast());
		assertEquals(2, view.spaceSearchCount);
	}

	@Test
	public void failedSpaceSearchRetriesOnlineOrEnds() {
		view.startSpaceSearch(1, 5000);
		// With a network, the first failure keeps the state in SPACE_SEARCH, and the second ends
		// the search with the failure toast and leaves spaceSearchDone false.
		BNPoiSearcher.getInstance().onSearchResult(false, null);
		assertEquals(RouteGuideFSM.STATE_SPACE_SEARCH, RouteGuideFSM.getInstance().getCurrentState());
		BNPoiSearcher.getInstance().onSearchResult(false, null);
		assertEquals("周边搜索失败，请稍后重试", ShadowToast.getTextOfLatestToast());
		assertEquals(RouteGuideFSM.STATE_BROWSE_MAP, RouteGuideFSM.getInstance().getCurrentState());
		assertFalse(view.spaceSearchDone);

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is kept so it can be restored after the offline case.
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// Offline, a single failure ends the search at once with the no-network toast.
		view.startSpaceSearch(1, 5000);
		BNPoiSearcher.getInstance().onSearchResult(false, null);
		assertEquals("网络未连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
		assertEquals(RouteGuideFSM.STATE_BROWSE_MAP, RouteGuideFSM.getInstance().getCurrentState());

		// the engine still waits on the first request, so it refuses the retry
		shadowOf(cm).setActiveNetworkInfo(network);
		view.startSpaceSearch(1, 5000);
		BNPoiSearcher.getInstance().notifyObservers(3, 259, new SearchArg());
		assertEquals(RouteGuideFSM.STATE_BROWSE_MAP, RouteGuideFSM.getInstance().getCurrentState());
		// The late result arrives after release, and the test only needs it not to throw.
		navigator.release();
		BNPoiSearcher.getInstance().onSearchResult(false, null);
	}
}
