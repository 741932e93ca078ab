/*
 * Builds and shows PopupWindow overlays on an Activity: a media action sheet, a message-centre
 * panel, a poster preview with a save action, and a short-lived tip. The first three follow one
 * pattern. Each inflates a layout into a full-width, wrap-height, focusable, outside-touchable
 * window and dims the activity to alpha 0.5 through WindowAlphaUtil once shown. A dismiss listener
 * restores alpha 1.0, so any way of closing the window also undims the screen. calcScale supplies
 * the aspect ratio used to size the poster image. The listener interfaces carry row taps back to
 * callers.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import app.event.MessageRefreshEvent;

import com.blankj.utilcode.util.LogUtils;
import com.evnora.data.MediaItem;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.GuessYouLikeActivity;
import com.braredex.norbeza.activitys.OrderNotifyMessageActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PopupUtils {

    /**
     * The rows change meaning with item.isVideo. A video gets two selectable rows, and a picture
     * gets a prompt row, a red confirm row and a third row. listener must be non-null, because
     * every tap calls it directly.
     */
    public static void showMediaDeletePopup(final Activity activity, MediaItem item, final PopupUtils.MediaPopupListener listener){
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_shortvideo_delete_pic, null);
        TextView tv_content1 = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_content2 = (TextView) view.findViewById(R.id.tv_content2);
        TextView tv_content3 = (TextView) view.findViewById(R.id.tv_content3);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // The white background drawable stays attached but becomes fully transparent, so only the
        // layout's own colours show.
        popupWindow.getBackground().setAlpha(0);

        boolean isVideo = item.isVideo;
        if(isVideo){
            tv_content1.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_content1.setTextSize(16);
            tv_content1.setText(R.string.str_select_cover);

            tv_content3.setVisibility(View.GONE);

            tv_content2.setTextColor(activity.getResources().getColor(R.color.uz_text_select));
            tv_content2.setTextSize(16);
            tv_content2.setText(R.string.str_pre_video);

            // Only in the video layout does the first row get a click listener. In the picture
            // layout it is a plain prompt that does nothing when tapped.
            tv_content1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.clickConten1();
                    popupWindow.dismiss();
                }
            });
        }else{
            tv_content1.setTextColor(activity.getResources().getColor(R.color.uz_text_unselect));
            tv_content1.setTextSize(14);
            tv_content1.setText(activity.getString(R.string.str_shortvideo_delete_pic));

            tv_content3.setVisibility(View.VISIBLE);

            tv_content2.setTextColor(activity.getResources().getColor(R.color.uz_txt_red));
            tv_content2.setTextSize(17);
            tv_content2.setText(activity.getString(R.string.str_shortvideo_delete_pic_confirm));
        }

        // Rows two, three and cancel share one pattern: notify the listener, then dismiss. Row
        // three is GONE for videos, so clickConten3 can only fire for pictures.
        tv_content2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickConten2();
                popupWindow.dismiss();
            }
        });

        tv_content3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickConten3();
                popupWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickCancel();
                popupWindow.dismiss();
            }
        });

        // The listener is attached before the window is shown, so a dismiss by back press or an
        // outside tap also restores full brightness.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtil.setBackgroundAlpha(activity, 1.0f);
            }
        });

        //popupWindow在窗口上的显示位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //改变窗口透明度
        WindowAlphaUtil.setBackgroundAlpha(activity, 0.5f);
    }




    /**
     * 弹出消息的弹窗
     * @param activity
     */
    public static void showMessagePopup(final Activity activity) {
        // Each badge is filled from counters held by ZZApplication, and each row opens a different
        // message screen. The panel is anchored to the top and uses its own animation style.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_msg_open, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close_msg);

        LinearLayout ll_consult_num = (LinearLayout) view.findViewById(R.id.ll_consult_num);
        TextView kefu_num = (TextView) view.findViewById(R.id.kefu_num);

        LinearLayout ll_order_num = (LinearLayout) view.findViewById(R.id.ll_order_num);
        TextView order_num = (TextView) view.findViewById(R.id.order_num);

        LinearLayout ll_activity_num = (LinearLayout) view.findViewById(R.id.ll_activity_num);
        TextView activity_num = (TextView) view.findViewById(R.id.activity_num);

        LinearLayout ll_notification_num = (LinearLayout) view.findViewById(R.id.ll_notification_num);
        TextView notification_num = (TextView) view.findViewById(R.id.notification_num);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style2);
        popupWindow.getBackground().setAlpha(0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtil.setBackgroundAlpha(activity, 1.0f);
            }
        });

        // The badge is hidden when the count is 0 or less, shows the number up to 99, and shows
        // "99+" above that. For example, 7 shows "7" and 150 shows "99+". The same rule repeats
        // for the activity and notification badges, and a missing badge view is skipped.
        if(order_num!=null){
            if(ZZApplication.getInstance().orderCount>0){
                order_num.setVisibility(View.VISIBLE);
                if(ZZApplication.getInstance().orderCount>99){
                    order_num.setText("99+");
                }else{
                    order_num.setText(ZZApplication.getInstance().orderCount+"");
                }
            }else{
                order_num.setVisibility(View.GONE);
            }
        }

        if(activity_num!=null){
            if(ZZApplication.getInstance().activityCount>0){
                activity_num.setVisibility(View.VISIBLE);
                if(ZZApplication.getInstance().activityCount>99){
                    activity_num.setText("99+");
                }else{
                    activity_num.setText(ZZApplication.getInstance().activityCount+"");
                }
            }else{
                activity_num.setVisibility(View.GONE);
            }
        }

        if(notification_num!=null){
            if(ZZApplication.getInstance().notificationCount>0){
                notification_num.setVisibility(View.VISIBLE);
                if(ZZApplication.getInstance().notificationCount>99){
                    notification_num.setText("99+");
                }else{
                    notification_num.setText(ZZApplication.getInstance().notificationCount+"");
                }
            }else {
                notification_num.setVisibility(View.GONE);
            }
        }

        // The consult row starts a consultation with an empty parameter map instead of opening an
        // activity.
        ll_consult_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                StatisticsUtils.onEvent(activity,"UH_00552");
                // Each entry posts MessageRefreshEvent before opening its screen and dismissing the popup.
                EventBus.getDefault().post(new MessageRefreshEvent());
                HashMap<String, String> customParams = new HashMap<>(10);
                ZZApplication.getInstance().startConsultation(customParams,activity);

                popupWindow.dismiss();
            }
        });
        // The order, activity and notification rows differ only in the screen opened, the title
        // extra and the type extra. Order uses type 1 and notification uses type 3 on the same
        // OrderNotifyMessageActivity, while the activity row uses type 4 on GuessYouLikeActivity.
        ll_order_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                StatisticsUtils.onEvent(activity,"UH_00553");
                EventBus.getDefault().post(new MessageRefreshEvent());

                Intent intent = new Intent(activity, OrderNotifyMessageActivity.class);
                intent.putExtra("title",activity.getString(R.string.order_assistant_str));
                intent.putExtra("type",1);
                activity.startActivity(intent);

                popupWindow.dismiss();
            }
        });

        ll_activity_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                StatisticsUtils.onEvent(activity,"UH_00554");
                EventBus.getDefault().post(new MessageRefreshEvent());

                Intent intent = new Intent(activity, GuessYouLikeActivity.class);
                intent.putExtra("title",activity.getString(R.string.property_message_str));
                intent.putExtra("type", 4);
                activity.startActivity(intent);
                popupWindow.dismiss();
            }
        });

        ll_notification_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                StatisticsUtils.onEvent(activity,"UH_00555");
                EventBus.getDefault().post(new MessageRefreshEvent());

                Intent intent = new Intent(activity, OrderNotifyMessageActivity.class);
                intent.putExtra("title",activity.getString(R.string.notification_msg_str));
                intent.putExtra("type",3);
                activity.startActivity(intent);
                popupWindow.dismiss();
            }
        });


        // The close icon only dismisses the window; it records no statistic and posts no refresh
        // event.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        //popupWindow在窗口上的显示位置
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        //改变窗口透明度
        WindowAlphaUtil.setBackgroundAlpha(activity, 0.5f);
    }

    /**
     * 应用推广 海报封面
     * @param bitmap
     * @param activity
     */
    public static void showPosterPopup(final Bitmap bitmap, final Activity activity) {
        // The preview is sized from the bitmap itself, not from the screen. bitmap must be
        // non-null, since its size is read right away.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_create_poster, null);
        ImageView imageViewTop = (ImageView) view.findViewById(R.id.imageViewTop);
        LogUtils.v("h:"+bitmap.getHeight()+ "  w:"+bitmap.getWidth());
        TextView ivSave = (TextView) view.findViewById(R.id.tvSave);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        LogUtils.v("bitmapWidth="+bitmapWidth);
        LogUtils.v("bitmapHeight="+bitmapHeight);
        // The scale is the height-to-width ratio rounded to two decimals by calcScale.
        float scale =calcScale(bitmapHeight,bitmapWidth);
        LogUtils.v("scale="+scale);

        final ViewGroup.LayoutParams layoutParams = imageViewTop.getLayoutParams();
        // The view is half the bitmap width, and its height is that width times the rounded ratio.
        // For example, a 1080×1920 bitmap gives width 540, scale 1.78 and height (int)(540×1.78) =
        // 961. FIT_XY below stretches the image to exactly those bounds.
        int Width = bitmapWidth /2;
        int height = (int) (Width*scale);
        LogUtils.v("Width="+Width);
        LogUtils.v("height="+height);

        layoutParams.width = Width;
        layoutParams.height = height;
        imageViewTop.setLayoutParams(layoutParams);
        imageViewTop.setImageBitmap(bitmap);
        imageViewTop.setScaleType(ImageView.ScaleType.FIT_XY);

        // Unlike the other two sheets, this one leaves its white background at full opacity.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The yyyyMMddHHmmss pattern gives a 14-digit name, so two saves within the same
                // second produce the same file name.
                long time = System.currentTimeMillis();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                String date = formatter.format(new Date(time));
                BitmapUtils.saveToAlbumFolder(bitmap, date + ".jpg", activity);
                popupWindow.dismiss();
            }
        });
        // Save, close and outside taps all end in dismiss, and this listener restores the
        // activity's brightness after each of them.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtil.setBackgroundAlpha(activity, 1.0f);
            }
        });

        //popupWindow在窗口上的显示位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //改变窗口透明度
        WindowAlphaUtil.setBackgroundAlpha(activity, 0.5f);
    }

    public static void showLiveTipsPopup(Activity activity,View view,String desc){
        // The tip closes itself after this many seconds; below, it is converted to 15 × 1000 =
        // 15000 ms for postDelayed.
        int seconds = 15;

        View tips = LayoutInflater.from(activity).inflate(R.layout.pop_live_tips, null);
        // The window is created from the activity with no content, so its size, background and
        // content view are set one by one afterwards. This tip sets no focus and does not dim the
        // activity.
        final PopupWindow window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable gives the window a background with no visible fill.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setContentView(tips);
        TextView tv_content = tips.findViewById(R.id.tv_content);
        tv_content.setText(desc);
        // The tip sits at the bottom-right, 10 dp in from the right edge and 65 dp above the
        // bottom plus the navigation-bar height, so it clears that bar.
        window.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, DisplayUtils.dp2px(activity,10), DisplayUtils.dp2px(activity,65)+ SystemBarUtils.getNavigationBarHeight(activity));

        // A Handler built with no arguments binds to the calling thread's Looper, so this method
        // must run on a thread that has one, such as the main thread.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The window may already have closed through an outside tap, so it is dismissed
                // only while still showing.
                if(window.isShowing()){
                    window.dismiss();
                }
            }
        },seconds*1000);

    }


    /**
     * Rounds height / width to two decimals by formatting and reparsing, e.g. 1920 / 1080 = 1.777…
     * becomes "1.78" and then 1.78f. US symbols keep the decimal separator a dot, which
     * Float.parseFloat requires. width must be non-zero for the ratio to be a finite number.
     */
    public static float calcScale(int height, int width) {
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        float p = (float) height / width;
        return Float.parseFloat(df.format(p));
    }

    public interface ActionListener {
        void onFirstAction();
        void onSecondAction();
        void onThirdAction();
    }

    public interface InputListener {
        void onTextEntered(String content);
        void confirm();
    }

    public interface PopupReadyListener {
        void onPopupReady(View view, PopupWindow popupWindow);
    }

    /**
     * Each callback matches one row of showMediaDeletePopup. clickConten1 fires only in the video
     * layout, and clickConten3 only in the picture layout.
     */
    public interface MediaPopupListener{
        void clickConten1();
        void clickConten2();
        void clickConten3();
        void clickCancel();
    }

    public interface StepListener {
        void onStepOne();
        void onStepTwo();
        void onStepThree();
        void onStepFour();
    }

}
