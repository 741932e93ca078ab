/*
 * Shows the user's system messages in a list and opens a different screen for each message type.
 * onCreate shows a loading dialog; each onResume requests the list from the server, parses the
 * reply with Gson into MyMessageListResult, hands the entries to the adapter and reports the count
 * through showData. The loading dialog is cancelled whether the reply parses, fails to parse, or
 * the request errors. Tapping a row reads its type and either opens online support, the offers
 * screen, or MeMessageActivity with the type and title as extras.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.MsgListAdapter;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.MyMessageListResult;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeMessageListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.msgList)
    ListView msgList;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_me_message_list;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.system_message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown only at creation, while onResume fetches on every resume, so later
        // refreshes run without a loading dialog.
        showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The request is sent with no fields from this screen.
        Map<String, String> params = new HashMap<String, String>(10);
        mApp.addToRequestQueue(new MyJsonObjectRequest(
                "https://api.housing.example/app6.5/index.php/wechatapp/manage/myMessage", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        LogUtils.v("我的消息列表：" + json.toString());

                        try {
                            Gson gson = new Gson();
                            mResult = gson.fromJson(json.toString(), MyMessageListResult.class);
                            // A non-zero code leaves the adapter and showData untouched, so the
                            // previous list stays on screen.
                            if (mResult.code == 0) {
                                if (mResult.data != null) {
                                    // The adapter's list is replaced with the parsed list itself
                                    // before notifying, so each resume swaps in the whole new set.
                                    msgListAdapter.mList = mResult.data;
                                    msgListAdapter.notifyDataSetChanged();
                                    // The count passed on is the list size, and a null data list
                                    // reports 0.
                                    showData(mResult.data.size());
                                } else {
                                    showData(0);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            cancelDialog();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only close the dialog; the list keeps whatever the last successful reply
                // put there.
                cancelDialog();
            }
        }));
    }

    /**
     * Holds the most recent parsed reply, replaced on each successful response.
     */
    private MyMessageListResult mResult;

    @Override
    public void initData() {

    }

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.previewBtn)
    TextView previewBtn;
    private MsgListAdapter msgListAdapter;

    @Override
    public void initView() {

        // The adapter starts here and is filled later by the onResume response, so taps before
        // that see only what the adapter already holds.
        msgListAdapter = new MsgListAdapter(this);
        msgList.setAdapter(msgListAdapter);
        msgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyMessageListResult.DataEntity dataEntity = msgListAdapter.getItem(position);
                // Type 1 opens online support, type 2 opens FavourabeActivity with the title as
                // "object1", and types 3 to 5 open MeMessageActivity with the type as the string
                // "object" and the title as "object1"; any other type does nothing.
                if (dataEntity.type == 1) {
                    mApp.onlineSupportURL(new HashMap<String, String>(10), mActivity);
                } else if (dataEntity.type == 2) {
                    Intent intent = new Intent(mActivity, FavourabeActivity.class);
                    intent.putExtra("object1", dataEntity.title);
                    startActivity(intent);
                } else if (dataEntity.type == 3) {
                    Intent intent = new Intent(mActivity, MeMessageActivity.class);
                    intent.putExtra("object", "3");
                    intent.putExtra("object1", dataEntity.title);
                    startActivity(intent);
                } else if (dataEntity.type == 4) {
                    Intent intent = new Intent(mActivity, MeMessageActivity.class);
                    intent.putExtra("object", "4");
                    intent.putExtra("object1", dataEntity.title);
                    startActivity(intent);
                } else if (dataEntity.type == 5) {
                    Intent intent = new Intent(mActivity, MeMessageActivity.class);
                    intent.putExtra("object", "5");
                    intent.putExtra("object1", dataEntity.title);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void firstRequest(int num) {

    }

    @Override
    public void onClick(View v) {

    }

}
