/*
 * Single-method completion hook with no result or error argument.
 */
package callback;

/**
 * 一项异步工作（例如分享图里的图片都加载完）结束时回调。
 */
public interface OnCompleteCallback {

    void onComplete();
}
