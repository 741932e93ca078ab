/*
 * Runs the app's screens by hand instead of asserting on them. It builds one activity under
 * Robolectric, idles the main looper, prints the visible view tree and, when no activity property
 * is given, takes the next started intent and repeats. On the consent dialog it ticks checkbox1
 * and presses tv_confirm so the walk can continue. The walk stops after six screens, when a screen
 * starts nothing, or when the next intent names no component.
 */
package com.braredex.norbeza;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The README's start command: runs the app under Robolectric from its manifest.
 * With no -Dactivity it launches the launcher activity and follows the screens it opens;
 * with -Dactivity=com.x.YActivity (and -Dextras=key=value,key2=value2) it opens that screen.
 * It prints each screen it reaches and what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // An empty name means the walk follows the flow from the launcher activity.
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = launcherIntent();
            if (intent == null) {
                System.out.println("START: the manifest has no launcher activity in the build yet");
                return;
            }
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            String extras = System.getProperty("extras", "");
            // Each comma-separated pair becomes a typed extra: "ok=true,n=-3,s=abc" gives boolean
            // true, int -3 and the string "abc". A pair with no '=', or with '=' first, is
            // skipped, so an empty property adds nothing.
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String v = pair.substring(eq + 1);
                    if (v.equals("true") || v.equals("false")) intent.putExtra(pair.substring(0, eq), Boolean.parseBoolean(v));
                    else if (v.matches("-?\\d+")) intent.putExtra(pair.substring(0, eq), Integer.parseInt(v));
                    else intent.putExtra(pair.substring(0, eq), v);
                }
            }
        }
        System.out.println("START: application " + RuntimeEnvironment.getApplication().getClass().getName());
        // Six hops limit a chain of starts that could otherwise go on; a named screen stops after
        // its first open.
        for (int hop = 0; hop < 6 && intent != null; hop++) {
            Activity shown = open(intent);
            if (!name.isEmpty()) break;
            if (shown.getClass().getSimpleName().equals("PrivacyTipsDialog")) {
                // Consent is given as a user gives it: tick the box, then press the dialog's agree button.
                System.out.println("START: agreeing on the consent screen");
                click(shown, "checkbox1");
                click(shown, "tv_confirm");
                // Idling up to 10 seconds of looper time lets any delayed start after agreeing
                // happen before the next intent is read.
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            }
            Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
            // An intent without a component cannot be turned into an activity class, so the walk
            // ends there.
            intent = next == null || next.getComponent() == null ? null : next;
        }
    }

    /**
     * Looks up ids by resource name so the runner needs no compiled R references; a missing view
     * is ignored instead of failing the run.
     */
    private static void click(Activity activity, String idName) {
        View view = activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        if (view != null) view.performClick();
    }

    /**
     * Resolves MAIN plus LAUNCHER within the app's own package from the manifest and takes the
     * first match, or returns null when none is declared.
     */
    private static Intent launcherIntent() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
        if (found.isEmpty()) return null;
        ActivityInfo info = found.get(0).activityInfo;
        return new Intent(main).setComponent(new ComponentName(info.packageName, info.name));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The activity class is loaded from the intent's class name; a name that is not on the
        // test classpath throws and ends the run.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Ten seconds of main-looper time lets posted and delayed work settle before the screen is
        // printed.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        Activity activity = controller.get();
        // "(finished)" marks a screen that already called finish during setup, for example one
        // that forwarded to another screen at once.
        System.out.println("SCREEN: " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), 1);
        return activity;
    }

    /**
     * Prints one line per visible view, indented two spaces per level, with its class, its
     * resource id name if it has one, and any non-empty text; a view that isn't VISIBLE is skipped
     * along with all its children.
     */
    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }
}
