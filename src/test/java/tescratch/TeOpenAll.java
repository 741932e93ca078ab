package tescratch;

import android.content.Intent;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// throwaway (helper te): opens each activity of sections 13-17 and prints the failure
@RunWith(RobolectricTestRunner.class)
public class TeOpenAll {
    @Test
    public void openAll() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        String[] names = System.getProperty("tenames").split(",");
        for (String n : names) {
            try {
                Class<? extends android.app.Activity> c = (Class) Class.forName(n);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                Robolectric.buildActivity(c, i).setup();
                ShadowLooper.idleMainLooper();
                System.out.println("TEOK " + n);
            } catch (Throwable t) {
                System.out.println("TEFAIL " + n + " : " + t);
                Throwable r = t; int d = 0;
                while (r.getCause() != null && d++ < 5) r = r.getCause();
                if (r != t) System.out.println("   root: " + r);
                StackTraceElement[] st = r.getStackTrace();
                for (int k = 0; k < Math.min(8, st.length); k++) System.out.println("     at " + st[k]);
            }
        }
    }
}
