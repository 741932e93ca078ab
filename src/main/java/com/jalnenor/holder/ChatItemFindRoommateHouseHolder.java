/*
 * Chat bubble view holder for a find-roommate card message. initView inflates the card layout into
 * the bubble, finds the picture and three text views, sets the background and padding by side, and
 * installs a click listener. bindData stores the message and fills the views from its attrs map.
 * The click listener reads that same stored message, so a click before any matching bind does
 * nothing. A click opens the roommate detail screen, passing the card's id and a type flag.
 */
package com.jalnenor.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnenor.message.AVIMFindRoommateHouseMessage;
import com.jalnenor.utils.Utils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.MyFindRoomMateDetailActivity;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.Map;

/**
 * 功能：聊天找室友卡片布局
 */

public class ChatItemFindRoommateHouseHolder extends com.jalnenor.holder.ChatItemHolder {

  protected TextView about;
  protected TextView source;
  protected MySimpleDraweeView pic;
  protected TextView title;
  /**
   * Set by bindData and read by the click listener; it stays null until the first bind with a
   * find-roommate message.
   */
  protected AVIMFindRoommateHouseMessage message;

  public ChatItemFindRoommateHouseHolder(Context context,
                                 ViewGroup root,
                                 boolean isLeft) {
    super(context, root, isLeft);
  }

  @Override
  public void initView() {
    super.initView();
    conventLayout.addView(LayoutInflater.from(getContext())
        .inflate(R.layout.chat_item_findroommate_house_layout, conventLayout, false));
    pic = (MySimpleDraweeView) itemView.findViewById(R.id.pic);
    title = (TextView) itemView.findViewById(R.id.title);
    about = (TextView) itemView.findViewById(R.id.about);
    source = (TextView) itemView.findViewById(R.id.source);

    // The wider 14dp padding goes on the left for left-side bubbles and on the right for the
    // others; the remaining three sides get 8dp.
    int space08dp = Utils.dpToPxInt(getContext(), 8f);
    int space14dp = Utils.dpToPxInt(getContext(), 14f);
    if (isLeft) {
      conventLayout.setBackgroundResource(R.drawable.bg_receivemessage_white);
      conventLayout.setPadding(space14dp, space08dp, space08dp, space08dp);
    } else {
      conventLayout.setPadding(space08dp, space08dp, space14dp, space08dp);
      conventLayout.setBackgroundResource(R.drawable.chat_right_qp);
    }
    conventLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (message instanceof AVIMFindRoommateHouseMessage) {
          if (message != null) {
            AVIMFindRoommateHouseMessage m = message;
            // Nothing happens when the card has no cust_roommate_id; otherwise the id is passed as
            // extra object.
            String id = (String) m.getAttrs().get("cust_roommate_id");
            if (!TextUtils.isEmpty(id)) {
              Intent intent = new Intent(getContext(), MyFindRoomMateDetailActivity.class);
              intent.putExtra("object", id);
              // Extra object1 becomes 1 when roommate_type is 1 or blank, and 2 for any other
              // value; e.g. a type of 3 gives 2.
              String findroommatetype = (String) m.getAttrs().get("roommate_type");
              if (!StringUtils.isKong(findroommatetype)) {
                if (findroommatetype.equals("1")) {
                  intent.putExtra("object1", "1");
                } else {
                  intent.putExtra("object1", "2");
                }
                getContext().startActivity(intent);
              } else {
                intent.putExtra("object1", "1");
                getContext().startActivity(intent);
              }
            }
          }
        }
      }
    });
  }

  @Override
  public void bindData(Object o) {
    super.bindData(o);
    if (o instanceof AVIMFindRoommateHouseMessage) {
      message = (AVIMFindRoommateHouseMessage) o;
      Map<String, Object> attrs = message.getAttrs();
      // With no attrs map the holder keeps the message but leaves every view as it was.
      if (attrs != null) {
        // The picture shows only for a non-blank thumburl and is hidden otherwise.
        String pic_url_string = (String) attrs.get("thumburl");
        if (!StringUtils.isKong(pic_url_string)) {
          pic.setVisibility(View.VISIBLE);
          pic.setImageURI(pic_url_string, 0);
        } else {
          pic.setVisibility(View.GONE);
        }

        title.setText((String) attrs.get("title"));
        // Each present field adds its localized label, its value and a newline; blank or missing
        // fields add nothing, so about lists only what the card holds.
        StringBuilder sb = new StringBuilder();

        //理想室友
        String ideal_roommate_string = (String) attrs.get("ideal_roommate");
        if (!StringUtils.isKong(ideal_roommate_string)) {
          sb.append(getContext().getString(R.string.ideal_roommate));
          sb.append(ideal_roommate_string);
          sb.append("\n");
        }
        //入住时间
        String check_in_time_string = (String) attrs.get("check_in_time_string");
        if (!StringUtils.isKong(check_in_time_string)) {
          sb.append(getContext().getString(R.string.check_in_date1));
          sb.append(check_in_time_string);
          sb.append("\n");
        }

        //我的预算
        String budget_string = (String) attrs.get("budget_string");
        if (!StringUtils.isKong(budget_string)) {
          sb.append(getContext().getString(R.string.my_budget));
          sb.append(budget_string);
          sb.append("\n");
        }

        //租期或最低租期
        String lease_term_string = (String) attrs.get("lease_term_string");

        // roommate_type picks the lease label: 1 uses the my-lease wording, and any other
        // non-blank value uses the minimum-lease wording. A blank type drops the lease line even
        // when lease_term_string is set.
        String findroommatetype = (String) attrs.get("roommate_type");

        if (!StringUtils.isKong(findroommatetype)) {
          if (findroommatetype.equals("1")) {
            if (!StringUtils.isKong(lease_term_string)) {
              sb.append(getContext().getString(R.string.findroommate_my_lease_str));
              sb.append(lease_term_string);
              sb.append("\n");
            }
          } else {
            if (!StringUtils.isKong(lease_term_string)) {
              sb.append(getContext().getString(R.string.minimum_lease_period));
              sb.append(lease_term_string);
              sb.append("\n");
            }
          }
        }


        //押金
        String deposit_string = (String) attrs.get("deposit_string");
        if (!StringUtils.isKong(deposit_string)) {
          sb.append(getContext().getString(R.string.yajin_str));
          sb.append(deposit_string);
          sb.append("\n");
        }

        // Every appended line ends in a newline, so this removes the trailing one; e.g. a card
        // with only budget and deposit shows exactly two lines. An empty builder leaves about
        // blank.
        if(sb.toString().length()>0) {
          sb.deleteCharAt(sb.lastIndexOf("\n"));
        }
        about.setText(sb.toString());

        // source is set only for a non-blank roommate_type; with a blank type it keeps its earlier
        // text.
        if (!StringUtils.isKong(findroommatetype)) {
          if (findroommatetype.equals("1")) {
            source.setText(R.string.message_card_nohouse_findroommate);
          } else {
            source.setText(R.string.message_card_hashouse_findroommate);
          }

        }
      }
    }
  }
}
