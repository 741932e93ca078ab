/*
 * Builds and shows PopupWindow menus from a layout resource, each placed differently relative to
 * an anchor view. Every method inflates the layout and creates a wrap- or match-width popup that
 * takes focus, accepts touches and is not closed by touches outside it. It then hands the inflated
 * view and popup to the caller's InitView, sets the content and shows it. Because InitView runs
 * after those defaults are set, a caller can change them there, though showRight sets its size
 * afterwards and overrides it. The keyboard-aware showUp uses the BaseActivity's handler to delay
 * display while the soft keyboard closes.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.braredex.norbeza.BaseActivity;

public class MyPopupWindow {
    /**
     * Callback each show method runs once, before setContentView and before display, so the caller
     * can bind the inflated views and keep the popup, for example to dismiss it from a button
     * inside the layout.
     */
    public interface InitView {
        /**
         * 初始化控件的属性值等
         * @param view
         */
        void init(View view, PopupWindow popupWindow);
    }

    /**
     * 从底部显示
     * @param activity
     * @param layoutResId
     * @param parent
     */
    public static void showBottom(Activity activity, int layoutResId, InitView initView, View parent){
        // A null root means the layout's own root layout_ attributes are not applied; the popup's
        // WRAP_CONTENT size decides instead.
        View view = activity.getLayoutInflater().inflate(layoutResId, null);
        if (view != null){
            PopupWindow popupWindow = new PopupWindow(activity);
            //设置宽度
            popupWindow.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置高度
            popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置显示的菜单
            BitmapDrawable dw = new BitmapDrawable();
            popupWindow.setBackgroundDrawable(dw);
            //设置此参数获得焦点，否则无法点击
            popupWindow.setFocusable(true);
            //设置popupwindow可触摸
            popupWindow.setTouchable(true);
            //设置不允许点击外部窗口消失
            popupWindow.setOutsideTouchable(false);
            // Runs after the defaults above, so any focus, touch or size setting the callback
            // changes is the one that takes effect.
            initView.init(view, popupWindow);

            popupWindow.setContentView(view);
            // Shows directly below parent with left edges aligned and no offset.
            popupWindow.showAsDropDown(parent);
        }
    }

    /**
     * 从左下角显示
     * @param activity
     * @param layoutResId
     * @param parent
     */
    public static void showBottomLeft(Activity activity, int layoutResId, InitView initView, View parent, int ySrc, int yoffset, int itemWidth, int xoffset){
        View view = activity.getLayoutInflater().inflate(layoutResId, null);
        if (view != null){
            PopupWindow popupWindow = new PopupWindow(activity);
            //设置宽度
            popupWindow.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置高度
            popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置显示的菜单
            BitmapDrawable dw = new BitmapDrawable();
            popupWindow.setBackgroundDrawable(dw);
            //设置此参数获得焦点，否则无法点击
            popupWindow.setFocusable(true);
            //设置popupwindow可触摸
            popupWindow.setTouchable(true);
            //设置不允许点击外部窗口消失
            popupWindow.setOutsideTouchable(false);
            initView.init(view, popupWindow);

            popupWindow.setContentView(view);
            // Moves left by half the item width plus half ySrc, using integer division: itemWidth
            // 200 and ySrc 40 give x = -100 - 20 = -120 px, with no vertical offset.
            popupWindow.showAsDropDown(parent, -itemWidth / 2 - ySrc / 2, 0);
        }
    }

    /**
     * 从右下角显示：右边和 parent 对齐，xoffset 向左、yoffset 向下偏移
     */
    public static void showBottomRight(Activity activity, int layoutResId, InitView initView, View parent, int ySrc, int yoffset, int itemWidth, int xoffset){
        // Null only when inflation gives no view, and then nothing is shown.
        PopupWindow popupWindow = newWrapPopup(activity, layoutResId, initView);
        if (popupWindow != null){
            // With Gravity.END the popup's end edge lines up with parent's end edge; -xoffset
            // moves it left and yoffset down, so xoffset 16 shifts it 16 px left.
            popupWindow.showAsDropDown(parent, -xoffset, yoffset, Gravity.END);
        }
    }

    /**
     * 在 parent 下方居中显示
     */
    public static void showBottomCenter(Activity activity, int layoutResId, InitView initView, View parent, int ySrc, int yoffset, int itemWidth, int xoffset){
        PopupWindow popupWindow = newWrapPopup(activity, layoutResId, initView);
        if (popupWindow != null){
            View view = popupWindow.getContentView();
            // The content has no size until it is shown, so it is measured unconstrained here;
            // MeasureSpec.UNSPECIFIED passed as a whole spec means size 0 in unspecified mode.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Centers under parent: parent 300 px wide and popup 200 px give x = 50 before
            // xoffset. A popup wider than parent gets a negative x and spills past both sides
            // equally, and parent.getWidth() is 0 if parent has not been laid out yet.
            popupWindow.showAsDropDown(parent, (parent.getWidth() - view.getMeasuredWidth()) / 2 + xoffset, yoffset);
        }
    }

    /**
     * 以 popupWidth x popupHeight 显示在 parent（anchorWidth x anchorHeight）下方，右边和 parent 对齐
     */
    public static void showRight(Activity activity, int layoutResId, InitView initView, View parent, int anchorWidth, int anchorHeight, int popupWidth, int popupHeight){
        PopupWindow popupWindow = newWrapPopup(activity, layoutResId, initView);
        if (popupWindow != null){
            // Set after newWrapPopup returns, so these fixed sizes replace WRAP_CONTENT and
            // anything InitView set.
            popupWindow.setWidth(popupWidth);
            popupWindow.setHeight(popupHeight);
            // x = anchorWidth - popupWidth lines the right edges up: anchor 100 px and popup 250
            // px give -150.
            popupWindow.showAsDropDown(parent, anchorWidth - popupWidth, 0);
        }
    }

    /** The popup showBottomLeft builds: wrap-content, focusable, not closed by outside touches. */
    private static PopupWindow newWrapPopup(Activity activity, int layoutResId, InitView initView){
        View view = activity.getLayoutInflater().inflate(layoutResId, null);
        if (view == null){
            return null;
        }
        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        initView.init(view, popupWindow);
        popupWindow.setContentView(view);
        return popupWindow;
    }

    /**
     * 从底部显示，宽和父窗口的宽度一样
     * @param activity
     * @param layoutResId
     * @param parent
     */
    public static void showBottomMatchParent(Activity activity, int layoutResId, InitView initView, View parent){
        View view = activity.getLayoutInflater().inflate(layoutResId, null);
        if (view != null){
            PopupWindow popupWindow = new PopupWindow(activity);
            //设置宽度
            popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            //设置高度
            popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置显示的菜单
            BitmapDrawable dw = new BitmapDrawable();
            popupWindow.setBackgroundDrawable(dw);
            //设置此参数获得焦点，否则无法点击
            popupWindow.setFocusable(true);
            //设置popupwindow可触摸
            popupWindow.setTouchable(true);
            //设置不允许点击外部窗口消失
            popupWindow.setOutsideTouchable(false);
            initView.init(view, popupWindow);
            popupWindow.setContentView(view);
            popupWindow.showAsDropDown(parent);
        }
    }

    /**
     * 从底部显示，宽和父窗口的宽度一样
     * @param activity
     * @param layoutResId
     * @param anchorView
     */
    public static void showBottomCenterUpbyHeight(Activity activity, int layoutResId, InitView initView, View anchorView, int height){
        View view = activity.getLayoutInflater().inflate(layoutResId, null);
        if (view != null){
            PopupWindow popupWindow = new PopupWindow(activity);
            //设置宽度
            popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            //设置高度
            popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置显示的菜单
            BitmapDrawable dw = new BitmapDrawable();
            popupWindow.setBackgroundDrawable(dw);
            //设置此参数获得焦点，否则无法点击
            popupWindow.setFocusable(true);
            //设置popupwindow可触摸
            popupWindow.setTouchable(true);
            //设置不允许点击外部窗口消失
            popupWindow.setOutsideTouchable(false);
            initView.init(view, popupWindow);
            popupWindow.setContentView(view);
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // Gravity.BOTTOM with zero offsets pins the popup to the bottom of anchorView's window
            // wherever the anchor sits, so anchorView only supplies the window to show in.
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Same as the next overload, with no dismiss listener.
     */
    public static void showUp(final BaseActivity activity, int layoutResId, InitView initView, final View mView, int paddingBottom, int x, int y, final int offsetY){
        showUp(activity, layoutResId, initView, mView, paddingBottom, x, y, offsetY, null);
    }

    public static void showUp(final BaseActivity activity, int layoutResId, InitView initView, final View mView, int paddingBottom, int x, int y, final int offsetY, PopupWindow.OnDismissListener onDismissListener){
        final View view = activity.getLayoutInflater().inflate(layoutResId, null);
        if (view != null){
            final PopupWindow popupWindow = new PopupWindow(activity);
            //设置宽度
            popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            //设置高度
            popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置显示的菜单
            BitmapDrawable dw = new BitmapDrawable();
            popupWindow.setBackgroundDrawable(dw);
            //设置此参数获得焦点，否则无法点击
            popupWindow.setFocusable(true);
            //设置popupwindow可触摸
            popupWindow.setTouchable(true);
            //设置不允许点击外部窗口消失
            popupWindow.setOutsideTouchable(false);
            initView.init(view, popupWindow);

            popupWindow.setContentView(view);
            // With the shorter overload this listener is null.
            popupWindow.setOnDismissListener(onDismissListener);

            final int[] location = new int[2];
            mView.getLocationOnScreen(location);

            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // isHide holds the hide call's boolean result and is false when there is no input
            // manager; true takes the delayed path below.
            boolean isHide = imm != null ? imm
                    .hideSoftInputFromWindow(activity.getWindow()
                            .getDecorView().getWindowToken(), 0)
                    : false;

            if (isHide) {
                // 如果之前键盘打开了则280ms后再弹出,否则直接弹出
                // 需要预留一定时间使软键盘隐藏后再弹出
                activity.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The position is read again because the layout can shift once the
                        // keyboard has gone, leaving the earlier reading out of date.
                        mView.getLocationOnScreen(location);
                        // With Gravity.NO_GRAVITY, x and y are the popup's top-left on screen: the
                        // anchor's left edge, offsetY px above its top, so anchor top 1200 and
                        // offsetY 300 give 900.
                        popupWindow.showAtLocation(mView, Gravity.NO_GRAVITY,
                                location[0], location[1] - offsetY);
                    }
                }, 280);
            } else {
                popupWindow.showAtLocation(mView, Gravity.NO_GRAVITY,
                        location[0], location[1] - offsetY);
            }
        }
    }

    /**
     * 从底部显示
     * @param activity
     * @param layoutResId
     * @param parent
     */
    public static void showUp(BaseActivity activity, int layoutResId, InitView initView, View parent, PopupWindow.OnDismissListener onDismissListener){
        final View view = activity.getLayoutInflater().inflate(layoutResId, null);
        if (view != null){
            final PopupWindow popupWindow = new PopupWindow(activity);
            //设置宽度
            popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            //设置高度
            popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置显示的菜单
            BitmapDrawable dw = new BitmapDrawable();
            popupWindow.setBackgroundDrawable(dw);
            //设置此参数获得焦点，否则无法点击
            popupWindow.setFocusable(true);
            //设置popupwindow可触摸
            popupWindow.setTouchable(true);
            //设置不允许点击外部窗口消失
            popupWindow.setOutsideTouchable(false);
            initView.init(view, popupWindow);

            popupWindow.setContentView(view);
            popupWindow.setOnDismissListener(onDismissListener);
            // Any tap on the content root that no child view consumes closes the popup.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // Measured unconstrained to get a height; y = parent top - measured height puts the
            // popup's bottom on parent's top, so parent top 1500 and height 400 give 1100.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] - view.getMeasuredHeight());
        }
    }
}
