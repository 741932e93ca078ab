/*
 * Draws a round record button as a translucent outer disc, a white inner disc and a stroked
 * progress arc with short white marks at each pause point, and turns taps into recording states.
 * In type 1, a tap moves between idle, recording and paused, animates the inner radius, and when
 * the 150 ms animation ends reports status 1 or 2 to the OnClickListener; any other type reports a
 * photo tap. The owner passes in progress in degrees and duration in milliseconds, calls end() to
 * return to idle, and calls onDeleteLine() to drop the newest pause mark.
 */
package com.evnora.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evnora.utils.Constants;
import com.evnora.utils.FastClickUtil;
import com.braredex.norbeza.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义一个圆形录制按钮，外层是半透明的圆，内层是白色的圆，外圈绘制录制进度
 */

public class CircleButtonView extends View {

    private Context mContext;
    //控件的宽高
    private int mWidth;
    private int mHeight;

    //内圆的半径
    private float mSmallRadius;
    //外圆的半径
    private float mBigRadius;

    /**
     * These two flags drive the tap state machine; both false means idle, and only then does
     * onMeasure reset the inner radius.
     */
    private boolean isRecording;
    private boolean isPause;
    /**
     * -90 degrees is twelve o'clock; adding it to the sweep turns progress into the absolute angle
     * of a pause mark.
     */
    private float startAngle;
    private float pauseProgress;
    /**
     * Milliseconds recorded so far; once this reaches Constants.RECORD_MAX_TIME_MILI, taps can no
     * longer start or pause.
     */
    private int currentDuration;

    //颜色属性
    private Paint mBigCirclePaint;
    private Paint mSmallCirclePaint;
    private Paint mProgressCirclePaint;
    private Paint mProgressLine;  //暂停位置的分隔线
    private int mProgressColor; //进度条颜色
    //当前进度条旋转的过度角度
    private float mCurrentProgress;

    //进度条宽度
    private float mProgressW = 18;

    /**
     * A value of 1 selects video recording taps; any other value makes a tap report
     * onClickCamera().
     */
    private int type;

    //内圆初始半径
    private float mInitSmallRadius;

    //外圆初始半径
    private float mInitBitRadius;

    //是否完成最大录制时间
    private boolean isMaxTime;

    //Handler 消息类型
    private static final int WHAT_LONG_CLICK = 1;
    private static final int WHAT_CLICK = 2;

    public OnClickListener onClickListener;
    public OnLongClickListener onLongClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Absolute start angles, in degrees, of the pause marks drawn over the arc; onDeleteLine()
     * removes them newest first.
     */
    public List<Float> pauseList = new ArrayList<>();

    public CircleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleButtonView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Reads the stroke width and arc colour from XML attributes, then builds one anti-aliased
     * paint per layer; the arc and mark paints get their stroke style at draw time.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // The stroke default of 12 overrides the field's initial 18.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleButtonView);
        mProgressW = ta.getDimension(R.styleable.CircleButtonView_progress_width, 12);
        mProgressColor = ta.getColor(R.styleable.CircleButtonView_progress_color, Color.parseColor("#ff5a5f"));
        ta.recycle();

        // 四种颜色画笔
        mBigCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBigCirclePaint.setColor(Color.parseColor("#b2ffffff"));

        mSmallCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallCirclePaint.setColor(Color.parseColor("#FFFFFF"));

        mProgressCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressCirclePaint.setColor(mProgressColor);

        mProgressLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressLine.setColor(Color.parseColor("#ffffff"));

        startAngle = -90f;
    }

    /**
     * Only WHAT_CLICK is handled, and it halves the inner disc the same way a recording start
     * does.
     */
    private Handler mHandler = new Handler() {

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_CLICK) {
                startAnimation(mSmallRadius, mSmallRadius * 0.5f);
            }
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽高
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        //外圆半径
        mBigRadius = mWidth / 2;

        //记录下最初的内圆与外圆半径,为了松开时恢复
        mInitBitRadius = mBigRadius;

        // The inner radius is reset only while idle, so a remeasure during recording keeps the
        // animated size; for example, width 200 gives an outer radius of 100, an idle inner radius
        // of 80, and 40 while recording.
        if (!isRecording && !isPause) {
            mSmallRadius = mBigRadius * 0.8f;
            mInitSmallRadius = mSmallRadius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers are drawn back to front: outer disc, inner disc, progress arc, then pause marks
        // on top of the arc.
        canvas.drawCircle(mWidth / 2, mHeight / 2, mBigRadius, mBigCirclePaint);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mSmallRadius, mSmallCirclePaint);
        drawProgress(canvas);

        if (pauseList != null && pauseList.size() > 0) {
            for (int i = 0; i < pauseList.size(); i++) {
                drawProgressLine(canvas, pauseList.get(i));
            }
        }
    }

    //绘制进度，先绘制一个圆环，可以设置圆环的颜色，宽度
    private void drawProgress(Canvas canvas) {
        // The oval is inset by half the stroke so the stroke stays inside the outer disc; with
        // width 200 and stroke 12 it spans 6 to 194, and the arc sweeps clockwise from the top.
        mProgressCirclePaint.setStrokeWidth(mProgressW);
        mProgressCirclePaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(new RectF(mWidth / 2 - (mBigRadius - mProgressW / 2), mHeight / 2 - (mBigRadius - mProgressW / 2),
                mWidth / 2 + (mBigRadius - mProgressW / 2), mHeight / 2 + (mBigRadius - mProgressW / 2)), -90, mCurrentProgress, false, mProgressCirclePaint);
    }

    private void drawProgressLine(Canvas canvas, float angle) {
        // Each mark is a 2-degree white arc on the same oval; a pause at progress 90 is stored as
        // angle 0 and drawn at three o'clock.
        mProgressLine.setStrokeWidth(mProgressW);
        mProgressLine.setStyle(Paint.Style.STROKE);
        canvas.drawArc(new RectF(mWidth / 2 - (mBigRadius - mProgressW / 2), mHeight / 2 - (mBigRadius - mProgressW / 2),
                mWidth / 2 + (mBigRadius - mProgressW / 2), mHeight / 2 + (mBigRadius - mProgressW / 2)), angle, 2, false, mProgressLine);
    }

    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages("");
            mHandler = null;
        }
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the finger lift acts, and every event returns true so the view keeps receiving the
        // gesture through to ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (FastClickUtil.isFastClick()) {
                LogUtils.v("重复点击");
                return true;
            }
            if (type == 1) {
                if (isRecording) {
                    // Once the limit is reached, taps while recording change nothing.
                    if (currentDuration < Constants.RECORD_MAX_TIME_MILI) {
                        if (isPause) {
                            // Resuming halves the current inner radius; when the animation ends,
                            // it reports status 1.
                            isPause = false;
                            // 缩小内圆
                            startAnimation(mSmallRadius, mSmallRadius * 0.5f);
                        } else {
                            // Pausing stores the arc end as a mark (progress 120 becomes angle 30)
                            // and grows the inner disc back, which later reports status 2.
                            isPause = true;
                            // 放大内圆
                            if(pauseList != null) {
                                pauseList.add(mCurrentProgress+startAngle);
                            }
                            startAnimation(mSmallRadius, mInitSmallRadius);
                        }
                    }
                } else {
                    // A start from idle needs time left under the maximum; otherwise status 3 is
                    // reported at once.
                    if (currentDuration < Constants.RECORD_MAX_TIME_MILI) {
                        // 开始录制动画
                        isRecording = true;
                        // 缩小内圆
                        startAnimation(mSmallRadius, mSmallRadius * 0.5f);
                    } else {
                        onClickListener.onClick(3);
                    }
                }
            } else {
                if (onClickListener != null) {
                    onClickListener.onClickCamera();
                }
            }
        }
        return true;
    }

    /**
     * 松开后的动画效果
     */
    private void startAnimation(float start, float end) {
        // Animates the inner radius over 150 ms and redraws each frame. The end callback reads the
        // flags as they stand at that moment: paused reports 2, recording reports 1, and nothing
        // is reported once recording is off.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSmallRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onClickListener != null && isRecording) {
                    if (isPause) {
                        onClickListener.onClick(2);
                    } else {
                        onClickListener.onClick(1);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 录制结束后重置状态与按钮大小
     */
    public void end() {
        // The flags are cleared before animating, so restoring the idle radius reports no status.
        isPause = false;
        isRecording = false;
        startAnimation(mSmallRadius, mInitSmallRadius);
    }

    public void onDeleteLine() {
        // Drops only the newest mark; an empty list is left unchanged.
        if (pauseList != null && pauseList.size() > 0) {
            pauseList.remove(pauseList.size() - 1);
        }
    }

    public void setCurrentProgress(float mCurrentProgress) {
        // This is the sweep angle in degrees; the setter does not redraw, so the caller must
        // invalidate.
        this.mCurrentProgress = mCurrentProgress;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }

    public interface OnClickListener {

        /**
         * Status 1 means recording started or resumed, 2 means paused, and 3 means a start tap was
         * refused because the maximum was reached.
         */
        void onClick(int status);

        void onClickCamera();
    }

    public interface OnLongClickListener {
        /**
         * 长按录制
         */
        void onLongClick();

        /**
         * 录制结束但录制时间过短
         */
        void onNoMinRecord(int nomin);

        /**
         * 录制结束
         */
        void onRecordFinishedListener();
    }

    public void setType(int type) {
        this.type = type;
    }
}
