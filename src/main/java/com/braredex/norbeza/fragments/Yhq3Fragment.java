/*
 * Narrows Yhq2Fragment by overriding two hooks, the coupon type code and the claim activity class,
 * and inherits all other behaviour unchanged.
 */
package com.braredex.norbeza.fragments;

import com.braredex.norbeza.activitys.Yhq3GetActivity;

/**
 * Same as Yhq2Fragment except that it requests coupons of type 3 (课程报名), whose claim screen is
 * Yhq3GetActivity. It shares its layouts with Yhq1Fragment.
 */
public class Yhq3Fragment extends Yhq2Fragment {

    public static Yhq3Fragment newInstance(int position) {
        Yhq3Fragment f = new Yhq3Fragment();
        return f;
    }

    @Override
    protected String couponType() {
        return "3";
    }

    @Override
    protected Class<?> claimScreen() {
        return Yhq3GetActivity.class;
    }
}
