/*
 * Draws a house marker for a map as a bitmap: callers fill in price, sign and unit text, set the
 * must-stay and collected flags, choose a selected or clicked look, then call captureBitmap to
 * render the layout off-screen. The child views live in static fields that are filled only while
 * rootView is null, so only the first instance inflates the layout, and the setters of every later
 * instance change those same shared views. The flags belong to each instance, and setSelect and
 * setClicked read mustStay and collected when they run, so those flags must be set before them.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;

public class MapMarkerView extends RelativeLayout implements View.OnClickListener {

    /**
     * Per-instance state read by the style setters; the views they style are the static fields
     * below.
     */
    public boolean selected = false;
    public boolean clicked = false;
    public boolean mustStay = false;
    public boolean collected = false;

    /**
     * Non-null after the first inflation, which stops initViews from inflating again or
     * reassigning the view fields.
     */
    public static View rootView;
    public static LinearLayout markLayout;
    public static TextView priceText;
    public static TextView signText;
    public static TextView mustStayNumberText;
    public static ImageView mustStayTipsIcon;
    public static LinearLayout backgroundLayout;
    public static LinearLayout topLayout;
    public static TextView num1Text;
    public static TextView num2Text;
    public static TextView unitText;
    public static ImageView collectIcon;

    public MapMarkerView(Context context) {
        super(context);
        initViews(context);
    }

    public MapMarkerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        if (rootView == null) {
            // Inflating with this view as root attaches the layout to it and returns this view, so
            // rootView is the first marker itself.
            rootView = LayoutInflater.from(context).inflate(R.layout.map_marker_view, this);
            markLayout = (LinearLayout) findViewById(R.id.mark);
            priceText = (TextView) findViewById(R.id.tv_price);
            mustStayNumberText = (TextView) findViewById(R.id.tv_must_stay_number);
            backgroundLayout = (LinearLayout) findViewById(R.id.ll_bg);
            mustStayTipsIcon = (ImageView) findViewById(R.id.iv_must_stay_tips);
            signText = (TextView) findViewById(R.id.tv_sign);
            topLayout = (LinearLayout) findViewById(R.id.ll_top);
            num1Text = (TextView) findViewById(R.id.tv_num1);
            num2Text = (TextView) findViewById(R.id.tv_num2);
            unitText = (TextView) findViewById(R.id.tv_unit);
            collectIcon = (ImageView) findViewById(R.id.imageCollect);
        }
    }

    private void refresh() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Measures with UNSPECIFIED specs so the layout takes its natural content size, lays it out at
     * the origin and draws it into a new ARGB_8888 bitmap, so the view need not be on screen. If
     * the layout measures zero in either dimension, Bitmap.createBitmap throws
     * IllegalArgumentException.
     */
    public Bitmap captureBitmap() {
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        rootView.measure(widthSpec, heightSpec);
        int width = rootView.getMeasuredWidth();
        int height = rootView.getMeasuredHeight();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        rootView.layout(0, 0, width, height);
        rootView.draw(c);
        return b;
    }

    /**
     * The background is chosen from collected and mustStay the same way in both branches: both
     * give the must-stay collect image, collected alone the collect image, mustStay alone the
     * must-stay normal image, neither the plain house image. clicked changes only the text, black
     * at 0.4 alpha when true and at full alpha when false. The collect icon is set to the red
     * version in both cases.
     */
    public void setClicked(boolean clicked) {
        mustStayTipsIcon.setImageResource(AppConfig2.isChinese ? R.drawable.icon_map_must_stay : R.drawable.icon_map_must_stay_en);
        this.clicked = clicked;
        // The rank row is shown only for must-stay markers; setPrice, setSign, setUnit and
        // setSelect repeat this check.
        if (mustStay) {
            topLayout.setVisibility(VISIBLE);
        } else {
            topLayout.setVisibility(GONE);
        }
        if (collected) {
            collectIcon.setVisibility(VISIBLE);
        } else {
            collectIcon.setVisibility(GONE);
        }
        collectIcon.setImageResource(R.drawable.icon_map_house_collect_red);
        if (clicked) {
            if (collected) {
                if (mustStay) {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_mark_must_stay_collect));
                } else {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_map_house_collect_nomal1));
                }

            } else {
                if (mustStay) {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_mark_must_stay_normal));
                } else {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_map_house_nomal));
                }
            }
            priceText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_black_color));
            signText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_black_color));
            unitText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_black_color));
            priceText.setAlpha(0.4f);
            signText.setAlpha(0.4f);
            unitText.setAlpha(0.4f);


        } else {
            if (collected) {
                if (mustStay) {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_mark_must_stay_collect));
                } else {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_map_house_collect_nomal1));
                }
            } else {
                if (mustStay) {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_mark_must_stay_normal));
                } else {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_map_house_nomal));
                }
            }
            priceText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_black_color));
            signText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_black_color));
            unitText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_black_color));
            priceText.setAlpha(1.0f);
            signText.setAlpha(1.0f);
            unitText.setAlpha(1.0f);
        }

        refresh();
    }

    /**
     * Only stores the flag; the collect icon and background change on the next setSelect or
     * setClicked.
     */
    public void setCollect(boolean collected) {
        this.collected = collected;
        refresh();
    }

    /**
     * Only stores the flag; setMustStayNumber also sets it, and the later of the two calls wins.
     */
    public void setMustStay(boolean mustStay) {
        this.mustStay = mustStay;
    }

    /**
     * An empty or null number clears mustStay and leaves the rank texts as they were. Otherwise
     * the number is framed by language: in Chinese mode with a prefix and a suffix character, in
     * other modes with a hash prefix, so "3" shows as #3. The rank row visibility changes on the
     * next setter that checks mustStay.
     */
    public void setMustStayNumber(String mustStayNumber) {
        if (StringUtils.isEmpty(mustStayNumber)) {
            mustStay = false;

        } else {
            mustStay = true;
            mustStayTipsIcon.setImageResource(AppConfig2.isChinese ? R.drawable.icon_map_must_stay : R.drawable.icon_map_must_stay_en);
            if (AppConfig2.isChinese) {
                num1Text.setText("第");
                mustStayNumberText.setText(mustStayNumber);
                num2Text.setText("名");
            } else {
                num1Text.setText("#");
                mustStayNumberText.setText(mustStayNumber);
                num2Text.setText("");
            }
            mustStayTipsIcon.setImageResource(AppConfig2.isChinese ? R.drawable.icon_map_must_stay : R.drawable.icon_map_must_stay_en);
            refresh();
        }
    }

    public void setPrice(String price) {
        // Besides the price text, re-applies rank row visibility from mustStay, so calling it
        // after setMustStayNumber shows the row.
        if (mustStay) {
            topLayout.setVisibility(VISIBLE);
        } else {
            topLayout.setVisibility(GONE);
        }
        priceText.setText(price);
        refresh();
        mustStayTipsIcon.setImageResource(AppConfig2.isChinese ? R.drawable.icon_map_must_stay : R.drawable.icon_map_must_stay_en);
    }

    /**
     * Selected markers use the must-stay select or plain clicked background whatever collected is,
     * with white text and a white collect icon. Unselected markers use the same four-way
     * background choice as setClicked, black text and a red collect icon. Alpha is set only in the
     * selected branch, so after setClicked(true) an unselected marker keeps its text at 0.4.
     */
    public void setSelect(boolean selected) {
        this.selected = selected;
        mustStayTipsIcon.setImageResource(AppConfig2.isChinese ? R.drawable.icon_map_must_stay : R.drawable.icon_map_must_stay_en);
        if (mustStay) {
            topLayout.setVisibility(VISIBLE);
        } else {
            topLayout.setVisibility(GONE);
        }
        // The collect icon shows only for collected markers, whether selected or not.
        if (collected) {
            collectIcon.setVisibility(VISIBLE);
        } else {
            collectIcon.setVisibility(GONE);
        }

        if (selected) {
            priceText.setAlpha(1.0f);
            signText.setAlpha(1.0f);
            unitText.setAlpha(1.0f);
            if (mustStay) {
                backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_mark_must_stay_select));
            } else {
                backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_map_house_clicked));
            }

            priceText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_white_color));
            signText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_white_color));
            unitText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_white_color));
            collectIcon.setImageResource(R.drawable.icon_map_house_collect_white);
        } else {
            //未选中
            if (collected) {
                if (mustStay) {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_mark_must_stay_collect));
                } else {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_map_house_collect_nomal1));
                }
            } else {
                if (mustStay) {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_mark_must_stay_normal));
                } else {
                    backgroundLayout.setBackground(ZZApplication.getInstance().getResources().getDrawable(R.drawable.icon_map_house_nomal));
                }
            }
            priceText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_black_color));
            signText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_black_color));
            unitText.setTextColor(ZZApplication.getInstance().getResources().getColor(R.color.uz_black_color));
            collectIcon.setImageResource(R.drawable.icon_map_house_collect_red);
        }
        refresh();
    }

    /**
     * Sets the sign text and re-applies rank row visibility from mustStay.
     */
    public void setSign(String sigh) {
        signText.setText(sigh);
        refresh();
        if (mustStay) {
            topLayout.setVisibility(VISIBLE);
        } else {
            topLayout.setVisibility(GONE);
        }
    }

    /**
     * Sets the unit text and, like setPrice and setSign, re-applies rank row visibility from
     * mustStay.
     */
    public void setUnit(String unit) {
        unitText.setText(unit);
        refresh();
        if (mustStay) {
            topLayout.setVisibility(VISIBLE);
        } else {
            topLayout.setVisibility(GONE);
        }
    }
}
