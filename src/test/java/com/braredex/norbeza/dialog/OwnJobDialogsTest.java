/*
 * Exercises three dialogs against a bare activity: the pay-method list, the six-digit pay password
 * and the prompt shown when Flutter reports the IM session was kicked. Setup gives consent,
 * initializes the app's third-party services, registers the activity tracker and subscribes this
 * test to the default EventBus so LogoutEvent posts land in events. The kicked-off test drives the
 * prompt through the main Flutter channel of the cached engine, then checks both the login state
 * and the calls sent back to Dart.
 */
package com.braredex.norbeza.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.model.FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX.PayMethodBean;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.jungly.gridpasswordview.GridPasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The pay-method choice, the pay password, and the IM kicked-off prompt. */
@RunWith(RobolectricTestRunner.class)
public class OwnJobDialogsTest {

    /**
     * Bare host activity for the dialogs, rebuilt before each test.
     */
    private Activity activity;
    /**
     * Collects every LogoutEvent delivered while this test is registered.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Public and named onEvent so the default EventBus delivers LogoutEvent posts to it.
     */
    public void onEvent(LogoutEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        // The tracker that initApp registers once per process, on this test's application.
        ZZApplication.getInstance().registerActivityTracker();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered after the app is set up and unregistered in tearDown, so events from one test
        // never land in another's list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the name is set; the dialog shows one row per method.
     */
    private static PayMethodBean method(String name) {
        PayMethodBean m = new PayMethodBean();
        m.name = name;
        return m;
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals text, returning
     * null when none matches; contentEquals compares against the button's CharSequence directly.
     */
    private static View button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = button(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void payMethodChoiceMovesTheTickAndIsReported() {
        final List<Integer> picked = new ArrayList<>();
        // The trailing arguments give two methods, the starting index 0 and the title; picked::add
        // receives each chosen index.
        PayMethodDialog dialog = new PayMethodDialog(activity, picked::add,
                Arrays.asList(method("Card"), method("Alipay")), 0, "Pay with");
        dialog.show();
        LinearLayout rows = dialog.findViewById(R.id.ll_pay_method);
        assertEquals(2, rows.getChildCount());
        // Index 0 was passed in, so the first row starts ticked.
        assertTrue(rows.getChildAt(0).findViewById(R.id.ib_pay_check).isSelected());

        // Clicking the second row's ll_all reports index 1 and moves the tick from row 0 to row 1.
        rows.getChildAt(1).findViewById(R.id.ll_all).performClick();

        assertEquals(Arrays.asList(1), picked);
        assertFalse(rows.getChildAt(0).findViewById(R.id.ib_pay_check).isSelected());
        assertTrue(rows.getChildAt(1).findViewById(R.id.ib_pay_check).isSelected());
    }

    @Test
    public void payPasswordConfirmableOnlyWhenComplete() {
        final List<String> entered = new ArrayList<>();
        PasswordDialog dialog = new PasswordDialog(activity, new PasswordDialog.OnClickListener() {
            @Override
            public void queding(String pass) {
                entered.add(pass);
            }

            @Override
            public void cancel() {
                entered.add("cancel");
            }
        });
        dialog.show();
        Button confirm = dialog.findViewById(R.id.queding);
        // The first child of the GridPasswordView is its text field, which takes the digits.
        EditText digits = (EditText) ((GridPasswordView) dialog.findViewById(R.id.pswView)).getChildAt(0);
        digits.setText("12345");
        // Five digits leave confirm disabled; the sixth enables it.
        assertFalse(confirm.isEnabled());
        digits.setText("123456");
        assertTrue(confirm.isEnabled());

        // Confirming passes the six digits to queding and closes the dialog; cancel is not called,
        // so "cancel" never appears.
        confirm.performClick();
        assertEquals(Arrays.asList("123456"), entered);
        assertFalse(dialog.isShowing());
    }

    /** Flutter's /imKicked prompt, with the tapped button's text. */
    private void kickedAndTap(MethodChannel main, int buttonText) {
        Map<String, Object> args = new HashMap<>();
        args.put("type", "FlutterEvent");
        args.put("route", "flutter://velnenia.event/imKicked");
        // Null result: nothing here waits for an answer, and the prompt it raises is taken as the
        // latest dialog.
        main.callFromDart("emit", args, null);
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Finds the button by the resource text, so the same helper taps either choice.
        button(prompt.getWindow().getDecorView(), activity.getString(buttonText)).performClick();
        // Runs the tap's queued main-looper work before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void kickedOffUserLogsInAgainOrOutFromThePrompt() {
        LoginData login = new LoginData();
        login.access_token = "acc";
        login.norbeza_token = "tok";
        // Both login data and user info are set so isLoggedIn is true before the prompt.
        ZZApplication.getInstance().setLoginData(login);
        ZZApplication.getInstance().setUserInfo(new UserBaseInforBean());
        assertTrue(ZZApplication.getInstance().isLoggedIn());
        MethodChannel main = (MethodChannel) FlutterEngineCache.getInstance().get(FlutterBridge.ENGINE_ID)
                .getDartExecutor().getChannel(FlutterBridge.CHANNEL_NAME);

        // Relogin must come first: it keeps the session and sends reLoginIm as the last call to
        // Dart, while logout ends the session.
        kickedAndTap(main, R.string.im_kickoff_relogin);
        List<MethodCall> sent = main.getSentCalls();
        assertEquals("app://flutter.event/reLoginIm", sent.get(sent.size() - 1).arguments);
        assertTrue(ZZApplication.getInstance().isLoggedIn());

        kickedAndTap(main, R.string.im_kickoff_logout);
        assertFalse(ZZApplication.getInstance().isLoggedIn());
        // Logging out also posts a LogoutEvent, collected by onEvent.
        assertTrue(events.get(0) instanceof LogoutEvent);
    }
}
