/*
 * Builds one image child per URL and sizes them on a square grid. setUrlList replaces the children
 * and picks the column count, then asks for layout. onMeasure sets the cell size, which onLayout
 * reads, so measure must run first. A tap on any cell sends the whole list and the tapped index to
 * ScanImageViewActivity.
 */
package com.braredex.norbeza.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braredex.norbeza.activitys.ScanImageViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片。Lays out up to nine pictures: one alone is shown large (two thirds of the width,
 * square), four as two rows of two, any other count three to a row. Tapping a picture opens the big
 * picture viewer on all of them.
 */
public class NineGridImageLayout extends ViewGroup {

    /**
     * URLs past the ninth are dropped, not paged.
     */
    private static final int MAX_COUNT = 9;

    private final List<String> urlList = new ArrayList<>();
    private int spacing;
    private int columns = 3;
    private int cellSize;

    public NineGridImageLayout(Context context) {
        this(context, null);
    }

    public NineGridImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in pixels, used both between columns and between rows.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Each call throws away all old children and builds new ones, so views are never reused
     * between calls.
     */
    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            for (String url : urls) {
                if (urlList.size() >= MAX_COUNT) {
                    break;
                }
                urlList.add(url);
            }
        }
        removeAllViews();
        for (int i = 0; i < urlList.size(); i++) {
            // Copied into a final local so each click listener keeps its own position.
            final int index = i;
            MySimpleDraweeView image = new MySimpleDraweeView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = urlList.get(i);
            // A null or empty URL still gets a cell and opens the viewer; it just shows no
            // picture.
            if (!TextUtils.isEmpty(url)) {
                image.setImageURI(Uri.parse(url));
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewer(index);
                }
            });
            addView(image);
        }
        // Only exactly four pictures use two columns; every other count uses three.
        columns = urlList.size() == 4 ? 2 : 3;
        setVisibility(urlList.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    private void openViewer(int index) {
        Context context = getContext();
        Intent intent = new Intent(context, ScanImageViewActivity.class);
        // Passes a copy, so a later setUrlList does not change the list the viewer was started
        // with.
        intent.putStringArrayListExtra("imageUrl", new ArrayList<>(urlList));
        intent.putExtra("currentPosition", index);
        intent.putExtra("showDelet", false);
        // A context with no Activity behind it needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        // Unwraps nested wrappers until an Activity appears; returns null when the chain ends
        // without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cells are sized from the width inside the padding.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            // One picture: width 300 gives a 200 by 200 cell.
            cellSize = width * 2 / 3;
            height = cellSize;
        } else if (count > 1) {
            // Cell size always assumes three columns, even for four pictures. Width 300 and
            // spacing 8 give (300 - 16) / 3 = 94.
            cellSize = (width - spacing * 2) / 3;
            // Rounds up: five pictures in three columns need (5 + 2) / 3 = 2 rows.
            int rows = (count + columns - 1) / columns;
            height = rows * cellSize + (rows - 1) * spacing;
        }
        // Clamped to 0 in case the width is smaller than two spacings, which makes cellSize
        // negative.
        int childSpec = MeasureSpec.makeMeasureSpec(Math.max(cellSize, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Takes the full width from the spec whatever its mode; with no children the height is
        // only the padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Uses the columns chosen in setUrlList, so four pictures fill two rows of two.
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellSize + spacing);
            int top = getPaddingTop() + row * (cellSize + spacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
