/*
 * Robolectric tests for DeepLinkRouter and AdRouter: each call routes from a bare Activity built
 * in setUp, and the test pops the intent it started to check the target class and extras such as
 * url, postion, title and the data string. Hosts map to screens: http links to VRWebviewActivity,
 * known norbeza hosts to a MainActivity tab, unknown hosts to their web_schema or a default page.
 * Ads choose web, house detail or deep-link routing by linktype.
 */
package com.braredex.norbeza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.activitys.VRWebviewActivity;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.weexbase.WXPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;

/** Links and ads routed to the screens their hosts name. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    private Activity from;

    @Before
    public void setUp() {
        // A fresh Activity per test, so intents recorded in one test never reach another.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent next() {
        // Pops the oldest intent this Activity started, or null if it started none.
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void hostsPickTheirScreens() {
        DeepLinkRouter.routeUri(from, "http://127.0.0.1/page?a=1", null);
        Intent web = next();
        assertEquals(VRWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page?a=1", web.getStringExtra("url"));

        DeepLinkRouter.routeUri(from, "norbeza://personalCenter", null);
        // Tab indexes go in the "postion" extra, with that key: personalCenter 4, apartmentDynamic
        // 3, conversationList 2.
        assertEquals(4, next().getIntExtra("postion", -1));
        DeepLinkRouter.routeUri(from, "norbeza://apartmentDynamic", null);
        assertEquals(3, next().getIntExtra("postion", -1));
        DeepLinkRouter.routeUri(from, "norbeza://conversationList", null);
        Intent tab = next();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(2, tab.getIntExtra("postion", -1));
    }

    @Test
    public void unknownHostFallsBackToWebSchemaThenDefaultPage() {
        // For an unknown host the web_schema query parameter becomes the url of a web page.
        DeepLinkRouter.routeUri(from, "norbeza://noSuchPage?id=7&web_schema=http://127.0.0.1/w", null);
        Intent web = next();
        assertEquals(VRWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/w", web.getStringExtra("url"));

        // Without web_schema the router opens the default page through WXPageActivity instead.
        DeepLinkRouter.routeUri(from, "norbeza://noSuchPage?id=7", null);
        Intent page = next();
        assertEquals(WXPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http:/dist/js/routerDefaultPage.js", page.getDataString());
    }

    @Test
    public void chatLinkOpensTheConversationItNames() {
        // The chat route needs a bound Activity, login tokens and user info set before it can
        // start anything.
        FlutterBridge.getInstance().bindActivity(from);
        LoginData login = new LoginData();
        login.access_token = "acc";
        login.norbeza_token = "tok";
        ZZApplication.getInstance().setLoginData(login);
        ZZApplication.getInstance().setUserInfo(new UserBaseInforBean());
        DeepLinkRouter.routeUri(from, "norbeza://gotoChat?conv_id=c-991&source=h5", null);
        Intent chat = next();
        assertEquals("h5", chat.getStringExtra("source"));
        // The route extra holds query parameters; its "json" parameter carries the conversation,
        // with conv_id passed on as convId.
        String json = (String) FlutterBridge.parseQueryParams(chat.getStringExtra("route")).get("json");
        assertEquals("c-991", JSON.parseObject(json).getString("convId"));
    }

    @Test
    public void linkNeedingLoginOpensNothingForAGuest() {
        // shouldLogin=1 and no login data set, so nothing may be started and next() returns null.
        DeepLinkRouter.routeWithLoginCheck(from, "norbeza://personalCenter?shouldLogin=1");
        assertNull(next());
    }

    @Test
    public void adLinkTypesOpenWebOrHouseDetail() {
        GuangGao web = new GuangGao();
        // linktype "2" with an http adlink opens a web page that carries the ad title.
        web.linktype = "2";
        web.title = "Spring offer";
        web.adlink = "http://127.0.0.1/offer";
        AdRouter.route(from, web);
        Intent page = next();
        assertEquals(VRWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/offer", page.getStringExtra("url"));
        assertEquals("Spring offer", page.getStringExtra("title"));

        GuangGao house = new GuangGao();
        // linktype "1" treats adlink as a house id, passed as house_id in the "message" map of the
        // property detail page.
        house.linktype = "1";
        house.housetype = "1";
        house.adlink = "5501";
        AdRouter.route(from, house);
        Intent detail = next();
        assertEquals("http:/dist/js/propertyDetail.js", detail.getDataString());
        assertEquals("5501", ((Map<?, ?>) detail.getSerializableExtra("message")).get("house_id"));

        // A non-web link goes through the deep-link router.
        GuangGao scheme = new GuangGao();
        // Same linktype "2", but a norbeza link ends on MainActivity's tab 2 like a direct
        // routeUri call.
        scheme.linktype = "2";
        scheme.adlink = "norbeza://conversationList";
        AdRouter.route(from, scheme);
        assertEquals(2, next().getIntExtra("postion", -1));
    }
}
