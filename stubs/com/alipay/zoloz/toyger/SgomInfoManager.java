// Stand-in for ZOLOZ Toyger's com.alipay.zoloz.toyger.SgomInfoManager: holds the reporter that the
// face SDK's device-security code tells about its steps and errors (none is set by default).
package com.alipay.zoloz.toyger;

public class SgomInfoManager {
    /** Gets one report: a tag, then key/value pairs. */
    public interface IReport {
        void onReport(String tag, String... keyValues);
    }

    public static IReport sReportCrash;
}
