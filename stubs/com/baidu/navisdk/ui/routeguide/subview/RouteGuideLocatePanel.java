package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideStateManager;

/**
 * Stand-in for the navigation SDK's locate panel: its locate button asks the map to locate.
 */
public class RouteGuideLocatePanel {
	final Button locateButton;

	RouteGuideLocatePanel(Activity activity, ViewGroup container) {
		locateButton = new Button(activity);
		locateButton.setText("定位");
		locateButton.setOnClickListener(new LocateClickListener(this, activity));
		container.addView(locateButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
	}

	public View getView() {
		return locateButton;
	}

	void intelligentLocate(Context context) {
		BNMapController.getInstance().locate(2);
	}

	void simpleLocate(Context context) {
		BNMapController.getInstance().locate(1);
	}

	void quitSpaceSearch() {
		RouteGuideStateManager.getInstance().onSpaceSearchEnd();
	}
}
