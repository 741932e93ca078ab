/*
 * Robolectric tests for the search screens, each answered by a local server: the fuzzy place
 * search, the filter screen, the legacy house list with its city and school pickers, and the map
 * search. Each test registers replies on MockVolley before opening a screen and then reads the
 * sent request back to check the fields the screen chose. Several tests follow a screen to the
 * next one by capturing the started intent from the shadow activity and opening it themselves. The
 * map test instead sends new filters through EventBus.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.bean.FilterParam;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

/** The search screen, the house-list filters, the map search and the legacy list, answered by a local server. */
@RunWith(RobolectricTestRunner.class)
public class HouseSearchTest {
    /**
     * A new MockVolley comes with each test instance; setUp starts it and tearDown stops it after
     * every test.
     */
    private final MockVolley api = new MockVolley();

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        api.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void typedKeyLooksUpPlacesAndPickedCityOpensHouseList() throws Exception {
        api.answer("/houseSearch/fuzzySearch", "{\"code\":0,\"data\":{\"hits\":[{\"type\":1,\"despname\":\"伦敦,英国\","
                + "\"despname_en\":\"London,UK\",\"countryid\":\"44\",\"rid\":\"12\"}]}}");
        // The search screen opens with no intent, so every field it sends comes from typing or
        // from its own defaults.
        SearchActivity search = MockVolley.open(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.search_text)).setText("Lon");

        Map<String, String> sent = MockVolley.form(api.request("/houseSearch/fuzzySearch"));
        assertEquals("Lon", sent.get("searchkey"));
        // type_id "3" is never set by the test; the screen adds it by itself.
        assertEquals("3", sent.get("type_id"));
        ListView results = search.findViewById(R.id.search_result);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());

        // Clicking the single hit records the place and starts the house list.
        results.performItemClick(null, 0, 0);
        Intent next = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("TYPEID"));
        // cid and rid come from the hit's countryid and rid.
        assertEquals("44", SPUtils.getInstance().getString("cid"));
        assertEquals("12", SPUtils.getInstance().getString("rid"));
        // CityName keeps only the text of despname before its comma.
        assertEquals("伦敦", SPUtils.getInstance().getString("CityName"));
        // The search screen closes itself once the list is started.
        assertTrue(search.isFinishing());
    }

    @Test
    public void filterScreenAsksForTheConfigsOfItsPlaceAndDrawsThem() throws Exception {
        api.answer("/HouseSearchFilter/getFilterConfigs", "{\"code\":0,\"data\":[{\"group_lang\":\"价格\",\"group_is_expand\":true,"
                + "\"data\":[{\"is_multiple\":false,\"filters\":[{\"label_lang\":\"不限\"}]}]}]}");
        FilterParam param = new FilterParam();
        param.typeId = "3";
        param.countryId = "44";
        param.cityId = "12";
        // houseNum "25" is a string; it ends up in the tag text below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterConditionsActivity.class)
                .putExtra("filterParam", param).putExtra("houseNum", "25");
        FilterConditionsActivity filter = MockVolley.open(FilterConditionsActivity.class, intent);

        Map<String, String> sent = MockVolley.form(api.request("/HouseSearchFilter/getFilterConfigs"));
        assertEquals("44", sent.get("country_id"));
        assertEquals("3", sent.get("type_id"));
        // The FilterParam fields go out under other names: countryId as country_id, typeId as
        // type_id and cityId as rid.
        assertEquals("12", sent.get("rid"));
        LinearLayout rows = filter.findViewById(R.id.filterLayout);
        assertEquals(1, rows.getChildCount());
        assertEquals("价格", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The hint joins the group's first filter label and the group name with a space between
        // them.
        assertEquals("不限 价格", ((TextView) rows.getChildAt(0).findViewById(R.id.title_hint)).getText().toString());
        // The tag must read as the filter_tag string formatted with houseNum "25".
        assertEquals(filter.getString(R.string.filter_tag, "25"), ((TextView) MockVolley.top(filter, R.id.tag)).getText().toString());
    }

    /** A stepper row after the first of its group and the choice of the next group are both searched with. */
    @Test
    public void secondStepperRowKeepsItsChoiceBesideTheNextGroup() throws Exception {
        // Shared stepper steps with indexes 0 and 1, used by both SELECT rows of the first group.
        String steps = "\"filters\":[{\"index\":0,\"label_lang\":\"不限\"},{\"index\":1,\"label_lang\":\"1+\"}]}";
        // The first group holds two stepper rows, configs 10 and 11. The second group holds config
        // 30, whose filters have indexes 0 and 2.
        api.answer("/HouseSearchFilter/getFilterConfigs", "{\"code\":0,\"data\":["
                + "{\"group_lang\":\"房间\",\"data\":[{\"tagset\":\"SELECT\",\"config_id\":10," + steps + ",{\"tagset\":\"SELECT\",\"config_id\":11," + steps + "]},"
                + "{\"group_lang\":\"租期\",\"data\":[{\"config_id\":30,\"filters\":[{\"index\":0,\"label_lang\":\"不限\"},{\"index\":2,\"label_lang\":\"长租\"}]}]}]}");
        FilterParam param = new FilterParam();
        param.typeId = "3";
        FilterConditionsActivity filter = MockVolley.open(FilterConditionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilterConditionsActivity.class).putExtra("filterParam", param));
        // The config request is read off before the rows, which are built from its reply, are
        // touched.
        api.request("/HouseSearchFilter/getFilterConfigs");

        LinearLayout rows = filter.findViewById(R.id.filterLayout);
        LinearLayout rooms = rows.getChildAt(0).findViewById(R.id.typeItem);
        // The plus on the second stepper row moves config 11 from index 0 to index 1.
        rooms.getChildAt(1).findViewById(R.id.tvPlus).performClick();
        ((LinearLayout) rows.getChildAt(1).findViewById(R.id.typeItem)).getChildAt(1).performClick();
        filter.findViewById(R.id.searchBtn).performClick();

        // filterParam is private, so reflection reads the param the search button filled in.
        java.lang.reflect.Field sent = FilterConditionsActivity.class.getDeclaredField("filterParam");
        sent.setAccessible(true);
        String params = ((FilterParam) sent.get(filter)).mParams;
        // "u11a1" stands for config 11 at index 1 and "u30a2" for config 30 at index 2. The
        // message argument prints the whole string if either is missing.
        assertTrue(params, params.contains("u11a1") && params.contains("u30a2"));
    }

    @Test
    public void legacyListSendsItsPlaceWithoutTheLabelThenLoadsFiltersAndStopsPagingOnAShortPage() throws Exception {
        // Three rows come back, under the pageSize of 10 that the list asks for, so the page
        // counts as short.
        api.answer("/House/houseList", "{\"code\":0,\"data\":{\"totalRows\":\"3\",\"list\":[{\"id\":\"1\",\"title\":\"A\",\"roomstatus\":\"1\","
                + "\"housetag\":[{\"tagname\":\"New\",\"tag_color\":\"#FF5A5F\"}]},"
                + "{\"id\":\"2\",\"title\":\"B\"},{\"id\":\"3\",\"title\":\"C\"}]}}");
        // The place goes in as a HashMap extra; it has the label despname and the region rid.
        java.util.HashMap<String, String> place = new java.util.HashMap<>();
        place.put("despname", "UCL");
        place.put("rid", "12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHouseListActivity.class)
                .putExtra("type", "MENU_LIUXUE_APARTMENT").putExtra("ExtraParam", place);
        SearchHouseListActivity list = MockVolley.open(SearchHouseListActivity.class, intent);

        Map<String, String> sent = MockVolley.form(api.request("/House/houseList"));
        assertEquals("12", sent.get("rid"));
        assertEquals("0", sent.get("cursor"));
        assertEquals("10", sent.get("pageSize"));
        // The label is kept out of the request but shown in tag_by_search.
        assertEquals(null, sent.get("despname"));
        assertEquals("UCL", ((TextView) list.findViewById(R.id.tag_by_search)).getText().toString());
        // A filter lookup on /Region/searchItem follows the list request.
        assertTrue(api.request("/Region/searchItem") != null);
        // DISABLED mode shows that paging stopped once a page came back short.
        assertEquals(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED,
                ((com.handmark.pulltorefresh.library.PullToRefreshBase<?>) list.findViewById(R.id.pull_refresh_list)).getMode());
        // The first house's row (after the list's header) shows its tag.
        ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshBase<? extends ListView>) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        LinearLayout tags = rows.getAdapter().getView(1, null, rows).findViewById(R.id.container_label);
        assertEquals("New", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    /** The results sit in a box of the page that scrolls as a whole; a finger's drag on them scrolls the rows, not the page. */
    @Test
    public void dragOnTheResultsScrollsTheListNotThePage() throws Exception {
        StringBuilder houses = new StringBuilder();
        // Builds twenty house entries, putting a comma before every entry except the first.
        for (int i = 1; i <= 20; i++) houses.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"roomstatus\":\"1\"}");
        api.answer("/House/houseList", "{\"code\":0,\"data\":{\"totalRows\":\"20\",\"list\":[" + houses + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHouseListActivity.class).putExtra("type", "MENU_LIUXUE_APARTMENT");
        SearchHouseListActivity screen = MockVolley.open(SearchHouseListActivity.class, intent);
        api.request("/House/houseList");
        View box = screen.findViewById(R.id.pull_refresh_list);
        ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshBase<? extends ListView>) box).getRefreshableView();
        // The scroll view is the grandparent of the list box.
        android.widget.ScrollView page = (android.widget.ScrollView) box.getParent().getParent();
        // The user scrolls the page until the box's bottom edge is at the screen's, then drags the rows up a finger's way.
        page.scrollTo(0, box.getBottom() - page.getHeight());
        // The page's scroll position is recorded after the scroll, so the drag must leave it
        // unchanged.
        int scrolled = page.getScrollY();
        int[] at = new int[2];
        // Window coordinates give the drag its start point: the box's horizontal centre, 10 pixels
        // above its bottom edge.
        box.getLocationInWindow(at);
        MockVolley.dragUp(screen.getWindow().getDecorView(), at[0] + box.getWidth() / 2f, at[1] + box.getHeight() - 10, 20, 20);
        // The list itself moved, since its first visible row is past row 0.
        assertTrue(rows.getFirstVisiblePosition() > 0);
        assertEquals(scrolled, page.getScrollY());
    }

    /** The legacy list's city picker: the city's country goes on to the school picker. */
    @Test
    public void pickedCityTakesItsCountryToTheSchoolPicker() throws Exception {
        // Two countries: id 4 holds London and id 133 holds Brisbane.
        api.answer("/region/cityList", "{\"code\":0,\"data\":[{\"id\":\"4\",\"cities\":[{\"rid\":\"12\",\"englishcity\":\"London\"}]},"
                + "{\"id\":\"133\",\"cities\":[{\"rid\":\"30\",\"englishcity\":\"Brisbane\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHouseListActivity.class).putExtra("type", "MENU_LIUXUE_APARTMENT");
        SearchHouseListActivity houses = MockVolley.open(SearchHouseListActivity.class, intent);
        houses.findViewById(R.id.city_select1).performClick();
        // The picker is opened from the intent the list started, and its city list request is then
        // read off.
        SelectCityAndSchoolActivity cities = MockVolley.open(SelectCityAndSchoolActivity.class, Shadows.shadowOf(houses).getNextStartedActivity());
        api.request("/region/cityList");
        ListView list = cities.findViewById(R.id.list);
        // Sorted by name, Brisbane comes first.
        list.getAdapter().getView(0, null, list).performClick();

        houses.findViewById(R.id.school_select1).performClick();
        // The school picker receives Brisbane's country id 133, not London's 4.
        assertEquals("133", Shadows.shadowOf(houses).getNextStartedActivity().getStringExtra("cid"));
    }

    @Test
    public void mapSearchReSearchesWithTheFiltersChosenAndShowsTheHouses() throws Exception {
        // This reply has no code field and goes through api.retrofit().
        api.retrofit().answer("/HouseSearchFilter/getHouseList", "{\"data\":{\"result\":[{\"house_id\":7,\"title\":\"Kings Court\",\"type_id\":3,"
                + "\"place\":{\"lat\":51.5,\"lng\":-0.1},\"currency\":{\"symbol\":\"£\"},\"cost\":{\"price\":\"300\",\"price_string\":\"£300\"}}]}}");
        FilterParam param = new FilterParam();
        param.typeId = "3";
        MapSearchHouseActivity map = MockVolley.open(MapSearchHouseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapSearchHouseActivity.class).putExtra("object", param));
        FilterParam chosen = new FilterParam();
        chosen.typeId = "3";
        chosen.cityId = "12";
        // The new filters, with cityId 12, are posted on the default bus, so the open map screen
        // must be subscribed to receive them.
        com.braredex.norbeza.events.UpdateFilterParamsEvent event = new com.braredex.norbeza.events.UpdateFilterParamsEvent();
        event.filterParam = chosen;
        de.greenrobot.event.EventBus.getDefault().post(event);

        android.support.v4.view.ViewPager pager = map.findViewById(R.id.mViewPager);
        // The pager becomes visible only once the new search has returned its houses.
        MockVolley.until(() -> pager.getVisibility() == View.VISIBLE);
        // takeRequest returns the server's oldest unread request, which must carry the posted rid
        // and type_id.
        okhttp3.mockwebserver.RecordedRequest sent = api.server.takeRequest();
        assertEquals("12", sent.getRequestUrl().queryParameter("rid"));
        assertEquals("3", sent.getRequestUrl().queryParameter("type_id"));
        assertEquals(View.VISIBLE, pager.getVisibility());
        // One result in the reply gives one page in the pager.
        assertEquals(1, pager.getAdapter().getCount());
    }
}
