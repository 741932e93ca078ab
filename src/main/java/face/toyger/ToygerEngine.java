/*
 * Declares an engine that is handed a context through setContext; the nested context exposes start
 * and running state, a bizId, OSS, wish and voice configuration, and a sound switch.
 */
package face.toyger;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.VoiceConfig;
import com.dtf.face.config.WishConfig;

public interface ToygerEngine {

    interface ToygerContext {
        void start();
        boolean isRunning();
        OSSConfig getOSSConfig();
        WishConfig getWishConfig();
        String getBizId();
        VoiceConfig getVoiceConfig();
        void setSoundEnabled(boolean enabled);
    }

    void setContext(ToygerContext context);
}
