/*
 * Lets the user pick a point on the map during route guidance and turn it into a via point or a
 * new end point. The constructor inflates the title layout into the container, adds the pick
 * widget's view and wires the back and confirm buttons. show() registers a map observer. When the
 * observer sees a single tap (what 2, arg1 514), handleSingleClick converts the touch to a
 * GeoPoint, pops the widget up there and sets pickPending. Confirming happens either from the
 * confirm button (only once pickPending is set) or from a map event (what 1, arg1 263). Both
 * routes end in confirmPickPoint, which applies the point according to
 * RGCacheStatus.sPickPointType.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.mapcontrol.BNMapObserver;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.ui.routeguide.control.RoutePointManager;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideStateManager;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideViewSwitcher;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.RGCacheStatus;
import com.baidu.navisdk.ui.routeguide.subview.widget.PickPointWidget;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class PickPointSubView extends BaseSubView implements View.OnClickListener{

	private Activity 		activity;
	/**
	 * Set to null by release(), so later show() and hide() calls skip the visibility change.
	 */
	private View			rootView;
	//选点widget
	private PickPointWidget pickWidget;
	//View Container
	private ViewGroup		container;
	//Title
	private RelativeLayout	titleLayout;
	private TextView 		titleText;
	private ImageButton		backButton;
	private ImageButton		confirmButton;
	//选点请求
	private boolean			pickPending 	= false;
	

	public PickPointSubView(Activity activity, ViewGroup container, SubViewCallback callBack) {
		this.activity 		= activity;
		this.callback 		= callBack;
		this.container		= container;
		this.rootView		= JarUtils.inflate(activity, R.layout.nsdk_layout_rg_selectpt_view, null);

		
		// The root view must be in the container before the findViewById lookups below, because
		// those lookups search the container rather than rootView.
		container.addView(this.rootView);
		
		
		pickWidget 	= new PickPointWidget(activity);
		pickWidget.setEnabled(false);
		pickWidget.setMapController(BNMapController.getInstance().getMapController());
		// The widget's view is added after the root view, so it comes later in the container's
		// child order.
		container.addView(pickWidget.getView());
				
		//标题
		titleLayout = (RelativeLayout)container.findViewById(R.id.pickpoint_title_layout);
		titleText 	= (TextView) container.findViewById(R.id.pickpoint_title_tv);
		backButton 	= (ImageButton) container.findViewById(R.id.btn_pickpoint_back);
	
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackClick();

			}
		});
		confirmButton = (ImageButton)container.findViewById(R.id.btn_confirm_pickpoint);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmPendingPick();
			}
		});
	}

	@Override
	protected void show() {
		super.show();
		// hide() does not undo this registration; only release() removes the observer, so map
		// events still reach this view while it is hidden.
		BNMapController.getInstance().addObserver(mapObserver);
		if(null != rootView){
			rootView.setVisibility(View.VISIBLE);
		}
		
		RouteGuideViewSwitcher.getInstance().playAnimation(4);
	}

	@Override
	protected void hide() {
		super.hide();
		if(null != rootView){
			rootView.setVisibility(View.INVISIBLE);
		}
		RouteGuideViewSwitcher.getInstance().playAnimation(3);
	}

	public void release(){
		// Because rootView is nulled here, a second release() call skips the removal and only
		// unregisters the observer again.
		if(null != container && null != rootView){
			container.removeView(rootView);
			rootView = null;
		}
		BNMapController.getInstance().deleteObserver(mapObserver);
	}

	@Override
	public void onClick(View v) {
		
	}
	/**
	 * 切换日夜间样式
	 * 
	 * @param isDay
	 */
	public void applyDayNightStyle(boolean isDay) {
		
		// If any of the title views was not found in the layout, no style is applied at all.
		if(backButton == null || confirmButton==null || titleLayout==null ||titleText ==null){
			return ;
		}
		
        int titleTextTextColor;
		if(isDay){
			// Colours are ARGB with a full alpha byte, so the text is fully opaque in both modes.
			titleTextTextColor = 0xff333333;
		}
		else{
			titleTextTextColor = 0xffb2bdc1;
		}
		titleText.setTextColor(titleTextTextColor);
		
		
		Drawable drawableBack ;
		Drawable drawableConfirm ;
		Drawable drawableBackBg;
		if(isDay){
			drawableBack = JarUtils.getResources().getDrawable(R.drawable.nsdk_drawable_common_ic_map_back);
			drawableBackBg = JarUtils.getResources().getDrawable(
					R.drawable.nsdk_drawable_common_bg_prj_card_selector);
			backButton.setImageDrawable(drawableBack);
			backButton.setBackgroundDrawable(drawableBackBg);
			
			// In both modes the confirm button and the title bar take the same background drawable
			// as the back button.
			drawableConfirm = JarUtils.getResources().getDrawable(R.drawable.nsdk_drawable_common_bg_prj_card_selector);
			confirmButton.setBackgroundDrawable(drawableConfirm);
		}
		else{
			drawableBack = JarUtils.getResources().getDrawable(R.drawable.nsdk_drawable_common_ic_map_back_night);
			drawableBackBg = JarUtils.getResources().getDrawable(
					R.drawable.nsdk_drawable_common_bg_prj_card_night);
			backButton.setImageDrawable(drawableBack);
			backButton.setBackgroundDrawable(drawableBackBg);
			
			drawableConfirm = JarUtils.getResources().getDrawable(R.drawable.nsdk_drawable_common_bg_prj_card_night);
			confirmButton.setBackgroundDrawable(drawableConfirm);
		}
		
		
		Drawable topBg;
		if(isDay){
			topBg = JarUtils.getResources().getDrawable(R.drawable.nsdk_drawable_common_bg_prj_card_selector);
		}
		else{
			topBg = JarUtils.getResources().getDrawable(R.drawable.nsdk_drawable_common_bg_prj_card_night);
		}
		titleLayout.setBackgroundDrawable(topBg);
		
	}
	
	/**
	 * Order matters: the FSM gets the back-click event first, then pick mode is exited and the
	 * markers are restored, and only then is a showing widget hidden.
	 */
	public void onBackClick(){
		RouteGuideFSM.getInstance().run("[返回]按钮点击");
		RouteGuideStateManager.getInstance().exitPickPoint();
		RouteGuideStateManager.getInstance().restoreMarkers();
		
		if(null != pickWidget && pickWidget.isShowing()){
			pickWidget.hide();
		}
	}

	/**
	 * 点击地图
	 * 
	 * @param event
	 */
	private void handleSingleClick(MotionEvent event) {
		
		LogUtil.e("RouteGuide", "handleSingleClick START");
		// The touch coordinates are truncated to whole pixels before the screen-to-geo conversion.
		GeoPoint geoPt = BNMapController.getInstance().getGeoPosByScreenPos(
				(int) event.getX(), (int) event.getY());
		RoutePlanModel rpModel = (RoutePlanModel) NaviDataEngine.getInstance()
				.getModel("RoutePlanModel");
		rpModel.getPointSelectNode().setFrom(4);
		//选点
		String strPopupText = JarUtils.getResources().getString(R.string.nsdk_string_rg_pick_point);
		// The popup text defaults to the generic pick string. Type 1 swaps in the via-point text,
		// type 2 the end-point text, and any other value keeps the default.
		if(RGCacheStatus.sPickPointType == 1){
			strPopupText = JarUtils.getResources().getString(R.string.nsdk_string_rg_pick_via_point);
		}else if(RGCacheStatus.sPickPointType == 2){
			strPopupText = JarUtils.getResources().getString(R.string.nsdk_string_rg_pick_end_point);
		}
		if(null != pickWidget){
			pickWidget.show(geoPt, strPopupText, null, 0, true, null);
		}
		// The flag is set even when pickWidget is null. Nothing clears it after a pick, so a later
		// confirm tap will call confirmPickPoint again.
		pickPending 	= true;
	}
	
	/**
	 * 确定被选取的点
	 */
	final void confirmPickPoint() {
		LogUtil.e("RouteGuide", "BNPoiSearcherObserver");
		if(null == pickWidget){
			return;
		}
		// Only a visible widget is acted on, so a repeated confirm after the widget has been
		// hidden changes no route point.
		if(pickWidget.isShowing()){
			//1. 清除选点的玩意儿
			pickWidget.hide();
			// The point is read after hide(), so this relies on the widget keeping the point it
			// was last shown with.
			GeoPoint geoPt 		= pickWidget.getGeoPoint();
			//2. 按选点类型设置途经点或终点
			switch (RGCacheStatus.sPickPointType) {
			case 1:
				RoutePointManager.getInstance().addViaPoint(geoPt);
				LogUtil.e("RouteGuide", "PICK_VIA_POINT");
				break;
			case 2:
				RoutePointManager.getInstance().setEndPoint(geoPt);
				LogUtil.e("RouteGuide", "PICK_END_POINT ");
				break;
			default:
				break;
			}
		}

	}
	
	/**
	 * 响应预先设置
	 */
	final void confirmPendingPick() {
		// confirmPickPoint itself re-checks that the widget is showing, so a pending flag left set
		// after a pick is harmless on its own.
		if (pickPending) {
			confirmPickPoint();
		}
	}
	
	/**
	 * 地图数据观察器
	 */
	private BNMapObserver mapObserver = new BNMapObserver() {
		
		@Override
		public void update(BNSubject subject, int what, int arg1, Object data) {
			// The two checks on what are independent; a single event can match at most one of
			// them, since what cannot be both 2 and 1.
			if (2 == what) {
				switch (arg1) {
				case 514:
					handleSingleClick((MotionEvent) data);
					break;

				default:
					break;
				}
			}
			if (1 == what) {
				switch (arg1) {
				// This path confirms without checking pickPending, unlike the confirm button.
				case 263:
					confirmPickPoint();
					break;

				default:
					break;
				}
			}
			
		}
	};
}
