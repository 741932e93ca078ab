// Stand-in for the Aliyun short-video SDK's com.aliyun.svideo.sdk.external.struct.recorder.CameraType:
// the camera to record with, with the camera id it stands for.
package com.aliyun.svideo.sdk.external.struct.recorder;

import android.hardware.Camera;

public enum CameraType {
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

    private final int type;

    CameraType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
