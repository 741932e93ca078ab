/*
 * Robolectric tests for the social screens: viewer and follower lists, home pages, diaries, groups
 * and group chat, nests, memo names, offer messages and the moments filter. Each test registers
 * JSON replies on MockVolley, builds a screen, then checks the sent forms and the resulting
 * adapter or view state, calling settle before reading state that depends on a reply. setUp agrees
 * the policy, initialises the SDKs, starts the server and marks the device as online. tearDown
 * stops the server and closes the chat kit. Private screen state is read through the reflective
 * field helper.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.FindRoommateRecommendAdapter;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.DynamicFilterEvent;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.bean.Login;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import de.greenrobot.event.EventBus;

/** Nests, groups, diaries, browsing roommates, followers and memo names, the offers message centre. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    /**
     * A new server is started in setUp for each test and stopped in tearDown.
     */
    private MockVolley server;

    @Before
    public void setUp() throws Exception {
        // The order is policy, then SDK setup, then server start, so the SDKs start only once the
        // policy is marked agreed.
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        server = new MockVolley().start(RuntimeEnvironment.getApplication());
        // The device is online (list screens check before asking).
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The shadow active network is given internet capability, so the list screens find the
        // device online and send their requests.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The chat kit is closed as well, because several tests sign in to chat with
        // initChatManager.
        LCChatKit.getInstance().close(null);
    }

    /**
     * Reads a private field by name with getDeclaredField, which searches only the runtime class
     * and not its superclasses. The unchecked cast fails with ClassCastException at the caller's
     * assignment if the type is wrong.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The viewers of a house (MyMoudle.fr_showViewList's flag 2) load after the daily topics. */
    @Test
    public void houseViewersListed() throws Exception {
        // The daily topics reply is empty, and getList returns two rows with total_count 2.
        server.answer("topic/dailyTopic", "{\"code\":0,\"data\":[]}")
                .answer("customerRoommate/getList", "{\"code\":0,\"data\":{\"total_count\":2,\"data\":[{\"id\":\"1\"},{\"id\":\"2\"}]}}");
        // The flag 2 and hid extras select the house-viewer list.
        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class,
                new Intent().putExtra("flag", 2).putExtra("hid", "H5")).setup().get();

        Map<String, String> form = MockVolley.form(server.request("customerRoommate/getList"));
        assertEquals("H5", form.get("hid"));
        // The first load asks for page "1".
        assertEquals("1", form.get("page"));
        FindRoommateRecommendAdapter adapter = field(screen, "mAdapter");
        assertEquals(2, adapter.list.size());
        // The two rows match the reply's total_count of 2, and the adapter reports the end.
        assertTrue(adapter.isEnd);
    }

    /** A new roommate filter with no entries empties the list and shows the no-data layout. */
    @Test
    public void emptyFilterShowsNoData() throws Exception {
        // The first recommendList reply fills two rows, so the later empty reply has something to
        // clear.
        server.answer("topic/dailyTopic", "{\"code\":0,\"data\":[]}")
                .answer("customerRoommate/recommendList", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"1\"},{\"id\":\"2\"}]}}");
        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        assertNotNull(server.request("customerRoommate/recommendList"));

        // The empty reply is registered before the filter is posted, so the reload the filter
        // causes gets no entries.
        server.answer("customerRoommate/recommendList", "{\"code\":0,\"data\":{\"list\":[]}}");
        DynamicFilterEvent filter = new DynamicFilterEvent();
        filter.tiaoJian = new DynamicFilterActivity.ShiYouTiaoJian();
        filter.tiaoJian.cityId = "C2";
        // The event is posted on the default EventBus, and the screen reacts by asking
        // recommendList again.
        EventBus.getDefault().post(filter);
        server.settle();
        FindRoommateRecommendAdapter adapter = field(screen, "mAdapter");
        assertTrue(adapter.list.isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noDataLayout).getVisibility());
    }

    /** A user's followers (focus/focuslist type 2); a short page ends paging. */
    @Test
    public void followersListed() throws Exception {
        server.answer("focus/focuslist", "{\"code\":0,\"data\":[{\"cust_id\":\"a\",\"username\":\"Ann\"}]}");
        FansListActivity screen = Robolectric.buildActivity(FansListActivity.class,
                new Intent().putExtra("object", "c9")).setup().get();

        Map<String, String> form = MockVolley.form(server.request("focus/focuslist"));
        assertEquals("c9", form.get("user_id"));
        // type "2" selects followers, and user_id comes from the "object" extra.
        assertEquals("2", form.get("type"));
        server.settle();
        assertEquals(1, ((FansListActivity.FansListAdapter) field(screen, "mFansListAdapter")).mList.size());
        // After a one-row page only pull-from-start is left, so pulling up no longer asks for
        // another page.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, screen.mListMyFansDetails.getMode());
    }

    /** When the first load fails, the network-error view's reload button asks again. */
    @Test
    public void failedFollowersLoadRetriesFromErrorView() throws Exception {
        // No reply is registered for focus/focuslist, and this is the failing first load.
        FansListActivity screen = Robolectric.buildActivity(FansListActivity.class,
                new Intent().putExtra("object", "c9")).setup().get();
        assertNotNull(server.request("focus/focuslist"));
        // The main looper runs for 200 ms so the error view is in place before its button is
        // clicked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        server.answer("focus/focuslist", "{\"code\":0,\"data\":[{\"cust_id\":\"a\",\"username\":\"Ann\"}]}");
        // The reload button is looked up inside zzFrameLayout. The reply registered just above
        // serves the retry.
        screen.findViewById(R.id.zzFrameLayout).findViewById(R.id.reload_btn).performClick();
        server.settle();
        assertEquals(1, ((FansListActivity.FansListAdapter) field(screen, "mFansListAdapter")).mList.size());
    }

    /** A viewer of a nest opens that roommate's home page, which shows their profile and the message bar. */
    @Test
    public void nestViewerOpensRoommateHomePage() throws Exception {
        // Two viewers are listed, and row 0 is u7 (Ann), whose home page is opened next.
        server.answer("focus/viewList", "{\"code\":0,\"data\":[{\"cust_id\":\"u7\",\"username\":\"Ann\"},{\"cust_id\":\"u8\",\"username\":\"Bo\"}]}")
                .answer("manage/personalHomepage", "{\"code\":0,\"data\":{\"username\":\"Ann\"}}");
        NestScannerDetailListActivity viewers = Robolectric.buildActivity(NestScannerDetailListActivity.class,
                new Intent().putExtra("object", "u1").putExtra("object1", "n1")).setup().get();
        server.settle();
        ListView list = viewers.mListMyFansDetails.getRefreshableView();
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_fans_item).performClick();

        // Robolectric does not start the next screen itself, so the recorded intent is used to
        // build it.
        RMHomePageActivity home = Robolectric.buildActivity(RMHomePageActivity.class,
                Shadows.shadowOf(viewers).getNextStartedActivity()).setup().get();
        // The home page sends userId as a URL query parameter, not in the form.
        assertEquals("u7", server.request("manage/personalHomepage").getRequestUrl().queryParameter("userId"));
        assertEquals("Ann", home.userName.getText().toString());
        assertEquals(View.VISIBLE, home.messageLayout.getVisibility());
    }

    /** On a user's home page, a finger drag on the diary list moves its rows, not the page around it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dragOnTheDiariesScrollsTheListNotThePage() throws Exception {
        StringBuilder diaries = new StringBuilder();
        // Builds twenty diary entries joined by commas, such as
        // {"diary_id":"1","diary_content":"d1"}, so the list is taller than the screen.
        for (int i = 1; i <= 20; i++) diaries.append(i > 1 ? "," : "").append("{\"diary_id\":\"").append(i).append("\",\"diary_content\":\"d").append(i).append("\"}");
        server.answer("manage/personalHomepage", "{\"code\":0,\"data\":{\"username\":\"Ann\"}}")
                .answer("diary/diaryList", "{\"code\":0,\"data\":{\"list\":[" + diaries + "]}}");
        UserInfoPageActivity home = MockVolley.open(UserInfoPageActivity.class, new Intent().putExtra("object", "u7"));
        server.settle();
        // The third tab is clicked, and the main looper then runs until idle so the diary rows are
        // laid out.
        home.tabLayout.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        View list = home.mXRecyclerView;
        View page = list;
        while (!(page instanceof android.widget.ScrollView)) page = (View) page.getParent();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The page is scrolled so the list's bottom meets the page's bottom: the list's window y
        // plus its height minus the page height.
        page.scrollBy(0, at[1] + list.getHeight() - page.getHeight());
        int scrolled = page.getScrollY();
        assertTrue(scrolled > 0);
        list.getLocationInWindow(at);
        // Child 1 is the row whose top is tracked across the drag.
        View first = ((ViewGroup) list).getChildAt(1);
        int top = first.getTop();
        // The drag starts 10 px above the list's bottom, at its horizontal centre.
        MockVolley.dragUp(home.getWindow().getDecorView(), at[0] + list.getWidth() / 2f, at[1] + list.getHeight() - 10, 10, 16);
        assertTrue(first.getTop() < top);
        // The row has moved up while the page's scroll stayed where it was.
        assertEquals(scrolled, page.getScrollY());
    }

    /** A logged-out visitor sees another user's page as that user's: a message bar, no edit button. */
    @Test
    public void loggedOutVisitorSeesAnotherUsersPage() throws Exception {
        server.answer("manage/personalHomepage", "{\"code\":0,\"data\":{\"username\":\"Ann\"}}");
        UserInfoPageActivity home = MockVolley.open(UserInfoPageActivity.class, new Intent().putExtra("object", "u7"));
        server.settle();
        assertFalse(ZZApplication.getInstance().isLogin());
        assertEquals(View.VISIBLE, home.messageLayout.getVisibility());
        // The edit button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, home.editInfoBtn.getVisibility());
    }

    /** The memo name is saved for the followed user; the screen closes only on success. */
    @Test
    public void memoNameSavedOnlyClosesOnSuccess() throws Exception {
        // The first reply refuses with code 1, so the screen must stay open; a second, successful
        // reply follows.
        server.answer("manage/saveMemoName", "{\"code\":1,\"message\":\"taken\"}");
        GuanzhuInfoSetActivity screen = Robolectric.buildActivity(GuanzhuInfoSetActivity.class,
                new Intent().putExtra("object", "Ann").putExtra("object1", "c9")).setup().get();
        screen.username.setText("Annie");
        screen.save.performClick();
        Map<String, String> form = MockVolley.form(server.request("manage/saveMemoName"));
        assertEquals("Annie", form.get("memoName"));
        assertEquals("c9", form.get("custId"));
        assertFalse(screen.isFinishing());

        server.answer("manage/saveMemoName", "{\"code\":0}");
        screen.save.performClick();
        server.settle();
        assertTrue(screen.isFinishing());
    }

    /** The offers message centre asks manage/messageList page 1 and lists the messages. */
    @Test
    public void offerMessagesListed() throws Exception {
        server.answer("manage/messageList", "{\"code\":0,\"data\":{\"data\":[{},{}]}}");
        FavourabeActivity screen = Robolectric.buildActivity(FavourabeActivity.class,
                new Intent().putExtra("object1", "Offers")).setup().get();

        Map<String, String> form = MockVolley.form(server.request("manage/messageList"));
        // The first load sends currentPage "1" with type "2".
        assertEquals("1", form.get("currentPage"));
        assertEquals("2", form.get("type"));
        server.settle();
        assertEquals(2, screen.myAdapter.mListData.size());
        // The title comes from the "object1" extra.
        assertEquals("Offers", screen.getTitleString());
    }

    private MyDiaryUpdateActivity newDiary(ArrayList<String> urls, ArrayList<String> sizes) {
        // Extras: "object" false, photo URLs and sizes in "object1" and "object2", and the order
        // id in "object3".
        Intent in = new Intent().putExtra("object", false).putStringArrayListExtra("object1", urls)
                .putStringArrayListExtra("object2", sizes).putExtra("object3", "O5");
        MyDiaryUpdateActivity screen = Robolectric.buildActivity(MyDiaryUpdateActivity.class, in).setup().get();
        screen.inputDiary.setText("Moved in today");
        screen.btnPublish.performClick();
        return screen;
    }

    /** A new diary is saved with its photos (urls and sizes paired) and the order it reviews. */
    @Test
    public void diaryPublishedWithPhotos() throws Exception {
        server.answer("diary/saveDiary", "{\"code\":0,\"data\":{\"receive_coupon_flag\":0}}");
        MyDiaryUpdateActivity screen = newDiary(new ArrayList<>(Arrays.asList("u1", "u2")),
                new ArrayList<>(Arrays.asList("10x20", "30x40")));

        Map<String, String> form = MockVolley.form(server.request("diary/saveDiary"));
        assertEquals("Moved in today", form.get("diary_content"));
        // URLs and sizes are each joined with ";" in list order, so index 0 of one list pairs with
        // index 0 of the other: u1 with 10x20.
        assertEquals("u1;u2", form.get("img_url_list"));
        assertEquals("10x20;30x40", form.get("img_size_list"));
        assertEquals("O5", form.get("roomOrderId"));
        assertTrue(screen.isFinishing());
    }

    /** A diary that shares no house needs a photo; without one nothing is sent. */
    @Test
    public void diaryWithoutPhotoNotSent() throws Exception {
        // Both photo lists are empty, so the publish click sends nothing and the screen stays
        // open.
        MyDiaryUpdateActivity screen = newDiary(new ArrayList<>(), new ArrayList<>());
        assertNull(server.request("diary/saveDiary"));
        assertFalse(screen.isFinishing());
    }

    /** A visitor joins a group from its detail page and lands in the group chat. */
    @Test
    public void visitorJoinsGroupAndOpensItsChat() throws Exception {
        // groupDetail is answered with code 1 and the join succeeds.
        server.answer("group/groupDetail", "{\"code\":1}")
                .answer("group/addGroupMember", "{\"code\":0,\"message\":\"joined\"}");
        // Signed in to chat, as login leaves the user.
        ZZApplication.getInstance().initChatManager("me");
        GroupsDetailActivity group = Robolectric.buildActivity(GroupsDetailActivity.class, new Intent()
                .putExtra("object", "g1").putExtra(ChatConstants.CONVERSATION_ID, "conv1")
                .putExtra("UnAddGroups", true)).setup().get();
        assertEquals("g1", MockVolley.form(server.request("group/groupDetail")).get("groupId"));

        // On this screen, with UnAddGroups set, the click on mTvQuitGroups sends addGroupMember
        // for g1.
        group.mTvQuitGroups.performClick();
        assertEquals("g1", MockVolley.form(server.request("group/addGroupMember")).get("groupId"));
        server.settle();
        // The chat opens on the conversation id from the launch intent, and the detail screen
        // closes.
        Intent chat = Shadows.shadowOf(group).getNextStartedActivity();
        assertEquals(AVChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("conv1", chat.getStringExtra(ChatConstants.CONVERSATION_ID));
        assertTrue(group.isFinishing());
    }

    /** Picking whom to @ in a group: a member without a name does not stop the search, and I am never offered. */
    @Test
    public void atMemberSearchSkipsNamelessMemberAndNeverOffersMe() throws Exception {
        ZZApplication.getInstance().initChatManager("me");
        // The members are me (Ann), u2 with no name, and u3 (Anna).
        server.answer("group/groupDetail", "{\"code\":0,\"data\":{\"groupMembers\":[{\"cust_id\":\"me\",\"username\":\"Ann\"},"
                + "{\"cust_id\":\"u2\"},{\"cust_id\":\"u3\",\"username\":\"Anna\"}]}}");
        GroupAtMemberActivity screen = Robolectric.buildActivity(GroupAtMemberActivity.class, new Intent().putExtra("object", "g1")).setup().get();
        assertEquals("g1", MockVolley.form(server.request("group/groupDetail")).get("groupId"));
        ListView members = screen.findViewById(R.id.lv_groups_number);
        TextView search = screen.findViewById(R.id.et_search_groups_number);

        // "an" matches "Anna" only if case is ignored. Ann is me and is left out, and u2 without a
        // name is skipped without stopping the search, so one row remains: u3.
        search.setText("an");
        assertEquals(1, members.getAdapter().getCount());
        assertEquals("u3", ((LCChatKitUser) members.getAdapter().getItem(0)).userId);
        // An empty search lists every member but me, which gives two rows: u2 and u3.
        search.setText("");
        assertEquals(2, members.getAdapter().getCount());
    }

    /** My groups lists the groups I created, with their last message, then the ones I joined, each under its heading. */
    @Test
    public void myGroupsListCreatedThenJoined() throws Exception {
        ZZApplication.getInstance().initChatManager("me");
        // A one-slot array lets the anonymous callback hand the conversation back. It is used on
        // the next lines, so the callback has already run by the time createConversation returns
        // here.
        final AVIMConversation[] mine = new AVIMConversation[1];
        AVIMClient.getInstance("me").createConversation(Arrays.asList("u2"), "Mine", null, new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conversation, AVIMException e) {
                mine[0] = conversation;
            }
        });
        AVIMTextMessage message = new AVIMTextMessage();
        message.setText("See you at six");
        // Sending a text gives this conversation a last message for the group row to show.
        mine[0].sendMessage(message, null);
        // The reply uses the created conversation's id, so the row for "Mine" can show that
        // conversation's last message.
        server.answer("group/myGroup", "{\"code\":0,\"data\":{\"chatGroupNums\":1,\"addedGroupNums\":1,\"chatGroupList\":[{\"name\":\"Mine\",\"conv_id\":\""
                + mine[0].getConversationId() + "\"}],\"addedGroupList\":[{\"name\":\"Study\",\"conv_id\":\"c2\"}]}}");
        MyGroupActivity screen = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        assertNotNull(server.request("group/myGroup"));

        // The rows follow the list's refresh header.
        ViewGroup list = screen.findViewById(R.id.mRecyclerView);
        assertEquals("Mine", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("See you at six", ((TextView) list.getChildAt(1).findViewById(R.id.last_content_group)).getText().toString());
        // The heading is the joined_groups string followed by the joined count in brackets, here
        // "(1)".
        assertEquals(screen.getString(R.string.joined_groups) + "(1)", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
        assertEquals("Study", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());
    }

    /** Opens a new group from my groups, signed in as "me" and following Ann (a) and Bo (b). */
    private CreateGroupActivity openNewGroup() {
        // The login is saved with chat user "me", and this id later comes back as user_id in the
        // focuslist form.
        Login login = new Login();
        login.im.userId = "me";
        ZZApplication.getInstance().saveLogin(login);
        server.answer("focus/focuslist", "{\"code\":0,\"data\":[{\"cust_id\":\"a\",\"username\":\"Ann\"},{\"cust_id\":\"b\",\"username\":\"Bo\"}]}");
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        // rightBtn on my groups starts the new-group screen, which is built from the recorded
        // intent.
        groups.findViewById(R.id.rightBtn).performClick();
        return MockVolley.open(CreateGroupActivity.class, Shadows.shadowOf(groups).getNextStartedActivity());
    }

    /** A new group from my groups offers the users I follow to invite. */
    @Test
    public void newGroupOffersFollowedUsers() throws Exception {
        CreateGroupActivity create = openNewGroup();

        assertEquals("me", MockVolley.form(server.request("focus/focuslist")).get("user_id"));
        ListView list = create.findViewById(R.id.lv_select_friend);
        Set<String> shown = new HashSet<>();
        // Starts at index 1, so row 0 is left out and only the followed users' names are
        // collected.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Ann", "Bo")), shown);
    }

    /** A new group with one person ticked opens the single chat with that person; no group is made. */
    @Test
    public void newGroupOfOneOpensTheirChat() throws Exception {
        CreateGroupActivity create = openNewGroup();
        server.settle();
        ListView list = create.findViewById(R.id.lv_select_friend);
        // Ticks the first followed person, in row 1.
        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_fans_item).performClick();
        create.previewBtn.performClick();

        Intent chat = Shadows.shadowOf(create).getNextStartedActivity();
        assertEquals(AVChatActivity.class.getName(), chat.getComponent().getClassName());
        // The member id sent to the chat is the only entry ticked in finalList.
        assertEquals(create.finalList.get(0), chat.getStringExtra(ChatConstants.MEMBER_ID));
        // No createGroup request is sent for a single person.
        assertNull(server.request("group/createGroup"));
    }

    /** A nest loads by its id; chat and booking are offered on other people's nests only. */
    @Test
    public void nestOfAnotherUserOffersChatAndBooking() throws Exception {
        // The signed-in id "me" is set up front; the first nest belongs to u7.
        ZZApplication.getInstance().mUserInfo.id = "me";
        server.answer("nest/nestDetail", "{\"code\":0,\"data\":{\"nest\":{\"cust_id\":\"u7\",\"nest_content\":\"Sunny loft\",\"thumbup_num\":3}}}");
        MyNestDetailActivity nest = Robolectric.buildActivity(MyNestDetailActivity.class,
                new Intent().putExtra("object", "n1")).setup().get();

        Map<String, String> form = MockVolley.form(server.request("nest/nestDetail"));
        assertEquals("n1", form.get("nest_id"));
        // The first load sends cursor "0" with the nest id.
        assertEquals("0", form.get("cursor"));
        server.settle();
        assertEquals("Sunny loft", ((TextView) field(nest, "tv_diary_content")).getText().toString());
        // wantRent is shown for another user's nest.
        assertEquals(View.VISIBLE, nest.wantRent.getVisibility());

        server.answer("nest/nestDetail", "{\"code\":0,\"data\":{\"nest\":{\"cust_id\":\"me\",\"nest_content\":\"Mine\"}}}");
        // The detail is reloaded for a nest owned by "me", and wantRent is then GONE.
        nest.firstRequest(1);
        server.settle();
        assertEquals(View.GONE, nest.wantRent.getVisibility());
    }

    /** On the moments filter, the third source tag (roommate posts, type 4) is the one confirmed and saved. */
    @Test
    public void momentsFilterSavesTheThirdSource() throws Exception {
        DynamicFilterActivity filter = Robolectric.buildActivity(DynamicFilterActivity.class).setup().get();
        ((ViewGroup) filter.findViewById(R.id.flow_layout_source)).getChildAt(2).performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        assertEquals("4", filter.tiaoJian.type);
        // The confirmed filter is saved as JSON under the "DYNAMIC" key of the default SPUtils
        // store.
        assertTrue(com.blankj.utilcode.util.SPUtils.getInstance().getString("DYNAMIC").contains("\"type\":\"4\""));
    }
}
