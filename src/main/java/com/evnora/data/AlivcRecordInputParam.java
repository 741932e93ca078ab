/*
 * Bundle of recording settings whose constructor is private, so the only way to get one is through
 * Builder. Fields that are never set keep the Java defaults: 0, false or null.
 */
package com.evnora.data;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/**
 * 录制参数。The recording fragments build it once with the Builder and hand its values to the
 * record view.
 */
public class AlivcRecordInputParam {

    private int resolutionMode;
    private int ratioMode;
    private int gop;
    private int frame;
    private VideoQuality videoQuality;
    private VideoCodecs videoCodec;
    private String videoOutputPath;
    private RenderingMode mRenderingMode;
    private boolean isUseFlip;
    private boolean svideoRace;

    private AlivcRecordInputParam() {
    }

    public int getResolutionMode() {
        return resolutionMode;
    }

    public int getRatioMode() {
        return ratioMode;
    }

    public int getGop() {
        return gop;
    }

    public int getFrame() {
        return frame;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public String getVideoOutputPath() {
        return videoOutputPath;
    }

    /**
     * Returns the value given to Builder.setVideoRenderingMode; the two names differ, but they use
     * the same field.
     */
    public RenderingMode getmRenderingMode() {
        return mRenderingMode;
    }

    public boolean isUseFlip() {
        return isUseFlip;
    }

    public boolean isSvideoRace() {
        return svideoRace;
    }

    /**
     * Holds one param created up front, and every setter writes into it directly and returns this,
     * so calls can be chained.
     */
    public static class Builder {

        private final AlivcRecordInputParam param = new AlivcRecordInputParam();

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            param.ratioMode = ratioMode;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setFrame(int frame) {
            param.frame = frame;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public Builder setVideoOutputPath(String videoOutputPath) {
            param.videoOutputPath = videoOutputPath;
            return this;
        }

        public Builder setVideoRenderingMode(RenderingMode renderingMode) {
            param.mRenderingMode = renderingMode;
            return this;
        }

        public Builder setIsUseFlip(boolean isUseFlip) {
            param.isUseFlip = isUseFlip;
            return this;
        }

        public Builder setSvideoRace(boolean svideoRace) {
            param.svideoRace = svideoRace;
            return this;
        }

        /**
         * Returns the same instance without copying it. Two build calls on one Builder give the
         * same object, and a setter called after build still changes the object already handed
         * out.
         */
        public AlivcRecordInputParam build() {
            return param;
        }
    }
}
