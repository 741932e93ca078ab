/*
 * Hosts each legacy tab fragment alone in a bare FragmentActivity through host(), for user u1
 * signed in with two tokens and a picture, with the local MockVolley server answering each path
 * with canned JSON. Each test checks the requests a fragment sends and what it then shows, stores
 * or posts. setUp marks the policy agreed, starts the server, signs in and asserts isLogin;
 * tearDown stops the server. EventBus is used both ways: tests post update events to make
 * fragments reload, and register themselves to count badge events.
 */
package com.braredex.norbeza.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import com.braredex.norbeza.events.JiPiaoUpDateEvent;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Legacy tab fragments, each hosted on its own in a screen of a signed-in user, served locally:
 * map house search weex, legacy native tabs, roommate community pager
 * and the travel order list.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyTabsTest {

    private MockVolley server;
    /**
     * Kept so later tests can read values the fragments store through the application.
     */
    private ZZApplication app;

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        app = (ZZApplication) RuntimeEnvironment.getApplication();
        server = new MockVolley().start(app);
        LoginData login = new LoginData();
        login.access_token = "token-a";
        login.norbeza_token = "token-n";
        app.setLoginData(login);
        UserBaseInforBean user = new UserBaseInforBean();
        user.picture = "http://pic.example/me.png";
        app.setUserInfo(user);
        // Set after setUserInfo; the me tab is expected to send this id as userId.
        app.mUserInfo.id = "u1";
        assertTrue(app.isLogin());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Builds a bare FragmentActivity, marks it online before setup() runs its lifecycle, then adds
     * the fragment into android.R.id.content with commitNow so its view exists on return. Idling
     * the main looper runs work the fragment posts while starting.
     */
    private static <F extends android.support.v4.app.Fragment> F host(F fragment) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        MockVolley.online(c.get());
        c.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** Both map tabs render the map search bundle. */
    @Test
    public void mapTabsRenderMapSearchBundle() {
        // Pins the bundle path both map tabs are expected to load.
        assertEquals("dist/js/mapSearchHouse.js", AppConfig2.mapSearchHouseJsPath);
        MapWeexFragment map = host(new MapWeexFragment());
        assertEquals(AppConfig2.mapSearchHouseJsPath, map.mWXSDKInstance.getBundleUrl());
        MapHouseFragment house = host(new MapHouseFragment());
        // The visible hint is what makes MapHouseFragment load; hasLoaded shows it did.
        house.setUserVisibleHint(true);
        assertTrue(house.hasLoaded);
        assertEquals(AppConfig2.mapSearchHouseJsPath, house.mWXSDKInstance.getBundleUrl());
    }

    /** The city index asks region/index, caches a good page and shows a full-width section for each of its listings, TV and apartments. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void homeCityIndexLoadsAndCaches() throws Exception {
        // Three sections of types 4, 2 and 1 follow the header.
        String page = "{\"code\":0,\"data\":[{\"type\":\"4\",\"title\":\"Rooms\"},{\"type\":\"2\",\"title\":\"TV\"},{\"type\":\"1\",\"title\":\"Flats\"}]}";
        server.answer("/region/index", page);
        HomeFragmentPage home = host(new HomeFragmentPage());
        RecordedRequest sent = server.request("/region/index");
        // The city index is asked with indexType "1".
        assertEquals("1", MockVolley.form(sent).get("indexType"));
        // The good answer is cached unchanged under HOME_CACHE.
        assertEquals(page, com.blankj.utilcode.util.CacheDiskUtils.getInstance().getString(HomeFragmentPage.HOME_CACHE));
        // The header, then the three sections, each as wide as the page.
        assertEquals(4, home.content.getChildCount());
        // Child 0 is the header, so child 2 is the second section, TV.
        assertEquals("TV", ((TextView) home.content.getChildAt(2).findViewById(R.id.title)).getText().toString());
        // Idling lets layout run so widths are set.
        ShadowLooper.idleMainLooper();
        int pageWidth = home.getView().getWidth();
        assertTrue(pageWidth > 0);
        // Children 1 to 3 are the sections; each must match the page width.
        for (int i = 1; i < 4; i++) {
            assertEquals("section " + i, pageWidth, home.content.getChildAt(i).getWidth());
        }
    }

    /** The "me" tab asks personalHomepage for the user and shows the server's name. */
    @Test
    public void meTabShowsServerProfile() throws Exception {
        server.answer("/manage/personalHomepage", "{\"code\":0,\"data\":{\"username\":\"Server Ann\",\"profileimgurl\":\"http://pic.example/a.png\"}}");
        MeFragmentPage me = host(new MeFragmentPage());
        RecordedRequest sent = server.request("/manage/personalHomepage");
        // userId travels in the path's query string, not in the form.
        assertTrue(sent.getPath().contains("userId=u1"));
        // The profile set in setUp has no name, so the shown name comes from the server.
        assertEquals("Server Ann", ((TextView) me.getView().findViewById(R.id.name)).getText().toString());
    }

    /** The first tab loads ads, cities and popular houses, and keeps a good popular-house page. */
    @Test
    public void firstTabLoadsAndKeepsPopularHouses() {
        String hot = "{\"code\":0,\"data\":{\"pHouses\":[]}}";
        // Ads and the city index are refused with code 1, and only the popular houses succeed.
        server.answer("/region/popularHouse", hot).answer("/Ads/index", "{\"code\":1}").answer("/region/index", "{\"code\":1}");
        host(new FragmentPage1());
        assertNotNull(server.request("/Ads/index"));
        assertNotNull(server.request("/region/index"));
        assertNotNull(server.request("/region/popularHouse"));
        // The good popular-house answer is stored unchanged under main_hot_house_cache_key.
        assertEquals(hot, SharedPreferencesUtils.getParam(app, "main_hot_house_cache_key", ""));
    }

    /** The favourites tab of a signed-in user lists the visited houses (favourite/myVisitedHouse), first page. */
    @Test
    public void visitedHousesListed() throws Exception {
        server.answer("/favourite/myVisitedHouse", "{\"code\":0,\"data\":[{\"id\":\"h1\",\"title\":\"Flat\",\"typeid\":\"1\"}]}");
        FragmentPage2 tab = host(new FragmentPage2());
        Map<String, String> form = MockVolley.form(server.request("/favourite/myVisitedHouse"));
        // cursor "0" and pageSize "10" ask for the first page.
        assertEquals("0", form.get("cursor"));
        assertEquals("10", form.get("pageSize"));
        // One house in the answer gives one row.
        assertEquals(1, tab.getView().<com.handmark.pulltorefresh.library.PullToRefreshJazzyListView>findViewById(R.id.listView3)
                .getRefreshableView().getAdapter().getCount());
    }

    /** Customer service lists the FAQ groups from Question/termList. */
    @Test
    public void customerServiceListsFaq() {
        server.answer("/Question/termList", "{\"code\":0,\"data\":[{\"name\":\"Rent\",\"lists\":[]}]}");
        CustomerServicesFragment faq = host(new CustomerServicesFragment());
        assertNotNull(server.request("/Question/termList"));
        ExpandableListView list = faq.getView().findViewById(R.id.expandlistview);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    }

    /**
     * Collects the Tab3MessageEvent posts seen while this test object is registered.
     */
    private final List<Object> tabBadges = new ArrayList<>();

    /**
     * EventBus finds this public onEvent by its name and parameter type.
     */
    public void onEvent(MainActivity.Tab3MessageEvent event) {
        tabBadges.add(event);
    }

    /** The community list asks dynamicList (page 1); unread messages from messageTip are stored and badge the tab. */
    @Test
    public void communityListAndMessageBadge() throws Exception {
        server.answer("/UnreadMessage/messageTip", "{\"code\":0,\"data\":{\"msg_num\":\"3\",\"profileimgurl\":\"\"}}")
                .answer("/dynamic/dynamicList", "{\"code\":0,\"data\":{\"list\":[]}}");
        // Registered while the fragment loads and settles, so a badge posted by the messageTip
        // answer is counted.
        EventBus.getDefault().register(this);
        try {
            host(new DynamicFragment());
            server.settle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        Map<String, String> form = MockVolley.form(server.request("/dynamic/dynamicList"));
        // The first page is asked with page "1" and type "0".
        assertEquals("1", form.get("page"));
        assertEquals("0", form.get("type"));
        // msg_num arrives as the string "3" and is stored as the int 3 under mOtherNum.
        assertEquals(3, SPUtils.getInstance().getInt("mOtherNum", 0));
        // Exactly one badge event follows the one messageTip answer.
        assertEquals(1, tabBadges.size());
    }

    /** A signed-in user with no groups of their own is shown the hot groups, a row each. */
    @Test
    public void noOwnGroupsFallsBackToHotGroups() {
        // myGroup answers with empty data, so the fragment goes on to ask hotGroup.
        server.answer("/group/myGroup", "{\"code\":0,\"data\":{}}").answer("/group/hotGroup",
                "{\"code\":0,\"data\":{\"hotGroupList\":[{\"name\":\"Study\",\"cust_num\":\"12\"},{\"name\":\"Hiking\"}]}}");
        GroupFragment groups = host(new GroupFragment());
        assertNotNull(server.request("/group/myGroup"));
        assertNotNull(server.request("/group/hotGroup"));
        // The rows follow the list's refresh header and its group-type header.
        ViewGroup list = groups.getView().findViewById(R.id.mRecyclerView);
        assertEquals("Study", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());
        // Hiking has no cust_num but still gets its own row.
        assertEquals("Hiking", ((TextView) list.getChildAt(3).findViewById(R.id.name)).getText().toString());
    }

    /** Once the user has groups of their own, a list update shows them instead of the hot groups. */
    @Test
    public void ownGroupsReplaceHotGroupsOnUpdate() {
        server.answer("/group/myGroup", "{\"code\":0,\"data\":{}}").answer("/group/hotGroup",
                "{\"code\":0,\"data\":{\"hotGroupList\":[{\"name\":\"Study\"},{\"name\":\"Hiking\"}]}}");
        GroupFragment groups = host(new GroupFragment());
        // The first load must finish before the myGroup answer is swapped.
        server.settle();
        server.answer("/group/myGroup", "{\"code\":0,\"data\":{\"addedGroupList\":[{\"name\":\"Mine\"},{\"name\":\"Ours\"}]}}");
        // The update event makes the fragment ask myGroup again, and this time it gets two groups
        // of its own.
        EventBus.getDefault().post(new com.braredex.norbeza.events.UpdataGroupsEvent());
        server.settle();
        ViewGroup list = groups.getView().findViewById(R.id.mRecyclerView);
        // Row 2, the first after the two headers, now shows Mine instead of Study.
        assertEquals("Mine", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());
    }

    /** The travel order list asks order/getOrderList for all types and lists the orders. */
    @Test
    public void travelOrdersListed() throws Exception {
        server.answer("/order/getOrderList", "{\"code\":0,\"message\":\"\",\"returnurl\":\"\",\"data\":{\"orders\":[{\"orderType\":3,\"orderId\":\"b1\"}]}}");
        DingDan_JiPiaoFragment orders = host(new DingDan_JiPiaoFragment());
        // Loading starts only once the fragment is marked visible.
        orders.setUserVisibleHint(true);
        // type "99" asks for orders of all types.
        assertEquals("99", MockVolley.form(server.request("/order/getOrderList")).get("type"));
        ListView list = orders.getView().findViewById(R.id.listView1);
        // The adapter reports two rows beyond the orders, so one order gives a count of 3.
        assertEquals(1, list.getAdapter().getCount() - 2);
    }

    /** A null orders list falls through to ticketOrders. */
    @Test
    public void travelOrdersFallBackPastNullList() throws Exception {
        // orders is null, and the single order comes only from ticketOrders.
        server.answer("/order/getOrderList", "{\"code\":0,\"message\":\"\",\"returnurl\":\"\",\"data\":{\"orders\":null,\"ticketOrders\":[{\"orderType\":3,\"orderId\":\"b1\"}]}}");
        DingDan_JiPiaoFragment orders = host(new DingDan_JiPiaoFragment());
        orders.setUserVisibleHint(true);
        // Waits for the list request so the answer has been sent before the list is read.
        server.request("/order/getOrderList");
        ListView list = orders.getView().findViewById(R.id.listView1);
        assertEquals(1, list.getAdapter().getCount() - 2);
    }

    /** A homestay order deleted just before the user leaves the order list is removed when the answer comes. */
    @Test
    public void homestayOrderDeleteAnsweredAfterLeaving() throws Exception {
        // Two homestay orders; the delete on row 0 targets o1.
        server.answer("/House/myRoomOrder", "{\"code\":0,\"data\":[{\"orderid\":\"o1\",\"status\":\"4\",\"is_guarder\":\"0\"},{\"orderid\":\"o2\",\"status\":\"7\",\"is_guarder\":\"1\"}]}")
                .answer("/House/delOrder", "{\"code\":0}");
        DingDan_HomestayFragment orders = host(new DingDan_HomestayFragment());
        server.settle();
        ListView list = orders.getView().findViewById(R.id.listView1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.order_item_delete).performClick();
        // The delete only goes out after the dialog's queding is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        // The fragment is removed before the delete request is even awaited.
        orders.getActivity().getSupportFragmentManager().beginTransaction().remove(orders).commitNow();

        assertEquals("o1", MockVolley.form(server.request("/House/delOrder")).get("orderId"));
        // The list still drops o1 once the answer comes, going from 2 rows to 1.
        assertEquals(1, list.getAdapter().getCount());
    }

    /** After a failed flight order list, the reload button fetches it again. */
    @Test
    public void failedFlightOrdersLoadAgainOnReload() throws Exception {
        // FragmentPage4 also asks myRoomOrder while starting, so that gets an empty answer first.
        server.answer("/House/myRoomOrder", "{\"code\":0,\"data\":[]}");
        FragmentPage4 page = host(new FragmentPage4());
        server.settle();
        // Drains the requests already recorded, polling every 50 ms until none is left, so next()
        // below returns the flight list request.
        while (server.server.takeRequest(50, java.util.concurrent.TimeUnit.MILLISECONDS) != null) {
        }
        // Queued before the update event, so the first flight list request is refused.
        server.reply("{\"code\":1,\"message\":\"Busy\",\"returnurl\":\"\",\"data\":\"\"}");
        EventBus.getDefault().post(new JiPiaoUpDateEvent());
        // The update event asks the flight list with type "1".
        assertEquals("1", MockVolley.form(server.next()).get("type"));
        server.settle();
        // Settling and idling 300 ms lets the refusal put the error view in place.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);

        // Queued before the reload click, so the second request succeeds.
        server.reply("{\"code\":0,\"message\":\"\",\"returnurl\":\"\",\"data\":{\"orders\":[]}}");
        page.getView().findViewById(R.id.zzFrameLayout_jipiao).findViewById(R.id.reload_btn).performClick();
        // Reload asks order/getOrderList again.
        assertTrue(server.next().getPath().endsWith("/order/getOrderList"));
    }
}
