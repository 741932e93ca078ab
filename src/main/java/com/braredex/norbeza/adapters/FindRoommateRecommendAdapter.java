/*
 * Shows a mixed recommendation list in a RecyclerView, where each RecommendRoommateBean's type
 * string picks one of five row layouts: seeker, has-room poster, plain user, house or
 * customer-service entry. getItemViewType maps the type to a code, and onCreateViewHolder inflates
 * the matching layout into a Butter Knife holder. onBindViewHolder then fills that holder from the
 * bean at the same position and wires click handlers for detail pages, login, online help or
 * following. Rows alternate a left or right spacer by position. The adapter shares its list with
 * the caller and keeps the set of users followed through it, so recycled rows show the right
 * follow state.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.jalnenor.utils.AttentionConverUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.MyFindRoomMateDetailActivity;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.model.bean.RecommendRoommateBean;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FindRoommateRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity used for inflation, strings and colors, and as the starting point for every
     * navigation call.
     */
    private Activity context;
    /**
     * View-type codes returned by getItemViewType. Each equals the bean type string of the same
     * number, except that type "6" also maps to 3.
     */
    public static int ITEM_FINDROOMMATE_NO_ROOM = 1;

    public static int ITEM_FINDROOMMATE_HAS_ROOM = 2;

    public static int ITEM_FINDROOMMATE_NOMAL_USER = 3;

    public static int ITEM_FINDROOMMATE_HOUSE = 4;

    public static int ITEM_FINDROOMMATE_CUSTOMER = 5;

    private LayoutInflater mLayoutInflater;
    /**
     * This is the caller's list object itself, not a copy, so changes made through either
     * reference show here; getItemCount treats null as empty.
     */
    public List<RecommendRoommateBean> list;
    /**
     * In this class isEnd is only written, by clear, which resets it.
     */
    public boolean isEnd = false;
    /**
     * flag only chooses the from_id value sent with the follow statistic: 1 gives "5" and anything
     * else gives "2".
     */
    private int flag;
    /**
     * Holds the cust_id values of users followed through this adapter. onBindViewHolder checks it
     * so a recycled row shows the followed text and a disabled button for those users. Entries are
     * never removed here.
     */
    private Set<Object> followed = new HashSet<Object>();


    /**
     * Caches a LayoutInflater from the activity so onCreateViewHolder does not create one per row.
     */
    public FindRoommateRecommendAdapter(Activity context, List<RecommendRoommateBean> list,int flag) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.flag=flag;
    }

    /**
     * Empties the shared list in place and resets isEnd. It does not notify the RecyclerView, so
     * the caller must do that after calling it.
     */
    public void clear() {
        list.clear();
        isEnd=false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the code from getItemViewType. Codes 5, 4, 1 and 2 get their own layouts;
        // every other value, both 3 and the 0 returned for unknown types, gets the plain user
        // layout. Inflating with attachToRoot false lets RecyclerView add the row itself while
        // layout params still come from parent.
        if(viewType==ITEM_FINDROOMMATE_CUSTOMER){
            return new CustomerViewHolder(mLayoutInflater.inflate(R.layout.item_findroommate_recommend_adapter_custimer, parent, false));

        }else if (viewType == ITEM_FINDROOMMATE_HOUSE) {
            return new HouseViewHolder(mLayoutInflater.inflate(R.layout.item_findroommate_recommend_adapter_house, parent, false));

        } else if (viewType == ITEM_FINDROOMMATE_NO_ROOM) {
            return new NoRoomViewHolder(mLayoutInflater.inflate(R.layout.item_findroommate_recommend_adapter_no_room, parent, false));

        } else if (viewType == ITEM_FINDROOMMATE_HAS_ROOM) {
            return new HasRoomViewHolder(mLayoutInflater.inflate(R.layout.item_findroommate_recommend_adapter_has_room, parent, false));

        } else {
            return new NomalUserViewHolder(mLayoutInflater.inflate(R.layout.item_findroommate_recommend_adapter_nomal_user, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the bean rather than read from the holder, so the casts
        // below rely on the bean at this position having the type the holder was created for.
        int i = getItemViewType(position);
        if(i==ITEM_FINDROOMMATE_CUSTOMER){
            CustomerViewHolder customerViewHolder= (CustomerViewHolder) holder;
            // The customer row reads no bean data and only wires the help button.
            customerViewHolder.tvOnlineQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //这里需要验证登陆
                    if(ZZApplication.getInstance().isLogin()){
                        // Logged-in users get the online support page through ZZApplication with
                        // an empty parameter map, and everyone else is sent to the login view
                        // instead.
                        HashMap<String, String > hashMap =new HashMap<String, String >(10);
                        ZZApplication.getInstance().onlineSupportURL(hashMap,context);
                    }else{
                        ZZApplication.getInstance().toLoginView(context);
                    }


                }
            });
            // Position parity picks a spacer: position 0 gives (0+1)%2 = 1, so left shows, and
            // position 1 gives 2%2 = 0, so right shows. The same test repeats in every branch.
            if((position+1)%2==0){
                customerViewHolder.left.setVisibility(View.GONE);
                customerViewHolder.right.setVisibility(View.VISIBLE);
            }else{
                customerViewHolder.left.setVisibility(View.VISIBLE);
                customerViewHolder.right.setVisibility(View.GONE);
            }
        }else if (i == ITEM_FINDROOMMATE_HOUSE) {
            final HouseViewHolder houseViewHolder = (HouseViewHolder) holder;
            final RecommendRoommateBean bean = list.get(position);
            // The thumbnail URL is passed through ImageUrlUtils with argument 5 before loading,
            // and ImageLoader fills ivTop asynchronously using the house-image options.
            ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance().getPicUrlString(bean.thumburl, 5), houseViewHolder.ivTop, ImageloaderUtil.options_update_house_image);
            if (MyConstants.isZh) {//中文环境
                houseViewHolder.tvCity.setText(bean.chinesecity);
                houseViewHolder.tvTitle.setText(bean.title);
            }else {
                // Non-Chinese locales read the _en title and the English city fields of the bean.
                houseViewHolder.tvTitle.setText(bean.title_en);
                houseViewHolder.tvCity.setText(bean.englishcity);
            }
            // The price text is the sign, a space, then the price, for example "£ 850", and
            // setPriceText enlarges its digit run in red.
            setPriceText(houseViewHolder.tvPrice,bean.sign+" "+bean.price, R.color.uz_txt_red);
            // A null or empty tag list hides houseLabel.
            setHouseLabel(houseViewHolder.houseLabel,bean.housetag);
            // Tapping the house row opens the house detail by type id and house id, with null as
            // the extra argument.
            houseViewHolder.itemHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpDetatilUtil.toHouseDetail(context, bean.typeid, bean.hid, null);
                }
            });
            if((position+1)%2==0){
                houseViewHolder.left.setVisibility(View.GONE);
                houseViewHolder.right.setVisibility(View.VISIBLE);
            }else{
                houseViewHolder.left.setVisibility(View.VISIBLE);
                houseViewHolder.right.setVisibility(View.GONE);
            }
            

        } else if (i == ITEM_FINDROOMMATE_NO_ROOM) {
            // The bean's userInfo must be non-null here, since the avatar, name, sex and age below
            // all read from it.
            NoRoomViewHolder noRoomViewHolder = (NoRoomViewHolder) holder;
            final RecommendRoommateBean bean = list.get(position);
            noRoomViewHolder.userPic.setImageURI(bean.userInfo.profileimgurl, 0);
            // An empty username leaves tvUserName untouched, so a recycled holder keeps the
            // previous row's name. Names longer than six characters are cut, so "Alexandra" (9)
            // becomes "Alexan...".
            if (!StringUtils.isKong(bean.userInfo.username)) {
                if(bean.userInfo.username.length()>6){
                    noRoomViewHolder.tvUserName.setText(bean.userInfo.username.substring(0,6)+"...");
                }else{
                    noRoomViewHolder.tvUserName.setText(bean.userInfo.username);

                }
            }
            // Sex "0" selects the boy icon and the man badge background, and any other non-empty
            // value selects the girl ones. An empty value hides only the icon, and the badge keeps
            // its last background.
            if (!StringUtils.isKong(bean.userInfo.sex)) {
                noRoomViewHolder.userSex.setImageResource("0".equals(bean.userInfo.sex) ? R.drawable.icon_white_boy : R.drawable.icon_white_girl);
                noRoomViewHolder.userSexAndAge.setBackgroundResource("0".equals(bean.userInfo.sex) ? R.drawable.age_man : R.drawable.age_woman);
                noRoomViewHolder.userSex.setVisibility(View.VISIBLE);
            } else {
                noRoomViewHolder.userSex.setVisibility(View.GONE);
            }
            // An age of "0" is treated like a missing age and hides the age text.
            if (!StringUtils.isKong(bean.userInfo.age) && !"0".equals(bean.userInfo.age)) {
                noRoomViewHolder.userAge.setVisibility(View.VISIBLE);
                noRoomViewHolder.userAge.setText(bean.userInfo.age);
            } else {
                noRoomViewHolder.userAge.setVisibility(View.GONE);
            }

            // The seeker row shows city_school from the bean itself, while the plain user row uses
            // userInfo.school; missing text collapses the view with GONE.
            if (!StringUtils.isKong(bean.city_school)) {
                noRoomViewHolder.tvUserSchool.setVisibility(View.VISIBLE);
                noRoomViewHolder.tvUserSchool.setText(bean.city_school);
            } else {
                noRoomViewHolder.tvUserSchool.setVisibility(View.GONE);
            }
            // Each line is a localized label, a space and the bean's string, and a null field
            // shows as "null" through string concatenation.
            noRoomViewHolder.tvMyBuget.setText(context.getString(R.string.findroommate_recommend_list_buget_str)+" "+bean.budget_string);
            noRoomViewHolder.tvMoveinTime.setText(context.getString(R.string.findroommate_recommend_list_movein_str)+" "+bean.check_in_time);
            noRoomViewHolder.tvRentTime.setText(context.getString(R.string.findroommate_recommend_list_renttime_str)+" "+bean.lease_term_string);
            // The detail intent carries the roommate record id as "object" and its roommate_type
            // as "object1". It is handed to ZZApplication.toLoginView rather than started
            // directly.
            noRoomViewHolder.itemNoRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyFindRoomMateDetailActivity.class);
                    intent.putExtra("object", bean.cust_roommate_id);
                    intent.putExtra("object1", bean.roommate_type);
                    ZZApplication.getInstance().toLoginView(context, intent);
                }
            });
            if((position+1)%2==0){
                noRoomViewHolder.left.setVisibility(View.GONE);
                noRoomViewHolder.right.setVisibility(View.VISIBLE);
            }else{
                noRoomViewHolder.left.setVisibility(View.VISIBLE);
                noRoomViewHolder.right.setVisibility(View.GONE);
            }

        } else if (i == ITEM_FINDROOMMATE_HAS_ROOM) {
            // The has-room row always shows the Chinese city and title, unlike the house row,
            // which checks MyConstants.isZh.
            HasRoomViewHolder hasRoomViewHolder = (HasRoomViewHolder) holder;
            final RecommendRoommateBean bean = list.get(position);
            ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance().getPicUrlString(bean.thumburl, 5), hasRoomViewHolder.ivTop, ImageloaderUtil.options_update_house_image);
            hasRoomViewHolder.tvCity.setText(bean.chinesecity);
            hasRoomViewHolder.tvTitle.setText(bean.title);
            setPriceText(hasRoomViewHolder.tvPrice,bean.sign+" "+bean.price, R.color.uz_txt_red);

            // userInfo must be non-null here too, for the poster's avatar.
            hasRoomViewHolder.userPic.setImageURI(bean.userInfo.profileimgurl, 0);

            // Opens the same roommate detail screen as the seeker row, with the same two extras.
            hasRoomViewHolder.itemHasRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyFindRoomMateDetailActivity.class);
                    intent.putExtra("object", bean.cust_roommate_id);
                    intent.putExtra("object1", bean.roommate_type);
                    ZZApplication.getInstance().toLoginView(context, intent);
                }
            });
            if((position+1)%2==0){
                hasRoomViewHolder.left.setVisibility(View.GONE);
                hasRoomViewHolder.right.setVisibility(View.VISIBLE);
            }else{
                hasRoomViewHolder.left.setVisibility(View.VISIBLE);
                hasRoomViewHolder.right.setVisibility(View.GONE);
            }

        } else if (i == ITEM_FINDROOMMATE_NOMAL_USER) {
            // This is final so the follow click listener below can reach this holder's button.
            final NomalUserViewHolder nomalUserViewHolder = (NomalUserViewHolder) holder;
            final RecommendRoommateBean bean = list.get(position);
            nomalUserViewHolder.userPic.setImageURI(bean.userInfo.profileimgurl, 0);
            // The full name is set first and is replaced by an eight-character cut only when the
            // sex-and-age badge is shown. So "Christopher" (11) becomes "Christop..." with a badge
            // but stays whole without one.
            nomalUserViewHolder.tvUserName.setText(bean.userInfo.username);
            // The badge shows when the sex is known, or when the age is known and not "0";
            // otherwise the whole badge is hidden.
            if (!StringUtils.isKong(bean.userInfo.sex) || (!StringUtils.isKong(bean.userInfo.age) && !"0".equals(bean.userInfo.age))) {
                nomalUserViewHolder.userSexAndAge.setVisibility(View.VISIBLE);
                if(bean.userInfo.username!=null&&bean.userInfo.username.length()>8){
                    nomalUserViewHolder.tvUserName.setText(bean.userInfo.username.substring(0,8)+"...");
                }else{
                    nomalUserViewHolder.tvUserName.setText(bean.userInfo.username);

                }
            } else {
                nomalUserViewHolder.userSexAndAge.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(bean.userInfo.sex)) {
                nomalUserViewHolder.userSex.setImageResource("0".equals(bean.userInfo.sex) ? R.drawable.icon_white_boy : R.drawable.icon_white_girl);
                nomalUserViewHolder.userSexAndAge.setBackgroundResource("0".equals(bean.userInfo.sex) ? R.drawable.age_man : R.drawable.age_woman);
                nomalUserViewHolder.userSex.setVisibility(View.VISIBLE);
            } else {
                nomalUserViewHolder.userSex.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(bean.userInfo.age) && !"0".equals(bean.userInfo.age)) {
                nomalUserViewHolder.userAge.setVisibility(View.VISIBLE);
                nomalUserViewHolder.userAge.setText(bean.userInfo.age);
            } else {
                nomalUserViewHolder.userAge.setVisibility(View.GONE);
            }

            // Unlike the seeker row, a missing school uses INVISIBLE, so the school line keeps its
            // space in the layout.
            if (!StringUtils.isKong(bean.userInfo.school)) {
                nomalUserViewHolder.tvUserSchool.setVisibility(View.VISIBLE);
                nomalUserViewHolder.tvUserSchool.setText(bean.userInfo.school);
            } else {
                nomalUserViewHolder.tvUserSchool.setVisibility(View.INVISIBLE);
            }

            // Tapping the row goes to the user's info page keyed by cust_id, again through
            // toLoginView.
            nomalUserViewHolder.itemNomalUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserInfoPageActivity.class);
                    intent.putExtra("object", bean.cust_id);
                    ZZApplication.getInstance().toLoginView(context, intent);
                }
            });

            // The first bind stores the button's layout text in its tag. Later binds of a recycled
            // holder can then restore the unfollowed label after it was changed to the followed
            // text.
            if (nomalUserViewHolder.tvAttention.getTag() == null) {
                nomalUserViewHolder.tvAttention.setTag(nomalUserViewHolder.tvAttention.getText());
            }
            // The follow state comes only from this adapter's followed set, not from any field of
            // the bean.
            boolean isFollowed = followed.contains(bean.cust_id);
            nomalUserViewHolder.tvAttention.setText(isFollowed ? context.getString(R.string.yi_guanzhu) : (CharSequence) nomalUserViewHolder.tvAttention.getTag());
            nomalUserViewHolder.tvAttention.setEnabled(!isFollowed);
            // A tap logs the statistic and caches the user's name and avatar for the chat kit. It
            // then starts the follow through AttentionConverUtils, records cust_id and disables
            // the button so the row cannot send a second follow.
            nomalUserViewHolder.tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String,String> mHashMap=new HashMap<String,String>(10);
                    if (flag==1) {
                        mHashMap.put("from_id","5");
                    }else{
                        mHashMap.put("from_id","2");
                    }
                    StatisticsManager.onEvent(context,"roommate_attention_total",mHashMap);

                    LCChatKitUser lcChatKitUser = new LCChatKitUser();
                    lcChatKitUser.setAvatarUrl(bean.userInfo.profileimgurl);
                    lcChatKitUser.setName(bean.userInfo.username);
                    lcChatKitUser.setUserId(bean.cust_id);
                    LCIMProfileCache.getInstance().cacheUser(lcChatKitUser);
                    nomalUserViewHolder.tvAttention.setText(context.getString(R.string.yi_guanzhu));
                    // isSendEvent and is_focus are static, so assigning them before
                    // getConversation changes them for every other user of AttentionConverUtils as
                    // well.
                    AttentionConverUtils.isSendEvent = false;
                    AttentionConverUtils.is_focus = "1";
                    AttentionConverUtils.getConversation(bean.cust_id);
                    // Recording cust_id lets onBindViewHolder restore the followed text and
                    // disabled state when this row is rebound.
                    followed.add(bean.cust_id);
                    nomalUserViewHolder.tvAttention.setEnabled(false);
                }
            });

            if((position+1)%2==0){
                nomalUserViewHolder.left.setVisibility(View.GONE);
                nomalUserViewHolder.right.setVisibility(View.VISIBLE);
            }else{
                nomalUserViewHolder.left.setVisibility(View.VISIBLE);
                nomalUserViewHolder.right.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public int getItemViewType(int position) {
        // Types outside "1" to "6", including null, leave result at 0. onCreateViewHolder then
        // builds a plain user holder, but onBindViewHolder has no branch for 0 and fills nothing.
        int result = 0;
        RecommendRoommateBean bean = list.get(position);
        // Types "3" and "6" both give the plain user row.
        if ("1".equals(bean.type)) {
            result = ITEM_FINDROOMMATE_NO_ROOM;
        } else if ("2".equals(bean.type)) {
            result = ITEM_FINDROOMMATE_HAS_ROOM;
        } else if ("3".equals(bean.type)) {
            result = ITEM_FINDROOMMATE_NOMAL_USER;
        } else if ("4".equals(bean.type)) {
            result = ITEM_FINDROOMMATE_HOUSE;
        }else if ("5".equals(bean.type)) {
            result = ITEM_FINDROOMMATE_CUSTOMER;
        }else if ("6".equals(bean.type)) {
            result = ITEM_FINDROOMMATE_NOMAL_USER;
        }

        return result;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 设置textview 的文字 中间有 数字 变化样式
     * @param textView
     * @param str
     * @param colorId
     */
    public void setPriceText(TextView textView, String str, int colorId) {
        // Any exception, such as from a null str, is swallowed and leaves the TextView's previous
        // text in place.
        try {
            ColorStateList colorStateList = context.getResources().getColorStateList(colorId);

            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(str);

            int start = -1;

            int end = -1;

            // isFindStart stays true until the first digit is found; after that, start holds that
            // index and end moves to each later digit.
            boolean isFindStart = true;

            // Scans the whole string. For "$ 1,200", start is 2 and end is 6, so the span covers
            // "1,200", including the comma, because everything between the first and last digit is
            // inside it.
            for (int i = 0; i < str.length(); i++) {

                char character = str.charAt(i);

                boolean isDigit = Character.isDigit(character);

                if (isDigit) {

                    if (isFindStart) {

                        start = i;

                        isFindStart = false;
                    } else {
                        end = i;

                    }
                }
            }

            // end stays -1 when the string has only one digit, so "$ 5" gets start 2 but no span
            // and is shown as plain text.
            if (start != -1 && end != -1) {
                float f = textView.getPaint().getTextSize() ;
                // The digit run is drawn at 1.5 times the current text size, so 28 px becomes 42
                // px, truncated to an int.
                double ff=f*1.5;
                TextAppearanceSpan ts = new TextAppearanceSpan(null, Typeface.NORMAL, (int)ff, colorStateList, null);
                // The end is end + 1 because setSpan's end is exclusive. SPAN_EXCLUSIVE_INCLUSIVE
                // means text inserted right after the run would also take the style.
                spannableBuilder.setSpan(ts, start, end+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                textView.setText(spannableBuilder);
            } else {
                textView.setText(str);
            }

        } catch (Exception e) {

        }
    }

    /**
     * 标签
     * @param labelView
     * @param housetag
     */
    public void setHouseLabel(TagFlowLayout labelView, List<RecommendRoommateBean.HousetagBean> housetag) {
        // Any exception here is swallowed, leaving the label view as it was.
        try {
            // A null or empty tag list hides the strip and skips building an adapter.
            if (housetag==null||housetag.size()==0) {
                labelView.setVisibility(View.GONE);
                return;
            }
            labelView.setVisibility(View.VISIBLE);
           // The TagAdapter builds one label view per tag when the TagFlowLayout creates its
           // children.
           TagAdapter tagAdapter = new TagAdapter<RecommendRoommateBean.HousetagBean>(housetag) {

               @Override
               public View getView(FlowLayout parent, int position, RecommendRoommateBean.HousetagBean t) {

                    // Inflating with a null parent ignores the layout attributes on the label's
                    // root element.
                    TextView tvLabel = (TextView) LayoutInflater.from(context).inflate(R.layout.item_recommend_hous_label_view,null);

                   GradientDrawable gradientDrawable = new GradientDrawable();
                   //设置  文字矩形 无矩形  缩小成点  扩大成圈
                   gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                   // tag_color must be a string Color.parseColor accepts, such as "#ff8800";
                   // otherwise it throws IllegalArgumentException. setCornerRadius takes pixels,
                   // so 8 means 8 px at any screen density.
                   gradientDrawable.setColor(Color.parseColor(t.tag_color));
                   gradientDrawable.setCornerRadius(8);
                   tvLabel.setBackground(gradientDrawable);
                   if(MyConstants.isZh){
                       tvLabel.setText(t.tagname);
                   }else {
                       tvLabel.setText(t.tagname_en);
                   }
                   // Labels are always bold white text on the tag's own color.
                   tvLabel.setTextColor(Color.parseColor("#ffffff"));
                   tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    return tvLabel;
               }
           };
            labelView.setAdapter(tagAdapter);

        } catch (Exception e) {

        }
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left)
        View left;
        @BindView(R.id.tv_online_question)
        TextView tvOnlineQuestion;
        @BindView(R.id.right)
        View right;
        @BindView(R.id.item_customer)
        LinearLayout itemCustomer;
        public CustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * The house row holder, filled from the house fields of the bean in onBindViewHolder.
     */
    public static class HouseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.left)
        View left;
        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.house_label)
        TagFlowLayout houseLabel;
        @BindView(R.id.item_house)
        LinearLayout itemHouse;
        @BindView(R.id.right)
        View right;

        public HouseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The seeker row holder; onBindViewHolder reads every field, so removing one means changing
     * that branch too.
     */
    public static class NoRoomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userPic)
        MySimpleDraweeView userPic;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.userSex)
        ImageView userSex;
        @BindView(R.id.userAge)
        TextView userAge;
        @BindView(R.id.tvUserSchool)
        TextView tvUserSchool;
        @BindView(R.id.tv_my_buget)
        TextView tvMyBuget;
        @BindView(R.id.tv_movein_time)
        TextView tvMoveinTime;
        @BindView(R.id.tv_rent_time)
        TextView tvRentTime;
        @BindView(R.id.userSexAndAge)
        LinearLayout userSexAndAge;
        @BindView(R.id.item_no_room)
        LinearLayout itemNoRoom;
        @BindView(R.id.left)
        View left;
        @BindView(R.id.right)
        View right;

        public NoRoomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The has-room row holder: the house photo and text plus the poster's avatar.
     */
    public static class HasRoomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.userPic)
        MySimpleDraweeView userPic;
        @BindView(R.id.item_has_room)
        LinearLayout itemHasRoom;
        @BindView(R.id.left)
        View left;
        @BindView(R.id.right)
        View right;

        public HasRoomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The plain user row holder, also used for type "6" and for unknown types.
     */
    public static class NomalUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userPic)
        MySimpleDraweeView userPic;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.userSex)
        ImageView userSex;
        @BindView(R.id.userAge)
        TextView userAge;
        @BindView(R.id.userSexAndAge)
        LinearLayout userSexAndAge;
        @BindView(R.id.tvUserSchool)
        TextView tvUserSchool;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.item_nomal_user)
        LinearLayout itemNomalUser;
        @BindView(R.id.left)
        View left;
        @BindView(R.id.right)
        View right;

        public NomalUserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
