/*
 * Carries a FilterParam, an isFromWeex flag that defaults to false, and two Weex-related strings
 * that start null.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.FilterParam;

public class UpdateFilterParamsEvent implements IEvent{
    public boolean isFromWeex = false;
    public String weexFilterParam;
    public String weexTypeId;
    public FilterParam filterParam;
}
