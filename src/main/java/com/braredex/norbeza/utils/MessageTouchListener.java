/*
 * Turns an upward swipe on a message banner into a dismissal. Touch-down and touch-up Y positions
 * are stored in WaterMarkUtil's static fields. When the finger rises far enough, the banner slides
 * up and SwipeDismissListener removes it once the slide ends.
 */
package com.braredex.norbeza.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

class MessageTouchListener implements View.OnTouchListener {
    final String conversationId;
    final String messageId;
    final Activity activity;
    final View messageView;
    /**
     * Measured height of the banner's container in pixels, used as the slide-out distance.
     */
    final int height;

    MessageTouchListener(String conversationId,String messageId,Activity activity,View messageView,int height) {
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.activity = activity;
        this.messageView = messageView;
        this.height = height;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            WaterMarkUtil.touchStartY = event.getY();
            LogUtils.v("y1=" + WaterMarkUtil.touchStartY);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            WaterMarkUtil.touchEndY = event.getY();
            LogUtils.v("y2=" + WaterMarkUtil.touchEndY);
            LogUtils.v("y1-y2=" + (WaterMarkUtil.touchStartY - WaterMarkUtil.touchEndY));
            // Y grows downward, so start minus end is positive for an upward drag; e.g. down at
            // 300 and up at 150 gives 150, which is above the 100 pixel threshold.
            if (WaterMarkUtil.touchStartY - WaterMarkUtil.touchEndY > 100) {
                LogUtils.v("上划");
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("conv_id",conversationId);
                map.put("msg_id",messageId);
                StatisticsUtils.onEventWithData(activity,"UH_01263",map);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(messageView, "translationY", 0,-height).setDuration(500);
                animator2.addListener(new SwipeDismissListener(MessageTouchListener.this));
                animator2.start();
                // Consuming the up event keeps the container's click listener from also opening
                // the conversation.
                return true;
            }
        }
        // Returning false lets the container handle down events itself, so plain taps still reach
        // its click listener.
        return false;
    }
}
