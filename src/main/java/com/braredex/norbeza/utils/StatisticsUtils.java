package com.braredex.norbeza.utils;

/**
 * 埋点统计，方法同 AnalyticsUtils（onEvent、onEventWithData ...）。
 */
public class StatisticsUtils extends AnalyticsUtils {
}
