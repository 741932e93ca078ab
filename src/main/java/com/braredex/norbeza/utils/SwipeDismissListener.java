/*
 * Removes a swiped-away banner from the activity's decor view once its slide-out ends. It then
 * cancels WaterMarkUtil's shared animator set so the timed slide-out for that banner stops too.
 */
package com.braredex.norbeza.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwipeDismissListener extends AnimatorListenerAdapter {
    private final MessageTouchListener touchListener;

    SwipeDismissListener(MessageTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        WaterMarkUtil.removeViewFromDecor(this.touchListener.activity,this.touchListener.messageView);
        if(WaterMarkUtil.animatorSet!=null){
            WaterMarkUtil.animatorSet.cancel();
        }
    }
}
