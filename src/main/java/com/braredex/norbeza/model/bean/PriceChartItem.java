/*
 * One chart point that pairs a number with a price, both stored as floats.
 */
package com.braredex.norbeza.model.bean;

public class PriceChartItem {
    public float number;
    public float price;
}
