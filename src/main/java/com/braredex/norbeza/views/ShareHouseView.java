/*
 * Builds a share card as a view that is turned into an image: it inflates a layout, sizes the
 * content area to the screen width and four fifths of that width in height, and fills in a title
 * or location, coloured tags, a top image and, optionally, the signed-in user's avatar and name.
 * setData drives an asynchronous chain. The house image loads first, then bindRecommendUser runs,
 * and each of its outcomes ends by calling the caller's callback. Images arrive later than setData
 * returns, so captureBitmap belongs in that callback; it then renders the filled card into a
 * bitmap.
 */
package com.braredex.norbeza.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.umshare.ShareResult;
import com.braredex.norbeza.utils.DisplayUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import callback.OnCompleteCallback;

public class ShareHouseView extends FrameLayout {
    public Context context;
    public View rootView;
    public TextView titleView;
    public ImageView houseImage;
    public TextView locationView;
    public TagFlowLayout tagLayout;
    public LinearLayout contentLayout;
    public View coverView;
    public LinearLayout userInfoLayout;
    public RoundImageView userPic;
    public TextView userName;
    /**
     * Pixel size of the card, set once in initViews and reused by captureBitmap so that the
     * captured image has the same size as the content area.
     */
    public int imageWidth;
    public int imageHeight;

    public ShareHouseView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        // Because inflate is given this view as the parent, the layout is attached here and the
        // returned root is this FrameLayout itself, so rootView and this are the same view.
        rootView = LayoutInflater.from(context).inflate(R.layout.share_house_view, this);
        titleView = rootView.findViewById(R.id.tv_title);
        houseImage = rootView.findViewById(R.id.iv_house);
        locationView = rootView.findViewById(R.id.tv_location);
        tagLayout = rootView.findViewById(R.id.flowLayout);
        contentLayout = rootView.findViewById(R.id.allView);
        coverView = rootView.findViewById(R.id.viewCover);
        userInfoLayout = rootView.findViewById(R.id.ll_user_infor);
        userPic = rootView.findViewById(R.id.pic);
        userName = rootView.findViewById(R.id.tv_name);
        ViewGroup.LayoutParams rootViewParams = contentLayout.getLayoutParams();
        imageWidth = DisplayUtils.getScreenWidth(context);
        // The multiplication happens before the integer division, so only the final result is
        // truncated, e.g. a 1080 px screen gives 1080*4/5 = 864 px.
        imageHeight = imageWidth * 4/5;
        rootViewParams.height = imageHeight;
        contentLayout.setLayoutParams(rootViewParams);
    }

    /**
     * 显示推荐的用户信息
     */
    public void bindRecommendUser(ShareResult.MessageInfo.MinAppExt minAppExt, OnCompleteCallback callback) {
        // The user block is shown only when someone is logged in and the share data does not ask
        // to hide it; otherwise it is hidden and the callback fires at once.
        if (ZZApplication.instance.isLoggedIn() && !minAppExt.is_hide_recommend) {
            userInfoLayout.setVisibility(VISIBLE);
            // With no user info the nickname falls back to an empty string, which is still
            // formatted into the string resource.
            userName.setText(context.getString(R.string.share_recommend_user, ZZApplication.getInstance().getUserInfo() != null ? ZZApplication.getInstance().getUserInfo().nickname : ""));
            // The 7 dp corner radius is converted to pixels for the current screen density.
            userPic.setRound(DisplayUtils.dp2px(context, 7.0F));
            if (ZZApplication.getInstance().getUserInfo() != null && !CommonUtils.isNullOrEmpty(ZZApplication.getInstance().getUserInfo().picture)) {
                // The avatar is fetched as a bitmap; both the success and failure paths call the
                // callback, and failure shows the default avatar, so the chain always moves on.
                Glide.with(context)
                        .asBitmap()
                        .load(ZZApplication.getInstance().getUserInfo().picture)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                userPic.setImageBitmap(resource);
                                callback.onComplete();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                userPic.setImageResource(R.drawable.rentou);
                                callback.onComplete();
                            }
                        });
            } else {
                userPic.setImageResource(R.drawable.rentou);
                callback.onComplete();
            }
        } else {
            userInfoLayout.setVisibility(GONE);
            callback.onComplete();
        }
    }

    /**
     * Explicit measure and layout with EXACTLY specs give the view a fixed imageWidth by
     * imageHeight size even if no window has laid it out. ARGB_8888 costs 4 bytes per pixel, e.g.
     * 1080 by 864 is about 3.7 MB.
     */
    public Bitmap captureBitmap(Activity context) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(imageWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(imageHeight, View.MeasureSpec.EXACTLY);
        rootView.measure(widthSpec, heightSpec);
        rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(rootView.getMeasuredWidth(), rootView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        rootView.draw(canvas);

        return bitmap;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating, e.g. 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * The title is preferred over the location, and only one of them is visible. The cover view is
     * hidden only when both are empty.
     */
    public void setData(ShareResult.MessageInfo.MinAppExt minAppExt, OnCompleteCallback callback) {
        if (!CommonUtils.isNullOrEmpty(minAppExt.house_title)) {
            titleView.setVisibility(VISIBLE);
            locationView.setVisibility(GONE);
            titleView.setText(minAppExt.house_title);
        } else if (!CommonUtils.isNullOrEmpty(minAppExt.location)) {
            titleView.setVisibility(GONE);
            locationView.setVisibility(VISIBLE);
            locationView.setText(minAppExt.location);
        } else {
            titleView.setVisibility(GONE);
            locationView.setVisibility(GONE);
            coverView.setVisibility(GONE);
        }

        if (minAppExt.tags != null && minAppExt.tags.size() > 0) {
            tagLayout.setVisibility(VISIBLE);
            tagLayout.setAdapter(new TagAdapter<ShareResult.MessageInfo.MinAppExt.NewTags>(minAppExt.tags) {
                @Override	public View getView(FlowLayout parent, int position, ShareResult.MessageInfo.MinAppExt.NewTags bean) {
                    View rooView = LayoutInflater.from(context).inflate(R.layout.house_tag_view_container, null);
                    LinearLayout linearLayout = rooView.findViewById(R.id.linear);
                    TextView textView = rooView.findViewById(R.id.tvTag);
                    textView.setText(bean.name_lang);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    // GradientDrawable takes the radius in raw pixels, so this is 8 px whatever
                    // the screen density.
                    drawable.setCornerRadius(8);
                    // Color.parseColor throws IllegalArgumentException unless the tag colour is a
                    // form it accepts, such as "#RRGGBB".
                    drawable.setColor(Color.parseColor(bean.color));
                    linearLayout.setBackground(drawable);
                    return rooView;
                }
            });

        } else {
            tagLayout.setVisibility(GONE);
        }

        // bindRecommendUser is started from both Glide outcomes and from the no-image branch, so
        // the user step always follows the house image step.
        if (!CommonUtils.isNullOrEmpty(minAppExt.top_image)) {
            Glide.with(context).asBitmap().load(minAppExt.top_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    houseImage.setImageBitmap(resource);
                    bindRecommendUser(minAppExt, callback);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    houseImage.setImageResource(R.drawable.default_mini);
                    bindRecommendUser(minAppExt, callback);
                }
            });
        } else {
            houseImage.setImageResource(R.drawable.default_mini);
            bindRecommendUser(minAppExt, callback);
        }
    }
}
