/*
 * Two-way result: a cached file on success, no detail on failure.
 */
package callback;

import java.io.File;

/**
 * 图片预下载的结果：成功时给出缓存文件。
 */
public interface ImageLoadCallback {

    void onSuccess(File file);

    void fail();
}
