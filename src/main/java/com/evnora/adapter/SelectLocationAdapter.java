/*
 * Lists location search results for the short-video publish flow and returns the tapped one to the
 * calling activity. setData copies the results in, onBindViewHolder fills each row and shows a
 * check on entries whose isSelect is set, and a row tap marks the match, hands the bean and the
 * current keywords back with RESULT_CODE_LOCATION, and finishes the activity. setKeywords should
 * be called before taps for the search text to go back with the result.
 */
package com.evnora.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnora.activity.ShortVideoPublishActivity;
import com.evnora.data.ShortVideoSelectLocationResult;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationAdapter extends RecyclerView.Adapter<SelectLocationAdapter.LocationViewHolder> {

    private Activity mContext;
    private List<ShortVideoSelectLocationResult.DataBean> list = new ArrayList<>();
    private String keywords;

    public SelectLocationAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location_addr, null);
        return new LocationViewHolder(view);
    }

    /**
     * Copies the given items into the adapter's own list and redraws all rows.
     */
    public void setData(List<ShortVideoSelectLocationResult.DataBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        final ShortVideoSelectLocationResult.DataBean addrBean = list.get(position);
        if (addrBean.isSelect) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(addrBean.name);
        // Concatenation turns a null part into the text null, so the sub-title row hides only when
        // both parts are empty strings.
        String subTitle = addrBean.cityname + addrBean.address;
        if (!CommonUtils.isNullOrEmpty(subTitle)) {
            holder.tvSubTitle.setText(subTitle);
            holder.tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvSubTitle.setVisibility(View.GONE);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every entry with the same latlng and address as the tapped one is marked and all
                // others cleared, so duplicates of a spot light up together.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).latlng.equals(addrBean.latlng)
                            && list.get(i).address.equals(addrBean.address)) {
                        list.get(i).isSelect = true;
                    } else {
                        list.get(i).isSelect = false;
                    }
                }
                notifyDataSetChanged();
                Intent intent = new Intent(mContext, ShortVideoPublishActivity.class);
                // putExtra takes the bean only as Parcelable or Serializable; the caller reads it
                // back under the key LocationAddrBean and the search text under keywords.
                intent.putExtra("LocationAddrBean", addrBean);
                intent.putExtra("keywords", keywords);
                mContext.setResult(ShortVideoPublishActivity.RESULT_CODE_LOCATION, intent);
                // Finishing right after setResult delivers the result to the starting activity's
                // onActivityResult; the redraw above is seen only until the screen closes.
                mContext.finish();
            }
        });
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.item)
        LinearLayout item;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
