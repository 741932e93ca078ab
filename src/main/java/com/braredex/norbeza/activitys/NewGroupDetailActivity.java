/*
 * Shows the members of one chat group in a list. initData takes the conversation id from the
 * launching intent. initView attaches an empty MemberListAdatper and starts getMember, which
 * requests the member list for that id and hands a successful result to the adapter on the main
 * thread. The adapter copies the members into its own list and renders each one as a row of
 * avatar, name, status with a coloured dot, and role tip, reusing row views through a ViewHolder.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.jalnenor.model.ChatConstants;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.WorkStatus;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.RoundImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NewGroupDetailActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;

    private MemberListAdatper adatper;
    /**
     * Stays null when the intent lacks the conversation id extra; getMember sends it as conv_id
     * either way.
     */
    private String mConversationId;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(ChatConstants.CONVERSATION_ID)) {
            mConversationId = intent.getStringExtra(ChatConstants.CONVERSATION_ID);
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public void initView() {
        // The adapter is set before the request starts, so the list is attached but empty until
        // the response arrives.
        adatper = new MemberListAdatper(this);
        listView.setAdapter(adatper);
        getMember();
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_new_group_deatil;
    }

    @Override
    public String getTitleString() {
        return "群聊成员";
    }

    private void getMember() {
        Map<String, String> map = new HashMap<>(10);
        map.put("conv_id", mConversationId);
        // Errors from the request go to ResponseErrorListenerImpl through this handler rather than
        // reaching onNext.
        RxErrorHandler mErrorHandler = RxErrorHandler
                .builder()
                .with(mApp)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        // The created instance is discarded; only the static disrentApiService field is used
        // below.
        new RetrofitApi();
        // The request runs on an IO thread while onNext runs on the main thread, which the adapter
        // update needs.
        RetrofitApi.disrentApiService
                .getWorkType(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<WorkStatus>(mErrorHandler) {
                    @Override
                    public void onNext(WorkStatus status) {
                        LogUtils.v(new Gson().toJson(status));
                        // A non-zero error_code or null data leaves the current rows as they were.
                        if (status.error_code == 0 && status.data != null) {
                            adatper.setData(status.data);
                            // notifyDataSetChanged makes the ListView call getCount and getView
                            // again for the new rows.
                            adatper.notifyDataSetChanged();
                        }
                    }
                });
    }


    class MemberListAdatper extends BaseAdapter {

        public Context mContext;
        public LayoutInflater mInflater;

        public MemberListAdatper(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        /**
         * Owned by the adapter: setData clears it and then copies the response entries in, so
         * later changes to the response list do not reach the rows.
         */
        private List<WorkStatus.DataBean> list = new ArrayList<>();

        private void setData(List<WorkStatus.DataBean> list) {

            this.list.clear();
            this.list.addAll(list);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever setData replaces the rows.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row view is inflated and bound only when the ListView offers no recycled one. A
            // recycled view carries its ViewHolder in its tag, so the view lookups are not
            // repeated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.ite_new_group_member_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView
                        .setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            WorkStatus.DataBean bean = list.get(position);
            // The avatar loads asynchronously into the row's image view with the shared head-image
            // options.
            ImageLoader.getInstance().displayImage(bean.avatar,
                    holder.groupMenberIcon, ImageloaderUtil.options_head);
            if (!StringUtils.isKong(bean.nickname)) {
                holder.groupMenberName.setText(bean.nickname);
            }
            // The dot and status text appear only when a formatted status exists. The colour
            // string goes to Color.parseColor, so "#FF0000" gives a red dot, and without a colour
            // the dot keeps its current background.
            if (!StringUtils.isKong(bean.staff_status_formated)) {
                holder.point.setVisibility(View.VISIBLE);
                holder.groupMenberStatus.setText(bean.staff_status_formated);
                if (!StringUtils.isKong(bean.staff_status_color)) {
                    holder.point.setBackgroundColor(Color.parseColor(bean.staff_status_color));
                }
            } else {
                holder.point.setVisibility(View.GONE);
            }
            // A server-formatted identity takes priority. Otherwise identity_flag 1, 2, 4 and 5
            // map to local strings, and any other flag clears the tip text.
            if (!StringUtils.isKong(bean.identity_formated)) {
                holder.groupMenberTip.setText(bean.identity_formated);
            } else {
                switch (bean.identity_flag) {
                    case 1:
                        holder.groupMenberTip.setText(R.string.customer_service);
                        break;
                    case 2:
                        holder.groupMenberTip.setText(R.string.consultant);
                        break;
                    case 4:
                        holder.groupMenberTip.setText(R.string.reservation_specialist);
                        break;
                    case 5:
                        holder.groupMenberTip.setText(R.string.uhouzzer);
                        break;
                    default:
                        holder.groupMenberTip.setText("");
                        break;
                }
            }
            return convertView;
        }

        /**
         * Holds the five views of one row so getView can fill them without searching the row
         * again.
         */
        class ViewHolder {

            @BindView(R.id.point)
            TextView point;
            @BindView(R.id.group_menber_status)
            TextView groupMenberStatus;
            @BindView(R.id.group_menber_tip)
            TextView groupMenberTip;
            @BindView(R.id.group_menber_name)
            TextView groupMenberName;
            @BindView(R.id.group_menber_icon)
            RoundImageView groupMenberIcon;
            ViewHolder(View itemView) {
                // Fills the annotated fields from itemView through the matching _ViewBinding
                // class; the returned Unbinder is not kept.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
