/*
 * Passes a web page's file-chooser request out of WebView to a listener, which receives the result
 * callback and the chooser parameters. The page's file input reaches onShowFileChooser, and the
 * listener must later deliver the chosen files through the callback.
 */
package com.braredex.norbeza.views;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FileChooserChromeClient extends WebChromeClient {
    private OnFileChooserListener fileChooserListener;

    /**
     * 设置文件选择监听器
     *
     * @param fileChooserListener onFileChooserListener
     */

    public void setFileChooserListener(OnFileChooserListener fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }

    /**
     * The true result tells WebView that the request is being handled, so whoever holds
     * filePathCallback must answer it with onReceiveValue, passing null to cancel. When no
     * listener is set, true is still returned and nothing here answers the callback.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (fileChooserListener != null) {
            fileChooserListener.onFileChooser(filePathCallback, fileChooserParams);
        }
        return true;
    }

    /**
     * 文件选择监听器
     */
    public interface OnFileChooserListener {
        /**
         * 拿到FilePathCallback
         *
         * @param filePathCallback Callback
         * @param fileChooserParams 参数
         */
        void onFileChooser(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
