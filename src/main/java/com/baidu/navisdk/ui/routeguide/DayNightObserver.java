package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.commontool.BNDayNightChangedObserver;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;

/**
 * Handles only type 1 notifications; the map style mode is set to the event number before event 2
 * or 3 switches the navigator's day or night style.
 */
class DayNightObserver
  implements BNDayNightChangedObserver
{
  final BNavigator navigator;
  
  DayNightObserver(BNavigator navigator)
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
      // Event 2 applies the day style and event 3 the night style; other events only update the
      // map style.
      if (2 == event) {
        this.navigator.applyDayNightStyle(true);
      }
    }
    else
    {
      return;
    }
    // Reached only for type 1, because any other type has already returned above.
    if (3 == event) {
      this.navigator.applyDayNightStyle(false);
    }
  }
}
