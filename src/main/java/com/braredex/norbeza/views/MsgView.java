/*
 * Shows a message entry icon with a badge that opens messages when tapped, or asks the user to log
 * in. init inflates the layout and calls setNum, which hides the badge in every branch and applies
 * the default badge colors while no style is set. setStyle reads a JSON style string to color the
 * round background behind the icon and the badge, falls back to the default badge colors, and
 * picks the icon by AppConfig2.serviceMode. The context given to the constructor is kept for
 * onClick, which casts it to BaseActivity.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.CoMsgActivity;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.PopupUtils;

import java.util.Map;

public class MsgView extends RelativeLayout implements View.OnClickListener {

    private Context context;

    private TextView msgNumText;

    /**
     * Raw JSON from setStyle; while it is empty or null, setNum applies the default badge colors.
     */
    private String style;

    private RelativeLayout msgLayout;
    private TextView bgText;
    private ViewGroup container;
    private ImageView msgIcon;

    private de.greenrobot.event.EventBus eventBus;

    public MsgView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MsgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context c) {
        context = c;
        //初始化布局
        LayoutInflater.from(context).inflate(R.layout.weex_msg_view, this);
        msgLayout = findViewById(R.id.msgLayout);
        msgNumText = findViewById(R.id.msgNum);
        bgText = findViewById(R.id.tv_bg);
        msgIcon = findViewById(R.id.iv_msg_gif);
        msgLayout.setOnClickListener(this);
        setNum();
    }


    /**
     * 根据手机分辨率从dp转成px
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onClick(final View v) {
        if (v == msgLayout) {
            // Requires the view to be built with a BaseActivity context; any other context makes
            // this cast throw ClassCastException.
            BaseActivity activity = (BaseActivity) context;

            if (ZZApplication.getInstance().isLoggedIn()) {
                // Logged-in users in service mode open CoMsgActivity; otherwise messageEntryType 1
                // shows the message popup and any other value opens CoMsgActivity.
                if (AppConfig2.serviceMode) {
                    activity.startActivity(new Intent(activity, CoMsgActivity.class));
                } else {
                    if (AppConfig2.messageEntryType == 1) {
                        PopupUtils.showMessagePopup(activity);
                    } else {
                        activity.startActivity(new Intent(activity, CoMsgActivity.class));
                    }
                }
            } else {
                ZZApplication.getInstance().requestLogin(activity);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void setImageRes() {
        msgIcon.setBackgroundResource(R.drawable.icon_tab_service);
    }

    public void setNum() {
        //红点
        if (ZZApplication.getInstance().isLoggedIn()) {
            if (AppConfig2.serviceMode) {
                int num = 0;
                LogUtils.v("未读消息数：" + num);
                msgNumText.setVisibility(GONE);
            } else {
                int num = AppConfig2.messageEntryType;
                msgNumText.setVisibility(GONE);
            }
        } else {
            msgNumText.setVisibility(GONE);
        }

        // The badge background must be a GradientDrawable for this cast to work.
        if (CommonUtils.isNullOrEmpty(style)) {
            ((GradientDrawable) msgNumText.getBackground()).setColor(Color.parseColor("#ff5a5f"));
            msgNumText.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void setShowMsgState(boolean show) {
        // In service mode the icon is left as it is.
        if (AppConfig2.serviceMode) {

        } else {
            if (show) {
                msgIcon.setBackgroundResource(R.drawable.icon_msg_black);
            } else {
                msgIcon.setBackgroundResource(R.drawable.icon_msg);
            }
        }
    }

    public void setStyle(String style) {
        this.style = style;
        if (CommonUtils.isNullOrEmpty(style)) {
            ((GradientDrawable) msgNumText.getBackground()).setColor(Color.parseColor("#ff5a5f"));
            msgNumText.setTextColor(Color.parseColor("#ffffff"));
            return;
        }
        Gson gson = new Gson();
        Map<String, Object> jsonMap = gson.fromJson(style, new TypeToken<Object>() {
        }.getType());
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so each
        // color value in the style must be a valid color string.
        if (jsonMap.containsKey("backgroundColor") && !CommonUtils.isNullOrEmpty((String) jsonMap.get("backgroundColor"))) {
            GradientDrawable mGroupDrawable = new GradientDrawable();
            mGroupDrawable.setShape(GradientDrawable.OVAL);
            mGroupDrawable.setColor(Color.parseColor((String) jsonMap.get("backgroundColor")));
            // Alpha 76 of 255 makes the background circle about 30 percent opaque.
            mGroupDrawable.setAlpha(76);
            bgText.setBackground(mGroupDrawable);
        }
        // Badge colors apply only when both badgeBackgroundColor and badgeTextColor are non-empty;
        // otherwise the default colors are restored.
        if (jsonMap.containsKey("badgeBackgroundColor") && !CommonUtils.isNullOrEmpty((String) jsonMap.get("badgeBackgroundColor")) && jsonMap.containsKey("badgeTextColor") && !CommonUtils.isNullOrEmpty((String) jsonMap.get("badgeTextColor"))) {
            ((GradientDrawable) msgNumText.getBackground()).setColor(Color.parseColor((String) jsonMap.get("badgeBackgroundColor")));
            msgNumText.setTextColor(Color.parseColor((String) jsonMap.get("badgeTextColor")));
        } else {
            ((GradientDrawable) msgNumText.getBackground()).setColor(Color.parseColor("#ff5a5f"));
            msgNumText.setTextColor(Color.parseColor("#ffffff"));
        }
        // The icon chosen here replaces whatever setImageRes or setShowMsgState set before.
        if (AppConfig2.serviceMode) {
            msgIcon.setBackgroundResource(R.drawable.icon_tab_service1);
        } else {
            msgIcon.setBackgroundResource(R.drawable.icon_msg_black);
        }
    }
}
