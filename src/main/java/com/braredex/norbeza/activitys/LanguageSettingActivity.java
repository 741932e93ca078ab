/*
 * Lists the selectable languages with the current choice marked, and switches language after the
 * user confirms. initData builds the row texts and reads the saved choice. initView binds the
 * views and attaches the adapter and the row click handler. A confirmed row's position is passed
 * to LanguageUtils, and MainActivity is started with a SwitchLanguage flag.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.utils.LanguageUtils;

public class LanguageSettingActivity extends BaseActivity {
    /**
     * The values equal the row positions in languageTexts: 0 is the automatic choice, followed by
     * one value per language in the same order as the array.
     */
    public static final int AUTO = 0;
    public static final int zh_rcn = 1;//中文简体
    public static final int zh_rhk = 2;//中文繁体
    public static final int en = 3;
    public static final int de = 4;
    public static final int el = 5;
    public static final int vi = 6;
    public static final int it = 7;
    public static final int th = 8;
    public static final int es = 9;
    public static final int ja = 10;
    public static final int ko = 11;
    public static final int pt = 12;
    public static final int ru = 13;
    public static final int tr = 14;
    public static final int fr = 15;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.languageList)
    ListView languageList;
    String[] languageTexts;
    /**
     * Position of the saved language, used to mark one row.
     */
    int languageNum;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
    }

    @Override
    public void initData() {
        languageTexts = new String[]{getString(R.string.language_auto), "中文-简体", "中文-繁体", "English", "Deutsch", "ελληνικά", "tiếng việt", "italiano", "ภาษาไทย", "El español", "日本語", "한국의", "português", "русский", "Türkçe", "français"};
        // Without a saved value, the default AUTO (0) marks the first row. The stored value must
        // be an Integer for the cast to work.
        languageNum = (Integer) SharedPreferencesUtils.getParam(mActivity, "SelectLanguage", AUTO);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        languageList.setAdapter(new MyAdapter());
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The switch waits for confirmation; cancelling does nothing, so this screen stays
                // as it was.
                new QueDingDialog(mActivity, getString(R.string.language_switch_hint1), new QueDingDialog.OnClickListener() {
                    @Override
                    public void queding() {
                        // The row position is passed as is, so it lines up with the constants
                        // above.
                        LanguageUtils.switchLanguage(position, mActivity);

                        // MainActivity is started with SwitchLanguage set to true, and this screen
                        // is not finished here.
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        intent.putExtra("SwitchLanguage", true);
                        startActivity(intent);

                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            }
        });
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.multi_language);
    }

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return languageTexts.length;
        }

        @Override
        public String getItem(int position) {
            return languageTexts[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row keeps its holder in the tag, and only a new row is inflated and
            // bound.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_language_select_layout, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.languageText.setText(getItem(position));

            // Both branches set the mark and the selected state, so a recycled row never keeps the
            // previous row's mark. For a saved value of 3, only the English row shows it.
            if (position == languageNum) {
                viewHolder.selectState.setVisibility(View.VISIBLE);
                viewHolder.languageText.setSelected(true);
            } else {
                viewHolder.selectState.setVisibility(View.GONE);
                viewHolder.languageText.setSelected(false);
            }

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.language_text)
            TextView languageText;
            @Bind(R.id.select_state)
            ImageView selectState;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
