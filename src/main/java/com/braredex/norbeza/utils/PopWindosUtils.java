/*
 * Shows two bottom-anchored popup menus for a replay player: one for playback speed and one for
 * subtitle tracks. Each popup is inflated from a layout and dims the activity window to half
 * opacity while shown. Its dismiss listener restores full opacity, so every way of closing it
 * undoes the dimming. The speed popup highlights the current choice through updateSpeedButtons and
 * hands the tapped speed to a SpeedSelectListener. The subtitle popup fills a SubTitleAdapter
 * whose row taps keep a single selected item, report it to a SubtitleSelectListener and close the
 * popup.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.SubTitleBean;

import java.util.ArrayList;
import java.util.List;

public class PopWindosUtils {
    public static SubTitleAdapter subtitleAdapter;

    /**
     * Opens the speed menu over the activity's decor view with curSpeed highlighted; the five text
     * views stand for 0.75, 1.0, 1.25, 1.5 and 2.0, in that order.
     */
    public static void showSpeedPopup(Activity activity, double curSpeed, SpeedSelectListener speedSelectListener){
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_livereplay_speed,null);
        RelativeLayout rl_close = (RelativeLayout)contentView.findViewById(R.id.rl_close);
        TextView tv_0 = (TextView)contentView.findViewById(R.id.tv_0);
        TextView tv_1 = (TextView)contentView.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView)contentView.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) contentView.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView)contentView.findViewById(R.id.tv_4);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside the content dismiss the popup; the
        // background drawable set here is then given alpha 0.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        //设置透明
        popupWindow.getBackground().setAlpha(0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtil.setAlpha(activity,1.0f);
            }
        });
        // Dimming follows showing, and the dismiss listener above restores alpha 1.0, so closing
        // by the close area, an option tap or an outside touch all return the window to full
        // opacity.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowAlphaUtil.setAlpha(activity,0.5f);

        // Marks the button whose speed equals curSpeed; a value outside the five choices leaves
        // all buttons in their layout state.
        updateSpeedButtons(activity,curSpeed,tv_0,tv_1,tv_2,tv_3,tv_4);

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tv_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option highlights itself, reports its speed and then dismisses, so the new
                // highlight shows only until the popup closes.
                updateSpeedButtons(activity,0.75,tv_0,tv_1,tv_2,tv_3,tv_4);
                speedSelectListener.onSpeedSelected(0.75);
                popupWindow.dismiss();

            }
        });

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSpeedButtons(activity,1.0,tv_0,tv_1,tv_2,tv_3,tv_4);
                speedSelectListener.onSpeedSelected(1.0);
                popupWindow.dismiss();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSpeedButtons(activity,1.25,tv_0,tv_1,tv_2,tv_3,tv_4);
                speedSelectListener.onSpeedSelected(1.25);
                popupWindow.dismiss();

            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSpeedButtons(activity,1.5,tv_0,tv_1,tv_2,tv_3,tv_4);
                speedSelectListener.onSpeedSelected(1.5);
                popupWindow.dismiss();
            }
        });

        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSpeedButtons(activity,2.0, tv_0, tv_1, tv_2, tv_3, tv_4);
                speedSelectListener.onSpeedSelected(2.0);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Opens the subtitle menu; selectItem is the index marked as chosen, and an out-of-range value
     * such as -1 leaves no row marked.
     */
    public static void showSubtitlePopup(Activity activity, List<SubTitleBean> subtitles, int selectItem, SubtitleSelectListener subtitleSelectListener){
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_livereplay_subtitle,null);
        RelativeLayout rl_close = (RelativeLayout)contentView.findViewById(R.id.rl_close);
        TextView tv_no_data = (TextView)contentView.findViewById(R.id.tv_no_data);
        ListView list_subtitle = (ListView)contentView.findViewById(R.id.list_subtitle);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A null or empty list shows the no-data text instead of the list.
        if(subtitles!=null&&subtitles.size()>0) {
            tv_no_data.setVisibility(View.GONE);
            list_subtitle.setVisibility(View.VISIBLE);
            // The adapter holds the popup so a row tap can close it.
            SubTitleAdapter adapter = new SubTitleAdapter(subtitleSelectListener, popupWindow);
            list_subtitle.setDividerHeight(0);
            list_subtitle.setAdapter(adapter);
            adapter.items.clear();
            // Writes the select flag on the caller's own beans, which the adapter then shares, so
            // later taps also change the caller's list.
            for (int i = 0; i < subtitles.size(); i++) {
                if (i == selectItem) {
                    subtitles.get(i).select = true;
                } else {
                    subtitles.get(i).select = false;
                }
            }
            adapter.items.addAll(subtitles);
            // The adapter was attached while empty, so this refresh makes the list draw the added
            // rows.
            adapter.notifyDataSetChanged();
        }else {
            tv_no_data.setVisibility(View.VISIBLE);
            list_subtitle.setVisibility(View.GONE);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        //设置透明
        popupWindow.getBackground().setAlpha(0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtil.setAlpha(activity,1.0f);
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowAlphaUtil.setAlpha(activity,0.5f);

        // The close area only dismisses; the dismiss listener restores the window alpha.
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Colors the button for curSpeed with uz_btn_blue and sets it selected, and gives the other
     * four uz_text_select and unselected. The == tests are exact: 0.75, 1.0, 1.25, 1.5 and 2.0 are
     * all exact in binary floating point, so passing those literals matches. A value like 1.1
     * matches no branch and changes nothing.
     */
    public static void updateSpeedButtons(Context activity, double curSpeed, TextView tv_0, TextView tv_1, TextView tv_2, TextView tv_3, TextView tv_4){
        if(curSpeed==0.75){
            tv_0.setTextColor(activity.getResources().getColor(R.color.uz_btn_blue));
            tv_0.setSelected(true);
            tv_1.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_1.setSelected(false);
            tv_2.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_2.setSelected(false);
            tv_3.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_3.setSelected(false);
            tv_4.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_4.setSelected(false);
        }else if(curSpeed==1.0){
            tv_0.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_0.setSelected(false);
            tv_1.setTextColor(activity.getResources().getColor(R.color.uz_btn_blue));
            tv_1.setSelected(true);
            tv_2.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_2.setSelected(false);
            tv_3.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_3.setSelected(false);
            tv_4.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_4.setSelected(false);
        }else if(curSpeed==1.25){
            tv_0.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_0.setSelected(false);
            tv_1.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_1.setSelected(false);
            tv_2.setTextColor(activity.getResources().getColor(R.color.uz_btn_blue));
            tv_2.setSelected(true);
            tv_3.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_3.setSelected(false);
            tv_4.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_4.setSelected(false);
        }else if(curSpeed==1.5){
            tv_0.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_0.setSelected(false);
            tv_1.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_1.setSelected(false);
            tv_2.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_2.setSelected(false);
            tv_3.setTextColor(activity.getResources().getColor(R.color.uz_btn_blue));
            tv_3.setSelected(true);
            tv_4.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_4.setSelected(false);
        }else if(curSpeed==2.0){
            tv_0.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_0.setSelected(false);
            tv_1.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_1.setSelected(false);
            tv_2.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_2.setSelected(false);
            tv_3.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_3.setSelected(false);
            tv_4.setTextColor(activity.getResources().getColor(R.color.uz_btn_blue));
            tv_4.setSelected(true);
        }
    }


    /**
     * Receives one of the five speed values after a speed tap, before the popup closes.
     */
    public interface SpeedSelectListener {
        public void onSpeedSelected(double speed);
    }

    /**
     * Receives the tapped bean and its row position after the selection flags are updated.
     */
    public interface SubtitleSelectListener {
        public void onSubtitleSelected(SubTitleBean subTitleBean, int position);
    }


    /**
     * List adapter for subtitle rows; items is the list it draws, and each row tap makes that row
     * the only selected one.
     */
    static class SubTitleAdapter extends BaseAdapter{

        public List<SubTitleBean> items = new ArrayList<>();
        public SubtitleSelectListener listener;
        public PopupWindow popupWindow;

        public SubTitleAdapter(SubtitleSelectListener listener,PopupWindow popupWindow) {
            this.listener = listener;
            this.popupWindow = popupWindow;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row's holder from its tag, or inflates a new row and stores its holder
         * there. The click listener is set on every bind because a reused row may now show a
         * different position.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                view = View.inflate(parent.getContext(), R.layout.item_live_replay_subtitle, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final SubTitleBean item = items.get(position);

            holder.tvSubtitleName.setText(item.text);
            // INVISIBLE rather than GONE keeps the check mark's space, so names line up whether
            // selected or not.
            if(item.select){
                holder.ivSelect.setVisibility(View.VISIBLE);
            }else {
                holder.ivSelect.setVisibility(View.INVISIBLE);
            }
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After this loop only the tapped row has select true; e.g. tapping position 2
                    // of 4 clears rows 0, 1 and 3.
                    for (int i = 0; i < items.size(); i++) {
                        if (!(i==position)) {
                            items.get(i).select = false;
                        }else {
                            items.get(i).select = true;
                        }
                    }
                    // Refreshes the rows before the listener runs and before dismissal; either
                    // callback is skipped when its field is null.
                    SubTitleAdapter.this.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSubtitleSelected(item,position);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            return view;
        }

        class ViewHolder {

            @BindView(R.id.iv_select)
            ImageView ivSelect;
            @BindView(R.id.tv_subtitle_name)
            TextView tvSubtitleName;
            @BindView(R.id.ll_item)
            LinearLayout llItem;

            ViewHolder(View view) {
                // Looks up PopWindosUtils$SubTitleAdapter$ViewHolder_ViewBinding by class name;
                // the returned Unbinder is not kept.
                ButterKnife.bind(this, view);

            }
        }
    }
}
