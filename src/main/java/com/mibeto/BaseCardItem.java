/*
 * Binds one recommendation record to a recyclable card view that shows either a person card or a
 * listing card. getView inflates the layout once per recycled view and caches its children in a
 * ViewHolder stored as the view tag. It then picks a branch from roommate_type: a null bean or "0"
 * shows the house section, and any other value shows the user section. Each branch fills text,
 * images and tag flows from the bean, hides rows whose source field is empty, and wires its two
 * buttons to post cancel or confirm events on the default EventBus. setHouseLabel and setUserLabel
 * fill TagFlowLayouts through adapters, and setPriceText enlarges the digit run of a price string.
 */
package com.mibeto;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FindroommateCardCancelEvent;
import com.braredex.norbeza.events.FindroommateCardConfirmEvent;
import com.braredex.norbeza.model.FindroommateRecommendResult;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BaseCardItem {
    /**
     * Keeps the context for inflation, string lookup and dp conversion, and the bean that getView
     * reads; both are stored by reference, so later changes to the bean show up on the next bind.
     */
    public BaseCardItem(@NonNull Context mContext, FindroommateRecommendResult.DataBean.RoommateBean bean) {
        this.roommateBean = bean;
        this.context = mContext;
    }

    private Context context;
    /**
     * Public, and read at click time by the listeners set in getView, so replacing it after
     * binding changes what the confirm buttons post.
     */
    public FindroommateRecommendResult.DataBean.RoommateBean roommateBean;
    boolean fastDismissAllowed = true;
    int swipeDir = 15;
    int dismissDir = 15;
    int maxRotation = 8;

    /**
     * Returns convertView filled for this item. A null convertView gets a fresh inflate; any other
     * view must have come from this method, because its tag is cast straight to ViewHolder. parent
     * is not used.
     */
    public View getView(View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.findroommate_recommend_card_view, null);
            mViewHolder = new ViewHolder();
            mViewHolder.llUserCard = (LinearLayout) convertView.findViewById(R.id.ll_user_card);
            mViewHolder.tvConfirm = (TextView) convertView.findViewById(R.id.tv_confirm);
            mViewHolder.tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
            mViewHolder.userPic = (MySimpleDraweeView) convertView.findViewById(R.id.userPic);
            mViewHolder.userSex = (ImageView) convertView.findViewById(R.id.userSex);
            mViewHolder.userAge = (TextView) convertView.findViewById(R.id.userAge);
            mViewHolder.userSexAndAge = (LinearLayout) convertView.findViewById(R.id.userSexAndAge);
            mViewHolder.userLabel = (TextView) convertView.findViewById(R.id.userLabel);
            mViewHolder.houseLabel = (TextView) convertView.findViewById(R.id.houseLabel);
            mViewHolder.schoolLabel = (TextView) convertView.findViewById(R.id.schoolLabel);
            mViewHolder.labelLayout = (LinearLayout) convertView.findViewById(R.id.labelLayout);
            mViewHolder.tvIdealRoommate = (TextView) convertView.findViewById(R.id.tv_ideal_roommate);
            mViewHolder.tvMoveinTime = (TextView) convertView.findViewById(R.id.tv_movein_time);
            mViewHolder.llIdealRoommate = (LinearLayout) convertView.findViewById(R.id.ll_ideal_roommate);
            mViewHolder.llMoveinTime = (LinearLayout) convertView.findViewById(R.id.ll_movein_time);
            mViewHolder.llDeposit = (LinearLayout) convertView.findViewById(R.id.ll_deposit);
            mViewHolder.tvDeposit = (TextView) convertView.findViewById(R.id.tv_deposit);
            mViewHolder.tvMyBuget = (TextView) convertView.findViewById(R.id.tv_my_buget);
            mViewHolder.llMyBuget = (LinearLayout) convertView.findViewById(R.id.ll_my_buget);
            mViewHolder.tvMyRentTime = (TextView) convertView.findViewById(R.id.tv_my_rent_time);
            mViewHolder.llMyRentTime = (LinearLayout) convertView.findViewById(R.id.ll_my_rent_time);
            mViewHolder.llFindRoommate = (LinearLayout) convertView.findViewById(R.id.ll_find_roommate);
            //展示房源数据
            mViewHolder.llHouseCard = (LinearLayout) convertView.findViewById(R.id.ll_house_card);
            mViewHolder.tvUserName = (TextView) convertView.findViewById(R.id.tvUserName);
            mViewHolder.constellationLabel = (TextView) convertView.findViewById(R.id.constellationLabel);
            mViewHolder.tvUserSchool = (TextView) convertView.findViewById(R.id.tvUserSchool);
            mViewHolder.hobbyLabel = (TagFlowLayout) convertView.findViewById(R.id.hobby_label);
            //展示房源
            mViewHolder.ivImageTop = (ImageView) convertView.findViewById(R.id.ivImageTop);
            mViewHolder.tvCity = (TextView) convertView.findViewById(R.id.tvCity);
            mViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            mViewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            mViewHolder.tvHouseConfirm = (TextView) convertView.findViewById(R.id.tvHouseConfirm);
            mViewHolder.tvHouseCancel = (TextView) convertView.findViewById(R.id.tvHouseCancel);
            mViewHolder.houseTagLabel = (TagFlowLayout) convertView.findViewById(R.id.house_label);
            // Storing the holder as the tag lets later binds of this recycled view skip every
            // findViewById lookup above.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Created once per bind and handed to the tag adapters, which inflate each label from it.
        final LayoutInflater mInflater = LayoutInflater.from(context);
        // Because views are recycled, both branches set the visibility of every row they own
        // instead of relying on layout defaults; a value left from the previous item would
        // otherwise stay on screen.
        if (roommateBean != null && !"0".equals(roommateBean.roommate_type)) {
            mViewHolder.tvConfirm.setText(R.string.go_to_talk_str);
            mViewHolder.tvCancel.setText(R.string.not_interested_str);
            mViewHolder.llUserCard.setVisibility(View.VISIBLE);
            mViewHolder.llHouseCard.setVisibility(View.GONE);
            // userInfo is dereferenced without a null check here and below, so a bean with a
            // non-"0" type is expected to carry it.
            mViewHolder.userPic.setImageURI(roommateBean.userInfo.profileimgurl, 0);
            mViewHolder.tvUserName.setText(roommateBean.userInfo.username);
            // The sex/age pill is hidden only when both parts are missing, and an age of "0"
            // counts as missing. So an empty sex with age "0" hides it, while sex "1" with age "0"
            // keeps the pill with just the icon.
            if (StringUtils.isKong(roommateBean.userInfo.sex) && (StringUtils.isKong(roommateBean.userInfo.age) || "0".equals(roommateBean.userInfo.age))) {
                mViewHolder.userSexAndAge.setVisibility(View.GONE);
            } else {
                mViewHolder.userSexAndAge.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isKong(roommateBean.userInfo.sex)) {
                // Any non-empty sex other than "0" gets the girl icon and the woman background,
                // not only "1".
                mViewHolder.userSex.setImageResource("0".equals(roommateBean.userInfo.sex) ?
                        R.drawable.icon_white_boy : R.drawable.icon_white_girl);
                mViewHolder.userSexAndAge.setBackgroundResource("0".equals(roommateBean.userInfo.sex) ?
                        R.drawable.age_man : R.drawable.age_woman);
                mViewHolder.userSex.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.userSex.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(roommateBean.userInfo.age) && (!"0".equals(roommateBean.userInfo.age))) {
                mViewHolder.userAge.setVisibility(View.VISIBLE);
                mViewHolder.userAge.setText(roommateBean.userInfo.age);
            } else {
                mViewHolder.userAge.setVisibility(View.GONE);
            }
            // All three fields must be non-empty before is_auth is checked, and the label shows
            // only for is_auth "1". identity_color must be a string Color.parseColor accepts, such
            // as "#RRGGBB".
            if (!StringUtils.isKong(roommateBean.userInfo.is_auth) && !StringUtils.isKong(roommateBean.userInfo.identity_desc) && !StringUtils.isKong(roommateBean.userInfo.identity_color)) {
                if (roommateBean.userInfo.is_auth.equals("1")) {
                    mViewHolder.userLabel.setVisibility(View.VISIBLE);
                    mViewHolder.userLabel.setText(roommateBean.userInfo.identity_desc);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.parseColor(roommateBean.userInfo.identity_color));
                    // The 2dp corner is converted to pixels for the current screen, unlike the raw
                    // 8 used for house tags.
                    drawable.setCornerRadius(ScreenUtils.dp2px(context, 2.0F));
                    mViewHolder.userLabel.setBackground(drawable);
                } else {
                    mViewHolder.userLabel.setVisibility(View.GONE);
                }
            } else {
                mViewHolder.userLabel.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(roommateBean.userInfo.constellation)) {
                mViewHolder.constellationLabel.setVisibility(View.VISIBLE);
                mViewHolder.constellationLabel.setText(roommateBean.userInfo.constellation);
            } else {
                mViewHolder.constellationLabel.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(roommateBean.userInfo.school)) {
                mViewHolder.tvUserSchool.setVisibility(View.VISIBLE);
                mViewHolder.tvUserSchool.setText(roommateBean.userInfo.school);
            } else {
                mViewHolder.tvUserSchool.setVisibility(View.GONE);
            }
            // "2" shows ideal roommate, move-in time, minimum lease and deposit, with budget
            // forced hidden. Every other non-"0" type takes the else branch, which swaps deposit
            // for budget and uses its own string resources for move-in and lease.
            if (roommateBean.roommate_type.equals("2")) {
                mViewHolder.houseLabel.setText(R.string.yfzsy_txt);
                if (!StringUtils.isKong(roommateBean.ideal_roommate)) {
                    mViewHolder.llIdealRoommate.setVisibility(View.VISIBLE);
                    // When MyConstants.isZh is true the label and value are joined directly;
                    // otherwise a space separates them, so label L and value V become "LV" or "L
                    // V".
                    if (MyConstants.isZh) {
                        mViewHolder.tvIdealRoommate.setText(context.getString(R.string.ideal_roommate) +roommateBean.ideal_roommate);
                    } else {
                        mViewHolder.tvIdealRoommate.setText(context.getString(R.string.ideal_roommate) + " " + roommateBean.ideal_roommate);

                    }
                } else {
                    mViewHolder.llIdealRoommate.setVisibility(View.GONE);
                }
                if (!StringUtils.isKong(roommateBean.check_in_time_string)) {
                    mViewHolder.llMoveinTime.setVisibility(View.VISIBLE);
                    if (MyConstants.isZh) {
                        mViewHolder.tvMoveinTime.setText(context.getString(R.string.findroommate_hasroom_start_rent_time) +roommateBean.check_in_time_string);
                    } else {
                        mViewHolder.tvMoveinTime.setText(context.getString(R.string.findroommate_hasroom_start_rent_time) + " " + roommateBean.check_in_time_string);
                    }

                } else {
                    mViewHolder.llMoveinTime.setVisibility(View.GONE);
                }
                // Budget is never shown for type "2", whatever budget_string holds.
                mViewHolder.llMyBuget.setVisibility(View.GONE);
                if (!StringUtils.isKong(roommateBean.lease_term_string)) {
                    mViewHolder.llMyRentTime.setVisibility(View.VISIBLE);
                    if (MyConstants.isZh) {
                        mViewHolder.tvMyRentTime.setText(context.getString(R.string.minimum_lease_period) +roommateBean.lease_term_string);
                    } else {
                        mViewHolder.tvMyRentTime.setText(context.getString(R.string.minimum_lease_period) + " " + roommateBean.lease_term_string);
                    }

                } else {
                    mViewHolder.llMyRentTime.setVisibility(View.GONE);
                }
                if (!StringUtils.isKong(roommateBean.deposit_string)) {
                    mViewHolder.llDeposit.setVisibility(View.VISIBLE);
                    if (MyConstants.isZh) {
                        mViewHolder.tvDeposit.setText(context.getString(R.string.yajin_str)  +roommateBean.deposit_string);
                    } else {
                        mViewHolder.tvDeposit.setText(context.getString(R.string.yajin_str)  + " " + roommateBean.deposit_string);

                    }
                } else {
                    mViewHolder.llDeposit.setVisibility(View.GONE);
                }
            } else {
                mViewHolder.houseLabel.setText(R.string.wfzsy_txt);
                // Hidden up front; the lease check further down sets it again from
                // lease_term_string.
                mViewHolder.llMyRentTime.setVisibility(View.GONE);
                if (!StringUtils.isKong(roommateBean.ideal_roommate)) {
                    mViewHolder.llIdealRoommate.setVisibility(View.VISIBLE);
                    if (MyConstants.isZh) {
                        mViewHolder.tvIdealRoommate.setText(context.getString(R.string.ideal_roommate) +roommateBean.ideal_roommate);
                    } else {
                        mViewHolder.tvIdealRoommate.setText(context.getString(R.string.ideal_roommate) + " " + roommateBean.ideal_roommate);
                    }
                } else {
                    mViewHolder.llIdealRoommate.setVisibility(View.GONE);
                }
                if (!StringUtils.isKong(roommateBean.check_in_time_string)) {
                    mViewHolder.llMoveinTime.setVisibility(View.VISIBLE);
                    if (MyConstants.isZh) {
                        mViewHolder.tvMoveinTime.setText(context.getString(R.string.findroommate_noroom_start_rent_time) +roommateBean.check_in_time_string);

                    } else {
                        mViewHolder.tvMoveinTime.setText(context.getString(R.string.findroommate_noroom_start_rent_time) + " " + roommateBean.check_in_time_string);


                    }
                } else {
                    mViewHolder.llMoveinTime.setVisibility(View.GONE);
                }
                if (!StringUtils.isKong(roommateBean.budget_string)) {
                    mViewHolder.llMyBuget.setVisibility(View.VISIBLE);
                    if (MyConstants.isZh) {
                        mViewHolder.tvMyBuget.setText(context.getString(R.string.my_budget) +roommateBean.budget_string);
                    } else {
                        mViewHolder.tvMyBuget.setText(context.getString(R.string.my_budget) + " " + roommateBean.budget_string);

                    }
                } else {
                    mViewHolder.llMyBuget.setVisibility(View.GONE);
                }
                if (!StringUtils.isKong(roommateBean.lease_term_string)) {
                    mViewHolder.llMyRentTime.setVisibility(View.VISIBLE);
                    if (MyConstants.isZh) {
                        mViewHolder.tvMyRentTime.setText(context.getString(R.string.findroommate_my_lease_str) +roommateBean.lease_term_string);
                    } else {
                        mViewHolder.tvMyRentTime.setText(context.getString(R.string.findroommate_my_lease_str)+ " " + roommateBean.lease_term_string);

                    }
                } else {
                    mViewHolder.llMyRentTime.setVisibility(View.GONE);
                }
                // Deposit is never shown on this branch, even if deposit_string is set.
                mViewHolder.llDeposit.setVisibility(View.GONE);
            }
            // setUserLabel makes the same null/empty check and also hides the flow if binding
            // throws.
            if (roommateBean.hobbys == null || roommateBean.hobbys.size() == 0) {
                mViewHolder.hobbyLabel.setVisibility(View.GONE);
            } else {
                mViewHolder.hobbyLabel.setVisibility(View.VISIBLE);
                setUserLabel(mViewHolder.hobbyLabel, roommateBean.hobbys, mInflater);
            }
            if (!StringUtils.isKong(roommateBean.city_school)) {
                mViewHolder.schoolLabel.setVisibility(View.VISIBLE);
                mViewHolder.schoolLabel.setText(roommateBean.city_school);
            } else {
                mViewHolder.schoolLabel.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind, so a recycled view never keeps the previous
            // item's handler. The cancel event is posted with no fields set here.
            mViewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new FindroommateCardCancelEvent());
                }
            });
            // The user-card confirm event takes custId, name and profileimgurl from the bean as it
            // is at click time; typeid and houseId are left unset here.
            mViewHolder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FindroommateCardConfirmEvent event = new FindroommateCardConfirmEvent();
                    event.custId = roommateBean.cust_id;
                    event.name = roommateBean.userInfo.username;
                    event.profileimgurl = roommateBean.userInfo.profileimgurl;
                    EventBus.getDefault().post(event);
                }
            });

        } else {
            // Reached for type "0" and also for a null bean; in the null case the buttons are
            // labelled, but none of the fields below are rebound.
            mViewHolder.llUserCard.setVisibility(View.GONE);
            mViewHolder.llHouseCard.setVisibility(View.VISIBLE);
            mViewHolder.tvHouseConfirm.setText(R.string.go_to_look_str);
            mViewHolder.tvHouseCancel.setText(R.string.not_interested_str);
            if (roommateBean != null) {
                // The thumbnail URL is built by ImageUrlUtils from thumburl and the argument 5,
                // then loaded asynchronously into ivImageTop by the shared ImageLoader with the
                // house-image options.
                ImageLoader.getInstance().displayImage(
                        ImageUrlUtils.getInstance().getPicUrlString(
                                roommateBean.thumburl, 5), mViewHolder.ivImageTop,
                        ImageloaderUtil.options_update_house_image);
                // The Chinese locale uses chinesecity and title; otherwise englishcity and
                // title_en are used.
                if (MyConstants.isZh) {
                    mViewHolder.tvCity.setText(roommateBean.chinesecity);
                    mViewHolder.tvTitle.setText(roommateBean.title);
                } else {
                    mViewHolder.tvTitle.setText(roommateBean.title_en);
                    mViewHolder.tvCity.setText(roommateBean.englishcity);
                }
                // Price formatting goes through PriceUtils with typeid and sign, not through this
                // class's setPriceText.
                PriceUtils.setPriceText(mViewHolder.tvPrice, roommateBean.typeid,
                        roommateBean.sign, roommateBean.price, context);
                // setHouseLabel hides the flow itself when housetag is null or empty.
                setHouseLabel(mViewHolder.houseTagLabel, roommateBean.housetag, mInflater);
            }
            mViewHolder.tvHouseCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new FindroommateCardCancelEvent());
                }
            });
            mViewHolder.tvHouseConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guards the null-bean case that this branch allows, so a house card with no
                    // data posts nothing on confirm.
                    if (roommateBean == null) {
                        return;
                    }
                    FindroommateCardConfirmEvent event = new FindroommateCardConfirmEvent();
                    // The house confirm event carries typeid and hid only; custId, name and
                    // profileimgurl stay unset.
                    event.typeid = roommateBean.typeid;
                    event.houseId = roommateBean.hid;
                    EventBus.getDefault().post(event);
                }
            });
        }
        return convertView;
    }

    /**
     * Per-view cache of the layout's children, filled once when a view is inflated and fetched
     * back through getTag on reuse.
     */
    public class ViewHolder {
        LinearLayout llUserCard, llHouseCard;
        TextView tvConfirm, tvCancel, tvHouseCancel,tvHouseConfirm,tvUserName,constellationLabel,tvUserSchool;
        MySimpleDraweeView userPic;
        ImageView userSex,ivImageTop;
        LinearLayout labelLayout, llFindRoommate, userSexAndAge, llIdealRoommate, llMoveinTime, llDeposit,llMyRentTime,llMyBuget;
        TagFlowLayout hobbyLabel,houseTagLabel;
        TextView userAge, userLabel, houseLabel, schoolLabel, tvIdealRoommate, tvMoveinTime, tvDeposit,tvMyBuget,tvMyRentTime;
        TextView tvCity,tvTitle,tvPrice;

    }

    /**
     * 设置状态标签
     *
     * @param mTagFlowLayout
     * @param mhousetagTabBeen
     * @param mInflater
     */
    public void setHouseLabel(final TagFlowLayout mTagFlowLayout, final List<FindroommateRecommendResult.DataBean.RoommateBean.HousetagBean> mhousetagTabBeen, final LayoutInflater mInflater) {
        // Exceptions thrown while setting up are swallowed and leave the flow's visibility as it
        // was.
        try {
            if (mhousetagTabBeen != null && mhousetagTabBeen.size() != 0) {
                mTagFlowLayout.setVisibility(View.VISIBLE);
                // TagFlowLayout asks this adapter for one view per list entry, with s being the
                // entry at that position.
                mTagFlowLayout.setAdapter(new TagAdapter<FindroommateRecommendResult.DataBean.RoommateBean.HousetagBean>(mhousetagTabBeen) {
                    @Override
                    public View getView(FlowLayout parent, int position, FindroommateRecommendResult.DataBean.RoommateBean.HousetagBean s) {

                        // A new TextView is inflated for every tag with no parent passed, so the
                        // layout file's root layout params are not applied.
                        TextView tv = (TextView) mInflater.inflate(R.layout.findroommate_recommend_hous_label_view,
                                null);
                        GradientDrawable myGrad = new GradientDrawable();
                        myGrad.setShape(GradientDrawable.RECTANGLE);
                        // tag_color must be in a format Color.parseColor accepts, such as
                        // "#RRGGBB". The corner radius of 8 is in pixels, not dp, so it looks
                        // smaller on denser screens.
                        myGrad.setColor(Color.parseColor(s.tag_color));
                        myGrad.setCornerRadius(8);
                        tv.setBackground(myGrad);
                        if (MyConstants.isZh) {
                            tv.setText(s.tagname);
                        } else {
                            tv.setText(s.tagname_en);
                        }
                        // Text is forced to white bold whatever tag_color is, so each tag color
                        // needs enough contrast with white.
                        tv.setTextColor(Color.parseColor("#ffffff"));
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        return tv;
                    }
                });
            } else {
                mTagFlowLayout.setVisibility(View.GONE);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows price on textView with its digit run enlarged to 1.5 times the view's current text
     * size and colored from the ColorStateList resource id. Any exception, such as a null price or
     * a missing resource, is swallowed and the text is left unchanged.
     */
    public void setPriceText(TextView textView, String price, int id) {
        try {
            ColorStateList mColorStateList = context.getResources().getColorStateList(id);
            SpannableStringBuilder builder = new SpannableStringBuilder(price);
            // start marks the first digit and end the last digit after it; every character between
            // them, digit or not, falls inside the span.
            int start = -1;
            int end = -1;
            // Trace for "$1,200/mo": '1' at index 1 sets start=1, then '2', '0' and '0' move end
            // to 3, 4 and 5, so the span covers indexes 1 to 5, which is "1,200".
            for (int i = 0; i < price.length(); i++) {
                if (Character.isDigit(price.charAt(i))) {
                    if (start != -1) {
                        end = i;
                    } else {
                        start = i;
                    }
                }
            }
            // A string with no digit, or with a single digit as in "$5" where end is never set, is
            // shown unstyled; an empty string lands here too.
            if (start == -1 || end == -1) {
                textView.setText(price);
                return;
            }
            TextAppearanceSpan mTextAppearanceSpan = new TextAppearanceSpan(
                    null, Typeface.NORMAL,
                    (int) (textView.getPaint().getTextSize() * 1.5),
                    mColorStateList, null);
            // end + 1 because setSpan's end is exclusive. SPAN_EXCLUSIVE_INCLUSIVE makes text
            // later inserted right after the last digit take the style too.
            builder.setSpan(mTextAppearanceSpan, start, end + 1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(builder);
        } catch (Exception e) {
        }
    }

    /**
     * 兴趣爱好
     *
     * @param mTagFlowLayout
     * @param mhobbyTabitemBeen
     * @param mInflater
     */
    public void setUserLabel(final TagFlowLayout mTagFlowLayout, final List<String> mhobbyTabitemBeen, final LayoutInflater mInflater) {
        // Unlike setHouseLabel, a failure here hides the flow instead of leaving it as it was.
        try {
            if (mhobbyTabitemBeen != null && mhobbyTabitemBeen.size() != 0) {
                mTagFlowLayout.setVisibility(View.VISIBLE);
                mTagFlowLayout.setAdapter(new TagAdapter<String>(mhobbyTabitemBeen) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each hobby string becomes its own freshly inflated TextView styled by
                        // the layout file; no color or background is set in code.
                        TextView tv = (TextView) mInflater.inflate(R.layout.findroommate_hobby_label_view,
                                null);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                mTagFlowLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mTagFlowLayout.setVisibility(View.GONE);
        }
    }
}
