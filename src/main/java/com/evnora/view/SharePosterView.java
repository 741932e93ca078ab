/*
 * Builds an off-screen share poster from a poster bean and renders it to a bitmap once its QR
 * image has loaded. setData fills the name, title, play badge, avatar and app-held bitmaps into
 * the inflated layout. getBitMap or savePoster then start a Glide load into ivQrcode, and their
 * success listener calls createImage to snapshot the whole view. setData should run first so the
 * snapshot has content, and no bitmap or save results when the QR load fails, because both failure
 * listeners only return false.
 */
package com.evnora.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evnora.data.ShortVideoPosterBean;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.DisplayUtils;
import com.braredex.norbeza.utils.ImageUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.OssImageUtils;
import com.braredex.norbeza.views.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.bridge.JSCallback;

/**
 * 截图相关
 **/
public class SharePosterView extends RelativeLayout {
    public ImageView ivPlay;
    public RoundImageView pic;
    public TextView tvName, tvContent;
    private Context context;
    public ImageView ivContent;
    public ImageView ivQrcode;
    public LinearLayout viewRoot;
    public CardView cardView;
    /**
     * Set by setData to bean.avatar, or to a fixed default image URL when that is null or empty;
     * it is the source of the avatar thumbnail request.
     */
    public String avatarUrl;

    public interface LoadImageCallback {
        void complete(Bitmap bitmap);
    }

    public SharePosterView(Context context) {
        super(context);
        initView(context);
    }

    public SharePosterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public SharePosterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the poster layout into this view and caches its children; later methods dereference
     * these fields, so the ids must exist in view_shortvideo_share_poster.
     */
    private void initView(Context context) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.view_shortvideo_share_poster, this);
        pic = root.findViewById(R.id.avatar);
        cardView = root.findViewById(R.id.cardView);
        ivContent = root.findViewById(R.id.iv_content);
        tvName = root.findViewById(R.id.tv_name);
        tvContent = root.findViewById(R.id.tv_content);
        ivPlay = root.findViewById(R.id.iv_play);
        ivQrcode = root.findViewById(R.id.iv_qrcode);
        viewRoot = root.findViewById(R.id.viewRoot);
    }

    /**
     * Renders the view without a window: width is forced to the screen width, height is left
     * unspecified so content takes its natural height, then a bitmap of screen width by viewRoot's
     * measured height is drawn. For example, a 1080-pixel screen and a 1600-pixel viewRoot give a
     * 1080x1600 ARGB_8888 bitmap of about 6.9 MB, newly allocated on every call.
     */
    public Bitmap createImage() {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, widthMeasureSpec, heightMeasureSpec);
        LogUtils.v("getMeasuredWidth:" + viewRoot.getMeasuredWidth());
        LogUtils.v("getMeasuredHeight:" + viewRoot.getMeasuredHeight());
        LogUtils.v("getScreenWidth:" + ScreenUtils.getScreenWidth());
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), viewRoot.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    public void getBitMap(String qrcodeUrl, LoadImageCallback mCallback) {
        Glide.with(context)
                .load(qrcodeUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves error handling for ivQrcode to Glide; mCallback
                        // is not called on this path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Glide calls this listener before it sets the resource on the target, so
                        // the drawable is set here by hand; without it the snapshot on the next
                        // line would miss the QR code.
                        ivQrcode.setImageDrawable(resource);
                        mCallback.complete(createImage());
                        return false;
                    }
                })
                .into(ivQrcode);
    }

    /**
     * Same flow as getBitMap, but the QR image gets a 39dp corner radius and the snapshot is saved
     * through ImageUtils instead of returned; callback may be null.
     */
    public void savePoster(String qrcodeUrl, JSCallback callback) {
        Glide.with(context)
                .load(qrcodeUrl)
                .transform(new RoundedCorners(DisplayUtils.dp2px(context, 39)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ivQrcode.setImageDrawable(resource);
                        long timeStamp = System.currentTimeMillis();
                        // The file is named after the current time to the second, in the device's
                        // default locale and time zone.
                        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(timeStamp));
                        ImageUtils.saveBitmap(createImage(), time, context, false);
                        // Only success is reported to the JS side, as a map with success=true.
                        if (callback != null) {
                            Map<String, Object> res = new HashMap<>(10);
                            res.put("success", true);
                            callback.invoke(res);
                        }
                        return false;
                    }
                })
                .into(ivQrcode);
    }

    public void setData(ShortVideoPosterBean bean) {
        if (bean.isVideo) {
            ivPlay.setVisibility(VISIBLE);
        } else {
            ivPlay.setVisibility(GONE);
        }

        if (!CommonUtils.isNullOrEmpty(bean.avatar)) {
            avatarUrl = bean.avatar;
        } else {
            avatarUrl = "http://pic.photohost.example/geren/default_photo.png";
        }

        // Both application-held bitmaps are applied only when avatarBitmap is set: avatarBitmap
        // fills ivContent and qrBitmap becomes the root background.
        if (ZZApplication.getInstance().avatarBitmap != null) {
            ivContent.setImageBitmap(ZZApplication.getInstance().avatarBitmap);
            Drawable drawable = new BitmapDrawable(ZZApplication.getInstance().qrBitmap);
            viewRoot.setBackground(drawable);
        }

        tvName.setText(bean.name);
        tvName.setVisibility(VISIBLE);
        if (!CommonUtils.isNullOrEmpty(bean.title)) {
            tvContent.setText(bean.title);
            tvContent.setVisibility(VISIBLE);
        } else {
            tvContent.setVisibility(GONE);
        }
        // A radius of 20 is half the 40x40 thumbnail requested below, both through dp2px, so the
        // avatar is drawn as a circle.
        pic.setRound(DisplayUtils.dp2px(context, 20));
        pic.setBorder(1, Color.WHITE);
        // This load is asynchronous, so a snapshot taken before it finishes shows pic without the
        // avatar.
        Glide.with(context).load(OssImageUtils.getThumbnailUrl(avatarUrl
                , DisplayUtils.dp2px(context, 40), DisplayUtils.dp2px(context, 40)))
                .into(pic);
    }
}
