/*
 * Holds five int fields, each starting at 0, as a plain mutable record with no methods.
 */
package com.braredex.norbeza.model.bean;

public class FindRoommateAddDataBean {
    /**
     * 住房情况
     */
    public int houseSituation = 0;
    /**
     * 宠物态度
     */
    public int mindPets = 0;
    /**
     * 其他的睡觉情况
     */
    public int sleepCondition = 0;
    /**
     * 吸烟状态
     */
    public int smokingStatus = 0;
    /**
     * 厨卫习惯
     */
    public int cookStatus = 0;
}
