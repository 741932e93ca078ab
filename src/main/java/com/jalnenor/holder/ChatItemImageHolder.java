package com.jalnenor.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.braredex.norbeza.activitys.ViewPicActivity;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.jalnenor.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片消息: the picture of an image message inside the bubble, scaled to fit 150dp while keeping its
 * shape; a tap opens it full screen. The sender's own pictures show from the local file while it
 * is still there.
 */
public class ChatItemImageHolder extends ChatItemHolder {

    private static final int MAX_SIZE_DP = 150;
    private static final int MIN_SIZE_DP = 60;

    protected MySimpleDraweeView contentView;
    private String imageUrl;

    public ChatItemImageHolder(Context context, ViewGroup root, boolean isLeft) {
        super(context, root, isLeft);
    }

    @Override
    public void initView() {
        super.initView();
        contentView = new MySimpleDraweeView(getContext());
        contentView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = Utils.dpToPxInt(getContext(), MAX_SIZE_DP);
        conventLayout.addView(contentView, new LinearLayout.LayoutParams(size, size));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(imageUrl)) {
                    return;
                }
                Intent intent = new Intent(getContext(), ViewPicActivity.class);
                ArrayList<String> imgUrls = new ArrayList<>();
                imgUrls.add(imageUrl);
                intent.putStringArrayListExtra("object", imgUrls);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        AVIMMessage message = (AVIMMessage) o;
        if (!(message instanceof AVIMImageMessage)) {
            return;
        }
        AVIMImageMessage imageMessage = (AVIMImageMessage) message;
        String localPath = imageMessage.getLocalFilePath();
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            imageUrl = Uri.fromFile(new File(localPath)).toString();
        } else {
            imageUrl = imageMessage.getFileUrl();
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int max = Utils.dpToPxInt(getContext(), MAX_SIZE_DP);
        int min = Utils.dpToPxInt(getContext(), MIN_SIZE_DP);
        int width = imageMessage.getWidth();
        int height = imageMessage.getHeight();
        if (width > 0 && height > 0) {
            float scale = Math.min((float) max / width, (float) max / height);
            params.width = Math.max(min, (int) (width * scale));
            params.height = Math.max(min, (int) (height * scale));
        } else {
            params.width = max;
            params.height = max;
        }
        contentView.setLayoutParams(params);
        if (!TextUtils.isEmpty(imageUrl)) {
            contentView.setImageURI(Uri.parse(imageUrl));
        }
    }
}
