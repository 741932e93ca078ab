/*
 * Shows a paged, pull-to-refresh list of messages and routes taps on them to web pages, deep
 * links, group joins, chats or order screens. The integer type extra picks the backend for both
 * loading and deleting: type 1 loads with getOrderMessages and deletes with delMessage, and other
 * values load with notifyMessages and delete through ApiHolder's deleteMessage. firstRequest keeps
 * the page number, fills MyAdapter's shared messages list and switches the pull mode by whether
 * more pages may exist. The tap and long-press handlers are installed only after a non-empty first
 * page, and a successful delete reloads from page one.
 */
package com.braredex.norbeza.activitys;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.model.ApplyJoinGroupsResult;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.MyMessageResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.receiver.CustomReceiver;
import com.braredex.norbeza.retrofit.ApiHolder;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.StatisticsUtils;
import com.braredex.norbeza.utils.StringUtils2;
import com.braredex.norbeza.utils.DeepLinkRouter;
import com.braredex.norbeza.weexbase.WXPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.BaseEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderNotifyMessageActivity extends BaseActivity {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    /**
     * Read from the intent in initData and returned as the screen title; it stays null when the
     * intent has no title extra.
     */
    public String title;
    /**
     * Selects the backend branch in firstRequest and deleteMessage and also affects the row button
     * in the adapter; 1 means order messages. Without a type extra it stays 0, which takes the
     * notification branch.
     */
    public int type;
    public MyAdapter adapter;
    /**
     * 1-based page of the latest request, reset to 1 for the initial load and pull-down and
     * incremented for pull-up. Example: a load followed by two pull-ups requests pages 1, 2 and 3;
     * a pull-down then asks for page 1 again.
     */
    public int page;
    /**
     * Used by the notification branch to decide whether another page may exist; the request maps
     * send their own literal 10.
     */
    public int pageSize = 10;
    /**
     * Cleared after a notification-branch refresh and set to the last_time of the final item
     * appended by a load-more.
     */
    public String lastTime;


    @Override
    protected int getLayoudId() {
        return R.layout.activity_order_notify_message;
    }

    @Override
    public String getTitleString() {
        return title;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
            }
            if (intent.hasExtra("type")) {
                // The default 1 applies only if the extra exists with a non-int value; a missing
                // extra leaves type at 0.
                type = intent.getIntExtra("type", 1);
            }
        }
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {

        pullRefreshList.setAdapter(adapter);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the current task's root activity to choose between a plain finish and
                    // first starting the intent from createLoginIntent. When the task is rooted at
                    // MainActivity, finishing leaves that task's other screens in place.
                    ActivityManager mActivityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> taskList = mActivityManager.getRunningTasks(10);
                    if (taskList != null) {
                        if (TextUtils.equals(taskList.get(0).baseActivity.getClassName(), "com.braredex.norbeza.activitys.MainActivity")) {
                            finish();
                        } else {
                            Intent intent = ZZApplication.getInstance().createLoginIntent();
                            mActivity.startActivity(intent);
                            finish();
                        }
                    }
                }
            });
        }

        // BOTH enables pull-down refresh and pull-up load-more until a response narrows the mode.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Code 1 is a pull-down refresh and code 2 a pull-up load-more; firstRequest
                // switches on these codes.
                CheckFirstRequest(1);
                LogUtils.v("1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CheckFirstRequest(2);
                LogUtils.v("2");
            }
        });
        pullRefreshList.setDividerPadding(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default handling, runs the same task check as the back button, so the login
        // intent is started when the task root is not MainActivity.
        backBtn.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Code 0 is the initial load, which firstRequest treats like a pull-down: page 1, with the
        // list replaced.
        CheckFirstRequest(0);
    }

    @Override
    public void firstRequest(final int requestType) {

        // Both branches compute page the same way. They differ in the endpoint, the parameter
        // types and how they decide whether more pages exist.
        if (type == 1) {
            if (requestType == 1 || requestType == 0) {
                page = 1;
            } else {
                page++;
            }

            // The order endpoint gets numeric values, unlike the string map of the other branch.
            Map<String, Object> map = new HashMap<>(10);
            map.put("page", page);
            map.put("page_size", 10);

            RxErrorHandler mRxHandler = RxErrorHandler.builder()
                    .with(mApp)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
            new ServiceRegistry();
            // Failures not handled in the subscriber's overrides go to ResponseErrorListenerImpl
            // through the RxErrorHandler built above.
            ServiceRegistry.baseApi.getOrderMessages(map).compose(compose(bindToLifecycle()))
                    .subscribe(new ErrorHandleSubscriber<MyMessageResult>(mRxHandler) {
                        @Override
                        public void onNext(MyMessageResult myMessageResult) {

                            // Stops the pull indicator first, so it ends even when the response is
                            // rejected or empty.
                            pullRefreshList.onRefreshComplete();
                            LogUtils.v("订单类消息列表：" + new Gson().toJson(myMessageResult));
                            // A nonzero error_code is ignored here: the list, the mode and the
                            // listeners stay as they were.
                            if (myMessageResult.error_code == 0) {
                                MyMessageResult.DataEntity data = myMessageResult.data;
                                List<MyMessageResult.DataEntity.DataEntityX> pageMessages = data.data;
                                // An empty or missing page skips the mode update and reports zero,
                                // whether the request was a refresh or a load-more.
                                if (pageMessages != null && pageMessages.size() != 0) {

                                    // page_more from the server decides whether pull-up stays
                                    // enabled; PULL_FROM_START leaves only refresh.
                                    if (data.page_more) {
                                        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                                    } else {
                                        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }


                                    // Codes 0 and 1 clear the old items before adding the new
                                    // page, so a refresh replaces the list, and they install the
                                    // click handlers; code 2 appends.
                                    switch (requestType) {
                                        case 1:
                                        case 0:
                                            //页面加载和下拉刷新
                                            adapter.messages.clear();
                                            adapter.messages.addAll(data.data);
                                            adapter.notifyDataSetChanged();
                                            pullRefreshList.requestLayout();

                                            showData(data.data.size());
                                            // The handlers are set again on every refresh and
                                            // replace earlier ones. They read adapter.messages at
                                            // tap time, so they also see items appended later.
                                            pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    // Positions here include the list's pull-to-refresh
                                                    // header row, so one is subtracted to reach the
                                                    // adapter index: the first message arrives as
                                                    // position 1.
                                                    MyMessageResult.DataEntity.DataEntityX message = adapter.messages.get(position - 1);
                                                    // Records a statistics event before routing; the
                                                    // notification branch's click handler records none.
                                                    StatisticsUtils.onEvent(OrderNotifyMessageActivity.this, "UH_00231");

                                                    handleMessageClick(message);

                                                }
                                            });
                                            pullRefreshList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                                @Override
                                                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                                                    // A long-press shows a one-item menu whose only
                                                    // choice deletes the pressed message. Returning true
                                                    // consumes the long-press, so a normal click does
                                                    // not also fire.
                                                    new AlertDialog.Builder(mActivity, R.style.alertDialog)
                                                            .setItems(new String[]{getString(R.string.delete)}, new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // position is final so the dialog callback can still
                                                                    // use it after the long-press handler has returned.
                                                                    MyMessageResult.DataEntity.DataEntityX message = adapter.messages.get(position - 1);
                                                                    deleteMessage(message.id);
                                                                }
                                                            }).create().show();
                                                    return true;
                                                }

                                            });
                                            break;
                                        case 2:
                                            //加载更多
                                            List<MyMessageResult.DataEntity.DataEntityX> messages = data.data;
                                            if (messages != null) {
                                                adapter.messages.addAll(messages);
                                                adapter.notifyDataSetChanged();
                                            }
                                            // Passes 1 rather than the page length; after a
                                            // load-more the list is known to be non-empty.
                                            showData(1);
                                            break;
                                    }
                                } else {
                                    showData(0);
                                }

                            }
                        }

                        @Override
                        public void onError(@annotations.NonNull Throwable t) {
                            // super.onError passes the failure to the RxErrorHandler, but the
                            // refresh indicator still has to be stopped here.
                            super.onError(t);
                            pullRefreshList.onRefreshComplete();
                        }
                    });
        } else {
            // Same page rule as the order branch, but the values are sent as strings.
            if (requestType == 1 || requestType == 0) {
                page = 1;
            } else {
                page++;
            }
            Map<String, String> map = new HashMap<>(10);
            LogUtils.v("page=" + page);
            map.put("page", page + "");
            map.put("page_size", "10");

            RxErrorHandler mRxHandler = RxErrorHandler.builder()
                    .with(mApp)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
            new ServiceRegistry();
            ServiceRegistry.baseApi.notifyMessages((Map) map).compose(compose(bindToLifecycle()))
                    .subscribe(new ErrorHandleSubscriber<MyMessageResult>(mRxHandler) {
                        @Override
                        public void onNext(MyMessageResult myMessageResult) {

                            pullRefreshList.onRefreshComplete();
                            // Any exception while applying the response is caught and reported
                            // through showNetError with the same request code.
                            try {

                                if (myMessageResult.error_code == 0) {

                                    // Without a page_more flag, a full page is taken to mean more
                                    // may follow: with pageSize 10, 10 items keep pull-up enabled
                                    // and 7 items switch to refresh only. ObjectUtils.isEmpty
                                    // checks the data object, not its list, so a null list throws
                                    // on size() and lands in the catch.
                                    if (!ObjectUtils.isEmpty(myMessageResult.data)) {
                                        if (myMessageResult.data.data.size() >= pageSize) {
                                            pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                                        } else {
                                            pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        }
                                    } else {
                                        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }

                                    switch (requestType) {
                                        case 1:
                                        case 0:
                                            //页面加载和下拉刷新
                                            MyMessageResult.DataEntity data = myMessageResult.data;
                                            if (data != null) {
                                                List<MyMessageResult.DataEntity.DataEntityX> pageMessages = data.data;
                                                // An empty refresh leaves the previous items in the
                                                // adapter and only reports zero.
                                                if (pageMessages != null && pageMessages.size() > 0) {
                                                    adapter.messages.clear();
                                                    adapter.messages.addAll(myMessageResult.data.data);
                                                    adapter.notifyDataSetChanged();
                                                    pullRefreshList.requestLayout();

                                                    showData(myMessageResult.data.data.size());
                                                    pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                            MyMessageResult.DataEntity.DataEntityX message = adapter.messages.get(position - 1);
                                                            //点击后跳转
                                                            handleMessageClick(message);
                                                        }
                                                    });
                                                    pullRefreshList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                                        @Override
                                                        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                                                            new AlertDialog.Builder(mActivity, R.style.alertDialog)
                                                                    .setItems(new String[]{getString(R.string.delete)}, new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            MyMessageResult.DataEntity.DataEntityX message = adapter.messages.get(position - 1);
                                                                            deleteMessage(message.id);
                                                                        }
                                                                    }).create().show();
                                                            return true;
                                                        }

                                                    });
                                                    // A refresh starts a new sequence, so the previous
                                                    // load-more marker is dropped.
                                                    lastTime = "";
                                                } else {
                                                    showData(0);
                                                }
                                            } else {
                                                showData(0);
                                            }


                                            break;
                                        case 2:
                                            //加载更多
                                            MyMessageResult.DataEntity data1 = myMessageResult.data;
                                            if (data1 != null) {
                                                // A null item list throws here and is handled by the
                                                // catch below, after the indicator has already
                                                // stopped.
                                                adapter.messages.addAll(data1.data);
                                                adapter.notifyDataSetChanged();
                                                MyMessageResult.DataEntity data2 = myMessageResult.data;
                                                int size = data2.data.size();
                                                if (size > 0) {
                                                    // Remembers the last_time of the final appended
                                                    // item; for example, 10 new items take it from index
                                                    // 9.
                                                    lastTime = data2.data.get(size - 1).last_time;
                                                }
                                            }
                                            showData(1);
                                            break;
                                    }


                                } else {
                                    // For a rejected response, showNetError gets the request code
                                    // and the server's message is shown as a toast.
                                    showNetError(requestType);
                                    ToastUtils.showShort(myMessageResult.message);

                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                showNetError(requestType);
                            }

                        }

                        @Override
                        public void onError(@annotations.NonNull Throwable t) {
                            super.onError(t);
                            pullRefreshList.onRefreshComplete();
                        }
                    });
        }
    }

    /**
     * Chooses a destination in a fixed order: a non-empty schema first, then group invitations
     * (msg_type 42 with a group id), then the order-id test below. A message with both a schema
     * and a group id therefore never shows the join dialog.
     */
    private void handleMessageClick(MyMessageResult.DataEntity.DataEntityX message) {
        if (!StringUtils2.isNullOrEmpty(message.schema)) {
            // A schema containing webview opens in ADDetailActivity with its url query parameter,
            // which Uri returns decoded, or null when absent. Any other schema goes to
            // DeepLinkRouter with web_schema as the second argument.
            if (message.schema.contains("webview")) {
                Uri uri = Uri.parse(message.schema);
                String web_url = uri.getQueryParameter("url");
                Intent intent1 = new Intent(mActivity, ADDetailActivity.class);
                intent1.putExtra("adlink", web_url);
                intent1.putExtra("is_show_share_webview", true);
                intent1.putExtra("title", message.title);
                startActivity(intent1);
            } else {
                DeepLinkRouter.openSchema(mActivity, message.schema, message.web_schema);
            }
        } else if (TextUtils.equals(message.msg_type, "42") && !TextUtils.isEmpty(message.group_id)) {
            // is_disband 0 offers joining. Any other value only shows the disbanded text, and
            // confirming it does nothing.
            String dialog_str = (message.is_disband == 0) ? getString(R.string.joingroup_tip) : getString(R.string.group_disband_str);
            new MaterialDialog.Builder(mActivity)
                    .content(dialog_str)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {

                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {


                            // Joining takes two calls in order: addGroupMember with an empty
                            // remark, then joinGroup only if that returned code 0.
                            if (message.is_disband == 0) {
                                // Closed by cancelDialog on both the success and the error path
                                // below.
                                showDialog();
                                Map<String, String> map = new HashMap<>(10);
                                map.put("remark", "");
                                map.put("groupId", message.group_id);

                                RxErrorHandler mRxHandler = RxErrorHandler.builder()
                                        .with(OrderNotifyMessageActivity.this)
                                        .responseErrorListener(new ResponseErrorListenerImpl())
                                        .build();

                                // subscribeOn(io) and observeOn(main) run the call off the UI
                                // thread and deliver the result on it; this request does not go
                                // through the activity's compose helper.
                                ApiHolder.getApiService().addGroupMember(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ErrorHandleSubscriber<ApplyJoinGroupsResult>(mRxHandler) {
                                            @Override
                                            public void onNext(ApplyJoinGroupsResult result) {
                                                try {

                                                    if (result.code == 0) {
                                                        Map<String, String> map = new HashMap<>(10);
                                                        map.put("groupId", message.group_id);
                                                        RxErrorHandler mRxHandler = RxErrorHandler.builder()
                                                                .with(OrderNotifyMessageActivity.this)
                                                                .responseErrorListener(new ResponseErrorListenerImpl())
                                                                .build();
                                                        // A successful joinGroup result is ignored; only its
                                                        // errors are logged and close the dialog.
                                                        ApiHolder.getApiService().joinGroup(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(new ErrorHandleSubscriber<Object>(mRxHandler) {
                                                                    @Override
                                                                    public void onNext(Object o) {

                                                                    }

                                                                    @Override
                                                                    public void onError(@annotations.NonNull Throwable t) {
                                                                        super.onError(t);
                                                                        LogUtils.v(t.toString());
                                                                        cancelDialog();
                                                                    }
                                                                });
                                                    } else {
                                                        ToastUtils.showShort(result.message);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                } finally {
                                                    // The finally closes the progress dialog as soon as
                                                    // the addGroupMember result is handled, including
                                                    // while joinGroup is still running.
                                                    cancelDialog();
                                                }

                                            }

                                            @Override
                                            public void onError(@annotations.NonNull Throwable t) {
                                                super.onError(t);
                                                LogUtils.v(t.toString());
                                                cancelDialog();
                                            }
                                        });
                            }
                        }
                    }).show();
        } else if (!StringUtils2.isNullOrEmpty(message.orderid) || StringUtils2.isNullOrEmpty(message.order_id) || "0".equals(message.order_id)) {
            if (TextUtils.equals(message.msg_type, "54")) {
                // Chat requires a login: without one, requestLogin is called instead. With one,
                // the chat opens only when both view_cust_id and username are present.
                if (mApp.isLoggedIn()) {
                    if (!StringUtils2.isNullOrEmpty(message.view_cust_id) && !StringUtils2.isNullOrEmpty(message.username)) {
                        try {
                            FlutterBridge.getInstance().openChatWithSource(message.view_cust_id, "push");
                        } catch (Exception e) {
                            // Any failure from the bridge is rethrown unchecked and propagates out
                            // of the click handler.
                            throw new RuntimeException(e);
                        }
                    }
                } else {
                    mApp.requestLogin(mActivity);
                }
            } else if (TextUtils.equals(message.msg_type, "53")) {
                // Opens the Weex page frRoomDetail with hid as its only parameter.
                Map map = new HashMap(10);
                map.put("hid", message.hid);
                WXPageActivity.startWeexPage(mActivity, "frRoomDetail", map);
            }
        } else {
            // Opens the Weex orderDetail page with order_id as its only parameter.
            Map map = new HashMap();
            map.put("order_id", message.order_id);
            WXPageActivity.startWeexPage(mActivity, "orderDetail", map);
        }
    }


    //删除消息
    private void deleteMessage(String msgId) {

        // On success both branches show the server message and request code 1, which reloads page
        // 1 and replaces the list. On a rejected response they only show the message.
        if (type == 1) {
            Map<String, Object> map = new HashMap<>(10);
            map.put("msg_id", msgId);

            RxErrorHandler mRxHandler = RxErrorHandler.builder()
                    .with(mApp)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
            new ServiceRegistry();
            // Only onNext is overridden, so transport errors are left to the RxErrorHandler and
            // are not logged here.
            ServiceRegistry.baseApi.delMessage(map).compose(compose(bindToLifecycle()))
                    .subscribe(new ErrorHandleSubscriber<BaseData>(mRxHandler) {
                        @Override
                        public void onNext(BaseData baseData) {
                            LogUtils.v("删除订单消息：" + new Gson().toJson(baseData));
                            if (baseData.error_code == 0) {
                                ToastUtils.showShort(baseData.message);
                                CheckFirstRequest(1);
                            } else {
                                ToastUtils.showShort(baseData.message);
                            }

                        }
                    });
        } else {

            // The notification branch names the parameter id rather than msg_id and checks code
            // rather than error_code.
            HashMap<String, String> map = new HashMap<>(10);
            map.put("id", msgId);

            RxErrorHandler mRxHandler = RxErrorHandler.builder()
                    .with(this)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
            ApiHolder.getApiService().deleteMessage(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<NoDataResult>(mRxHandler) {
                        @Override
                        public void onNext(NoDataResult result) {
                            try {
                                if (result.code == 0) {
                                    ToastUtils.showShort(result.message);
                                    CheckFirstRequest(1);
                                } else {
                                    ToastUtils.showShort(result.message);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(@annotations.NonNull Throwable t) {
                            super.onError(t);
                            LogUtils.v(t.toString());
                        }
                    });
        }
    }


    /**
     * Holds the messages list that firstRequest clears and appends to and that the click handlers
     * index into. Each change is followed by notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        public List<MyMessageResult.DataEntity.DataEntityX> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Rows are recycled: a newly inflated row stores its holder as the view tag, and a
            // reused row hands that holder back.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_msg_notification, null);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            MyMessageResult.DataEntity.DataEntityX message = messages.get(position);

            // Because rows are reused, every text is set even when empty and the picture is shown
            // or hidden on each call; otherwise a recycled row would keep its old values. Rows
            // marked is_old_sys take their time from create_time, newer rows from created_at.
            if (message.is_old_sys) {
                if (!StringUtils2.isNullOrEmpty(message.create_time)) {
                    vh.tvItemTime.setText(message.create_time);
                } else {
                    vh.tvItemTime.setText("");
                }
                if (!StringUtils2.isNullOrEmpty(message.title)) {
                    vh.tvItemTitle.setText(message.title);
                } else {
                    vh.tvItemTitle.setText("");
                }
                if (!StringUtils2.isNullOrEmpty(message.content)) {
                    vh.tvItemContent.setText(message.content);
                } else {
                    vh.tvItemContent.setText("");
                }
                if (!StringUtils2.isNullOrEmpty(message.img_url)) {
                    vh.pic.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(message.img_url).into(vh.pic);
                } else {
                    vh.pic.setVisibility(View.GONE);
                }
                if (!StringUtils2.isNullOrEmpty(message.schema)) {
                    // type here is the activity's field, so on the order branch every row with a
                    // schema hides the button. msg_type 42 shows tvItemButton instead of the
                    // detail area.
                    if ("10".equals(message.msg_type) || "31".equals(message.msg_type) || "11".equals(message.msg_type) || type == 1 || "40".equals(message.msg_type)) {
                        vh.tvItemButton.setVisibility(View.GONE);
                        vh.llItemDeatil.setVisibility(View.VISIBLE);
                    } else if ("42".equals(message.msg_type)) {
                        vh.tvItemButton.setVisibility(View.VISIBLE);
                        vh.llItemDeatil.setVisibility(View.GONE);
                    }
                    // A message type of 7, 8 or 9 overrides the msg_type choice above and shows
                    // the detail area.
                    if ("8".equals(message.type) || "7".equals(message.type) || "9".equals(message.type)) {

                        vh.tvItemButton.setVisibility(View.GONE);
                        vh.llItemDeatil.setVisibility(View.VISIBLE);
                    }
                } else {
                    vh.tvItemButton.setVisibility(View.GONE);
                    vh.llItemDeatil.setVisibility(View.VISIBLE);
                }
            } else {
                if (!StringUtils2.isNullOrEmpty(message.created_at)) {
                    vh.tvItemTime.setText(message.created_at);
                } else {
                    vh.tvItemTime.setText("");
                }
                if (!StringUtils2.isNullOrEmpty(message.title)) {
                    vh.tvItemTitle.setText(message.title);
                } else {
                    vh.tvItemTitle.setText("");
                }
                if (!StringUtils2.isNullOrEmpty(message.content)) {
                    vh.tvItemContent.setText(message.content);
                } else {
                    vh.tvItemContent.setText("");
                }
                if (!StringUtils2.isNullOrEmpty(message.img_url)) {
                    vh.pic.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(message.img_url).into(vh.pic);
                } else {
                    vh.pic.setVisibility(View.GONE);
                }
                // Rows not marked is_old_sys always show the detail area and hide the button.
                vh.tvItemButton.setVisibility(View.GONE);
                vh.llItemDeatil.setVisibility(View.VISIBLE);
            }

            return convertView;
        }


        /**
         * Its fields are filled by ButterKnife.bind through the generated binding class when a row
         * is first inflated.
         */
        class ViewHolder {
            @BindView(R.id.tv_item_time)
            TextView tvItemTime;
            @BindView(R.id.tv_item_title)
            TextView tvItemTitle;
            @BindView(R.id.tv_item_content)
            TextView tvItemContent;
            @BindView(R.id.tv_item_button)
            TextView tvItemButton;
            @BindView(R.id.ll_item_deatil)
            LinearLayout llItemDeatil;
            @BindView(R.id.card_order_info)
            CardView cardOrderInfo;
            @BindView(R.id.pic)
            ImageView pic;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Events get only the base class handling.
        super.onEventMainThread(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, not only on first start.
        CustomReceiver.cancelAdNotifications(mActivity);

    }
}
