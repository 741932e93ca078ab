/*
 * Shows a short-video or image-text poster on screen and keeps a hidden SharePosterView, built
 * from the same bean, for producing the shareable image. setData fills the visible views and
 * creates that companion. initQrcode and shareCode forward a QR URL to it to save the poster or
 * return its bitmap, and both do nothing until setData has run.
 */
package com.evnora.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.evnora.data.ShortVideoPosterBean;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.DisplayUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.OssImageUtils;
import com.braredex.norbeza.views.RoundImageView;

import org.apache.weex.bridge.JSCallback;

/**
 * 图文海报
 **/
public class ShortVideoPosterView extends RelativeLayout {
    public ImageView ivPlay;
    public RoundImageView pic;
    public TextView tvName, tvContent;
    private Context context;
    public ImageView ivContent;
    public ImageView ivBg;
    public CardView cardView;
    /**
     * Created anew by each setData call and not added to this layout here; it is rendered
     * off-screen.
     */
    public SharePosterView sharePosterView;

    public interface BitmapCallback {
        void getBitmap(Bitmap bitmap);
    }

    public ShortVideoPosterView(Context context) {
        super(context);
        initView(context);
    }

    public ShortVideoPosterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoPosterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.view_shortvideo_share, this);
        ivBg = root.findViewById(R.id.iv_bg);
        pic = root.findViewById(R.id.user_pic);
        cardView = root.findViewById(R.id.cardView);
        ivContent = root.findViewById(R.id.iv_content);
        tvName = root.findViewById(R.id.tv_name);
        tvContent = root.findViewById(R.id.tv_content);
        ivPlay = root.findViewById(R.id.iv_play);

        // Example with a screen height of 2000: the bottom share area is 540, the maximum is
        // 1460 * 0.65 = 949, and the minimum is 1460 * 0.42 = 613.
        int screen_height = ScreenUtils.getAppScreenHeight();
        LogUtils.v("屏幕高：" + screen_height);
        // The bounds come from the app screen height rather than this view's size, so they are
        // fixed once at inflation.
        int the_height = (int) (0.27 * screen_height);

        LogUtils.v("底部分享高：" + the_height);

        int max_height = (int) ((screen_height - the_height) * 0.65);
        int min_height = (int) ((screen_height - the_height) * 0.42);
        LogUtils.v("最大：" + max_height + " 最小：" + min_height);

        // ImageView honours setMaxHeight only while adjustViewBounds is true.
        ivContent.setAdjustViewBounds(true);//设置imageview保持图片比例
        ivContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivContent.setMinimumHeight(min_height);//设置最小高度
        ivContent.setMaxHeight(max_height);//设置最大高度
    }

    /**
     * Saves the poster through the companion view, which reports success to the JS callback; a
     * call before setData is dropped and the callback is never invoked.
     */
    public void initQrcode(String shareUrl, JSCallback callback) {
        if (sharePosterView != null) {
            sharePosterView.savePoster(shareUrl, callback);
        }
    }

    public void setData(ShortVideoPosterBean bean) {
        if (bean.isVideo) {
            ivPlay.setVisibility(VISIBLE);
        } else {
            ivPlay.setVisibility(GONE);
        }
        pic.setRound(DisplayUtils.dp2px(context, 20));
        pic.setBorder(1, Color.parseColor("#d3d3d3"));
        // No request is made for a null or empty avatar, so pic keeps its previous image; unlike
        // SharePosterView there is no default URL.
        if (!CommonUtils.isNullOrEmpty(bean.avatar)) {
            Glide.with(context).load(OssImageUtils.getThumbnailUrl(bean.avatar
                    , DisplayUtils.dp2px(context, 40), DisplayUtils.dp2px(context, 40)))
                    .into(pic);
        }

        // ivContent shows avatarBitmap and ivBg shows qrBitmap, both only when avatarBitmap is
        // non-null.
        if (ZZApplication.getInstance().avatarBitmap != null) {
            ivContent.setImageBitmap(ZZApplication.getInstance().avatarBitmap);
            ivBg.setImageBitmap(ZZApplication.getInstance().qrBitmap);
        }
        pic.setVisibility(VISIBLE);
        tvName.setText(bean.name);
        tvName.setVisibility(VISIBLE);
        if (!CommonUtils.isNullOrEmpty(bean.title)) {
            tvContent.setText(bean.title);
            tvContent.setVisibility(VISIBLE);
        } else {
            tvContent.setVisibility(GONE);
        }


        // Replaced on every call, so initQrcode and shareCode act on the poster built from the
        // latest bean.
        sharePosterView = new SharePosterView(context);
        sharePosterView.setData(bean);
    }


    /**
     * Bridges SharePosterView's LoadImageCallback to BitmapCallback; mCallback must be non-null
     * and is called only once the QR image loads.
     */
    public void shareCode(String qrcodeUrl, BitmapCallback mCallback) {
        if (sharePosterView != null) {
            sharePosterView.getBitMap(qrcodeUrl, new SharePosterView.LoadImageCallback() {
                @Override
                public void complete(Bitmap bitmap) {
                    mCallback.getBitmap(bitmap);
                }
            });

        }
    }

}
