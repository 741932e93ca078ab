/*
 * Loads the hot topic list once on open and shows it in a ListView, filtered by the search text.
 * topics holds every loaded topic, while shown and shownNames hold the filtered beans and their
 * names at matching indices; the names are what the ArrayAdapter displays. Picking a row, or
 * confirming with the keyboard's Done or Search action, ends in choose, which posts the topic and
 * closes. Cancel closes with no event.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.TalkThemeEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.TopicResult;
import com.braredex.norbeza.model.bean.TopicBean;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择话题 for a diary: the hot topics, filtered by what is typed. Choosing one, or confirming a
 * typed topic of one's own (which has no id yet), posts TalkThemeEvent to MyDiaryUpdateActivity and
 * closes.
 */
public class BuildTalkThemeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.topic_list)
    ListView topicList;

    /**
     * shown and shownNames must keep the same length and order, because a tapped row's position is
     * used to index shown.
     */
    private final List<TopicBean> topics = new ArrayList<>();
    private final List<TopicBean> shown = new ArrayList<>();
    private final List<String> shownNames = new ArrayList<>();
    /**
     * The adapter wraps shownNames itself, so filter changes that list in place and only notifies.
     */
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the topic request with type 0 as soon as the screen is created.
        CheckFirstRequest(0);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_build_talk_theme;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cancel.setOnClickListener(this);
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, shownNames);
        topicList.setAdapter(adapter);
        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(shown.get(position));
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
                // Refilters on every edit with the trimmed text, so typing only spaces shows the
                // full list.
                filter(s.toString().trim());
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done and Search are handled; returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = searchText.getText().toString().trim();
                    // Blank text consumes the action without choosing anything.
                    if (!StringUtils.isKong(name)) {
                        // An exact name match reuses the loaded topic with its id; otherwise a new
                        // topic carries the typed name and an empty id.
                        TopicBean own = findByName(name);
                        if (own == null) {
                            own = new TopicBean();
                            own.topic_content = name;
                            own.topic_id = "";
                        }
                        choose(own);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private TopicBean findByName(String name) {
        // Exact, case-sensitive match; the first of duplicate names wins, and null is returned if
        // nothing matches.
        for (TopicBean topic : topics) {
            if (name.equals(topic.topic_content)) {
                return topic;
            }
        }
        return null;
    }

    private void filter(String key) {
        shown.clear();
        shownNames.clear();
        for (TopicBean topic : topics) {
            // Topics with no content are never shown. An empty key shows the rest; otherwise a
            // case-sensitive substring test applies, so "room" matches "roommate tips" but not
            // "Roommate".
            if (topic.topic_content != null && (StringUtils.isKong(key) || topic.topic_content.contains(key))) {
                shown.add(topic);
                shownNames.add(topic.topic_content);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void choose(TopicBean topic) {
        TalkThemeEvent event = new TalkThemeEvent();
        event.mBean = topic;
        mEventBus.post(event);
        finish();
    }

    @Override
    public void firstRequest(final int type) {
        // No parameters are sent with this request.
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomapp.example/app6.5/index.php/topic/hotTopicList", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    TopicResult result = new Gson().fromJson(response.toString(), TopicResult.class);
                    // A non-zero code leaves the previous list in place and shows nothing.
                    if (result.code == 0) {
                        topics.clear();
                        // A missing data field empties the list rather than keeping the old
                        // topics.
                        if (result.data != null) {
                            topics.addAll(result.data);
                        }
                        // Re-applies whatever was typed while loading, so the first list shown
                        // already matches the search box.
                        filter(searchText.getText().toString().trim());
                    }
                } catch (Exception e) {
                    // An unparseable reply is only printed, and the list stays as it was.
                    e.printStackTrace();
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
        return null;
    }

    @Override
    public void onClick(View v) {
        // Cancel closes without posting any TalkThemeEvent.
        if (v == cancel) {
            finish();
        }
    }
}
