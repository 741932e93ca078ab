/*
 * A reusable dialog built in two stages: the Builder inflates a layout, wires click listeners and
 * image loads into it, and records size, gravity, cancel-on-touch-outside and an optional theme.
 * create hands these values to one of two private constructors, which copy them into fields.
 * Nothing reaches the window until onCreate runs on first show, so the size and gravity set here
 * override whatever the theme gives the window.
 */
package com.braredex.norbeza.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.braredex.norbeza.utils.DensityUtils;

/**
 * xml转一般和带style的Dialog
 * Dialog的宽度、高度、样式等参数集合类
 */
public class CustomDialog extends Dialog {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 视图内容
     */
    private View contentView;
    /**
     * 放置位置
     */
    private int gravity;
    /**
     * 高度
     */
    private int height;
    /**
     * 宽度
     */
    private int width;
    /**
     * 是否可取消
     */
    private boolean cancelable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView comes only from Builder.setContentView2; without that call it is null here.
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelable);
        // Window attributes are read, changed and written back as one object, so all three values
        // take effect together. Width or height never set on the Builder stay 0 and are applied as
        // 0 pixels, while gravity 0 means no gravity.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.height = height;
        params.width = width;
        window.setAttributes(params);
    }

    /**
     * 构造方法
     *
     * @param builder builder
     */
    private CustomDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.gravity = builder.gravity;
        this.cancelable = builder.cancelable;
        this.contentView = builder.contentView;
    }

    /**
     * 构造方法
     *
     * @param builder builder
     * @param style   style
     */
    private CustomDialog(Builder builder, int style) {
        super(builder.context, style);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.gravity = builder.gravity;
        this.cancelable = builder.cancelable;
        this.contentView = builder.contentView;
    }

    /**
     * Every setter returns the same Builder for chaining. setClickListener and loadImage act on
     * the inflated view at once, so setContentView2 must come before them.
     */
    public static final class Builder {

        private Context context;
        private View contentView;
        private int gravity;
        private int height;
        private boolean cancelable;
        private int width;
        /**
         * -1 marks "no theme"; create checks for it to pick the constructor, so passing -1 to
         * setStyle also means the default theme.
         */
        private int style = -1;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置视图内容
         *
         * @param resourceId 资源id
         */
        public Builder setContentView2(int resourceId) {
            // A null root means the layout root gets no parent, so its own layout_width and
            // layout_height attributes are not applied; the dialog size comes from the window
            // parameters set in onCreate instead.
            contentView = LayoutInflater.from(context).inflate(resourceId, null);
            return this;
        }

        /**
         * 设置宽度--用px
         *
         * @param width 宽度
         */
        public Builder setWidthPx(int width) {
            // Raw pixels, so the window constants MATCH_PARENT (-1) and WRAP_CONTENT (-2) can be
            // passed through as they are.
            this.width = width;
            return this;
        }

        /**
         * 设置宽度--用dp
         *
         * @param width 宽度
         */
        public Builder setWidthDp(int width) {
            this.width = DensityUtils.dp2px(context, width);
            return this;
        }

        /**
         * 设置宽度--用资源
         *
         * @param resourceId 资源id
         */
        public Builder setWidthRes(int resourceId) {
            // getDimensionPixelOffset drops the fraction, so a dimension of 10.7px gives 10.
            this.width = context.getResources().getDimensionPixelOffset(resourceId);
            return this;
        }

        /**
         * 设置高度--用px
         *
         * @param height 高度
         */
        public Builder setHeightPx(int height) {
            this.height = height;
            return this;
        }

        /**
         * 设置高度--用dp
         *
         * @param height 高度
         */
        public Builder setHeightDp(int height) {
            this.height = DensityUtils.dp2px(context, height);
            return this;
        }

        /**
         * 设置高度--用资源
         *
         * @param resourceId 资源id
         */
        public Builder setHeightRes(int resourceId) {
            this.height = context.getResources().getDimensionPixelOffset(resourceId);
            return this;
        }

        /**
         * 设置重力
         *
         * @param gravity 重力
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 设置是否可取消
         *
         * @param cancelable 是否可取消
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置样式
         *
         * @param style 风格
         */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * 设置点击事件
         *
         * @param id        id
         * @param listener  OnClickListener
         */
        public Builder setClickListener(int id, View.OnClickListener listener) {
            // findViewById returns null when the id is not in the inflated layout, and the call on
            // it then throws.
            contentView.findViewById(id).setOnClickListener(listener);
            return this;
        }

        /**
         * 加载图片
         *
         * @param id        id
         * @param imageUrl  图片url
         */
        public Builder loadImage(int id, String imageUrl) {
            ImageView imageView = contentView.findViewById(id);
            // Glide loads the image asynchronously and scales it with fitCenter, so the image
            // appears after the dialog may already be showing.
            Glide.with(context).load(imageUrl).fitCenter().into(imageView);
            return this;
        }

        /**
         * 创建
         */
        public CustomDialog create() {
            // Chooses the themed constructor only when setStyle was given a value other than -1.
            if (style != -1) {
                return new CustomDialog(this, style);
            } else {
                return new CustomDialog(this);
            }
        }
    }
}
