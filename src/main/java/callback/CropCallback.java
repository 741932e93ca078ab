/*
 * Callback with a success path carrying the output uri and crop bounds, and an error path.
 */
package callback;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * 裁剪并保存图片的结果：成功时给出输出文件和裁剪区域（相对原图的偏移和大小）。
 */
public interface CropCallback {

    void onSuccess(@NonNull Uri outputUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onError(@NonNull Throwable t);
}
