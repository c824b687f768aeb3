package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.commontool.BNDayNightChangedObserver;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;

class BNavigator$4
  implements BNDayNightChangedObserver
{
  final BNavigator navigator;
  
  BNavigator$4(BNavigator navigator)
  {
    this.navigator = navigator;
  }
  
  @Override
  public void update(BNSubject subject, int type, int event, Object arg)
  {
    // Only type 1 notifications are handled; any other type returns before the style mode or the
    // day/night flag is touched.
    if (type == 1)
    {
      BNMapController.getInstance().setStyleMode(event);
      // Event 2 passes true and event 3 passes false to access$2900; other events only update the
      // map style.
      if (2 == event) {
        BNavigator.access$2900(this.navigator, true);
      }
    }
    else
    {
      return;
    }
    if (3 == event) {
      BNavigator.access$2900(this.navigator, false);
    }
  }
}
