/*
 * An event carrying five text fields, an int position and an edit flag, all filled in by the
 * sender.
 */
package com.braredex.norbeza.events;

/**
 *     功能描述：可以开始编辑找室友按钮的事件
 */

public class FindRoomMateNoHouseStepNextEvent implements IEvent{
    public String price;
    public String leaseTerm;
    public String checkInTime;
    public String sex;
    public String ageRange;
    /**
     * Stays 0, which is outside the listed codes 1 to 5, unless the sender assigns it.
     */
    public int position;//1代表mAllPriceTxt;2代表mZuQiTxt;3代表mrzTime;4代表mRoommateSexTxt;5代表mShuatSexTxt
    public boolean isEdit=false;
}
