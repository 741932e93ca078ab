// Stand-in for JiaoZiVideoPlayer's cn.jzvd.JZMediaInterface: the media engine behind a Jzvd. No
// decoding happens here; it keeps the playing state and the volume the player sets.
package cn.jzvd;

/**
 * This class is concrete and only keeps state here: start() sets a flag and no media is decoded.
 * In JiaoZiVideoPlayer it is abstract, and engines such as JZMediaSystem play the media.
 */
public class JZMediaInterface {

    private final String url;
    private boolean playing;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    public JZMediaInterface(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public float getLeftVolume() {
        return leftVolume;
    }

    public float getRightVolume() {
        return rightVolume;
    }
}
