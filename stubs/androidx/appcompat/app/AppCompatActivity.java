// Stand-in for Google's androidx.appcompat.app.AppCompatActivity: a FragmentActivity on the
// framework's own window, action bar and themes (no AppCompat decor of its own).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public AppCompatActivity() {
    }
}
