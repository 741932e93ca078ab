/*
 * Carries a FilterParam and an isScrollTop flag. The two-argument constructor sets both, while the
 * no-argument one leaves filterParam null and isScrollTop false.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.FilterParam;

/**
 * Description:刷新房源列表，isScrollTop为是否滑动到顶部，默认为不滑
 */

public class UpdateHouseListEvent implements IEvent {
    public FilterParam filterParam;
    public boolean isScrollTop = false;

    public UpdateHouseListEvent(FilterParam filterParam, boolean isScrollTop) {
        this.filterParam = filterParam;
        this.isScrollTop = isScrollTop;
    }

    public UpdateHouseListEvent() {
    }
}
