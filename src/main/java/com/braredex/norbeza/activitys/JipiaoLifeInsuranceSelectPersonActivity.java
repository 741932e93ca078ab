/*
 * Lets the user pick which flight passengers get the insurance, then either returns the choice or
 * places an insurance order. initData reads the passengers, the preselected ids, the price, the
 * buy flag, the order id and the insurance notes from the launching intent, and initView fills the
 * list from them. The id list personIdInsurance is shared state: the row check marks both read and
 * change it, and the save button passes it on. With isBuy set, save posts the ids to the order
 * service and opens the order detail on success; otherwise it posts them in an event and closes.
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
import com.braredex.norbeza.events.SelectLifeInsurancePassEvent;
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

public class JipiaoLifeInsuranceSelectPersonActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.chengjirenlistView)
    ListView chengjirenlistView;
    @Bind(R.id.save)
    Button save;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.hint_layout)
    LinearLayout hintLayout;
    @Bind(R.id.hint_text)
    TextView hintText;
    /**
     * isBuy chooses between placing an order directly and only reporting the selection back.
     */
    boolean isBuy;
    String orderId;

    JPChengJiRenList chengJiRenList;
    /**
     * Ids of the insured passengers, taken from the intent and changed in place by the row check
     * marks.
     */
    List<String> personIdInsurance;
    List<JiPiaoChengkeEntity> mChengJiRenList;
    String insurancePrice;
    ArrayList<InsuranceDescEntity> insuranceDesc;
    MyAdapter myAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_insurance_select_person);
        CheckFirstRequest(FIRST);
    }

    /**
     * The intent must carry the passenger list under "object2", because its entities are read
     * straight away. "isBuy" defaults to false, which selects the report-back path.
     */
    @Override
    public void initData() {
        chengJiRenList = getIntent().getParcelableExtra("object2");
        personIdInsurance = getIntent().getStringArrayListExtra("object");
        insurancePrice=getIntent().getStringExtra("object3");
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        orderId=getIntent().getStringExtra("orderId");
        mChengJiRenList = chengJiRenList.entities;

        insuranceDesc = getIntent().getParcelableArrayListExtra("insuranceDesc");
    }

    @Override
    public String getTitleString() {
        return getString(R.string.jp_insurance_buy);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        save.setOnClickListener(this);
        hintLayout.setOnClickListener(this);
        // For a price extra of 30 the label reads ¥30/ followed by the per-person text.
        price.setText("¥" + insurancePrice + "/"+getString(R.string.ren));

        myAdapter = new MyAdapter(mActivity);
        myAdapter.mList.clear();
        hintText.setText(R.string.jpdingdan_hint19);
        myAdapter.mList.addAll(mChengJiRenList);
        chengjirenlistView.setAdapter(myAdapter);
    }


    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {

        // In both branches the ids used are the live selection list, including any ticks made on
        // this screen.
        if (save == v) {
            if (isBuy) {
                commitOrder();
            } else {
                SelectLifeInsurancePassEvent selectLifeInsurancePass = new SelectLifeInsurancePassEvent();
                selectLifeInsurancePass.personIdLifeInsurance = this.personIdInsurance;
                mEventBus.post(selectLifeInsurancePass);
                JipiaoLifeInsuranceSelectPersonActivity.this.finish();
            }

        } else if (hintLayout == v) {
            // The insurance notes passed in are handed on unchanged to the hint screen.
            Intent intent=new Intent(mActivity, JiPiaoInsuranceHintActivity.class);
            intent.putParcelableArrayListExtra("data",insuranceDesc);
            startActivity(intent);
        }
    }


    private void commitOrder() {

        // With nothing selected, no request is made and no dialog is shown. This also keeps the
        // comma trim below from running on an empty builder.
        if (personIdInsurance.size() == 0) {
            return;
        }

        showDialog();
        String url = "https://api.travel-host.example/airticket3.4/AirTicket/insurance/generateOrder";
        Map<String,String> map=new HashMap<>();
        map.put("ticketOrderId",orderId);

        // comma-separated passenger ids
        StringBuilder builder=new StringBuilder();
        // For ids a1 and b2 the loop builds "a1,b2,", and the last character is then dropped,
        // giving "a1,b2".
        for (String id:personIdInsurance)
        {
            builder.append(id+",");
        }
        builder.deleteCharAt(builder.length()-1);

        map.put("ticketOrderId",orderId);
        map.put("passengers", builder.toString());

        // The request runs asynchronously, and both listeners close the progress dialog opened
        // above before doing anything else.
        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                url,
                map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cancelDialog();
                        MMLog.v(response.toString());

                        // The server message is shown whatever the code. Only code 0 opens the
                        // order detail with the returned order id and closes this screen. Any
                        // exception while parsing or navigating is caught, so the screen stays
                        // open.
                        try{
                            InsuranceOrderCommitResult mResult=new Gson().fromJson(response.toString(),InsuranceOrderCommitResult.class);
                            ToastFactory.showToast(mActivity,mResult.message);
                            if(mResult.code == 0){

                                Intent intent=new Intent(mActivity, JiPiaoInsuranceOrderDetailActivity.class);
                                intent.putExtra("orderId",mResult.data.orderId);
                                startActivity(intent);
                                JipiaoLifeInsuranceSelectPersonActivity.this.finish();
                            }
                        }catch (Exception e){

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error the selection is kept, so save can be
                        // pressed again.
                        cancelDialog();
                        ToastFactory.showNetToast(mActivity);
                    }
                }));
    }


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
     * Shows the passengers in mList. A row's ticked state is not stored on the entity; it is
     * derived on each draw from personIdInsurance.
     */
    private class MyAdapter extends BaseAdapter {

        public Context mContext;
        public LayoutInflater mInflater;
        public List<JiPiaoChengkeEntity> mList = new LinkedList<JiPiaoChengkeEntity>();

        public MyAdapter(Context mContext) {

            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);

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
            ViewHolder viewHolder;
            // Rows are recycled: a new row is inflated, and its holder stored as the tag, only
            // when no old view is offered.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.chengjiren_list_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final JiPiaoChengkeEntity mdata = this.getItem(position);
            boolean isSelect=false;

            // A row is ticked when its passenger id string-equals any id in the selection, found
            // by a linear scan.
            for (String id:personIdInsurance)
            {
                MMLog.v("id="+id);
                MMLog.v("mdata.id="+mdata.id);
                if(id.equals(mdata.id)){
                    isSelect=true;
                    break;
                }
            }
            // Setting the state on every call also clears a tick left over from a recycled row.
            viewHolder.check.setSelected(isSelect);

            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The check view's current state decides the branch. Unticking removes the
                    // first matching id string from the selection, and ticking appends the row's
                    // id.
                    if (finalViewHolder.check.isSelected()) {

                        for (JiPiaoChengkeEntity entity : mChengJiRenList) {
                            if (entity.id.equals(mdata.id)) {
                                personIdInsurance.remove(entity.id);
                                break;
                            }
                        }
                    } else {
                        personIdInsurance.add(mdata.id);
                    }

                    // Redrawing makes every visible row recompute its tick from the updated
                    // selection.
                    MyAdapter.this.notifyDataSetChanged();
                }
            });

            viewHolder.edit.setVisibility(View.GONE);
            viewHolder.name.setText(mdata.surname + "/" + mdata.givenname);
            // An ageType of "0" shows the adult label, and any other value shows the child label.
            viewHolder.ageType.setText(mdata.ageType.equals("0") ? getString(R.string.person_adult) : getString(R.string.person_child));
            viewHolder.zhengjianCode.setText(mdata.cardType + " " + mdata.cardNum);

            return convertView;
        }
    }
}
