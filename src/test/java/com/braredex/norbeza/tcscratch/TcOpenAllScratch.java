package com.braredex.norbeza.tcscratch;

import android.app.Activity;
import android.content.Intent;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import java.nio.file.*;

@RunWith(RobolectricTestRunner.class)
public class TcOpenAllScratch {
    @Test
    public void openAll() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        StringBuilder out = new StringBuilder();
        for (String name : Files.readAllLines(Paths.get("/tmp/tc/acts.txt"))) {
            try {
                Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
                i.putExtra("url", "http://127.0.0.1:1/page");
                i.putExtra("payJson", "{\"method_param\":\"Alipay\",\"pay_param\":{\"key\":\"k\"}}");
                Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), i).setup().get();
                ShadowLooper.idleMainLooper();
                out.append("OK   ").append(name).append(a.isFinishing() ? " (finishing)" : "").append('\n');
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                out.append("FAIL ").append(name).append(": ").append(c).append('\n');
                for (StackTraceElement e : c.getStackTrace()) { if (e.getClassName().startsWith("com.") || e.getClassName().startsWith("app.")) out.append("      at ").append(e).append('\n'); }
            }
        }
        Files.write(Paths.get("/tmp/tc/openall.txt"), out.toString().getBytes());
    }
}
