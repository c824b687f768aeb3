/*
 * Handles a tap on the locate control. Each tap restarts the panel's auto-hide countdown at 5000
 * ms. Outside the "SpaceSearch" FSM state it asks the panel to locate the user, choosing the
 * method from the configured locate mode. Inside that state it makes the panel quit space search
 * instead.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideStateManager;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;

class LocateClickListener implements View.OnClickListener {

    final RouteGuideLocatePanel panel;
    final Context context;

    LocateClickListener(RouteGuideLocatePanel panel, Context context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // Cancelling before starting means every tap restarts the countdown from 5000.
        RouteGuideStateManager.getInstance().cancelAutoHide();
        RouteGuideStateManager.getInstance().startAutoHide(5000);

        // The constant is on the left, so a null state from the FSM counts as "not SpaceSearch"
        // and throws no exception.
        if (!"SpaceSearch".equals(
                RouteGuideFSM.getInstance().getCurrentState())
                ) {

            // locate mode 2 uses the intelligent locate
            if (BNavConfig.pRGLocateMode == 2) {
                panel.intelligentLocate(context);
            } else {
                // Every mode value other than 2 falls through to simple locating.
                panel.simpleLocate(context);
            }
        } else {
            panel.quitSpaceSearch();
        }
    }
}
