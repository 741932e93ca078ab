/*
 * Hosts the app's bottom-tab pages in a ViewPager with swiping turned off, choosing one of two tab
 * bars by AppConfig2.isMainApp. initView builds the fragments in tab order: home, the variant's
 * second page, the Flutter message page, and the personal centre. showTab and selectTab keep the
 * pager, the selected tab and the unread dot in step. onCreate wires the Flutter bridge and chat
 * when allowed, then routes any deep link, and onNewIntent repeats the routing on re-entry.
 * Activity and permission results are passed on to the Flutter page.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.event.BaseEvent;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.InitMeChatEvent;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.flutter.NativeNavigator;
import com.braredex.norbeza.fragments.FlutterHostFragment;
import com.braredex.norbeza.fragments.HomeFragment;
import com.braredex.norbeza.fragments.ShortVideoFragment;
import com.braredex.norbeza.fragments.VideoWeexFragment;
import com.braredex.norbeza.fragments.WeexPageFragment;
import com.braredex.norbeza.utils.ActivityStack;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DeepLinkRouter;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.views.MyViewPager;
import com.braredex.norbeza.views.SimpleFragmentPagerAdapter;
import com.evnora.activity.ShortVideoMain2Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab shell. The main app shows the norbeza tab bar (home, wish list, messages, me), the
 * other builds the velnenia one (home, video, messages, me, with a publish button). "postion"
 * picks the tab; a weexUri or web_schema handed in is routed on top once the shell is up.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, NativeNavigator {

    /** Posted when the roommate feed sees new messages: shows the message tab's dot. */
    public static class Tab3MessageEvent implements BaseEvent {
    }

    /** A weex tab page (wish list, personal centre) showing the script given as "jsUrl". */
    public static class TabPageFragment extends WeexPageFragment {

        /**
         * The script travels in the fragment arguments, which the fragment manager restores when
         * it recreates the page, so getJsUrl reads the same jsUrl afterwards.
         */
        static TabPageFragment of(String jsUrl) {
            TabPageFragment page = new TabPageFragment();
            Bundle args = new Bundle();
            args.putString("jsUrl", jsUrl);
            page.setArguments(args);
            return page;
        }

        @Override
        public String getJsUrl() {
            return getArguments().getString("jsUrl");
        }
    }

    RelativeLayout tabLifeLayout;
    TextView tvBargainTitle;
    TextView tvBargainContent;
    RelativeLayout rlCloseBargain;
    LinearLayout llBargain;
    TextView tvUse;
    RelativeLayout tabMsgHomeLayout;
    RelativeLayout tabVideoLayout;
    TextView tabMsgHomeTag;
    TextView tabMsgHomeTag1;
    RelativeLayout tabPublishLayout;
    MyViewPager norbezaViewPager;
    ImageView tabNorbezaHomeUn;
    LinearLayout rlNorbezaTabHomeUn;
    RelativeLayout rlNorbezaHome;
    RelativeLayout rlAIContainer;
    LinearLayout tabWishList;
    LinearLayout tabCustomer;
    LinearLayout tabNorbezaMeLayout;
    LinearLayout llNorbezaPage;
    LinearLayout norbezaBottomTab;
    MyViewPager velneniaViewPager;
    ImageView tabVelneniaHomeUn;
    RelativeLayout rlVelneniaTabHomeUn;
    ImageView tabVelneniaHome;
    RelativeLayout frMsghome;
    RelativeLayout tabVelneniaMeLayout;
    LinearLayout llVelneniaPage;
    RelativeLayout tabAI;
    ImageView ivAiLogo;

    /**
     * Kept in the same order as tabs, index for index: selectTab, onClick and showTab all treat a
     * tab index as a page index.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Held as a field so activity results and permission results can be forwarded to it.
     */
    private final FlutterHostFragment flutterHostFragment = new FlutterHostFragment();
    private MyViewPager viewPager;
    private View[] tabs;
    /**
     * The shown tab index, starting from the "postion" extra. selectTab keeps it current, onResume
     * reselects it, and the message-dot check reads it.
     */
    private int tabPosition;
    /**
     * True for 2 s after the first back press; a second press inside that window exits.
     */
    private boolean exitPending;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_main;
    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void initData() {
        // Missing extra defaults to 0, the home tab.
        tabPosition = getIntent().getIntExtra("postion", 0);
    }

    @Override
    public void initView() {
        HomeFragment home = new HomeFragment();
        // The home fragment is also stored on the application object, so code outside this
        // activity can reach it.
        ZZApplication.getInstance().homeFragment = home;
        fragments.add(home);
        if (AppConfig2.isMainApp) {
            llNorbezaPage.setVisibility(View.VISIBLE);
            llVelneniaPage.setVisibility(View.GONE);
            viewPager = norbezaViewPager;
            // Four tabs for four pages: home, wish list, messages (the Flutter host) and me.
            tabs = new View[]{rlNorbezaHome, tabWishList, tabCustomer, tabNorbezaMeLayout};
            fragments.add(TabPageFragment.of(AppConfig2.wishListJsPath));
        } else {
            llNorbezaPage.setVisibility(View.GONE);
            llVelneniaPage.setVisibility(View.VISIBLE);
            viewPager = velneniaViewPager;
            // Four tabs again, with the video page second. The publish button is not a tab and
            // only starts a new activity.
            tabs = new View[]{rlVelneniaTabHomeUn, tabVideoLayout, tabMsgHomeLayout, tabVelneniaMeLayout};
            VideoWeexFragment video = new VideoWeexFragment();
            ZZApplication.getInstance().videoWeexFragment = video;
            fragments.add(video);
            tabPublishLayout.setOnClickListener(this);
        }
        fragments.add(flutterHostFragment);
        fragments.add(TabPageFragment.of(AppConfig2.personalCenterJsPath));
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        rlCloseBargain.setOnClickListener(this);
        // With paging off, pages change only through tab taps, showTab and new intents.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps every tab page alive once created, so switching
        // tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Shows the tab from the launch intent, clamped to the pages built above.
        showTab(tabPosition);
    }

    @Override
    public void firstRequest(int type) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setupStatusBar(this);
        super.onCreate(savedInstanceState);
        // The unread-count listener and the chat manager are set up only when all third-party
        // consents are given and a user is logged in; otherwise the count badge never updates.
        if (ThirdPartySdkManager.isAllAgreed() && ZZApplication.getInstance().isLoggedIn()) {
            FlutterBridge.getInstance().setCountListener(this);
            mApplication.initChatManager(mApplication.getLogin().im.userId);
        }
        FlutterBridge.getInstance().bindActivity(this);
        // Called after super.onCreate has built the shell, so a routed link opens on top of the
        // tabs.
        routeLink(getIntent());
    }

    /**
     * Re-entered with CLEAR_TOP|SINGLE_TOP: switches to the asked tab and routes a new link. After a
     * language switch ("SwitchLanguage") a new shell replaces this one, built in the new language.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent);
        if (intent.getBooleanExtra("SwitchLanguage", false)) {
            // Clears the whole task and starts a new shell, which then builds its views in the
            // newly set language; nothing else from this intent is handled.
            startActivity(new Intent(this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            return;
        }
        // The tab changes only when the intent asks for one; otherwise the current tab stays.
        if (intent.hasExtra("postion")) {
            showTab(intent.getIntExtra("postion", 0));
        }
        routeLink(intent);
    }

    /** Shown again: the shown tab page hears it before it resumes (pausing hid it). */
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies selection to the remembered tab, so ShortVideoFragment pages get their
        // visibility again.
        selectTab(tabPosition);
    }

    private void routeLink(Intent intent) {
        // weexUri takes priority over web_schema, and when both are empty nothing is routed.
        String uri = intent.getStringExtra("weexUri");
        if (CommonUtils.isNullOrEmpty(uri)) {
            uri = intent.getStringExtra("web_schema");
        }
        if (!CommonUtils.isNullOrEmpty(uri)) {
            DeepLinkRouter.routeUri(this, uri, null);
        }
    }

    /** Positions past the last tab show the last one. */
    private void showTab(int position) {
        // Clamped to the page range: for example, 7 with 4 pages gives 3, and -1 gives 0. The jump
        // is not animated.
        int index = Math.max(0, Math.min(position, fragments.size() - 1));
        viewPager.setCurrentItem(index, false);
        // Called directly as well, because setCurrentItem on the page already shown fires no
        // onPageSelected.
        selectTab(index);
    }

    /** Marks the tab and tells the tab pages which one is shown (the home page's live window waits for it). */
    private void selectTab(int index) {
        tabPosition = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // Only pages that are ShortVideoFragment are told whether they are visible; the other
            // pages get no signal.
            if (fragments.get(i) instanceof ShortVideoFragment) {
                ((ShortVideoFragment) fragments.get(i)).setVisible(i == index);
            }
        }
        // Opening the message tab in either layout hides the new-message dot.
        if (tabs[index] == tabMsgHomeLayout || tabs[index] == tabCustomer) {
            tabMsgHomeTag.setVisibility(View.GONE);
        }
    }

    /** The message tab's Flutter page hears what its plugins started (the photo picker). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        flutterHostFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        flutterHostFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        if (view == tabPublishLayout) {
            startActivity(new Intent(this, ShortVideoMain2Activity.class));
            return;
        }
        if (view == rlCloseBargain) {
            llBargain.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (view == tabs[i]) {
                showTab(i);
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // The dot appears only when the message tab (index 2) is not the one shown.
        if (event instanceof Tab3MessageEvent && tabPosition != 2) {
            tabMsgHomeTag.setVisibility(View.VISIBLE);
        } else if (event instanceof InitMeChatEvent) {
            // Sets up chat again with the logged-in user's IM id.
            mApplication.initChatManager(mApplication.getLogin().im.userId);
        }
    }

    /** The unread message count from Flutter, shown on the message tab. */
    @Override
    public void onCountChanged(int count) {
        tabMsgHomeTag1.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // A count of 150 shows "99+", 5 shows "5", and 0 hides the badge.
        tabMsgHomeTag1.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // A second back press within 2 s closes the app.
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, getString(R.string.press_another_exit), Toast.LENGTH_LONG).show();
            // Clears the flag after 2000 ms, so a later back press starts the sequence over.
            handler.postDelayed(() -> exitPending = false, 2000);
        } else {
            // Finishes every activity below the top of the stack, then this one, which closes the
            // app.
            ActivityStack.peekInstance().finishAllBelowTop();
            finish();
        }
        // Back is always consumed here, so the default back handling never runs.
        return true;
    }
}
