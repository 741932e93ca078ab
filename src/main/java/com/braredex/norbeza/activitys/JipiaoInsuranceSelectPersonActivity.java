/*
 * Lets the user pick which flight passengers get travel insurance, then either hands the choice
 * back or orders the insurance at once. initData reads the passenger list, the preselected
 * passenger ids, the per-person price, an isBuy flag and an order id from the launching intent,
 * and initView then shows the price and fills the list. Tapping a row's check image adds or
 * removes that passenger's id in the shared personIdInsurance list, and the rows are redrawn from
 * it. Save either posts that same list in a SelectInsurancePassEvent and closes, or, when isBuy is
 * set, sends the ids to the server to create an insurance order.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.SelectInsurancePassEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.InsuranceDescEntity;
import com.braredex.norbeza.model.InsuranceOrderCommitResult;
import com.braredex.norbeza.model.bean.JPChengJiRenList;
import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JipiaoInsuranceSelectPersonActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.chengjirenlistView)
    ListView chengjirenlistView;
    @Bind(R.id.save)
    Button save;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.hint_layout)
    LinearLayout hintLayout;
    List<JiPiaoChengkeEntity> mChengJiRenList;
    MyAdapter myAdapter;
    /**
     * Ids of the passengers chosen for insurance. The row check images change this list in place,
     * and it is the same object that save posts or joins into the order request.
     */
    List<String> personIdInsurance;
    JPChengJiRenList chengJiRenList;
    String insurancePrice;
    ArrayList<InsuranceDescEntity> insuranceDesc;
    /**
     * When true, save creates an insurance order for orderId on the server; when false, save only
     * reports the selection back.
     */
    boolean isBuy;
    String orderId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_insurance_select_person);
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {
        chengJiRenList = getIntent().getParcelableExtra("object2");
        personIdInsurance = getIntent().getStringArrayListExtra("object");
        insurancePrice = getIntent().getStringExtra("object3");
        isBuy = getIntent().getBooleanExtra("isBuy",false);
        orderId = getIntent().getStringExtra("orderId");
        // Requires the object2 extra, because its entities become the list rows.
        mChengJiRenList = chengJiRenList.entities;
        insuranceDesc = getIntent().getParcelableArrayListExtra("insuranceDesc");
    }

    @Override
    public String getTitleString() {
        return getString(R.string.jp_insurance_buy);
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        save.setOnClickListener(this);
        hintLayout.setOnClickListener(this);
        // initData must have run first, since the price and the passenger list come from it. When
        // object3 is 30, this shows ¥30/ followed by the per-person string.
        price.setText("¥"+insurancePrice+"/"+getString(R.string.ren));
        myAdapter = new MyAdapter(mActivity);
        myAdapter.mList.clear();
        myAdapter.mList.addAll(mChengJiRenList);
        chengjirenlistView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity because one listener serves both the save button and the
        // hint area.
        if(save==v){
            if(isBuy){
                commitOrder();
            }else {
                SelectInsurancePassEvent selectInsurancePass = new SelectInsurancePassEvent();
                selectInsurancePass.personIdInsurance=personIdInsurance;
                mEventBus.post(selectInsurancePass);
                finish();
            }
        }else if(hintLayout==v){
            Intent intent = new Intent(mActivity, JiPiaoInsuranceHintActivity.class);
            intent.putParcelableArrayListExtra("data", insuranceDesc);
            startActivity(intent);
        }
    }
    private void commitOrder() {
        // With no passenger chosen, save does nothing here; this also keeps the trailing-comma
        // removal below from running on an empty builder.
        if (personIdInsurance.size() != 0) {
            showDialog();
            String urlString = "https://api.app.example/airticket3.4/AirTicket/insurance/generateOrder";
            Map<String , String > param=new HashMap<>();
            param.put("ticketOrderId",orderId);
            StringBuilder stringBuilder=new StringBuilder();

            // passenger ids joined with commas
            for (String id:personIdInsurance
                    ) {
                stringBuilder.append(id+",");
            }
            // Drops the last comma: ids 12 and 34 build "12,34," and become "12,34".
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
            param.put("ticketOrderId",orderId);
            param.put("passengers",stringBuilder.toString());

            mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString, param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The progress dialog opened before the request is closed on both the success
                    // path and the error path.
                    cancelDialog();
                    MMLog.v(response.toString());
                    try {
                        InsuranceOrderCommitResult mResult=new Gson().fromJson(response.toString(),InsuranceOrderCommitResult.class);
                        // The server message is shown whatever the code is; only code 0 moves on
                        // to the new insurance order's detail screen and closes this one.
                        ToastFactory.showToast(mActivity, mResult.message);
                        if(mResult.code==0){
                            Intent intent = new Intent(mActivity, JiPiaoInsuranceOrderDetailActivity.class);
                            intent.putExtra("orderId",mResult.data.orderId);
                            startActivity(intent);
                            finish();
                        }
                    }catch (Exception e){
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelDialog();
                    ToastFactory.showNetToast(mActivity);
                }
            }));

        }
    }

    /**
     * Cached views of one passenger row, stored as the row view's tag so that recycled rows skip
     * the id lookups.
     */
    class ViewHolder {
        @Bind(R.id.check)
        ImageView check;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.ageType)
        TextView ageType;
        @Bind(R.id.zhengjianCode)
        TextView zhengjianCode;
        @Bind(R.id.edit)
        ImageView edit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Adapter over its own list of the passenger entries, filled by initView. Selection is not
     * kept here but read from personIdInsurance each time a row is drawn.
     */
    private class MyAdapter extends BaseAdapter {
        public Context mContext;
        public List<JiPiaoChengkeEntity> mList = new LinkedList<JiPiaoChengkeEntity>();
        public LayoutInflater mInflater;

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public JiPiaoChengkeEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A fresh row is inflated and its holder attached as the tag; a recycled row reuses
            // its holder, so every field below must be set again for the new position.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.chengjiren_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final JiPiaoChengkeEntity mdata = getItem(position);
            boolean isSelect=false;
            // A row is checked if its passenger id appears in the selection; for example, a
            // selection of 12 and 34 checks the row whose id is 34.
            for (String id:personIdInsurance
                    ) {
                MMLog.v("id="+id);
                MMLog.v("usingDaiJinQuan.id="+mdata.id);
                if(id.equals(mdata.id)){
                    isSelect=true;
                    break;
                }
            }
            holder.check.setSelected(isSelect);
            // The click reads the image's selected state, which matches the list as of the last
            // draw; notifyDataSetChanged then redraws every row from the updated list.
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.check.isSelected()) {
                        for (JiPiaoChengkeEntity temp : mChengJiRenList
                                ) {
                            if (temp.id.equals(mdata.id)) {
                                // Removes the first equal string, since temp.id matches mdata.id.
                                personIdInsurance.remove(temp.id);
                                break;
                            }
                        }


                    } else {
                        personIdInsurance.add(mdata.id);
                    }
                    notifyDataSetChanged();
                }
            });
            // Editing a passenger is not offered on this screen.
            holder.edit.setVisibility(View.GONE);


            holder.name.setText(mdata.surname + "/" + mdata.givenname);
            // Age type "0" means adult, and every other value is shown as child.
            holder.ageType.setText(mdata.ageType.equals("0") ? getString(R.string.person_adult) : getString(R.string.person_child));
            holder.zhengjianCode.setText(mdata.cardType + " " + mdata.cardNum);
            return convertView;


        }
    }
}
