/*
 * Carries two City lists, each created as an empty ArrayList, so they start non-null even when the
 * sender fills neither.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.City;

import java.util.ArrayList;
import java.util.List;

public class ShowCityEvent implements IEvent {
    public List<City> hotCitys = new ArrayList<>();//热门城市
    public List<City> cityList = new ArrayList<>();//所有城市

}
