/*
 * Draws a ring chart. Each value becomes a colored wedge sized by its share of the total, a white
 * disc covers the center, and each title sits beside its wedge at the end of a bent leader line.
 * setData stores parallel color, title and value arrays and asks for a redraw. onDraw rebuilds the
 * geometry through init, then records each wedge's sweep and each label's hit box. onTouchEvent
 * relies on that recorded state: a press inside a label box reports that index at once, and a
 * short tap inside the ring band is turned into an angle and matched against the sweeps.
 */
package com.braredex.norbeza.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RingView extends View {
    /***
     * 饼图的起始结束位置、圆心
     */
    private float pieCenterX;
    private float pieCenterY;
    /**
     * Outer radius, a third of the smaller view side; the wedges and the tap-ring test use it.
     */
    private float pieRadius;
    private RectF pieOval;
    private float viewWidth;
    private float viewHeight;
    /***
     * 饼图每一项的参数
     */
    private float totalValue;
    /**
     * Radius of the white center disc, a sixth of the smaller side, so the visible band is half
     * the outer radius wide; it is also the inner bound for wedge taps.
     */
    private float cricle;
    private Paint piePaint;
    private int[] color;
    private String[] title;
    private double[] value;
    /***
     * 线
     */
    private Paint linePaint;
    /**
     * Length of the horizontal tail after each leader line, 5 dp.
     */
    private float moreLine;
    /***
     * 文字
     */
    private Paint textPaint;
    private float textSize = 12;
    private DecimalFormat df = new DecimalFormat("0.00");
    private String TAG = "RingView";
    /**
     * 处理点击事件
     */
    private List<Float> list_startX;
    private List<Float> list_startY;
    private List<Float> list_endX;
    private List<Float> list_endY;
    private float density;
    //圆心
    private Paint criclePaint;
    //记录每一项度数
    private ArrayList<Float> arraydegrees;
    /**
     * Sweep in degrees of each wedge in drawing order, clockwise from 3 o'clock; itemClicke walks
     * it to map a tap angle to an index.
     */
    private OnPieItemClickListener listener;

    public void setOnPieItemClickListener(OnPieItemClickListener listener) {
        this.listener = listener;
    }

    public RingView(Context context) {
        super(context);
        // Density converts dp sizes such as line length, padding and text size into pixels.
        density = context.getResources().getDisplayMetrics().density;
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context passed here must be an Activity, or this cast throws. The screen density is
        // read here from the default display.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        density = metric.density;
    }

    public RingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 直接调用这个传递数据
     */
    public void setData(int[] color, String[] title, double[] value) {
        // The three arrays are indexed together, so they need matching lengths: onDraw walks color
        // for the wedges and value for the labels.
        this.color = color;
        this.title = title;
        this.value = value;
        totalValue = 0;
        for (double aValue : value) {
            totalValue += aValue;
        }
        // postInvalidate lets this be called off the UI thread; the drawing itself happens in
        // onDraw.
        postInvalidate();
    }

    /**
     * 画饼图
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // 获取当前密度
        Log.i("wjj", density + "     density()");
        // 初始化各参数
        init();
        //记录每一项度数
        arraydegrees = new ArrayList<Float>();
        /**
         * 处理点击事件
         */
        list_startX = new ArrayList<Float>();
        list_startY = new ArrayList<Float>();
        list_endX = new ArrayList<Float>();
        list_endY = new ArrayList<Float>();
        // With no data the lists stay empty, so taps find nothing to report.
        if (value == null || value.length <= 0)
            return;
        float currentAngle = 0;
        // 画饼
        for (int i = 0; i < color.length; i++) {
            // 设置颜色
            piePaint.setColor(color[i]);
            // 画饼
            float angelV = (float) (360 * (value[i] / (double) totalValue));
            arraydegrees.add(angelV);
            canvas.drawArc(pieOval, currentAngle, angelV, true, piePaint);
            currentAngle += angelV;
        }
        //圆心
        canvas.drawCircle(pieCenterX, pieCenterY, cricle, criclePaint);
        // 画文字
        currentAngle = 0;
        for (int i = 0; i < value.length; i++) {
            float angelV = (float) (360 * (value[i] / (double) totalValue));
            // 画引导线
            String percent = title[i];
            // The leader line leaves the outer edge at the wedge's middle angle; for sweeps 90 and
            // 270 that is 45 and 225 degrees.
            float pAngle = currentAngle + angelV / 2f;
            float radian = (float) (pAngle / 180 * Math.PI);
            float lineStartX = pieCenterX + pieRadius
                    * (float) Math.cos(radian);
            float lineStartY = pieCenterY + pieRadius
                    * (float) Math.sin(radian);
            // The elbow sits 15 dp beyond the outer radius in the same direction.
            float lineEndX = pieCenterX + (pieRadius + density * 15)
                    * (float) Math.cos(radian);
            float lineEndY = pieCenterY + (pieRadius + density * 15)
                    * (float) Math.sin(radian);
            // If this elbow lies within one text height of the previously stored box bottom, it is
            // moved one text height past that value, downward in the lower half and upward in the
            // upper half, so labels don't stack.
            if (list_endY.size() >= 1) {
                if (Math.abs(list_endY.get(i - 1) - lineEndY) < textSize) {
                    if (lineStartY > pieCenterY) {
                        lineEndY = list_endY.get(i - 1) + textSize;
                    } else {
                        lineEndY = list_endY.get(i - 1) - textSize;
                    }
                }
            }
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, linePaint);
            // 横线
            float w = moreLine;
            float textX = 0;
            if (lineStartX > pieCenterX) {
                canvas.drawLine(lineEndX, lineEndY, lineEndX + w, lineEndY,
                        linePaint);
                textX = lineEndX + w;
            } else {
                canvas.drawLine(lineEndX, lineEndY, lineEndX - w, lineEndY,
                        linePaint);
                textX = lineEndX - w;
            }
            // Text width drives clamping: right-side labels shift left to end at the view's right
            // edge, while left-side labels end at the tail and are pinned to x = 0 if that goes
            // negative.
            float w2 = textPaint.measureText(percent);
            if (lineStartX > pieCenterX) {
                if (textX + w2 > viewWidth)
                    textX = viewWidth - w2;
            } else {
                textX = textX - w2;
                if (textX < 0)
                    textX = 0;
            }
            // lineEndY is the text baseline, so lower labels are clamped to the bottom edge and
            // upper ones are kept at least one text height below the top.
            if (lineStartY > pieCenterY) {
                if (lineEndY > viewHeight)
                    lineEndY = viewHeight;
            } else {
                if (lineEndY - textPaint.getTextSize() < 0) {
                    lineEndY = textPaint.getTextSize();
                }
            }
            canvas.drawText(percent, textX, lineEndY, textPaint);
            /**
             * 处理点击事件
             * 起始X = 文字横坐标
             * 起始Y = 文字纵坐标 - 字体大小 - 5dp缓冲
             * 最后X = 文字横坐标 + 文字宽度
             * 最后Y = 文字纵坐标 + 5dp缓冲
             */
            list_startX.add(textX);
            list_startY.add(lineEndY - textPaint.getTextSize() - density * 5);
            list_endX.add(textX + w2);
            list_endY.add(lineEndY + density * 5);
            // 递增
            currentAngle += angelV;
        }
    }

    /**
     * Derives all geometry from the view size: for a 600 by 900 view the center is (300, 450), the
     * outer radius 200 and the disc radius 100. It rebuilds the paints on every call and must run
     * after viewWidth and viewHeight are set.
     */
    public void init() {
        // 计算饼图的各参数
        float smallRect = Math.min(viewWidth, viewHeight);
        pieCenterX = viewWidth / 2;
        pieCenterY = viewHeight / 2;
        pieRadius = smallRect / 3;
        moreLine = density * 5f;
        cricle = smallRect / 6;
        // 适配字体大小
        textSize = density * 12;
        pieOval = new RectF(pieCenterX - pieRadius, pieCenterY - pieRadius,
                pieCenterX + pieRadius, pieCenterY + pieRadius);
        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#313131"));
        // 初始化画笔
        piePaint = new Paint();
        piePaint.setAntiAlias(true);
        piePaint.setStyle(Paint.Style.FILL);
        // 横线画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(1f);
        linePaint.setColor(Color.parseColor("#313131"));
        // 中心圆画笔
        criclePaint = new Paint();
        criclePaint.setAntiAlias(true);
        criclePaint.setStyle(Paint.Style.FILL);
        criclePaint.setColor(Color.parseColor("#ffffff"));
    }

    public float getmoreLine(float angel) {
        // Chooses the tail direction by quadrant: 0 to 90 and 270 to 360 degrees give +moreLine,
        // and 90 to 270 give -moreLine; for example, 135 yields flag 1 and so -moreLine.
        int flag = (int) (angel % 360 / 90);
        switch (flag) {
            case 0:
                return moreLine;
            case 1:
                return 0 - moreLine;
            case 2:
                return 0 - moreLine;
            case 3:
                return moreLine;
            default:
                return moreLine;

        }
    }

    /***
     * 处理点击事件
     */
    private float downx;
    private float downy;
    private float upx;
    private float upy;
    /***
     * 绝对坐标
     */
    private float absx;
    private float absy;
    /***
     * 坐标
     */

    private float coordinatex;
    private float coordinatey;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.i("wjj", event.getX() + "  event.getX()");
                Log.i("wjj", event.getY() + "  event.getY()");
                downx = event.getX();
                downy = event.getY();
                //绝对坐标
                absx = Math.abs(downx - pieCenterX);
                absy = Math.abs(downy - pieCenterY);
                //坐标
                coordinatex = downx - pieCenterX;
                coordinatey = pieCenterY - downy;

                if (event.getY() < 0 || event.getY() > viewHeight || event.getX() < 0 || event.getX() > viewWidth) {
                    break;
                }
                // Hit boxes exist only after onDraw has run.
                if (list_startX == null || list_startY == null || list_endX == null || list_endY == null)
                    return true;
                // Label boxes are checked in order, and the first box that contains the press
                // reports its index.
                for (int i = 0; i < list_startX.size(); i++) {
                    if (event.getX() >= list_startX.get(i) && event.getX() <= list_endX.get(i) && event.getY() >= list_startY.get(i) && event.getY() <= list_endY.get(i)) {
                        if (listener != null)
                            listener.onClick(i);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                upx = event.getX();
                upy = event.getY();
                // A tap counts only when the finger moved less than 5 pixels in a straight line; a
                // move of (3, 4) is exactly 5 and does not count.
                boolean isOnClick = (upx - downx) * (upx - downx) + (upy - downy) * (upy - downy) < 5 * 5 ? true:false;
                // Only presses in the visible band, between the disc and the outer edge, select a
                // wedge; at 600 by 900 that means 100 to 200 pixels from the center.
                if (absx * absx + absy * absy <= pieRadius * pieRadius && absx * absx + absy * absy >= cricle * cricle) {
                    if (isOnClick) {
                        itemClicke(getangle(absx, absy, coordinatex, coordinatey));
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every event keeps the following move and up events coming to this
        // view.
        return true;
    }

    /**
     * Returns the press direction in degrees, clockwise on screen from 3 o'clock, matching
     * drawArc. Below-right gives atan(absy/absx), below-left adds 90, above-left 180 and
     * above-right 270; for example, 50 pixels straight below gives 90 + atan(0) = 90.
     */
    protected double getangle(float absx, float absy, float coordinatex, float coordinatey) {
        double degress = 0.0f;
        //第一象限
        if (coordinatex > 0 && coordinatey < 0) {
            degress = Math.toDegrees(Math.atan((double) absy / absx));
        }
        //第二象限
        else if (coordinatex <= 0 && coordinatey <= 0) {
            degress = 90 + Math.toDegrees(Math.atan((double) absx / absy));
        }
        //第三象限
        else if (coordinatex < 0 && coordinatey >= 0) {
            degress = 180 + Math.toDegrees(Math.atan((double) absy / absx));
        }
        //第四象限
        else {
            degress = 270 + Math.toDegrees(Math.atan((double) absx / absy));
        }
        return degress;
    }

    /**
     * Walks the sweeps with a running start and end. With sweeps {90, 270}, an angle of 100 fails
     * (0, 90); then start becomes 90 and end 360, 100 falls inside, and the listener gets 1. The
     * bounds are strict, so an angle exactly on a wedge border matches nothing.
     */
    protected void itemClicke(double anf) {
        if (arraydegrees == null || arraydegrees.isEmpty())
            return;
        int position = 0;
        float d = (float) anf;
        float end = arraydegrees.get(0);
        float start = 0;
        System.out.println(d);
        while (position < arraydegrees.size()) {
            if (d > start && d < end) {
                if (listener != null)
                    listener.onClick(position);
                return;
            }
            start += arraydegrees.get(position);
            position++;
            // 最后一项之后没有下一段
            if (position < arraydegrees.size())
                end = start + arraydegrees.get(position);
        }
    }

    /**
     * Receives the index, into the arrays passed to setData, of a tapped label or wedge.
     */
    public interface OnPieItemClickListener {
        public void onClick(int position);
    }

}
