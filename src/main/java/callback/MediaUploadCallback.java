/*
 * Progress and result callback for one media item; fail gives no reason.
 */
package callback;

import com.braredex.norbeza.model.bean.EvaluateFileBean;

/**
 * 评价/发布内容的图片和视频上传进度和结果。视频分两段上传，isFirst 表示第一段。
 */
public interface MediaUploadCallback {

    void onProgress(boolean isFirst, int index, long uploaded, long total);

    void onSuccess(EvaluateFileBean fileBean);

    void fail();
}
