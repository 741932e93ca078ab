// Stand-in for the Aliyun recorder's com.aliyun.recorder.supply.AliyunIClipManager: the recorded
// clips of one recording, with its duration limits (ms).
package com.aliyun.recorder.supply;

public interface AliyunIClipManager {
    void setMaxDuration(int maxDuration);

    void setMinDuration(int minDuration);

    /** The total duration of the recorded clips, in ms. */
    int getDuration();

    int getPartCount();
}
