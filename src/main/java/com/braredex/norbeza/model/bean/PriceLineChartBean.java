/*
 * Describes one line of a price chart: its color, its label and its list of points. Each point has
 * float x and y, its own color, a description and a text for the x value.
 */
package com.braredex.norbeza.model.bean;

import java.util.List;

public class PriceLineChartBean {

    public String lineColor;
    public String label;
    public List<ListBean> list;

    public static class ListBean {

        public float y;
        public float x;
        public String lineColor;
        public String desc;
        public String xValue;
    }
}
