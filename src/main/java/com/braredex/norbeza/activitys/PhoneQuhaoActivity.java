/*
 * Shows a picker for country calling codes: countries sorted by name, led by a fixed group of
 * seven common countries, with a side letter index that jumps to groups. initData parses the
 * country_quhao.json asset into quHaoData with Gson, and initView, which reads that data, hands
 * its list to MyAdapter and wires the click and index listeners. MyAdapter.setData sorts the list,
 * stores each run of names sharing a first letter as a FirstLetterData count, and prepends the
 * common entries. getView and the letter listener both turn those counts into row positions, and a
 * picked row is saved, posted as a QuHaoEvent, and the activity closes.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MyHotLetterListView;
import com.braredex.norbeza.views.OnTouchingLetterChangedListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 *<p>
 * d电话区号
 */
public class PhoneQuhaoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.listView)
    ListView         listView;
    MyAdapter        myAdapter;
    @BindView(R.id.cityLetterListView)
    MyHotLetterListView cityLetterListView;
    public ArrayList<String> firstLetter;
    public QuHaoData         quHaoData;
    /**
     * Read from the "type" intent extra and left at 0 when that extra is absent; only a nonzero
     * value is copied into the posted event.
     */
    public int type;


    /**
     * Scrolls the list to the group of the touched letter.
     */
    private class LetterListViewListener implements OnTouchingLetterChangedListener {


        /**
         * Finds the group whose label equals the touched letter, then scrolls to that group's
         * first row, which is the sum of all earlier group sizes. With groups Hot(7), A(3) and
         * B(5), touching B gives position 2 and po = 7 + 3 = 10.
         */
        @Override
        public void onTouchingLetterChanged(final String s) {


            //该字母所在分组的序号
            int position = -1;
            // The loop does not stop on a match, so if two groups carry the same label, the later
            // one wins.
            for (int i = 0; i < myAdapter.firstLetterNum.size(); i++) {
                if (myAdapter.firstLetterNum.get(i).firstLetter.equals(s)) {
                    position = i;
                    continue;
                }
            }
            // A letter that has no group leaves position at -1, and the list does not move.
            if (position >= 0) {
                int po = 0;
                for (int x = 0; x < position; x++) {
                    po += myAdapter.firstLetterNum.get(x).firstLetterNum;
                }
                listView.setSelection(po);
            }


        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent!=null) {
            if (intent.hasExtra("type"))
                type = intent.getIntExtra("type", 0);
        }

        firstLetter = new ArrayList<>();
        InputStream inputStream = null;
        StringReader stringReader = null;
        try {
                inputStream = getAssets().open("country_quhao.json", MODE_PRIVATE);

            // The buffer is sized by available() and filled by a single read call; new String
            // decodes it with the platform default charset.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            String res = new String(buffer);

            stringReader = new StringReader(res);
            quHaoData = new Gson().fromJson(stringReader, QuHaoData.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public String getTitleString() {
        return getString(R.string.select_quhao);
    }


    @Override
    public void initView() {

        // Reads quhaoList directly because getItem returns null; the clicked index matches adapter
        // order, including the prepended common entries.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both preference keys receive the same country code.
                SPUtils.getInstance().put("phoneQuhao",myAdapter.quhaoList.get(i).country_code);
                SPUtils.getInstance().put("phoneQuhaoTag",myAdapter.quhaoList.get(i).country_code);
                QuHaoEvent event = new QuHaoEvent();
                event.listEntity = myAdapter.quhaoList.get(i);
                // Outside Chinese mode, the English name is written into country_name_cn of the
                // list entry itself, so the object held by the adapter list changes too.
                if(!MyConstants.isZh)
                {
                    event.listEntity.country_name_cn = event.listEntity.country_name_en;
                }
                if(type != 0)
                    event.type = type;
                mEventBus.post(event);
                finish();
            }
        });

        // setData has to run before setAdapter, because getCount reads quhaoList.
        myAdapter = new MyAdapter();
        myAdapter.setData(quHaoData.list);
        listView.setAdapter(myAdapter);

        // The second label is the same string that setData uses for the common group, so touching
        // it scrolls to row 0. "#" matches a group only if some name's first letter yields "#".
        String[] b = new String[]{"#",getString(R.string.hot),"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        cityLetterListView.setLetters(b);
        cityLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
    }


    class MyAdapter extends BaseAdapter {

        public List<QuHaoData.ListEntity> quhaoList;
        public ArrayList<FirstLetterData> firstLetterNum;

        @Override
        public int getCount() {
            return quhaoList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {


            // Rows are recycled; the holder is stored as the view tag so that a reused row skips
            // the id lookups.
            ViewHolder viewHolder = null;
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.me_city_list_item, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) view.getTag();

            if(MyConstants.isZh)
            {
                viewHolder.name.setText(quhaoList.get(i).country_name_cn + "(" + quhaoList.get(i).country_code + ")");
            }else{
                viewHolder.name.setText(quhaoList.get(i).country_name_en + "(" + quhaoList.get(i).country_code + ")");
            }

            // Both views are hidden first because a recycled row may still show a header from its
            // previous position.
            viewHolder.dingweiTxt.setVisibility(View.GONE);
            viewHolder.alpha.setVisibility(View.GONE);
            // show the letter header on the first item of each group
            int po = 0;
            for (FirstLetterData item : firstLetterNum) {
                if (i == po) {
                    viewHolder.alpha.setText(item.firstLetter);
                    viewHolder.alpha.setVisibility(View.VISIBLE);
                    break;
                }
                po += item.firstLetterNum;
            }


            return view;
        }


        class ViewHolder {
            @BindView(R.id.alpha)
            TextView alpha;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.dingwei_txt)
            TextView dingweiTxt;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }


        /**
         * Sorts the given list in place, so quHaoData.list is reordered and also grows by the
         * common entries added below.
         */
        public void setData(List<QuHaoData.ListEntity> data) {

            quhaoList = data;
            firstLetterNum = new ArrayList<>();
            Collections.sort(quhaoList, new Comparator<QuHaoData.ListEntity>() {
                @Override
                public int compare(QuHaoData.ListEntity lhs, QuHaoData.ListEntity rhs) {
                    // Chinese mode compares Chinese names with a Chinese collator; otherwise
                    // English names are compared with an English collator.
                    if(MyConstants.isZh) {
                       Comparator<Object> com = Collator.getInstance(Locale.CHINESE);
                        return com.compare(lhs.country_name_cn, rhs.country_name_cn);
                    }else{
                        Comparator<Object> com = Collator.getInstance(Locale.ENGLISH);
                        return com.compare(lhs.country_name_en, rhs.country_name_en);
                    }
                }
            });

            // Starts as '1', so the first item opens a group unless its first character is also
            // '1'.
            Character lastStr = '1';

            // count the entries of each first-letter group
            for (QuHaoData.ListEntity item : quhaoList) {
                String s;
                if(MyConstants.isZh)
                {
                    s = StringUtils.getFirstLetter(item.country_name_cn.substring(0, 1));
                }else
                {
                    // English letters are lowercased for comparison and uppercased only when used
                    // as a label.
                    s = item.country_name_en.substring(0, 1).toLowerCase();
                }
                Character currStr = s.charAt(0);
                if (!lastStr.equals(currStr)) {

                    firstLetterNum.add(new FirstLetterData(String.valueOf(currStr).toUpperCase(), 1));
                    lastStr = currStr;
                } else {
                    firstLetterNum.get(firstLetterNum.size() - 1).firstLetterNum++;
                }


            }

            // These entries are added after counting, so they belong to no letter group. Each add
            // at index 0 pushes the earlier ones down, leaving Japan, China, United States, United
            // Kingdom, Australia, Canada and New Zealand at rows 0 to 6.
            quhaoList.add(0,new QuHaoData.ListEntity(100127,"+64","New Zealand","新西兰","NZ"));
            quhaoList.add(0,new QuHaoData.ListEntity(100037,"+1","Canada","加拿大","CA"));
            quhaoList.add(0,new QuHaoData.ListEntity(100016,"+61","Australia","澳大利亚","AU"));
            quhaoList.add(0, new QuHaoData.ListEntity(100187, "+44", "United Kiongdom", "英国","GB"));
            quhaoList.add(0, new QuHaoData.ListEntity(100188, "+1", "United States of America", "美国","US"));
            quhaoList.add(0, new QuHaoData.ListEntity(100042, "+86", "China", "中国","CN"));
            quhaoList.add(0, new QuHaoData.ListEntity(100088, "+81", "Japan", "日本","JP"));

            // The count 7 must equal the number of inserted entries; otherwise every group start
            // computed in getView and in the letter listener shifts.
            firstLetterNum.add(0, new FirstLetterData(getString(R.string.hot), 7));


        }


        /**
         * One letter group: its header label and the number of consecutive rows it covers.
         */
        class FirstLetterData {
            String firstLetter;
            int    firstLetterNum;

            public FirstLetterData(String firstLetter, int firstLetterNum) {
                this.firstLetter = firstLetter;
                this.firstLetterNum = firstLetterNum;
            }
        }
    }

    @Override
    public void firstRequest(int requestCode) {

    }
    @Override
    protected int getLayoudId() {
        return R.layout.activity_phone_quhao;
    }

}
