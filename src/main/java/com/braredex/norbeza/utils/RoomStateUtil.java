/*
 * Sets the text, icon, color and visibility of status labels for a room or listing from string
 * codes. The two setRoomState overloads show room availability, the first letting a remaining
 * count of "1" take priority before handing off to the second. setRentStatus shows or hides a
 * listing's status banner. Unknown codes and any exception hide the label or banner.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.braredex.norbeza.R;

/**
 * 房源状态相关
 */

public class RoomStateUtil {
    public static void setRoomState(TextView textRoomState, String roomStatus, String surplusInventory, Context context){
        try {
            // Only an exact "1" shows the last-room label in red; any other count, null included,
            // defers to roomStatus.
            if (!StringUtils.isKong(surplusInventory) && "1".equals(surplusInventory)){
                textRoomState.setVisibility(View.VISIBLE);
                textRoomState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.room0, 0, 0, 0);
                textRoomState.setText(R.string.only_remain_one_str);//剩最后一间
                textRoomState.setTextColor(ContextCompat.getColor(context, R.color.uz_txt_red));
            }else{
                setRoomState(textRoomState, roomStatus, context);
            }
        } catch (Exception e) {
            textRoomState.setVisibility(View.GONE);
        }
    }

    /**
     * 设置房态
     * @param textRoomState
     * @param roomStatus 1:空房，2：保留房间，3：无房
     * @param context
     */
    public static void setRoomState(TextView textRoomState, String roomStatus, Context context){
        try {
            // "2" is limited (green), "3" none (red), "1" available (green); any other value, null
            // included, hides the label. The constant comes first in equals, so a null code does
            // not throw.
            if ("2".equals(roomStatus)){
                textRoomState.setVisibility(View.VISIBLE);
                textRoomState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.room1, 0, 0, 0);
                textRoomState.setText(R.string.limited_room);//限量房
                textRoomState.setTextColor(ContextCompat.getColor(context, R.color.uz_green_color));
            }else if ("3".equals(roomStatus)) {//无房
                textRoomState.setVisibility(View.VISIBLE);
                textRoomState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.room0, 0, 0, 0);
                textRoomState.setText(R.string.no_room);//无房
                textRoomState.setTextColor(ContextCompat.getColor(context, R.color.uz_txt_red));
            }else if ("1".equals(roomStatus)) {//有房
                textRoomState.setVisibility(View.VISIBLE);
                textRoomState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.room2, 0, 0, 0);
                textRoomState.setText(R.string.room_available);//有房
                textRoomState.setTextColor(ContextCompat.getColor(context, R.color.uz_green_color));
            }else{
                textRoomState.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            textRoomState.setVisibility(View.GONE);
        }
    }

    /**
     * 设置房子状态，在发布列表设置
     * @param rentHouseStatus
     * @param houseFlag
     */
    public static void setRentStatus(View layoutRentStatus, TextView textRentStatus, String postType, String houseFlag, String rentHouseStatus){
        try {
            // Checked first, so any non-empty houseFlag other than "2" shows the unpublished text
            // whatever the other codes say.
            if(!StringUtils.isKong(houseFlag)&&!"2".equals(houseFlag)) {//未发布
                layoutRentStatus.setVisibility(View.VISIBLE);
                textRentStatus.setText(R.string.uppublished);
            } else if((postType.equals("2") || postType.equals("4")) && "1".equals(rentHouseStatus)) {//出租已租、出售已售
                layoutRentStatus.setVisibility(View.VISIBLE);
                textRentStatus.setText(R.string.sold_out);
            } else if(postType.equals("1") && "1".equals(rentHouseStatus)) {//合租已租、整租已租
                layoutRentStatus.setVisibility(View.VISIBLE);
                textRentStatus.setText(R.string.rented_already);
            } else if(postType.equals("3") && "3".equals(rentHouseStatus)) {//学生宿舍无房
                layoutRentStatus.setVisibility(View.VISIBLE);
                textRentStatus.setText(R.string.no_room);
            }else {
                // Only the layout is hidden; textRentStatus keeps whatever text it had.
                layoutRentStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            layoutRentStatus.setVisibility(View.GONE);
        }
    }
}
