/*
 * Adapts OCR and face-verification callbacks to two singletons. Progress events go to
 * FaceVerifyManager: init, the captured front and back images, the recognized name and number, and
 * the final result. Configuration queries are read from ContextHolder: OSS use, the business id,
 * the UI listener and the OSS config. The verification screen is always ToygerPortActivity.
 */
package app.face;

import android.app.Activity;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.ui.ToygerPortActivity;
import com.dtf.face.verify.IOcrResultCallback;

import verify.ContextHolder;
import verify.FaceVerifyManager;
import verify.VerifyState;

public class FaceOcrCallback implements IOcrResultCallback{

    @Override
    public void init() {
        FaceVerifyManager.getInstance().setState(VerifyState.INIT);
    }

    @Override
    public void sendResAndExit(String s) {
        // The result string is forwarded with an empty second argument.
        FaceVerifyManager.getInstance().sendResAndExit(s, "");
    }

    @Override
    public void updateFrontBitmap(byte[] bytes) {
        FaceVerifyManager.getInstance().updateFrontBitmap(bytes);
    }

    @Override
    public void updateBackBitmap(byte[] bytes) {
        FaceVerifyManager.getInstance().updateBackBitmap(bytes);
    }

    @Override
    public void updateOcrInfo(String name, String num) {
        // Name and number are packed into a fresh OCRInfo because the manager takes the combined
        // object.
        OCRInfo ocrInfo = new OCRInfo();
        ocrInfo.name = name;
        ocrInfo.num = num;
        FaceVerifyManager.getInstance().updateOcrInfo(ocrInfo);
    }

    @Override
    public boolean needUseOss() {
        return ContextHolder.getInstance().needUseOss();
    }

    @Override
    public String getBizId() {
        return ContextHolder.getInstance().getBizId();
    }

    @Override
    public Class<? extends Activity> getFaceVerifyClazz() {
        return ToygerPortActivity.class;
    }

    @Override
    public IDTUIListener getUiCustomListener() {
        return ContextHolder.getInstance().getUiCustomListener();
    }

    @Override
    public OSSConfig getOSSConfig() {
        return ContextHolder.getInstance().getOssConfig();
    }
}
