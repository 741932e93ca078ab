/*
 * View contract taking child views, a clear side, and position and clear-event callbacks.
 */
package com.belneto;

import android.view.View;

public interface ClearSideView {
    void addView(View view, int index);

    void setClearSide(ClearScreenTypes.ClearSide side);

    void setIPositionCallBack(PositionCallback callBack);

    void setIClearEvent(ClearEventListener clearEvent);
}
