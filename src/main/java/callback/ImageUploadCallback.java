/*
 * Progress and result callback; fail carries no reason, so callers only learn that the upload
 * stopped.
 */
package callback;

import com.braredex.norbeza.model.bean.WeexUploadFileBean;

/**
 * weex 页面的图片/视频上传进度和结果。视频分两段上传（先封面再视频），firstStage 表示第一段。
 */
public interface ImageUploadCallback {

    void onProgress(boolean firstStage, int percent, long uploadedLength, long totalLength);

    void onSuccess(WeexUploadFileBean responseBean);

    void fail();
}
