package com.braredex.norbeza.weexcomponent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.CoMsgActivity;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.weexbase.WXPageActivity;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXVContainer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Job 34: the app's weex components, placed on a page by their registered names. */
@RunWith(RobolectricTestRunner.class)
public class WeexComponentsTest {

    /** The message badge a page places as msg-view opens the message centre for a signed-in user. */
    @Test
    public void messageBadgeOpensMessageCentre() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        LoginData login = new LoginData();
        login.access_token = "a";
        login.norbeza_token = "n";
        ZZApplication.getInstance().setLoginData(login);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class)
                .setData(Uri.parse(WXPageActivity.WEEX_BASE_URL + "mine.js"));
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // As the renderer creates a component for a tag: the class registered under the name.
        WXSDKInstance instance = page.weexInstance;
        Class<? extends WXComponent> type = WXSDKEngine.getRegisteredComponents().get("msg-view");
        WXComponent<?> badge = type.getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(instance, null, new BasicComponentData("msg1", "msg-view", null));
        badge.createView();
        page.container.addView(badge.getHostView());

        badge.getHostView().findViewById(R.id.msgLayout).performClick();
        Intent opened = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(CoMsgActivity.class.getName(), opened.getComponent().getClassName());
    }
}
