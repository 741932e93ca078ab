/*
 * Drives each hybrid web container the way its page script would: an activity is opened with its
 * page address, a named native handler is called through the container's bridge view, and the
 * result is read from the handler's return value, the next started intent, saved preferences or
 * the answers passed back to the page. Consent to third-party terms is switched on before every
 * test, since the general container refuses bridge calls without it. The property map test also
 * serves a canned country list from a local server and checks the marker message the container
 * sends back to its page.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.weexbase.WXPageActivity;

import com.github.lzyzsd.jsbridge.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Hybrid pages call native handlers by name, as their scripts do (the property map from its server answer). */
@RunWith(RobolectricTestRunner.class)
public class WebContainersTest {

    /**
     * Runs before each test, so a test that withdraws consent affects only itself.
     */
    @Before
    public void consent() {
        ThirdPartySdkManager.setPolicyAgreed(true);
    }

    /**
     * Builds the activity with one string extra and runs it through create, start and resume, so
     * the bridge is ready when a test calls into it.
     */
    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pops the next intent the activity started; each call consumes one, so a second call sees the
     * following start or null.
     */
    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void generalPageOpensVipCenterAndGoesBack() {
        VRWebviewActivity page = open(VRWebviewActivity.class, "url", "http://127.0.0.1/campaign");
        // A true return means the handler was found and run; the VIP center opens as a bundle
        // address carried in the intent data.
        assertTrue(page.webView.callFromPage("goVipIndex", "", null));
        assertEquals("http:/dist/js/vipCenter.js", next(page).getDataString());
        // goBack needs no data and no callback; it finishes the page rather than starting
        // anything.
        page.webView.callFromPage("goBack", "", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void generalPageNeedsConsentForItsBridge() {
        ThirdPartySdkManager.setPolicyAgreed(false);
        VRWebviewActivity page = open(VRWebviewActivity.class, "url", "http://127.0.0.1/campaign");
        // With consent withdrawn before the page is built, the same call returns false.
        assertFalse(page.webView.callFromPage("goVipIndex", "", null));
    }

    @Test
    public void authPageOpensVipPoints() {
        PhoneAuthWebviewActivity page = open(PhoneAuthWebviewActivity.class, "url", "http://127.0.0.1/auth");
        assertTrue(page.webView.callFromPage("goVipPoints", "", null));
        assertEquals("http:/dist/js/vipIntegralCenter.js", next(page).getDataString());
    }

    @Test
    public void adPageOpensTheHouseItNames() {
        ADDetailActivity page = open(ADDetailActivity.class, "adlink", "http://127.0.0.1/ad");
        // The ad's adlink field, here "88", becomes the house_id of the message map passed to the
        // property detail bundle.
        page.bridgeWebView.callFromPage("houseDetailFromWebApp", "{\"linktype\":1,\"housetype\":3,\"adlink\":\"88\"}", null);
        Intent detail = next(page);
        assertEquals("http:/dist/js/propertyDetail.js", detail.getDataString());
        assertEquals("88", ((Map<?, ?>) detail.getSerializableExtra("message")).get("house_id"));
    }

    @Test
    public void guidePageKeepsTheCityAndListsItsHouses() {
        WeexWebViewActivity page = open(WeexWebViewActivity.class, "url", "http://127.0.0.1/guide");
        // cityId "31" and cityName are kept in SPUtils under "rid" and "CityName", and the house
        // list opens with TYPEID "4".
        page.webView.callFromPage("guideViewMoreHouseList", "{\"countryId\":\"2\",\"cityId\":\"31\",\"cityName\":\"London\"}", null);
        Intent list = next(page);
        assertEquals(HouseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("4", list.getStringExtra("TYPEID"));
        assertEquals("31", SPUtils.getInstance().getString("rid"));
        assertEquals("London", SPUtils.getInstance().getString("CityName"));
    }

    @Test
    public void mapPageOpensTheLayoutItPicked() {
        DisFullScreenWebviewActivity page = open(DisFullScreenWebviewActivity.class, "link", "http://127.0.0.1/map");
        // params is itself a JSON string nested inside the data, hence the doubled escaping; its
        // layout_id "12" reaches the layout detail message.
        page.webView.callFromPage("jumpWeexController", "{\"params\":\"{\\\"layout_id\\\":\\\"12\\\"}\"}", null);
        Intent layout = next(page);
        assertEquals(WXPageActivity.class.getName(), layout.getComponent().getClassName());
        assertEquals("http:/dist/js/apartmentLayoutDetail.js", layout.getDataString());
        assertEquals("12", ((Map<?, ?>) layout.getSerializableExtra("message")).get("layout_id"));
    }

    @Test
    public void propertyMapPutsTheServersCountriesOnTheMap() throws Exception {
        // The device is online (the app checks for an internet-capable network first).
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Gives the active network an internet capability before the activity is built, so the
        // device counts as online when the request is made.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        MockVolley server = new MockVolley().start(RuntimeEnvironment.getApplication());
        try {
            // Canned body for the map property path: one country with 12 houses at 51.5, -0.1 and
            // no cities.
            server.answer("SaleHouse/saleHouseMapProperty", "{\"data\":{\"country_list\":[{\"country_id\":\"2\","
                    + "\"chinesecountry\":\"UK\",\"house_nums\":12,\"posx\":\"51.5\",\"posy\":\"-0.1\",\"cities\":[]}]}}");
            OwershipMapActivity page = Robolectric.buildActivity(OwershipMapActivity.class).setup().get();
            // Lets the request finish and its answer be handled before the page reports that its
            // map is ready.
            server.settle();
            // The request is looked up by its full path, which starts with /wechatapp.
            assertTrue(server.request("/wechatapp/SaleHouse/saleHouseMapProperty") != null);
            // The first sent message is checked only after the page reports mapLoaded, and it must
            // be the country marker.
            page.bridgeWebView.callFromPage("mapLoaded", "", null);
            Message marker = page.bridgeWebView.getSentMessages().get(0);
            assertEquals("addCountryMarker", marker.getHandlerName());
            assertTrue(marker.getData().contains("\"posx\":\"51.5\""));
            // The house count is shown through the owership_program_num_str resource formatted
            // with "12".
            assertTrue(marker.getData().contains(page.getString(R.string.owership_program_num_str, "12")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void agreeingToTheLocationPromptAnswersThePageNothingYet() {
        // Switches device location on before the page is opened; the prompt tapped below is the
        // latest dialog after startLocation.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        VRWebviewActivity page = open(VRWebviewActivity.class, "url", "http://127.0.0.1/campaign");
        // defaultLocationString is shared static state, so it is saved here and restored in the
        // finally block.
        String saved = AppConfig2.defaultLocationString;
        AppConfig2.defaultLocationString = "0.0,0.0"; // no fix yet
        try {
            List<String> answers = new ArrayList<>();
            page.webView.callFromPage("startLocation", "", answers::add);
            ArrayList<View> agree = new ArrayList<>();
            // Finds the agree button by its text inside the latest dialog's window, since the test
            // holds no reference to the dialog's views.
            ShadowDialog.getLatestDialog().getWindow().getDecorView()
                    .findViewsWithText(agree, page.getString(R.string.str_permission_agree), View.FIND_VIEWS_WITH_TEXT);
            agree.get(0).performClick();
            // Runs work queued on the main looper by the click before the answers are checked; the
            // list must stay empty.
            ShadowLooper.idleMainLooper();
            assertEquals(new ArrayList<String>(), answers);
        } finally {
            AppConfig2.defaultLocationString = saved;
        }
    }

    @Test
    public void promotionPageGoesHome() {
        EndorsementActivity page = open(EndorsementActivity.class, "url", "http://127.0.0.1/endorse");
        // A one-slot array lets the lambda record the answer.
        String[] answer = new String[1];
        page.mWebviewEndorsement.callFromPage("goHomeFromWebApp", "", data -> answer[0] = data);
        // The page is answered with an empty string, and the activity then finishes.
        assertEquals("", answer[0]);
        assertTrue(page.isFinishing());
    }
}
