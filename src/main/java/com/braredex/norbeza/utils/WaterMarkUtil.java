/*
 * Shows two overlays added straight to an activity's decor view: a message banner that slides in,
 * waits and slides out, and a watermark panel listing text lines. Banner timing runs through one
 * static AnimatorSet that each new banner cancels and reuses. The set's end callback removes the
 * banner, and the swipe handling in MessageTouchListener and SwipeDismissListener reads and
 * cancels the same set. The panel's list comes from the static messages list through a shared
 * MessageAdapter, so addMessage works only after showWatermarkPanel has created that adapter.
 */
package com.braredex.norbeza.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.glide.module.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterMarkUtil {

    /**
     * Lines shown in the watermark panel; they outlive any one panel and are cleared only by its
     * clear button.
     */
    public static List<String> messages = new ArrayList<>();
    public static MessageAdapter messageAdapter;
    /**
     * Shared by every banner; the swipe path cancels it through SwipeDismissListener.
     */
    public static AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Set by MessageTouchListener on touch down and touch up, in the container's own coordinates.
     */
    public static float touchStartY;
    public static float touchEndY;

    public static TextView clearButton;
    public static TextView closeButton;

    /**
     * Reads convId, title, content, imageUrl and msgId from message, each defaulting to empty when
     * the key is absent.
     */
    public static void showNewMessage(final Activity activity,Map<String,Object> message){

        // Cancelling fires the end callback registered for the previous banner, which removes that
        // banner before the new one appears.
        if(animatorSet.isRunning()){
            animatorSet.cancel();
        }
        final View messageView = LayoutInflater.from(activity).inflate(R.layout.layout_new_msg_view,null);

        final LinearLayout msgContainer = (LinearLayout)messageView.findViewById(R.id.msg_container);
        ImageView imageView = (ImageView)messageView.findViewById(R.id.avatar);
        TextView tv_title = (TextView)messageView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView)messageView.findViewById(R.id.tv_content);

        String convId = "";
        String title = "";
        String content = "";
        String imageUrl = "";
        String msgId = "";
        if(message.containsKey("type")){
            ((Integer) message.get("type")).intValue();
        }
        if(message.containsKey("convId")){
            // String concatenation accepts a non-string id such as a number.
            convId = ""+message.get("convId");
        }
        if(message.containsKey("title")){
            title = (String)message.get("title");
        }
        if(message.containsKey("content")){
            content = (String)message.get("content");
        }
        if(message.containsKey("imageUrl")){
            imageUrl = (String)message.get("imageUrl");
        }
        if(message.containsKey("msgId")){
            msgId = (String)message.get("msgId");
        }

        final String finalConvId = convId;
        final String finalMsgId = msgId;

        tv_content.setText(content);
        tv_title.setText(title);

        // An image URL wins; otherwise a true isuhomes flag shows the bundled customer-service
        // drawable, and with neither the avatar keeps its layout default.
        if(!CommonUtils.isNullOrEmpty(imageUrl)){
            GlideImageLoader.loadTransformed(imageView,imageUrl,8);
        }else if(message.containsKey("isuhomes")){
            if((boolean)message.get("isuhomes")){
                GlideImageLoader.loadDrawableTransformed(imageView,activity.getResources().getDrawable(R.drawable.txim_msg_customer_service),8);
            }
        }

        // Zero specs are UNSPECIFIED, so the container reports its natural height, e.g. 200
        // pixels, which becomes the slide distance.
        msgContainer.measure(0,0);
        int height = msgContainer.getMeasuredHeight();
        LogUtils.v("高度："+height);
        ObjectAnimator animator = ObjectAnimator.ofFloat(messageView, "translationY", 0, -height).setDuration(500);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(messageView, "translationY", -height,0).setDuration(500);
        // animator2 slides in from -height to 0 over 500 ms. The slide-out animator is tied both
        // to animator2's end and to a 5000 ms delay, so it starts about 5 seconds in and ends
        // about 500 ms later.
        animatorSet.play(animator).after(animator2).after(5000);
        // Clearing listeners first keeps only this banner's removal callback on the reused set.
        animatorSet.removeAllListeners();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeViewFromDecor(activity,messageView);
            }
        });
        addViewToDecor(activity,messageView);
        animatorSet.start();

        // The swipe listener gets the same height, so a swipe-up slides the banner fully out.
        msgContainer.setOnTouchListener(new MessageTouchListener(finalConvId,finalMsgId,activity,messageView,height));

        msgContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String,String> params = new HashMap<String,String>();
                params.put("conv_id",finalConvId);
                params.put("msg_id",finalMsgId);
                StatisticsUtils.onEventWithData(activity,"UH_01262",params);
                openConversation(finalConvId,activity);
                // Cancelling stops the timed slide-out. The explicit removal does nothing if the
                // cancel callback already removed the view, because removeViewFromDecor checks the
                // index first.
                if(animatorSet!=null){
                    animatorSet.cancel();
                    removeViewFromDecor(activity,messageView);
                }
            }
        });

    }

    /**
     * Does nothing for a null or finishing activity, and only removes the view if it is a direct
     * child of the decor. Repeated calls from swipe, tap and timer end are therefore allowed.
     */
    public static void removeViewFromDecor(Activity activity,View view) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup contentViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        int index = contentViewGroup.indexOfChild(view);
        if (index != -1) {
            contentViewGroup.removeView(view);
        }
    }

    /**
     * Precondition: showWatermarkPanel has run, since messageAdapter is null until then.
     */
    public static void addMessage(String msg){
        messages.add(msg);
        messageAdapter.notifyDataSetChanged();
    }

    public static void addViewToDecor(Activity activity,View view) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view);
    }

    /**
     * Adds the panel over the whole decor view and always returns true. The adapter built on the
     * first call, with that call's activity as its inflation context, is reused afterwards.
     */
    public static boolean showWatermarkPanel(final Activity activity){

        ViewGroup contentViewGroup = (ViewGroup) activity.getWindow().getDecorView();

        final View mView = LayoutInflater.from(activity).inflate(R.layout.layout_watermark,null);

        ListView listView = (ListView)mView.findViewById(R.id.listView);
        clearButton = (TextView)mView.findViewById(R.id.tv_clear);
        closeButton = (TextView)mView.findViewById(R.id.tv_close);

        if(messageAdapter==null){
            messageAdapter = new MessageAdapter(activity);
        }
        listView.setAdapter(messageAdapter);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messages.clear();
                messageAdapter.notifyDataSetChanged();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns the watermark flag off in AppConfig2 before removing the panel.
                AppConfig2.watermarkEnabled = false;
                removeViewFromDecor(activity,mView);
            }
        });

        contentViewGroup.addView(mView);

        return true;
    }

    public static void openConversation(String convId,Activity activity){
        FlutterBridge.getInstance().openChatWithSource(convId,"");
    }



    /**
     * Draws the static messages list, so every panel sees the same lines.
     */
    static class MessageAdapter extends BaseAdapter {

        public Context context;

        public MessageAdapter(Context context){
            this.context = context;
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if(view == null){
                view = LayoutInflater.from(context).inflate(R.layout.water_mark_itme,null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }else {
                holder = (ViewHolder)view.getTag();
            }
            // Rows are numbered from 0; e.g. the third line shows 2.
            holder.tv_index.setText(""+position);
            holder.tv_content.setText(messages.get(position));

            return view;
        }
    }

    static class ViewHolder {

        @BindView(R.id.tv_index)
        TextView tv_index;

        @BindView(R.id.tv_content)
        TextView tv_content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
