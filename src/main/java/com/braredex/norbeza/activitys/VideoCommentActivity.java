/*
 * Shows the comments of one video, lets the user post a new comment or reply to another user's
 * comment, and lets the user delete comments whose cust_id matches ChatConstants.clientId.
 * initData takes the starting list, the ids, the title, the thumbnail and the count from the
 * launching intent, and initView fills the header and wires the buttons. A successful post or
 * deletion calls getVideoCommentList and posts a RefreshVideoCommentNumEvent on EventBus.
 * getVideoCommentList refills the list the adapter shares with the activity and updates the count.
 * The adapter's row click handler writes publish_type and commentId, which the send button later
 * reads.
 */
package com.braredex.norbeza.activitys;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.model.ChatConstants;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.RefreshVideoCommentNumEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.DeleteNorbezaTvCommentResult;
import com.braredex.norbeza.model.NorbezaVideoDetailResult;
import com.braredex.norbeza.model.VideoCommentResult;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.RelativeDateFormat;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.EmotionTextView;
import com.braredex.norbeza.views.MySimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VideoCommentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_close_video_comment)
    RelativeLayout rlCloseVideoComment;
    @BindView(R.id.lv_comment_list)
    ListView lvCommentList;
    @BindView(R.id.ll_pubilsh_comment)
    LinearLayout llPublishComment;
    @BindView(R.id.tv_publisn_your_opinion)
    TextView tvPublisnYourOpinion;
    @BindView(R.id.ll_comment)
    RelativeLayout llComment;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.rl_cancel_comment)
    RelativeLayout rlCancelComment;
    @BindView(R.id.rl_complit_comment)
    RelativeLayout rlComplitComment;
    @BindView(R.id.iv_tv_thumbnail)
    ImageView ivTvThumbnail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_hot_comment)
    TextView tvHotComment;
    /**
     * initData hands this same list instance to the adapter, and getVideoCommentList clears and
     * refills it in place, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<NorbezaVideoDetailResult.DataBean.CommentListBean> commentListBeans;
    /**
     * Read from the intent once and sent with the publish and list requests; it stays null when
     * the extra is absent.
     */
    private String hid;
    private String commentNum;
    private String videoId;
    private String videoThumbUrl;
    private String videoTitel;
    private NorbezaVideoDetailResult norbezaVideoDetailResult;
    private DeleteNorbezaTvCommentResult deleteNorbezaTvCommentResult;
    public String publish_type = "2";//默认是2发表视频评论，3视频视频评论的评论
    private CommentListAdaper adaper;
    private VideoCommentResult videoCommentResult;
    /**
     * Id of the comment being replied to. The write button clears it to an empty string, and
     * publishComment leaves commentId out of the request when it is empty or null.
     */
    private String commentId;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_video_comment;
    }

    @Override
    public void firstRequest(int send_request_type) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The list, the adapter and the empty-state views are only set up when the commentList
            // extra is present.
            if (intent.hasExtra("commentList")) {
                commentListBeans = intent.getParcelableArrayListExtra("commentList");
                if (commentListBeans == null || commentListBeans.size() == 0) {
                    tvHotComment.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvHotComment.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
                adaper = new CommentListAdaper(commentListBeans);
                lvCommentList.setAdapter(adaper);
                lvCommentList.setDividerHeight(0);
            }
            if (intent.hasExtra("hid")) {
                hid = intent.getStringExtra("hid");
            }
            if (intent.hasExtra("videoId")) {
                videoId = intent.getStringExtra("videoId");
            }

            // These three extras are read without a presence check, so a missing one is null; they
            // are only used for display in initView.
            commentNum = intent.getStringExtra("commentNum");
            videoThumbUrl = intent.getStringExtra("videoThumbUrl");
            videoTitel = intent.getStringExtra("videoTitel");
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void initView() {
        tvTitle.setText(videoTitel);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The count from the intent fills the video_comment_num_str resource; getVideoCommentList
        // later overwrites this text with the server's count.
        tvCommentNum.setText(String.format(getString(R.string.video_comment_num_str), commentNum));
        ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance()
                .getPicUrlString(videoThumbUrl, 5), ivTvThumbnail, ImageloaderUtil.options_gray_background);

        rlCloseVideoComment.setOnClickListener(this);
        tvPublisnYourOpinion.setOnClickListener(this);
        rlCancelComment.setOnClickListener(this);
        rlComplitComment.setOnClickListener(this);

        etInputContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the closing screen leaves with activity_close, with
        // no enter animation (0) for the screen below.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close_video_comment:
                finish();
                break;
            case R.id.tv_publisn_your_opinion:
                // Resetting both values before opening the input makes the next send a top-level
                // comment, even if a row click earlier set up a reply.
                publish_type = "2";
                commentId = "";
                etInputContent.requestFocus();
                etInputContent.setHint(getString(R.string.comment));
                // The input bar replaces the bottom comment bar until the user sends or cancels.
                llPublishComment.setVisibility(View.VISIBLE);
                etInputContent.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.GONE);
                tvPublisnYourOpinion.setVisibility(View.GONE);

                break;
            case R.id.rl_cancel_comment:
                // Cancel only swaps the bars back; the typed text stays in the field and is
                // cleared only after a successful publish.
                llPublishComment.setVisibility(View.GONE);
                etInputContent.setVisibility(View.GONE);
                llComment.setVisibility(View.VISIBLE);
                tvPublisnYourOpinion.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_complit_comment:
                String comment = etInputContent.getText().toString();
                // Empty input shows a toast and returns early, leaving the input bar open.
                if (StringUtils.isKong(comment)) {
                    ToastUtils.showShort(getString(R.string.enter_comment));
                    return;
                }
                llPublishComment.setVisibility(View.GONE);
                etInputContent.setVisibility(View.GONE);
                llComment.setVisibility(View.VISIBLE);
                tvPublisnYourOpinion.setVisibility(View.VISIBLE);
                // publish_type and commentId still hold the values set by the last write-button
                // tap or row click.
                publishComment(comment, commentId, publish_type);
                break;
        }
    }

    /**
     * 提交视频评论
     *
     * @param comment
     * @param comment_Id
     */

    private void publishComment(String comment, String comment_Id, final String commetType) {
        // Optional values go in only when non-empty, but commentType is always sent: "2" with no
        // commentId for a new comment, or "3" with the target commentId for a reply.
        Map<String, String> params = new HashMap<String, String>(10);
        if (!StringUtils.isKong(hid)) {
            params.put("hid", hid);
        }
        if (!StringUtils.isKong(videoId)) {
            params.put("videoId", videoId);
        }
        if (!StringUtils.isKong(comment_Id)) {
            params.put("commentId", comment_Id);
        }
        if (!StringUtils.isKong(comment)) {
            params.put("content", comment);
        }
        params.put("commentType", commetType);
        MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest("https://api.homestay.example/app6.5/index.php/wechatapp/video/doSubmit", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Volley delivers responses on the main thread, so this handler can update views
                // directly.
                LogUtils.v(response.toString());
                try {
                    videoCommentResult = new Gson().fromJson(response.toString(), VideoCommentResult.class);
                    // Only code 0 counts as success. The input is then cleared, the list is
                    // reloaded from the server, and other screens are told to refresh their
                    // comment counts. On any other code, or a parse exception, the text stays in
                    // the input.
                    if (videoCommentResult.code == 0) {
                        etInputContent.setText("");
                        getVideoCommentList();
                        EventBus.getDefault().post(new RefreshVideoCommentNumEvent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        mApp.addToRequestQueue(jsonRequest);
    }

    /**
     * 获取视频评论数据
     */
    private void getVideoCommentList() {
        // The loading dialog is closed on every path below: success, non-zero code, exception and
        // network error.
        showDialog();
        Map<String, String> params = new HashMap<String, String>(10);
        // Both values are put in even when null, unlike in publishComment.
        params.put("videoId", videoId);
        params.put("hid", hid);
        MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest("https://api.homestay.example/app6.5/index.php/wechatapp/video/videoDetail", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    norbezaVideoDetailResult = new Gson().fromJson(response.toString(), NorbezaVideoDetailResult.class);
                    if (norbezaVideoDetailResult.code == 0) {
                        NorbezaVideoDetailResult.DataBean dataBean = norbezaVideoDetailResult.data;
                        if (dataBean != null) {
                            // This local list shadows the field, hence the qualified
                            // VideoCommentActivity.this in the lines below.
                            List<NorbezaVideoDetailResult.DataBean.CommentListBean> commentListBeans = dataBean.comment_list;
                            if (commentListBeans == null || commentListBeans.size() == 0) {
                                VideoCommentActivity.this.commentListBeans.clear();
                                adaper.notifyDataSetChanged();
                                tvHotComment.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);

                            } else {
                                tvHotComment.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                // The shared list is emptied and refilled rather than replaced,
                                // because the adapter holds the same instance;
                                // notifyDataSetChanged then redraws the rows.
                                VideoCommentActivity.this.commentListBeans.clear();
                                VideoCommentActivity.this.commentListBeans.addAll(commentListBeans);
                                adaper.notifyDataSetChanged();
                            }
                            // The count comes from this response, so it reflects the post or
                            // deletion that triggered the reload.
                            tvCommentNum.setText(String.format(getString(R.string.video_comment_num_str), dataBean.comment_num));
                        }
                    }
                    cancelDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VideoCommentActivity.this.cancelDialog();
            }
        });
        mApp.addToRequestQueue(jsonRequest);
    }

    /**
     * 删除评论
     *
     * @param id 评论id
     */
    private void deleteComment(String id) {
        showDialog();
        Map<String, String> params = new HashMap<String, String>(10);
        // Only the comment id is sent; the UI offers deletion just for rows passing the long-click
        // check in getView.
        params.put("commentId", id);
        MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest("https://api.homestay.example/app6.5/index.php/wechatapp/video/deleteComment", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    deleteNorbezaTvCommentResult = new Gson().fromJson(response.toString(), DeleteNorbezaTvCommentResult.class);
                    // On success the list is reloaded, and a RefreshVideoCommentNumEvent lets
                    // other screens update their counts.
                    if (deleteNorbezaTvCommentResult.code == 0) {
                        getVideoCommentList();
                        EventBus.getDefault().post(new RefreshVideoCommentNumEvent());
                    }
                    cancelDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VideoCommentActivity.this.cancelDialog();
            }
        });
        mApp.addToRequestQueue(jsonRequest);
    }


    /*
    评论列表的适配器
     */
    class CommentListAdaper extends BaseAdapter {
        /**
         * Holds the activity's list itself, so changes made by getVideoCommentList appear after
         * notifyDataSetChanged.
         */
        private List<NorbezaVideoDetailResult.DataBean.CommentListBean> commentListBeans;

        private CommentListAdaper(List<NorbezaVideoDetailResult.DataBean.CommentListBean> commentListBeans) {
            this.commentListBeans = commentListBeans;
        }

        @Override
        public int getCount() {
            return commentListBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return commentListBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the row position, so it does not follow a comment when the list
            // changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A row is inflated and its ViewHolder stored as the tag only when
            // there is no view to reuse; otherwise the stored holder is fetched.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_video_comment_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final NorbezaVideoDetailResult.DataBean.CommentListBean commentListBean = commentListBeans.get(position);
            holder.tvName.setText(commentListBean.username);
            // An empty to_cust_id marks a plain comment. Otherwise the comment is a reply, shown
            // through the reply resource filled with the replied-to name and the content.
            if (StringUtils.isKong(commentListBean.to_cust_id)) {
                holder.tvContent.setText(commentListBean.comment_content);
            } else {
                String string = String.format(getString(R.string.reply), commentListBean.reply_user_name, commentListBean.comment_content);
                // indexOf finds the first place the name appears in the formatted text. For
                // example, a three-letter name found at index 6 is colored from 6 up to the end
                // index 9. If the name is not found, n is -1 and no color is applied.
                int n = string.indexOf(commentListBean.reply_user_name);
                SpannableStringBuilder spn = new SpannableStringBuilder(string);
                if (n >= 0) {
                    if (commentListBean.reply_user_name != null) {
                        ColorStateList colorName = ColorStateList.valueOf(getResources().getColor(R.color.uz_blue_color));
                        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the span
                        // would take the color, but text inserted at its start would not.
                        spn.setSpan(new TextAppearanceSpan(null, 0, 0, colorName, null), n, n + commentListBean.reply_user_name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                holder.tvContent.setText(spn);
            }

            holder.icon.setImageURI(commentListBean.profileimgurl, 0);
            // The raw text is split on spaces before parsing, so the part before the first space
            // can be shown if parsing fails.
            String[] timestr = commentListBean.create_time.split(" ");
            // A new formatter is made for each row, using the device's default locale and time
            // zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date publishData = null;
            try {
                publishData = format.parse(commentListBean.create_time);
                holder.tvTime.setText(RelativeDateFormat.format(publishData, mActivity));
            } catch (ParseException e) {
                // A text made only of spaces splits into an empty array, which this check guards
                // against; otherwise the part before the first space is shown.
                if (timestr.length > 0) {
                    holder.tvTime.setText(timestr[0]);
                }
                e.printStackTrace();
            }
            // Listeners are set on every call, including recycled rows, so they capture the
            // comment now at this position rather than the one the row showed before.
            holder.llAll.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String hidStr = commentListBean.cust_id;
                    // Deletion is offered only when cust_id equals ChatConstants.clientId.
                    // Returning true consumes the press so no click follows. Returning false for
                    // other comments lets the click handler below run when the finger lifts.
                    if (hidStr.equals(ChatConstants.clientId)) {
                        AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.alertDialog)
                                .setItems(new String[]{getString(R.string.delete)}, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteComment(commentListBean.id);
                                    }
                                }).create();
                        alertDialog.show();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String hidStr = commentListBean.cust_id;
                    // A tap on a comment whose cust_id differs from ChatConstants.clientId opens
                    // the input as a reply. It sets publish_type to "3" and commentId to that
                    // comment's id, with a hint from the reply resource filled with the author's
                    // name and an empty content. Taps on matching comments do nothing.
                    if (!hidStr.equals(ChatConstants.clientId)) {
                        publish_type = "3";
                        commentId = commentListBean.id;
                        etInputContent.requestFocus();
                        etInputContent.setHint(String.format(getString(R.string.reply), commentListBean.username, ""));
                        llPublishComment.setVisibility(View.VISIBLE);
                        etInputContent.setVisibility(View.VISIBLE);
                        llComment.setVisibility(View.GONE);
                        tvPublisnYourOpinion.setVisibility(View.GONE);
                    }
                }
            });
            return convertView;
        }

        /**
         * Filled once by ButterKnife when the holder is created, then reused for as long as its
         * row is recycled.
         */
        class ViewHolder {
            @BindView(R.id.icon)
            MySimpleDraweeView icon;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_content)
            EmotionTextView tvContent;
            @BindView(R.id.ll_all)
            LinearLayout llAll;

            ViewHolder(View view) {
                // ButterKnife finds the generated binding for this holder and fills every
                // annotated field from the row view, throwing if a required id is missing.
                ButterKnife.bind(this, view);
            }
        }
    }
}
