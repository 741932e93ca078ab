/*
 * Shows the countries the server offers as a list of flag images and stores the one the user
 * picks. firstRequest fetches the country list with an empty parameter map. It places known
 * country ids into a fixed five-slot array, hands that array to the adapter and refreshes the
 * list. initView must have created the adapter before the response arrives, because the response
 * handler writes straight into it. Tapping a row returns the Chinese name to the caller under
 * result code 101, saves the name and id as defaults, and closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CountryResult;
import com.braredex.norbeza.model.bean.Country;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CountryActivity extends BaseActivity implements View.OnClickListener {
    public ZZFrameLayout mZZFrameLayout;
    public CountryResult mResult;
    public boolean isLoading;
    private List<Country> mData;
    public ListView country_list;
    public MyAdapter adapter;
    private String[] ids={"4","49","93","120","133"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        // The 0 passed here comes back as mState in firstRequest, which hands it to showNetError
        // if the request fails.
        CheckFirstRequest(0);

    }

    @Override
    public void initData() {
        mMiddleView.setText("选择国家");
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
       // The request is queued on the application object and answered through the two listeners
       // below. The list stays empty until a response with code 0 arrives.
       mApplication. addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL+"/wechatapp/Region/countries", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    CountryResult mResult = new Gson().fromJson(response.toString(), CountryResult.class);
                    if (mResult.code == 0) {
                        // Fixed display order of the supported countries
                        CountryResult.DataEntity[] mEntities=new CountryResult.DataEntity[5];
                        // Each id goes to a fixed slot, and ids outside the five are dropped. If
                        // the server sends only ids 4 and 49, the array becomes [49, 4, null,
                        // null, null], so getCount reports 5 and getView hides the three null
                        // rows.
                        for(CountryResult.DataEntity mEntity:mResult.data){
                            if(mEntity.id.equals("49")) {
                                mEntities[0]=mEntity;
                            }else if(mEntity.id.equals("4")){
                                mEntities[1]=mEntity;
                            }else if(mEntity.id.equals("133")){
                                mEntities[2]=mEntity;
                            }else if(mEntity.id.equals("93")){
                                mEntities[3]=mEntity;
                            }else if(mEntity.id.equals("120")){
                                mEntities[4]=mEntity;
                            }
                        }

                        // The array replaces the adapter's data, and notifyDataSetChanged makes
                        // the ListView call getCount and getView again.
                        adapter.mData=mEntities;
                        adapter.notifyDataSetChanged();
                        showData(1);
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing or walking the data ends up here,
                    // including a missing data list or a null id. In that case the adapter keeps
                    // its previous data.
                    ToastFactory.showToast(mContext, "json解析错误");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, "网络异常");
                // Only the failed-request path reports a network error, and it passes back the
                // same state number it received.
                showNetError(mState);
            }
        }));
    }

    @Override
    public void initView() {


        mZZFrameLayout = (ZZFrameLayout) findViewById(R.id.zzFrameLayout);
        country_list = (ListView) findViewById(R.id.country_list);
        adapter=new MyAdapter(this);
        country_list.setAdapter(adapter);
        // The tapped position indexes the same array the rows were built from. Hidden rows are
        // GONE and take no space, so they cannot be tapped.
        country_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                CountryResult.DataEntity mCountry=adapter.getItem(position);
                // The caller receives only the Chinese name under the key "second". The English
                // name and id go only to shared preferences.
                intent.putExtra("second", mCountry.chinesecountry);
                // The result is set before finish() so that it reaches the activity that started
                // this screen.
                setResult(101, intent);
                // These three preference keys hold the chosen country for later reads elsewhere.
                // Each pick overwrites the previous values.
                SharedPreferencesUtils.setParam(mContext,"default_country_name",mCountry.chinesecountry);
                SharedPreferencesUtils.setParam(mContext,"default_country_name_es",mCountry.englishcountry);
                SharedPreferencesUtils.setParam(mContext,"default_country_id",mCountry.id);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private class MyAdapter extends BaseAdapter {
        /**
         * The array starts empty rather than null, so getCount returns 0 before the first response
         * and never throws.
         */
        public CountryResult.DataEntity[] mData=new CountryResult.DataEntity[0];
        private Context mContext;
        private LayoutInflater mInflater;


        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);

        }

        @Override
        public int getCount() {
            // The count is the array length, which includes null slots for countries the server
            // did not send.
            return mData.length;
        }

        @Override
        public CountryResult.DataEntity getItem(int position) {
            return mData[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: the holder is created once per inflated row and then reached
            // through the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.country_item, null);

                holder.bg = (SimpleDraweeView) convertView.findViewById(R.id.bg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CountryResult.DataEntity mBean = getItem(position);
            // A null slot is a country missing from the response. Its row is set GONE instead of
            // being removed, which keeps positions matching the array indexes.
            if(mBean == null) {
                convertView.setVisibility(View.GONE);
            }
            else if(mBean.id.equals("4")) {
                holder.bg.setImageURI(Uri.parse("res:///" + R.drawable.img_contry_austrilia));
                // VISIBLE has to be set again in each branch, because a recycled view may have
                // been set GONE while it showed an empty slot.
                convertView.setVisibility(View.VISIBLE);
            }
            else if(mBean.id.equals("49")) {
                holder.bg.setImageURI(Uri.parse("res:///" + R.drawable.img_contry_usa));
                convertView.setVisibility(View.VISIBLE);
            }
            else if(mBean.id.equals("93")) {
                holder.bg.setImageURI(Uri.parse("res:///" + R.drawable.img_contry_hanguo));
                convertView.setVisibility(View.VISIBLE);
            }
            else if(mBean.id.equals("120")) {
                holder.bg.setImageURI(Uri.parse("res:///" + R.drawable.img_contry_singapo));
                convertView.setVisibility(View.VISIBLE);
            }
            else if(mBean.id.equals("133")) {
                holder.bg.setImageURI(Uri.parse("res:///" + R.drawable.img_contry_england));
                convertView.setVisibility(View.VISIBLE);
            }else {
                // This branch hides any id that has no flag image. In practice the array can only
                // hold the five mapped ids.
                convertView.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Holds the row's views so recycled rows skip findViewById. Only bg is filled in.
     */
    public class ViewHolder {
        public SimpleDraweeView bg;
        public TextView name_zh;
        public TextView name_es;

    }
}
