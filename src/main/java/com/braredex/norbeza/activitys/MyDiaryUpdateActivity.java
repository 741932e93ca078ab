/*
 * Lets the user write a new diary entry or edit an existing one, with either a grid of uploaded
 * images or a linked house card, an optional city location, and '#'-delimited topics, then submits
 * it to the server. initData fills the state from intent extras, and initView binds the widgets
 * and, in edit mode, prefills the text and location. While the user types, a TextWatcher recolours
 * accepted topics and opens the topic picker when a lone '#' is typed, onKey deletes whole topics,
 * and onEventMainThread takes picked topics, photo-dialog requests and photo deletions.
 * publishOrEditDiary collects the text, topic ids, location, order id and image lists into request
 * parameters, and on success posts refresh events and finishes. Topic state is shared across
 * mTopicList (highlighted topics), mTopicList1 (accepted topics), mTopicList2 (the last findTopic
 * result), mTopMap (name to id) and mSet (duplicate check).
 */
package com.braredex.norbeza.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.R;
import com.braredex.norbeza.UpImageBaseActivity;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.UpImageAdapter;
import com.braredex.norbeza.events.DiaryDetailUpdateEvent;
import com.braredex.norbeza.events.DiaryListUpdateEvent;
import com.braredex.norbeza.events.DoingPopEvent;
import com.braredex.norbeza.events.FinishPublishContentEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PhotoDeleteEvent;
import com.braredex.norbeza.events.PhotoDialogEvent;
import com.braredex.norbeza.events.SharePhotoEvent;
import com.braredex.norbeza.events.TalkThemeEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.DiaryDetailResult;
import com.braredex.norbeza.model.DiaryPublishSuccessResult;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import com.braredex.norbeza.AppConfig2;

/**
 * 发布/编辑日记
 */
public class MyDiaryUpdateActivity extends UpImageBaseActivity implements
        View.OnClickListener, View.OnKeyListener {

    @BindView(R.id.image_grid_view)
    GridView imageGridView;
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.previewBtn)
    TextView btnPublish;
    @BindView(R.id.diary_location_del)
    ImageView mDiaryLocationDel;
    @BindView(R.id.diary_location)
    TextView diaryLocationtxt;
    @BindView(R.id.tv_talk_theme)
    TextView mTvTalkTheme;
    @BindView(R.id.input_diary)
    EditText inputDiary;
    @BindView(R.id.tv_location_line)
    TextView mTvLocationLine;
    @BindView(R.id.ll_diary_location)
    LinearLayout mLlDiaryLocation;

    /**
     * Kept current by the watcher's afterTextChanged and read again from the EditText at publish
     * time.
     */
    private String mDiaryContent = "";
    private String mDiaryLocation = "";
    /**
     * Image URLs and their size strings are filled in parallel from the intent and handed to the
     * adapter in initView; publishing reads the adapter's lists, not these.
     */
    private LinkedList<String> mImgList = new LinkedList<String>();
    private LinkedList<String> mImgSizeList = new LinkedList<String>();
    private String mDiaryId;
    private UpImageAdapter upImageAdapter;
    private boolean isEdit = false;
    private DiaryDetailResult.DataBean.DiaryBean mDiaryBean;
    private boolean isEvalution = false;
    private double latitude = 0.0, longitude = 0.0;
    /**
     * The location actually sent; set only by tapping the location row and cleared by the delete
     * icon, so an empty value means no "location" parameter.
     */
    private String addressTxt = "";
    /**
     * Spans currently applied, remembered so each text change can remove them before highlighting
     * again.
     */
    private ArrayList<ForegroundColorSpan> mColorSpans = new ArrayList<ForegroundColorSpan>();
    /**
     * Accepted topics found in the text on the last change, in order of appearance; onClick and
     * onKey use it to find topic ranges.
     */
    private ArrayList<String> mTopicList = new ArrayList<String>();
    /**
     * Topic names the user has accepted, from the diary being edited, the evaluation topic or the
     * picker; findTopic ignores any '#..#' text not listed here.
     */
    private ArrayList<String> mTopicList1 = new ArrayList<String>();
    /**
     * Copy of the last findTopic result; publishOrEditDiary turns it into topic ids.
     */
    private ArrayList<String> mTopicList2 = new ArrayList<String>();
    /**
     * Used only to detect a topic being added twice; onKey removes a deleted topic so it can be
     * picked again.
     */
    Set mSet = new HashSet();
    /**
     * Topic name to topic id, filled from the edited diary and from picker events; the first id
     * seen for a name is kept.
     */
    HashMap<String, String> mTopMap = new HashMap<String, String>(10);
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;
    /**
     * True only when both hid and schoolId are non-empty; it swaps the image grid for a house card
     * and changes which parameters the request needs.
     */
    private boolean isShareHouse = false;

    private String hid;
    private String schoolId;
    private String imageUrl;
    private String houseTitle;
    private String price;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_my_diary_publish;
    }

    @Override
    public String getTitleString() {
        return getString(isEdit ? R.string.edit_diary : R.string.my_diary);
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The meaning of "object1" depends on this flag: in edit mode it is the diary bean,
            // otherwise a list of image URLs.
            isEdit = intent.getBooleanExtra("object", false);
            if (isEdit) {
                // Edit mode requires this extra, since its fields are read below without a null
                // check.
                mDiaryBean = intent.getParcelableExtra("object1");
                mOrderId = intent.getStringExtra("object3");
                isEvalution = intent.getBooleanExtra("object4", false);
                if (!ObjectUtils.isEmpty(mDiaryBean.img_url_list)) {
                    mImgList.addAll(mDiaryBean.img_url_list);
                }
                if (!ObjectUtils.isEmpty(mDiaryBean.img_size_list)) {
                    mImgSizeList.addAll(mDiaryBean.img_size_list);
                }
                mDiaryId = mDiaryBean.id;
                mDiaryContent = mDiaryBean.diary_content;
                mDiaryLocation = mDiaryBean.location;
                if (!ObjectUtils.isEmpty(mDiaryBean.topics)) {
                    // Each existing topic becomes accepted and gets its id mapped, so it is
                    // highlighted once the text is set and its id is sent on publish.
                    for (DiaryDetailResult.DataBean.DiaryBean.TopicsBean tbean : mDiaryBean.topics) {
                        mTopicList1.add(tbean.topic_content);
                        mTopMap.put(tbean.topic_content, tbean.topic_id);
                    }
                }

                if (mDiaryBean.house != null) {
                    hid = mDiaryBean.house.id;
                    schoolId = mDiaryBean.house.schoolid;
                    imageUrl = mDiaryBean.house.thumburl;
                    // For house type "3" the title is the school name followed by the house title;
                    // other types use the title alone.
                    if (mDiaryBean.house.typeid.equals("3")) {
                        houseTitle = mDiaryBean.house.schoolname +
                                mDiaryBean.house.title;
                    } else {
                        houseTitle = mDiaryBean.house.title;
                    }
                    price = mDiaryBean.house.price;

                    if (!StringUtils.isKong(hid) && !StringUtils.isKong(schoolId)) {
                        isShareHouse = true;
                    }
                }

            } else {
                // addAll throws on a null list, so a new diary needs both "object1" (URLs) and
                // "object2" (sizes).
                mImgList.addAll(intent.getStringArrayListExtra("object1"));
                mImgSizeList.addAll(intent.getStringArrayListExtra("object2"));
                mOrderId = intent.getStringExtra("object3");
                isEvalution = intent.getBooleanExtra("object4", false);

                hid = intent.getStringExtra("hid");
                schoolId = intent.getStringExtra("schoolId");
                imageUrl = intent.getStringExtra("imageUrl");
                houseTitle = intent.getStringExtra("title");
                price = intent.getStringExtra("price");

                if (!StringUtils.isKong(hid) && !StringUtils.isKong(schoolId)) {
                    isShareHouse = true;
                }
            }
        }
    }

    @Override
    public void initView() {
        // A shared house shows its thumbnail, title and price in place of the image grid.
        if (isShareHouse) {
            ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance()
                    .getPicUrlString(imageUrl, 5), bg, ImageloaderUtil.options_normal);
            tvTitle.setText(houseTitle);
            tvPrice.setText(price);
            itemLayout.setVisibility(View.VISIBLE);
            imageGridView.setVisibility(View.GONE);
        } else {
            itemLayout.setVisibility(View.GONE);
            imageGridView.setVisibility(View.VISIBLE);
        }
        btnPublish.setVisibility(View.VISIBLE);
        btnPublish.setText(R.string.publish_diary_str);
        btnPublish.setTextColor(getResources().getColor(R.color.uz_txt_red));
        // The adapter starts from the intent's lists; uploads and deletions change its lists
        // afterwards.
        upImageAdapter = new UpImageAdapter(mActivity);
        imageGridView.setAdapter(upImageAdapter);
        upImageAdapter.initData(mImgList, mImgSizeList);
        btnPublish.setOnClickListener(this);
        mTvTalkTheme.setOnClickListener(this);
        inputDiary.setOnClickListener(this);
        // Keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mBackBtn.setOnClickListener(this);
        inputDiary.setOnKeyListener(this);
        // The watcher is attached before the edit-mode setText, so the prefilled text is scanned
        // and its accepted topics are coloured straight away.
        inputDiary.addTextChangedListener(mTextWatcher);

        if (isEdit) {
            inputDiary.setText(mDiaryContent);
            inputDiary.setSelection(mDiaryContent.length());
            // With no saved location the row is tappable and the delete icon is hidden; with one,
            // the row shows it and only the delete icon responds.
            if (StringUtils.isEmpty(mDiaryLocation)) {
                diaryLocationtxt.setText(getString(R.string.your_location));
                mLlDiaryLocation.setOnClickListener(this);
                mTvLocationLine.setVisibility(View.GONE);
                mDiaryLocationDel.setOnClickListener(null);
                mDiaryLocationDel.setVisibility(View.GONE);
            } else {
                diaryLocationtxt.setText(mDiaryLocation);
                mLlDiaryLocation.setOnClickListener(null);
                mTvLocationLine.setVisibility(View.VISIBLE);
                mDiaryLocationDel.setOnClickListener(this);
                mDiaryLocationDel.setVisibility(View.VISIBLE);
            }

        } else {
            inputDiary.setText("");
            diaryLocationtxt.setText(getString(R.string.your_location));
            mLlDiaryLocation.setOnClickListener(this);
            mTvLocationLine.setVisibility(View.GONE);
            mDiaryLocationDel.setOnClickListener(null);
            mDiaryLocationDel.setVisibility(View.GONE);
        }
        latitude = AppConfig2.latitude;
        longitude = AppConfig2.longitude;

        // In evaluation mode the fixed evaluation topic is inserted at the cursor; head and tail
        // split the current text there.
        if (isEvalution) {
            String text = getString(R.string.norbeza_talktheme);
            int index = inputDiary.getSelectionStart();
            String all = inputDiary.getText().toString();
            String head = all.substring(0, index);
            String tail = all.substring(index, all.length());

            // The topic is appended before counting, so num is 1 only if it was not already
            // accepted. Editing a diary that already has it gives 2, which shows the duplicate
            // toast and inserts nothing.
            mTopicList1.add(text.trim());
            int num = 0;
            for (int i = 0; i < mTopicList1.size(); i++) {
                boolean mIsOne = StringUtils.isEquals(mTopicList1.get(i), text.trim());
                if (mIsOne) {
                    num++;
                }
            }
            if (num == 1) {
                // setText runs after the topic is in mTopicList1, so the watcher colours it.
                inputDiary.setText(head + text + tail);
                inputDiary.setSelection(index + text.length());
            } else {
                ToastUtils.showShort(getString(R.string.no_repeat_add_topics));
            }
            InputMethodManager mImm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's current visibility.
            mImm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void upImageSuccess() {
        // Appends each uploaded URL and size from the base class maps, reading keys 0 through
        // size-1, to the adapter's lists.
        for (int i = 0; i < mImageMap.size(); i++) {
            upImageAdapter.mList.add(mImageMap.get(i));
            upImageAdapter.mListSize.add(mImageSizeMap.get(i));
        }

        upImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProgress(int percent, long transferred, long total) {
    }

    @Override
    public void selectConfirm() {
    }

    public static final String TOPIC_DELIMITER = "#";
    /**
     * Matches '#', one or more non-'#' characters taken lazily, then '#'. In "a #b# #c#" the
     * matches are "#b#" and "#c#", delimiters included.
     */
    private static final String topicRegex = TOPIC_DELIMITER + "([^" + TOPIC_DELIMITER + "]+?)" + TOPIC_DELIMITER;
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Empty text returns before mTopicList is cleared, so the previous topics stay listed.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            String str = s.toString();
            Matcher m = Pattern.compile(TOPIC_DELIMITER).matcher(str);
            // num starts at 2 and grows by one per '#', so it is odd exactly when the text has an
            // odd number of '#'. For "hi #a# #" there are three, num is 5, and the character just
            // before the cursor is cut and the picker opens. The nested setText runs this watcher
            // again with an even count, so it goes no deeper.
            int num = 2;
            while (m.find()) {
                num++;
            }
            // 输入了单个 "#" 时将其删除并跳转到话题选择页
            if (num % 2 == 1 && inputDiary.getSelectionStart() > 0) {
                int index = inputDiary.getSelectionStart();
                String all = inputDiary.getText().toString();
                String head = all.substring(0, index - 1);
                String tail = all.substring(index, all.length());
                str = head + tail;
                inputDiary.setText(str);
                inputDiary.setSelection(index - 1);
                Intent intent = new Intent(MyDiaryUpdateActivity.this, BuildTalkThemeActivity.class);
                startActivity(intent);
            }
            mTopicList.clear();
            // Only accepted topics are highlighted; findTopic also refreshes mTopicList2.
            mTopicList.addAll(findTopic(s.toString()));
            Editable editable = inputDiary.getText();
            // Old spans must go first, or text that is no longer a topic would stay coloured.
            for (int i = 0; i < mColorSpans.size(); i++) {
                editable.removeSpan(mColorSpans.get(i));
            }
            mColorSpans.clear();
            int index = 0;
            // Each search starts at the end of the previous topic. For "#a# #b#" "#a#" spans 0 to
            // 3, then "#b#" is found from 3 at 4 to 7. A missing topic sets index to -1, so the
            // next search starts from the beginning.
            for (int i = 0, size = mTopicList.size(); i < size; i++) {
                String text = mTopicList.get(i);
                index = str.indexOf(text, index);
                if (index != -1) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.uz_txt_red));
                    int end = index + text.length();
                    editable.setSpan(foregroundColorSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mColorSpans.add(foregroundColorSpan);
                    index = end;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mDiaryContent = s.toString();
        }
    };

    /**
     * Collects every '#..#' match, keeps only accepted ones, and removes repeats while keeping
     * first-appearance order. Matches "#a#", "#b#", "#a#" with only "#a#" accepted give ["#a#"],
     * which is also stored in mTopicList2.
     */
    public ArrayList<String> findTopic(String text) {
        Pattern pattern = Pattern.compile(topicRegex);
        Matcher matcher = pattern.matcher(text);
        ArrayList<String> list = new ArrayList<>();
        while (matcher.find()) {
            String str = matcher.group();
            list.add(str);
        }
        list.retainAll(mTopicList1);
        LinkedHashSet linkedHashSet = new LinkedHashSet(list);
        list.clear();
        list.addAll(linkedHashSet);
        mTopicList2.clear();
        mTopicList2.addAll(list);
        return list;
    }

    private void showPhotoDialog() {
        final CharSequence[] dialog_items = {getString(R.string.photo_album), getString(R.string.phone_camera)};
        AlertDialog editdialog = new AlertDialog.Builder(this).setItems(dialog_items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The limit is checked when an option is chosen; the current count is passed to
                // the picker so it can offer only the remaining slots.
                if (upImageAdapter.getData().size() >= MaxImages) {
                    ToastUtils.showShort(getString(R.string.toast9_text_AddHousePicsActivity));
                    return;
                }
                if (which == 0) {
                    startImagePick(upImageAdapter.getData().size());
                } else if (which == 1) {
                    startTakePhoto();
                }
            }
        }).create();
        editdialog.show();
    }

    @Override
    public void onClick(View v) {
        if (btnPublish == v) {
            publishOrEditDiary();
        } else if (mTvTalkTheme == v) {
            Intent intent = new Intent(MyDiaryUpdateActivity.this, BuildTalkThemeActivity.class);
            startActivity(intent);
        } else if (inputDiary == v) {
            // Tapping inside or at the edge of a highlighted topic moves the cursor to its end, so
            // a topic can't be edited in the middle. In "#ab# x" a tap at 2 moves the cursor to 4.
            int index = inputDiary.getSelectionStart();
            int from = 0;
            for (int i = 0, size = mTopicList.size(); i < size; i++) {
                String text = mTopicList.get(i);
                int begin = inputDiary.getText().toString().indexOf(text, from);
                int end = begin + text.length();
                if (begin != -1 && index >= begin && index <= end) {
                    inputDiary.setSelection(end);
                }
                from = end;
            }
        } else if (v == mBackBtn) {
            exitEditing();
        } else if (v == mLlDiaryLocation) {
            // Fills the location from the current city only when one is known; otherwise the tap
            // does nothing.
            if (AppConfig2.myAddress != null && !StringUtils.isKong(AppConfig2.myAddress.current_cityName)) {
                addressTxt = AppConfig2.myAddress.current_cityName;
                diaryLocationtxt.setText(addressTxt);
                mLlDiaryLocation.setOnClickListener(null);
                mTvLocationLine.setVisibility(View.VISIBLE);
                mDiaryLocationDel.setVisibility(View.VISIBLE);
                mDiaryLocationDel.setOnClickListener(this);
            }
        } else if (v == mDiaryLocationDel) {
            // Clearing addressTxt drops the location parameter and makes the row tappable again.
            addressTxt = "";
            diaryLocationtxt.setText(getString(R.string.your_location));
            mTvLocationLine.setVisibility(View.GONE);
            mDiaryLocationDel.setOnClickListener(null);
            mDiaryLocationDel.setVisibility(View.GONE);
            mLlDiaryLocation.setOnClickListener(this);
        }
    }

    /**
     * Read from the "object3" extra in both modes and sent as "roomOrderId" when non-empty.
     */
    private String mOrderId = null;

    private void publishOrEditDiary() {
        mDiaryContent = inputDiary.getText().toString();
        String topic_ids = "";
        HashMap<String, String> mParams = new HashMap(10);
        // Builds a comma-separated id list in mTopicList2 order by looking up each name in
        // mTopMap. Topics "#a#" and "#b#" with ids 7 and 9 give "7,9".
        for (int i = 0; i < mTopicList2.size(); i++) {
            for (Map.Entry<String, String> entry : mTopMap.entrySet()) {
                String mKey = entry.getKey();
                String mValue = entry.getValue();
                if (StringUtils.isEquals(mTopicList2.get(i), mKey)) {
                    if (i == 0) {
                        topic_ids += mValue;
                    } else {
                        topic_ids += "," + mValue;
                    }
                }
            }
        }

        // Only an edit sends the diary id; empty content, location, topics and order id are left
        // out of the parameters.
        if (isEdit && !StringUtils.isKong(mDiaryId)) {
            mParams.put("diary_id", mDiaryId);
        }
        if (!StringUtils.isKong(mDiaryContent)) {
            mParams.put("diary_content", mDiaryContent);
        }
        if (!StringUtils.isKong(addressTxt)) {
            mParams.put("location", addressTxt);
        }
        if (!StringUtils.isKong(topic_ids)) {
            mParams.put("topic_ids", topic_ids);
        }

        if (!StringUtils.isKong(mOrderId)) {
            mParams.put("roomOrderId", mOrderId);
        }

        List<String> data = upImageAdapter.getData();
        StringBuilder mUrlData = new StringBuilder();
        // URLs are joined with ';' and no trailing separator, so three URLs give "u1;u2;u3"; sizes
        // below are joined the same way.
        for (int i = 0; i < data.size(); i++) {
            String urlItem = data.get(i);
            LogUtils.v("mUrlData=" + urlItem);
            mUrlData.append(urlItem);
            if (i < data.size() - 1) {
                mUrlData.append(";");
            }
        }
        if (!StringUtils.isKong(mUrlData.toString())) {
            mParams.put("img_url_list", mUrlData.toString());
        }

        List<String> data1 = upImageAdapter.getSizeData();
        StringBuilder mImageSize = new StringBuilder();
        for (int i = 0; i < data1.size(); i++) {
            String sizeItem = data1.get(i);
            LogUtils.v("mImageSize=" + sizeItem);
            mImageSize.append(sizeItem);
            if (i < data1.size() - 1) {
                mImageSize.append(";");
            }
        }
        if (!StringUtils.isKong(mImageSize.toString())) {
            mParams.put("img_size_list", mImageSize.toString());
        }

        // 验证来晒分享的接口参数
        if (isShareHouse) {
            mParams.put("hid", hid);
            mParams.put("schoolid", schoolId);
        } else {
            boolean isParamsOK = StringUtils.isKong(mImageSize.toString());
            if (isParamsOK) {
                ToastUtils.showShort(getString(R.string.fill_need_meg));
                return;
            }
        }

        // The progress dialog is dismissed in the success handler's finally block or in the error
        // handler.
        showDialog();
        // The update endpoint is used when editing and the save endpoint for a new diary.
        mApp.addToRequestQueue(new MyJsonObjectRequest(
                (isEdit ? "https://api.diary-service.example/app/index.php/wechatapp/diary/updateDiary"
                        : "https://api.diary-service.example/app/index.php/wechatapp/diary/saveDiary"),
                mParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        LogUtils.v(jsonObject.toString());
                        try {
                            DiaryPublishSuccessResult result = new Gson().fromJson(jsonObject.toString(),
                                    DiaryPublishSuccessResult.class);
                            // Code 0 means success: the refresh events let other screens reload,
                            // and receive_coupon_flag 1 also posts a coupon pop-up event.
                            if (result.code == 0) {
                                mEventBus.post(new DiaryListUpdateEvent());
                                mEventBus.post(new DiaryDetailUpdateEvent());
                                mEventBus.post(new SharePhotoEvent());
                                if (result.data.receive_coupon_flag == 1) {
                                    mEventBus.post(new DoingPopEvent());
                                }

                                // 来晒分享后发日记
                                if (isShareHouse && !isEdit) {
                                    Intent intent = ZZApplication.getInstance().goMainOrMain2();
                                    intent.putExtra("isShareHouse", true);
                                    mActivity.startActivity(intent);
                                }

                                // FinishPublishContentEvent is posted after finish().
                                finish();
                                mEventBus.post(new FinishPublishContentEvent());
                                ToastUtils.showShort(result.message);
                            } else {
                                ToastUtils.showShort(result.message);
                            }
                        } catch (Exception e) {
                        } finally {
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error only dismisses the dialog, leaving the screen open for a retry.
                cancelDialog();
            }
        }));
    }

    /**
     * 校验参数
     *
     * @return 参数是否有效
     */
    private boolean checkParams() {
        //图片至少有上传一张
        boolean isParamsOK = true;
        // Fails with a toast when the adapter's list is null or empty, since at least one image is
        // required.
        List<String> list = upImageAdapter.getData();
        if (list == null || list.size() <= 0) {
            isParamsOK = false;
            ToastUtils.showShort(getString(R.string.least_one_pic));
        }
        return isParamsOK;
    }

    public void exitEditing() {
        // The positive button closes the screen and drops all input; the negative one only
        // dismisses the dialog.
        new MaterialDialog.Builder(mActivity)
                .content(R.string.edit_page_prompt)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only a key-down with no selected range is handled here; a selected range returns false
        // and is deleted normally.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int index = inputDiary.getSelectionStart();
                if (index != inputDiary.getSelectionEnd()) {
                    return false;
                }
                String totalText = inputDiary.getText().toString();

                // 删除键落在话题内时整体删除该话题
                int from = 0;
                for (int i = 0, size = mTopicList.size(); i < size; i++) {
                    String text = mTopicList.get(i);
                    int begin = totalText.indexOf(text, from);
                    int end = begin + text.length();
                    // The cursor anywhere after the start up to just after the end of a topic deletes
                    // the whole topic. For example, in "hi #a#" with the cursor at 6, begin is 3
                    // and end is 6, so "#a#" is removed. Index 0 is excluded so a delete at the
                    // very start does nothing special.
                    if (begin != -1 && index != 0 && index > begin && index <= end) {
                        inputDiary.getText().delete(begin, end);
                        // Every accepted copy of the topic is removed (compared trimmed), and mSet
                        // forgets it so it can be picked again. Returning true consumes the key so
                        // one extra character isn't also deleted.
                        Iterator it = mTopicList1.iterator();
                        while (it.hasNext()) {
                            String s1 = (String) it.next();
                            if (StringUtils.isEquals(text.trim(), s1.trim())) {
                                it.remove();
                            }
                        }
                        mSet.remove(text);
                        return true;
                    }
                    // The next topic is searched after this one, matching the order used for
                    // highlighting.
                    from = end;
                }
            }

        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both key-down and key-up return true so the default back action never runs while the
            // editor has focus; the confirmation only opens on key-up.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                exitEditing();
            }
            return true;
        }

        return false;
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof TalkThemeEvent) {
            boolean mIsOne = true;
            TalkThemeEvent talkThemeEvent = ((TalkThemeEvent) event);
            String topicName = talkThemeEvent.mBean.topic_content;
            String id = talkThemeEvent.mBean.topic_id;
            if (!mTopMap.containsKey(topicName)) {
                mTopMap.put(topicName, id);
            }

            // The new name is appended and then every accepted name is added to mSet; mIsOne keeps
            // the result of the last add, which is the new name. If mSet already held it, the add
            // fails and only the duplicate toast is shown.
            mTopicList1.add(topicName);
            for (int i = 0; i < mTopicList1.size(); i++) {
                String s = mTopicList1.get(i);
                mIsOne = mSet.add(s);
            }
            if (mIsOne) {
                // A picked topic goes at the end of the text, not at the cursor, and the watcher
                // then colours it.
                inputDiary.setText(inputDiary.getText().toString() + topicName);
                inputDiary.setSelection(inputDiary.getText().toString().length());
            } else {
                ToastUtils.showShort(getString(R.string.no_repeat_add_topics));
            }
            InputMethodManager mImm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
            mImm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (event instanceof PhotoDialogEvent) {
            showPhotoDialog();
        } else if (event instanceof PhotoDeleteEvent) {
            PhotoDeleteEvent mPhotoDeleteEvent = (PhotoDeleteEvent) event;
            // A deletion replaces the adapter's URL and size lists with the lists carried by the
            // event.
            upImageAdapter.initData(mPhotoDeleteEvent.photoList, mPhotoDeleteEvent.photoSizeList);
        }

    }

    @Override
    public void onDestroy() {
        // Accepted topics are dropped when the screen is destroyed.
        mTopicList1.clear();
        super.onDestroy();
    }
}
