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

/** Jobs 62-63: the search screen and the house-list filters, answered by a local server. */
@RunWith(RobolectricTestRunner.class)
public class HouseSearchTest {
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
        SearchActivity search = MockVolley.open(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.search_text)).setText("Lon");

        Map<String, String> sent = MockVolley.form(api.request("/houseSearch/fuzzySearch"));
        assertEquals("Lon", sent.get("searchkey"));
        assertEquals("3", sent.get("type_id"));
        ListView results = search.findViewById(R.id.search_result);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());

        results.performItemClick(null, 0, 0);
        Intent next = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("TYPEID"));
        assertEquals("44", SPUtils.getInstance().getString("cid"));
        assertEquals("12", SPUtils.getInstance().getString("rid"));
        assertEquals("伦敦", SPUtils.getInstance().getString("CityName"));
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterConditionsActivity.class)
                .putExtra("filterParam", param).putExtra("houseNum", "25");
        FilterConditionsActivity filter = MockVolley.open(FilterConditionsActivity.class, intent);

        Map<String, String> sent = MockVolley.form(api.request("/HouseSearchFilter/getFilterConfigs"));
        assertEquals("44", sent.get("country_id"));
        assertEquals("3", sent.get("type_id"));
        assertEquals("12", sent.get("rid"));
        LinearLayout rows = filter.findViewById(R.id.filterLayout);
        assertEquals(1, rows.getChildCount());
        assertEquals("价格", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("不限 价格", ((TextView) rows.getChildAt(0).findViewById(R.id.title_hint)).getText().toString());
        assertEquals(filter.getString(R.string.filter_tag, "25"), ((TextView) MockVolley.top(filter, R.id.tag)).getText().toString());
    }
}
