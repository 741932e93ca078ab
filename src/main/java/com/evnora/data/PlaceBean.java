/*
 * Plain holder for a place's name, coordinate string and address.
 */
package com.evnora.data;

public class PlaceBean {
  /**
   * 名称
   */
  public String name;

  /**
   * 经纬度
   */
  public String latlng;

  /**
   * 地址
   */
  public String address;
}
