/*
 * Shows a location message's text inside the bubble and reports taps on that text as a
 * LocationItemClickEvent on EventBus, for a subscriber to act on.
 */
package com.jalnenor.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.jalnenor.event.LocationItemClickEvent;
import com.jalnenor.utils.Utils;
import com.braredex.norbeza.R;

import de.greenrobot.event.EventBus;

public class ChatItemLocationHolder extends ChatItemHolder {
  protected TextView contentView;

  public ChatItemLocationHolder(Context context, ViewGroup root, boolean isLeft) {
    super(context, root, isLeft);
  }

  @Override
  public void initView() {
    super.initView();
    conventLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout.chat_item_location, conventLayout, false));
    contentView = (TextView) itemView.findViewById(R.id.locationView);
    int pxInt8 = Utils.dpToPxInt(getContext(), 8);
    int pxInt14 = Utils.dpToPxInt(getContext(), 14);
    if(isLeft){
      conventLayout.setBackgroundResource(R.drawable.chat_left_qp);
      conventLayout.setPadding(pxInt14,pxInt8, pxInt8, pxInt8);
    } else {
      conventLayout.setPadding(pxInt8,pxInt8, pxInt14, pxInt8);
      conventLayout.setBackgroundResource(R.drawable.chat_right_qp);
    }
    // Set once here. At tap time it reads the inherited message field, so the event carries
    // whichever message was bound last.
    contentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        LocationItemClickEvent locationItemClickEvent = new LocationItemClickEvent();
        locationItemClickEvent.message=message;
        EventBus.getDefault().post(locationItemClickEvent);
      }
    });
  }

  @Override
  public void bindData(Object o) {
    super.bindData(o);
    // A non-AVIMMessage argument throws ClassCastException here, after the base bind has run;
    // non-location messages leave the text unchanged.
    AVIMMessage message = (AVIMMessage) o;
    //位置信息
    if (message instanceof AVIMLocationMessage) {
      AVIMLocationMessage locationMessage = (AVIMLocationMessage) message;
      // Null or empty text is shown as an empty string, so a reused row does not keep the previous
      // location's text.
      if (TextUtils.isEmpty(locationMessage.getText())) {
        contentView.setText("");
      } else {
        contentView.setText(locationMessage.getText());
      }
    }
  }

}
