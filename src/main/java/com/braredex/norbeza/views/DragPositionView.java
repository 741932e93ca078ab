/*
 * Lays out image views built from a list of PhotoItem2 entries: the first item spans the full
 * width and the rest sit in two columns. The user can reorder loaded photos by long-press drag. A
 * touch-down snapshots the pressed child into a bitmap, and 500 ms later that bitmap is shown in a
 * floating ImageView added to rootView, which then follows the finger. Crossing another photo
 * slides its neighbours with an animation, swaps the images list one step at a time (each swap
 * posted as a SizeEvent), and rebuilds the children in the new order. Taps are reported to
 * OnItemClickListener.
 */
package com.braredex.norbeza.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.PhotoItem2;
import com.braredex.norbeza.utils.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import de.greenrobot.event.EventBus;
import app.event.SizeEvent;

/**
 * 可拖拽排序的图片网格布局，第一项为大图，其余两列排列。
 *
 * ps.注意一定要调用setRootView让其指向拖拽浮层所在的基布局
 */
public class DragPositionView extends ViewGroup implements View.OnTouchListener{
    /**
     * Container the floating drag copy is added to and removed from; startDragAnimation and
     * removeDragView use it directly, so setRootView must be called before a long press can fire.
     */
    private ViewGroup rootView;
    /**
     * Floating copy of the pressed item, set by startDragAnimation and cleared by removeDragView;
     * ACTION_MOVE and updateDragTarget only act while it is non-null.
     */
    private ImageView dragView;
    private Bitmap dragBitmap;//源图片
    // item宽高
    private int itemWidth;
    private int firstItemWidth;
    private int firstItemHeight;
    private int itemHeight = 200;
    private int itemMargin = 60;
    // 触点屏幕坐标与View内坐标的偏移量
    private int dragOffsetX;
    private int dragOffsetY;
    // 被拖拽item的半宽、半高
    private int dragHalfWidth;
    private int dragHalfHeight;

    // 拖拽释放和平滑移动动画是否处于空闲
    private boolean animationIdle = true;

    // 被按下的item，拖拽时隐藏作为占位
    private View placeholderView = null;
    // 状态栏高度
    private int topHeight = -1;
    /**
     * Slot the dragged item was last moved into; layoutItems hides the child at this index, and
     * endDrag resets it to -1.
     */
    private int targetIndex = -1;

    // 监听item点击事件
    OnItemClickListener itemClickListener;

    // 行数
    int rowCount = 1;
    // 是否执行过布局
    boolean layoutDone = false;
    // 内容高度
    int contentHeight = 0;
    // 点击坐标
    int clickDownX, clickDownY;
    int moveX, moveY;
    long clickDownTime;

    // item视图集合
    public List<MyImageView> items = new ArrayList<>();
    /**
     * Reordered in place by swapItems during a drag; setImages stores the caller's list itself, so
     * the caller sees the new order.
     */
    private List<PhotoItem2> images = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();//无用

    /**
     * Touch-down position in this view's coordinates, also used as the end point of the lift-off
     * animation.
     */
    private int touchDownX, touchDownY;
    /**
     * Set by onTouch when a tap reached the click listener; the pending long press then does
     * nothing.
     */
    private boolean clicked = false;
    // 是否允许拖拽
    public boolean dragEnabled = true;

    // 长按检测
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if(clicked)return;
            if (!placeholderView.isShown())
                return;
            // 通知父布局不要拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);
            startDragAnimation();
            // 长按后挖空消失
            placeholderView.setVisibility(GONE);
        }
    };

    boolean reorderEnabled = true;
    boolean dropEnabled = true;
    /**
     * Single AnimatorSet reused for every reorder; a listener is added to it on each
     * animateReorder call.
     */
    AnimatorSet reorderAnimator = null;

    Context context;

    /**
     * Unlike the three-argument constructor, this one and the two-argument one do not call
     * rebuildItems, so there are no children until setImages runs.
     */
    public DragPositionView(Context context) {
        super(context);
    }

    public DragPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 窗口焦点变化时确定顶部偏移
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The position measured by getTopHeight is only logged; topHeight is then fixed at 63,
        // which is above zero, so later focus changes skip this block.
        if (topHeight <= 0) {
            topHeight = getTopHeight(getContext());
            LogUtils.v("mTopHeight=" + topHeight);
            // 固定使用63
            topHeight = 63;
        }
    }

    /**
     * 获取本View在屏幕上的顶部坐标
     */
    private int getTopHeight(Context context) {
        // Returns this view's top y on screen, falling back to its y inside the window when the
        // screen value is 0.
        final int[] location = new int[2];
        getLocationOnScreen(location);
        int absoluteTop = location[1];
        // 某些情况下这个值会返回0
        if (absoluteTop == 0) {
            // 用另一个常用的方法重新获取
            getLocationInWindow(location);
            absoluteTop = location[1];
        }
        return absoluteTop;
    }

    /**
     * 处理长按拖拽、跟随移动、响应换位
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Handled in dispatchTouchEvent because each child's touch listener consumes its events;
        // every path still reaches super so children get them too.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(dragEnabled) {
                    clicked = false;
                    removeCallbacks(longPressRunnable);
                    touchDownX = (int) event.getX();
                    touchDownY = (int) event.getY();
                    // Slots after lastPhotoIndex hold no photo and cannot be dragged.
                    lastPosition = getItemIndexAt(touchDownX, touchDownY);
                    if (lastPosition>lastPhotoIndex) {
                        return super.dispatchTouchEvent(event);
                    }//超出最后一张图片，就不处理
                    if (lastPosition == -1) {
                        return super.dispatchTouchEvent(event);
                    }//不在View内，就不处理
                    // 取得按下的item并截图
                    placeholderView = getChildAt(lastPosition);
                    placeholderView.setDrawingCacheEnabled(true);
                    // Copied because the drawing cache is destroyed on the next line.
                    dragBitmap = Bitmap.createBitmap(placeholderView.getDrawingCache());
                    placeholderView.destroyDrawingCache();
                    // item中心相对其左上角的偏移
                    dragHalfWidth = placeholderView.getLeft() + placeholderView.getWidth() / 2 - placeholderView.getLeft();
                    dragHalfHeight = placeholderView.getTop() + placeholderView.getHeight() / 2 - placeholderView.getTop();
                    // 触点屏幕坐标与View内坐标的偏移
                    dragOffsetX = (int) (event.getRawX() - touchDownX);
                    dragOffsetY = (int) (event.getRawY() - touchDownY);
                    // 500ms后视为长按
                    postDelayed(longPressRunnable, 500);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(dragEnabled){
                    // 移动时view跟随手指
                    moveX = (int) event.getX();
                    moveY = (int) event.getY();
                    if (dragView != null) {
                        // Example: finger at (300, 400) in this view, offset (0, 200), item
                        // 300×200 so half (150, 100), topHeight 63: translation is (300-150+0,
                        // 400-100+200-63) = (150, 437).
                        moveDragView(moveX - dragHalfWidth + dragOffsetX, moveY - dragHalfHeight + dragOffsetY - topHeight);
                        // 处理换位逻辑
                        updateDragTarget(moveX, moveY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Runs on every up or cancel even when no drag started; removeDragView returns
                // early if there is no floating copy.
                endDrag();
                removeCallbacks(longPressRunnable);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Places the floating copy at the pressed item's screen position. It then scales it from 1 to
     * 0.8·itemWidth / item width over 320 ms and moves it under the finger over 200 ms. Example: a
     * 960-px first item with itemWidth 470 gives scale 470·0.8/960 ≈ 0.39.
     */
    private void startDragAnimation() {
        int[] location = new int[2];
        placeholderView.getLocationOnScreen(location);
        float startX = location[0];
        float startY = location[1]-topHeight;
        // removeDragView nulls dragView, so the else branch only runs when a copy from an earlier
        // long press is still attached.
        if (dragView == null) {
            ImageView view = new MyImageView(getContext());
            dragView = view;
        } else {
            // View被复用了，所以要提前从其父布局删除
            ViewGroup parent = (ViewGroup) dragView.getParent();
            if (parent != null) {
                parent.removeView(dragView);
            }
        }
        dragView.setImageBitmap(dragBitmap);
        rootView.addView(dragView);
        //计算缩放
        float scale = (float) (itemWidth * 0.8 / placeholderView.getWidth());
        float endX = touchDownX - dragHalfWidth + dragOffsetX;
        float endY = touchDownY - dragHalfHeight + dragOffsetY-topHeight;

        ObjectAnimator bigScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(dragView,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, scale),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, scale));
        bigScaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        bigScaleAnimator.setDuration(320).start();
        //执行移动动画
        moveAnimator = ObjectAnimator.ofPropertyValuesHolder(dragView,
                PropertyValuesHolder.ofFloat("translationX", startX, endX),
                PropertyValuesHolder.ofFloat("translationY", startY, endY));
        moveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        moveAnimator.setDuration(200).start();
    }
    ObjectAnimator moveAnimator;

    /**
     * 平移动画
     */
    private AnimatorSet createTranslateAnimator(View target, float startX, float endX, float startY, float endY) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(       // 同时执行
                ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofFloat("translationX", startX, endX),
                        PropertyValuesHolder.ofFloat("translationY", startY, endY))
        );
        return set;
    }

    /**
     * 平移+缩放动画
     */
    private AnimatorSet createTranslateScaleAnimator(View target, float startX, float endX, float startY, float endY, float endScaleX, float endScaleY) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(       // 同时执行
                ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofFloat("translationX", startX, endX),
                        PropertyValuesHolder.ofFloat("translationY", startY, endY),
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f, endScaleX),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f, endScaleY)
                )
        );
        return set;
    }

    /** 结束拖动 */
    private void endDrag() {
        removeDragView();
        // 重置状态
        targetIndex = -1;
    }

    /** 更新拖动item */
    int lastPosition;
    /**
     * Reorders only when the finger is over a different occupied slot and no reorder is running;
     * moves during an animation are ignored.
     */
    private void updateDragTarget(int touchx, int touchy) {
        if (dragView == null) return;
        int position = getItemIndexAt(touchx, touchy);
        //超出最后一张图片，就不处理
        if (position>lastPhotoIndex) return;
        if (position != lastPosition && position != -1) {
            if (animationIdle) {
                animateReorder(lastPosition, position);
            }
        }
    }

    /** 删除被拖拽View */
    private void removeDragView() {
        if (dragView != null) {
            rootView.removeView(dragView);
            dragView = null;
            if (placeholderView != null) {
                placeholderView.setVisibility(VISIBLE);
            }
        }
    }

    /** 获取触点处的item索引，正常是0至childCount-1，-1就是没点到 */
    public int getItemIndexAt(int x, int y) {
        // Scans from the last child so the topmost one wins on overlap. Skipping non-visible
        // children keeps the hidden placeholder from being hit.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE)
                continue;
            // Hit rectangles are in this view's coordinates, matching event.getX/getY.
            child.getHitRect(hitRect);
            // 根据触点坐标找到拖拽View
            if (hitRect.contains(x, y))
                return i;
        }
        return -1;
    }
    Rect hitRect = new Rect();

    /**
     * item的摆放在onMeasure中完成
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * 执行item摆放
     */
    private void layoutItems(int width, int l, int t) {
        int itemTop = t;
        // Example with width 1080 and margin 60: itemWidth = (1080-120-20)/2 = 470, itemHeight =
        // 470·2/3-40 = 273. The first item is then 960×550 at top 60, and the next row starts at
        // 610+30 = 640.
        itemWidth = (width - itemMargin * 2-20) / 2;//两列之间留20间隙
        itemHeight = itemWidth *2 / 3 - 40;
        rowCount = 1;
        layoutDone = false;
        for (int row = 0; row < getChildCount(); row++) {
            View item1 = getChildAt(row);
            if (row == 0) {
                int itemLeft = itemMargin;
                firstItemWidth = (width - itemMargin * 2);
                firstItemHeight= firstItemWidth * 2 / 3 - 90;
                itemTop += itemMargin;
                item1.layout(itemLeft, itemTop, itemLeft + firstItemWidth, itemTop + firstItemHeight);
                itemTop += firstItemHeight + itemMargin / 2;
            } else {
                // Odd children go in the left column at x 60, even ones in the right at x 550
                // (470+60+20). itemTop advances only after a right-column child, so each odd/even
                // pair shares a row.
                if (row%2==0) {
                    item1.layout(itemWidth+itemMargin+20, itemTop,itemWidth+itemMargin+20+ itemWidth, itemTop + itemHeight);
                } else {
                    item1.layout(itemMargin, itemTop, itemMargin+itemWidth, itemTop + itemHeight);
                }
                if (row % 2 == 0) {
                    itemTop += itemHeight + itemMargin / 2;
                }
            }
            // 如果当前是挖空位置，设置不可见
            if (row == targetIndex) {
                item1.setVisibility(GONE);
                placeholderView = item1;
            }
        }
        // 重新计算View的高度
        if(contentHeight != itemTop){
            // With an even child count the last child sits alone in the left column and itemTop
            // has not advanced past it, so one row is added. Example: 4 children give itemTop 943
            // and height 943+273+30 = 1246.
            if(getChildCount() % 2 == 0){
                contentHeight = itemTop + itemHeight + itemMargin / 2;
            }else{
                contentHeight = itemTop;
            }
        }
    }

    /** 测量View大小，同时完成item摆放 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Unless both sizes are exact, the parent's sizes are ignored: width comes from the
        // minimum width or the smaller screen side, and height from the minimum height or
        // contentHeight.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // 宽度和高度具体值
            layoutItems(width, 0, 0);
        } else {
            int suggestWidth = getSuggestedMinimumWidth();
            width = (suggestWidth == 0 ? getDefaultWidth() : suggestWidth);
            layoutItems(width, 0, 0);
            int suggestHeight = getSuggestedMinimumHeight();
            height = (suggestHeight == 0 ? contentHeight : suggestHeight);
        }
        this.setMeasuredDimension(width, height);
    }

    /**
     * 取屏幕宽高中的较小值作为默认宽度
     */
    private int getDefaultWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 绑定item touch监听，以tag记录索引
     */
    private void bindItemListeners() {
        // Each child's tag holds its index, which onTouch reads as the position; it must be rerun
        // whenever the children are recreated.
        for (int i = 0; i < items.size(); i++) {
            View v = items.get(i);
            v.setTag(i);
            v.setOnTouchListener(this);
        }
    }

    /**
     * item点击：右上角区域视为删除
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickDownX = (int) event.getX();
                clickDownY = (int) event.getY();
                clickDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                int position = (Integer) v.getTag();
                // big is false for empty slots after the last loaded photo, and delete is only
                // worked out for loaded ones.
                boolean big = position <= lastPhotoIndex;
                boolean delete = false;
                if (big) {
                    int upX = (int) event.getX();
                    int upY = (int) event.getY();
                    LogUtils.v("moveX=" + upX + ",moveY=" + upY);
                    LogUtils.v("ItemOneWidth=" + firstItemWidth + ",ItemOneHeight" + firstItemHeight);
                    LogUtils.v("ItemWidth=" + itemWidth + ",ItemHeight=" + itemHeight);
                    int distanceX = Math.abs(upX - clickDownX);
                    int distanceY = Math.abs(upY - clickDownY);
                    int width = position == 0 ? firstItemWidth : itemWidth;
                    // Delete means a tap ending within 100 px of the item's right edge and 90 px
                    // of its top, with under 20 px of movement on each axis. Example: with
                    // itemWidth 470, upX must exceed 370.
                    delete = upX > width - 100 && upY < 90 && distanceX < 20 && distanceY < 20;
                }
                if (itemClickListener != null) {
                    clicked = true;
                    itemClickListener.onItemClick(getChildAt(position), position, big, delete);
                } else {
                    clicked = false;
                }
                break;
            default:
                break;
        }
        // Returning true makes each child consume its whole gesture, so it receives the ACTION_UP.
        return true;
    }

    /**
     * 手指跟随移动
     */
    private void moveDragView(int endX,int endY) {
        if (dragView!=null){
            // end() jumps the lift-off move to its final values before the translation below
            // replaces them.
            if(moveAnimator!=null&&moveAnimator.isRunning()){
                moveAnimator.end();
            }
            ViewCompat.setTranslationX(dragView, endX);
            ViewCompat.setTranslationY(dragView, endY);
        }
    }

    public void swapItems(List<?> list, int i, int j) {
        ((List) list).set(j, ((List) list).set(i, list.get(j)));  //集合第j项被第i项的值所替代 同时 集合第i项的值又被第j项的值所替代
        // 通知交换的位置
        SizeEvent sizeEvent = new SizeEvent();
        sizeEvent.width = i;
        sizeEvent.height = j;
        EventBus.getDefault().post(sizeEvent);
    }

    /**
     * item交换位置
     */
    public void animateReorder(final int from, final int to) {
        // When to > from, items from+1..to each shift back one slot; otherwise items to..from-1
        // shift forward. An item crossing slot 0 also scales between the large and small sizes.
        // The adjacent swaps carry the image at from to position to. The children are then rebuilt
        // from images, which drops every translation.
        boolean backward = to > from;
        List<Animator> animators = new LinkedList<>();

            if (backward) {
                // 后面的往前移动
                for (int i = from + 1; i <= to; i++) {
                    View v = getChildAt(i);
                    if(i==1){
                        float dispatchX = (float)firstItemWidth/itemWidth;
                        float dispatchY = (float)firstItemHeight/this.itemHeight;
                        int fw=firstItemWidth/2-itemWidth/2;
                        int fh=-(firstItemHeight/2+this.itemHeight/2);
                        animators.add(createTranslateScaleAnimator(v,0,fw, 0,fh ,dispatchX,dispatchY));
                    }else if( i%2==0){
                        animators.add(createTranslateAnimator(v, 0,-(itemWidth+itemMargin / 2), 0, 0));
                    }else{
                        animators.add(createTranslateAnimator(v, 0, itemWidth+itemMargin / 2, 0, -(itemHeight + itemMargin / 2)));
                    }
                    swapItems(images, i, i - 1);
                }
            } else {
                // 前面的往后移动
                for (int i = to; i < from; i++) {
                    View v = getChildAt(i);
                    if(i==0){
                        float dispatchX = (float)itemWidth/firstItemWidth;
                        float dispatchY = (float)this.itemHeight/firstItemHeight;
                        int fw=itemWidth/2-firstItemWidth/2;
                        int fh=itemHeight/2+firstItemHeight/2;
                        animators.add(createTranslateScaleAnimator(v,0,fw, 0,fh ,dispatchX,dispatchY));
                    }else if(i%2==0){
                        animators.add(createTranslateAnimator(v, 0,-(itemWidth+itemMargin / 2), 0, itemHeight+itemMargin / 2));
                    }else{
                        animators.add(createTranslateAnimator(v, 0, itemWidth+itemMargin / 2, 0, 0));
                    }
                }
                // Swapping from down to to+1 moves the image at from to index to.
                for (int i = from; i > to; i--) {
                    swapItems(images, i, i - 1);
                }
            }
            // Set before the rebuild so layoutItems hides the child at the new slot.
            this.targetIndex = to;


        if (reorderAnimator == null) {
            reorderAnimator = new AnimatorSet();
        }
        reorderAnimator.playTogether(animators);
        reorderAnimator.setDuration(150);
        reorderAnimator.setInterpolator(new OvershootInterpolator(1.6f));
        // Rebuilds the children and records the new slot as lastPosition. Removing the listeners
        // afterwards leaves the next reorder with only the listener added by its own call.
        reorderAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationIdle = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!animationIdle) {
                    // 动画结束后按新顺序重建item
                    refreshItems();
                    reorderAnimator.removeAllListeners();
                    reorderAnimator.clone();
                    lastPosition = targetIndex;
                }
                animationIdle = true;
            }
        });
        reorderAnimator.start();
        animators.clear();
    }

    private void refreshItems() {
        rebuildItems();
    }

    /**
     * 重新填充ChildView
     */
    public void rebuildItems() {
        // Cleared so the next measure recalculates contentHeight.
        contentHeight = 0;
        items.clear();
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // 设置缩放或裁剪属性
            MyImageView imageView = new MyImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Item 0 always gets state (true, true); the others get a second flag that is true
            // when their hyperlink is not blank.
            if (i==0) {
                imageView.setItemState(true, true);
            } else {
                if (!CommonUtils.isBlankString(images.get(i).hyperlink)) {
                    imageView.setItemState(false, true);
                } else {
                    imageView.setItemState(false, false);
                }
            }
            if (!CommonUtils.isBlankString(images.get(i).hyperlink)) {
                lastPhotoIndex=i;
            }

            // Blank or failing links show the add-photo drawable, which is how empty slots look.
            Glide.with(getContext()).load(images.get(i).hyperlink)
                    .placeholder(R.drawable.icon_fr_add_photo).error(R.drawable.icon_fr_add_photo)
                    .into(imageView);

            items.add(imageView);
            addView(imageView);
        }
        // 重新绑定事件
        bindItemListeners();
    }
    /**
     * Only raised by rebuildItems, which never lowers it; touch-downs and drop targets past this
     * index are ignored.
     */
    int lastPhotoIndex;//最后一张已有图片的索引

    /**
     * 设置图片并重建item
     */
    public void setImages(List<PhotoItem2> images) {
        this.images = images;
        rebuildItems();
    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public List<PhotoItem2> getImages() {
        return images;
    }

    /**
     * A long press after this reaches startDragAnimation with no root view; call setRootView
     * first.
     */
    public void clearRootView() {
        this.rootView = null;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, boolean big, boolean delete);
    }

    public DragPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // images is still the empty list from its field initializer here, so this adds no
        // children.
        rebuildItems();
    }
}
