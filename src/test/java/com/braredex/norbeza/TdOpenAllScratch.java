package com.braredex.norbeza;

import android.content.Intent;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TdOpenAllScratch {
    @Test
    public void openAll() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        MockVolley mv = new MockVolley().start(RuntimeEnvironment.getApplication());
        String[] names = System.getProperty("names", "").split(",");
        for (String n : names) {
            try {
                Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.braredex.norbeza.activitys." + n);
                Robolectric.buildActivity((Class) Class.forName("com.braredex.norbeza.activitys." + n), i).setup();
                mv.settle();
                System.out.println("OPENED " + n + " requests=" + mv.server.getRequestCount());
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("com.braredex")) { at = e; break; }
                System.out.println("FAILED " + n + ": " + c + " at " + at);
            }
        }
        mv.stop();
    }
}
