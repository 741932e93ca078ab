/*
 * Loads the hot topics once and shows them as tappable rows, then filters them while the user
 * types. The topics list holds the loaded data and matched holds the titles that contain the
 * current text. filter switches between three views: the full topic list for empty input, the
 * match list, and a "no data" view when nothing matches. A tapped topic, a tapped match, or a
 * non-empty search submitted from the keyboard opens TopicListActivity with that text.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.TopicResult;
import com.braredex.norbeza.model.bean.TopicBean;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * All topics: the hot topics are listed in llTopsContent; typing filters them into searchResult
 * (noData when nothing matches). A topic, or the typed text on the keyboard's search key, opens
 * TopicListActivity with it as "object".
 */
public class SearchTopicActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_tops_content)
    LinearLayout llTopsContent;
    @BindView(R.id.layout_key)
    ScrollView layoutKey;
    @BindView(R.id.search_result)
    ListView searchResult;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.search_text)
    ClearEditText searchText;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.bar)
    LinearLayout bar;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Filled only by the hot-topic response and replaced on each successful load. filter reads it
     * on every keystroke.
     */
    private final List<TopicBean> topics = new ArrayList<>();
    /**
     * Backs resultAdapter directly, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private final List<String> matched = new ArrayList<>();
    private ArrayAdapter<String> resultAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_search_topic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cancel.setOnClickListener(this);
        resultAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, matched);
        searchResult.setAdapter(resultAdapter);
        searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openTopic(matched.get(position));
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key opens a topic named after the typed text even when no
                // topic matches it. Returning true consumes the key even for empty input.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = searchText.getText().toString().trim();
                    if (!StringUtils.isKong(key)) {
                        openTopic(key);
                    }
                    return true;
                }
                return false;
            }
        });
        // Runs before the topics arrive, so the screen starts on the hot-topic area and not on "no
        // data".
        filter("");
    }

    private void filter(String key) {
        matched.clear();
        // Empty or blank input returns to the hot-topic area and hides both the match list and "no
        // data".
        if (StringUtils.isKong(key)) {
            layoutKey.setVisibility(View.VISIBLE);
            searchResult.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            resultAdapter.notifyDataSetChanged();
            return;
        }
        for (TopicBean topic : topics) {
            // A match is a case-sensitive substring test. For example, "rent" matches "Short rent"
            // but not "Rent".
            if (topic.topic_content != null && topic.topic_content.contains(key)) {
                matched.add(topic.topic_content);
            }
        }
        resultAdapter.notifyDataSetChanged();
        layoutKey.setVisibility(View.GONE);
        // Exactly one of the match list and "no data" is shown for non-empty input.
        searchResult.setVisibility(matched.isEmpty() ? View.GONE : View.VISIBLE);
        noData.setVisibility(matched.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openTopic(String topic) {
        Intent intent = new Intent(mActivity, TopicListActivity.class);
        intent.putExtra("object", topic);
        startActivity(intent);
    }

    @Override
    public void firstRequest(final int type) {
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomapp.example/app6.5/index.php/topic/hotTopicList", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    TopicResult result = new Gson().fromJson(response.toString(), TopicResult.class);
                    if (result.code == 0) {
                        topics.clear();
                        if (result.data != null) {
                            topics.addAll(result.data);
                        }
                        // Old rows are removed first so a repeated load does not duplicate topics.
                        llTopsContent.removeAllViews();
                        for (final TopicBean topic : topics) {
                            TextView item = (TextView) mInflater.inflate(android.R.layout.simple_list_item_1, llTopsContent, false);
                            item.setText(topic.topic_content);
                            item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openTopic(topic.topic_content);
                                }
                            });
                            llTopsContent.addView(item);
                        }
                        showData(1);
                        // Re-runs the filter on the loaded topics, because text typed before the
                        // reply arrived was filtered against an empty list.
                        filter(searchText.getText().toString().trim());
                    } else {
                        showNetError(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNetError(type);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(type);
            }
        }));
    }

    @Override
    public String getTitleString() {
        // The title is null because the screen uses its own search bar instead of a title.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == cancel) {
            finish();
        }
    }
}
