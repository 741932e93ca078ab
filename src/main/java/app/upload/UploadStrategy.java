package app.upload;

import java.util.ArrayList;

/**
 * 上传策略
 */
public interface UploadStrategy<T> {

    /**
     * 上传器
     *
     * @param reportList 需要上报的数据
     * @return 上传结果
     */
    UploadResult upload(ArrayList reportList);

}
