/*
 * Shows a listing card (picture, title, price and optional subtitle) in the chat bubble for two
 * message kinds, AVIMHouseMessage and AVIMDisHouseMessage, after the base holder has bound the
 * header. initView inflates the card into conventLayout and sets a side-specific bubble background
 * and padding. bindData reads the card fields from the message's attrs map and sets a click on the
 * bubble that opens the apartmentLayoutDetail page through WXPageActivity with a house_id
 * parameter. A failed send shows a short toast on each bind.
 */
package com.jalnenor.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.message.AVIMDisHouseMessage;
import com.jalnenor.message.AVIMHouseMessage;
import com.jalnenor.utils.Utils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.weexbase.WXPageActivity;

import java.util.HashMap;
import java.util.Map;

public class ChatItemHouseHolder extends ChatItemHolder {
  protected MySimpleDraweeView pic;
  protected TextView title;
  protected TextView price;
  protected TextView subTitle;
  /**
   * Hides the base class's message field: super.bindData sets the base field to the same object,
   * while this one is assigned only for AVIMHouseMessage. Base methods such as onErrorClick read
   * the base field.
   */
  protected AVIMHouseMessage message;
  /**
   * Assigned only for AVIMDisHouseMessage and not cleared when another type is bound later.
   */
  protected AVIMDisHouseMessage disHouseMessage;

  public ChatItemHouseHolder(Context context, ViewGroup root, boolean isLeft) {
    super(context, root, isLeft);
  }

  @Override
  public void initView() {
    super.initView();
    conventLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout.chat_item_house_layout, conventLayout, false));
    pic = (MySimpleDraweeView) itemView.findViewById(R.id.pic);
    title = (TextView) itemView.findViewById(R.id.title);
    price = (TextView) itemView.findViewById(R.id.price);
    subTitle = (TextView) itemView.findViewById(R.id.subTitle);
    // Padding is 8 dp on three sides, with 14 dp on the left for left rows and on the right for
    // right rows.
    int pxInt8 = Utils.dpToPxInt(getContext(), 8);
    int pxInt14 = Utils.dpToPxInt(getContext(), 14);
    if(isLeft){
      conventLayout.setBackgroundResource(R.drawable.bg_receivemessage_white);
      conventLayout.setPadding(pxInt14,pxInt8, pxInt8, pxInt8);
    } else {
      conventLayout.setPadding(pxInt8,pxInt8, pxInt14, pxInt8);
      conventLayout.setBackgroundResource(R.drawable.chat_right_qp);
    }
  }

  @Override
  public void bindData(Object o) {
    super.bindData(o);
    if (o instanceof AVIMHouseMessage||o instanceof AVIMDisHouseMessage) {
      if (o instanceof AVIMHouseMessage) {
        message = (AVIMHouseMessage) o;
        final Map attrs = message.getAttrs();
        if (attrs != null) {
          pic.setImageURI((String) attrs.get("thumburl"), 0);
          title.setText((String) attrs.get("title"));
          // Plain string concatenation: sign ¥ and price 3000 give ¥3000, and a missing key shows
          // as the text null.
          price.setText((String) attrs.get("sign") + attrs.get("price"));
          price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        conventLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // house_id is added only when attrs has an id, so a message without one still opens
            // the page, with empty params.
            Map params = new HashMap(10);
            if (attrs!=null&&attrs.containsKey("id")) {
              params.put("house_id", (String) attrs.get("id"));
            }
            WXPageActivity.openPage(conventLayout.getContext(), "apartmentLayoutDetail", params);
          }
        });
        // Only Failed is handled, and the toast appears every time a failed message is bound, not
        // only once.
        switch (message.getMessageStatus()) {
          case AVIMMessageStatusFailed: {
            ToastUtils.showShort(R.string.house_message_send_failed);
            break;
          }
        }
        subTitle.setVisibility(View.GONE);
      }else if (o instanceof AVIMDisHouseMessage) {
        disHouseMessage = (AVIMDisHouseMessage) o;
        // Cleared first so that house_list messages and messages without attrs keep no listener
        // from a previous bind.
        conventLayout.setOnClickListener(null);
        final Map attrs = disHouseMessage.getAttrs();
        LogUtils.v("新系统房源："+attrs);
        if (attrs != null) {
          // A house_list entry uses sub_title as the title and footer as the price line, with no
          // subtitle and no click.
          if (!StringUtils.isKong((String) attrs.get("type")) && "house_list".equals(attrs.get("type"))) {
            pic.setImageURI((String) attrs.get("image_url"), 0);
            title.setText((String) attrs.get("sub_title"));
            price.setText((String) attrs.get("footer"));
            subTitle.setVisibility(View.GONE);
          } else {
            pic.setImageURI((String) attrs.get("image_url"), 0);
            title.setText((String) attrs.get("title"));
            // For example, currency_sign $, price_formated 1,200 and lease_unit month give
            // $1,200/month起.
            price.setText((String) attrs.get("currency_sign") + attrs.get("price_formated") +"/"+ attrs.get("lease_unit") +"起");
            subTitle.setText((String) attrs.get("sub_title"));
            price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            subTitle.setVisibility(View.VISIBLE);
            conventLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Map params = new HashMap(10);
                if (attrs!=null&&attrs.containsKey("house_id")) {
                  // Expects house_id in attrs as an Integer, since any other type throws
                  // ClassCastException here; the page opens only when the key exists.
                  params.put("house_id", ""+((Integer)attrs.get("house_id")).intValue());
                  WXPageActivity.openPage(conventLayout.getContext(), "apartmentLayoutDetail", params);
                }
              }
            });
          }

        }else{
          subTitle.setVisibility(View.GONE);
        }

        switch (disHouseMessage.getMessageStatus()) {
          case AVIMMessageStatusFailed: {
            ToastUtils.showShort(R.string.house_message_send_failed);
            break;
          }
        }
      }
    }
  }

}
