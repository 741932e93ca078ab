/*
 * Pager of house cards shown over a map. Callers fill the public mList. getView inflates or reuses
 * a card, caches its ViewHolder in the tag and fills in the image, title, price and room status.
 * Tapping a card opens the house detail through JumpDetatilUtil.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.HouseItem;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.RoomStateUtil;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.LinkedList;
import java.util.List;

public class MapViewPageAdapter extends RecyclingPagerAdapter {

  public Activity mActivity;
  public LayoutInflater mInflater;
  public Resources mResource;

  /**
   * Public and filled by callers. getCount and getView read it directly, and getView indexes it by
   * position.
   */
  public List<HouseItem> mList = new LinkedList<>();

  /**
   * Set to false in the constructor and not changed by any code shown here.
   */
  public boolean isInfiniteLoop;

  public MapViewPageAdapter(Activity context) {
    this.mActivity = context;
    mInflater = LayoutInflater.from(mActivity);
    mResource = context.getResources();
    isInfiniteLoop = false;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup container) {
    ViewHolder holder;
    if (convertView == null) {
      // Inflated without a parent, so layout params from the item's root element are not applied.
      convertView = mInflater.inflate(R.layout
          .map_recycler_item, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    final HouseItem bean = mList.get(position);
    holder.bg.setImageURI(bean.thumburl, 3);
    // MyConstants.isZh chooses between the Chinese and English titles.
    holder.tvTitle.setText(MyConstants.isZh ? bean.title : bean.title_en);
    // For type 3 or 1, the price is built as price plus "/" plus the lease unit string and shown
    // with the currency symbol. For example, 3000 and "month" become "3000/month". Types 4 and any
    // other type show the ready-made price_string instead.
    if (String.valueOf(bean.type_id).equals("3")) {
      PriceUtils.setPriceText(holder.tvPrice,String.valueOf(bean.type_id),bean.currency.symbol,bean.cost.price + "/" + bean.lease_unit_string, R.color.uz_txt_red,mActivity);
    } else if (String.valueOf(bean.type_id).equals("1")) {
      PriceUtils.setPriceText(holder.tvPrice,String.valueOf(bean.type_id),bean.currency.symbol,bean.cost.price + "/" + bean.lease_unit_string, R.color.uz_txt_red,mActivity);
    } else if (String.valueOf(bean.type_id).equals("4")) {
      PriceUtils.setPriceText(holder.tvPrice,bean.cost.price_string, R.color.uz_txt_red, mActivity);
    } else {
      PriceUtils.setPriceText(holder.tvPrice, bean.cost.price_string, R.color.uz_txt_red, mActivity);
    }
    // The room status number is converted to a string before being passed to RoomStateUtil.
    RoomStateUtil.setRoomState(holder.tvContent,String.valueOf(bean.room_status),mActivity);

    // The listener uses the final bean for this position and is replaced on every bind, so a
    // recycled card always opens its current house.
    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        JumpDetatilUtil.toHouseDetail(bean,mActivity);
      }
    });


    return convertView;
  }

  @Override
  public int getCount() {
    return mList.size();
  }

  class ViewHolder {
    @BindView(R.id.bg)
    MySimpleDraweeView bg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
