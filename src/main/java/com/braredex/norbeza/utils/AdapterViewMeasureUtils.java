/*
 * Sizes adapter-backed GridView, ListView and ExpandableListView widgets from their content. Each
 * helper asks the adapter for a new item view per position, passing a null convertView so nothing
 * is recycled. It measures that view unconstrained and sums the heights, and every helper except
 * the two measuring readers writes the total into the view's layout params height. The helpers
 * share no state. Each needs an adapter already set, and the setters also need non-null layout
 * params.
 */
package com.braredex.norbeza.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Field;

/**
 * @Description: AdapterView 父类测量相关
 */
public class AdapterViewMeasureUtils {

    /**
     * Reads an int field declared on GridView itself by name through reflection, parsing its
     * toString() value. Any failure, such as an unknown name or a non-integer value, prints the
     * stack trace and yields 0.
     */
    public static int readGridIntField(String name, GridView gridView){

        try{
            Field field = GridView.class.getDeclaredField(name);
            field.setAccessible(true);
            return Integer.parseInt(field.get(gridView).toString());

        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the first row's width or the total content height, chosen by type: "height" gives
     * height and anything else gives width. A col below 1, a missing adapter or any exception
     * gives 0, and col is checked first so the modulo below never divides by zero.
     */
    public static int measureGridSize(GridView view,int col,String type){

        if (col < 1) return 0;

        int width = 0;
        int height = 0;

        try{
            Adapter mListAdapter = view.getAdapter();
            if (mListAdapter == null) return 0;

            int count = mListAdapter.getCount();

            int position = 0;
            for (; position < count; position++) {
                View itemView = mListAdapter.getView(position, null, view);
                // Specs of 0 mean MeasureSpec.UNSPECIFIED, so each item reports its preferred size
                // with no parent limit.
                itemView.measure(0, 0);

                // 第一行的宽度之和
                if (position < col) {
                    width += itemView.getMeasuredWidth();
                }

                // Each row's height comes from its last item, plus one vertical spacing unless
                // that item is also the adapter's last; the last item's height is added below, so
                // a full final row isn't counted twice. E.g. 5 items, col 2: positions 1 and 3 add
                // h1+spacing and h3+spacing, and position 4 adds h4. With 4 items, position 3
                // skips this branch and adds only h3.
                if ((position + 1)%col == 0) {
                    if ((position + 1) != count) {
                        height = height + itemView.getMeasuredHeight() + view.getVerticalSpacing();
                    }
                }

                if ((position + 1) == count) {
                    height = height + itemView.getMeasuredHeight();
                }

            }
            // Spacing is counted for col-1 gaps even when fewer than col items exist, while width
            // summed only the items present.
            width += view.getHorizontalSpacing() * (col - 1);
            if("height".equals(type)){
                return height;
            }
            return width;

        }catch (Exception e){
            e.printStackTrace();
            return 0;

        }

    }


    /**
     * Measures the first item of each row and adds 30 per row; col comes from getNumColumns() and
     * must be positive for the loop to advance. E.g. 7 items, 3 columns: positions 0, 3 and 6 give
     * h0+h3+h6+90.
     */
    public static void setGridHeightByRowCount(GridView gridView){

        Adapter gridAdapter = gridView.getAdapter();
        if (gridAdapter == null) return;

        int col = gridView.getNumColumns();
        int totalHeight = 0;
        int temp = 30;

        for (int i = 0; i < gridAdapter.getCount();  i += col) {

            View listItem = gridAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight()+temp;

        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;

        gridView.setLayoutParams(params);
    }

    /**
     * Sums the heights of positions 0 to 4, or of every position when getCount() is below five.
     */
    public static void setGridHeightFirstFive(GridView gridView){

        Adapter gridAdapter = gridView.getAdapter();
        if (gridAdapter == null) return;

        int totalHeight = 0;

        // Heights are stacked as if every item sat on its own row, whatever the column count.
        for (int i = 0; i <5 && i < gridAdapter.getCount();  i ++) {

            View listItem = gridAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();

        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;

        gridView.setLayoutParams(params);
    }

    /**
     * Sets the height to one measured item per row plus the view's bottom margin; columns must be
     * positive, since zero reaches the modulo below and throws.
     */
    public static void setGridHeightByColumns(GridView gridView,int columns){

        Adapter gridAdapter = gridView.getAdapter();
        if (gridAdapter == null) return;

        int itemCount = gridAdapter.getCount();
        int line = 0;
        int totalHeight = 0;
        // Row count is itemCount/columns rounded up, with a minimum of 1 when there are items. E.g.
        // 7 items, 3 columns: 3 lines.
        if(itemCount<columns){
            line = itemCount > 0 ? 1 : 0;
        }else{
            if(itemCount%columns==0){
                line = itemCount/columns;
            }else{
                line = itemCount/columns+1;
            }
        }
        // Measures positions 0 to line-1; with 7 items and 3 columns these are positions 0, 1 and
        // 2.
        for (int i = 0; i < line; i ++) {

            View listItem = gridAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            LogUtils.v("高度："+listItem.getMeasuredHeight());
            totalHeight += listItem.getMeasuredHeight();

        }

        // The cast needs the grid's layout params to be MarginLayoutParams, otherwise it throws
        // ClassCastException.
        int bottomMargin = ((ViewGroup.MarginLayoutParams)gridView.getLayoutParams()).bottomMargin;

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight+bottomMargin;

        gridView.setLayoutParams(params);
    }

    /**
     * Counts only the flat positions the ExpandableListView's adapter reports at call time, and
     * also requests a layout pass after applying the height.
     */
    public static void setExpandableListHeight(ExpandableListView expandableListView) {

        Adapter mListAdapter = expandableListView.getAdapter();
        if (mListAdapter == null) return;

        // 获取ListView对应的Adapter
        mListAdapter.getCount();

        int totalHeight = 0;
        for (int position = 0; position < mListAdapter.getCount(); position++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = mListAdapter.getView(position, null, expandableListView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
         // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度

        ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
        // Dividers sit between rows, hence count-1 of them; with an empty adapter the result is
        // minus one divider height.
        params.height = totalHeight + (expandableListView.getDividerHeight() * (mListAdapter.getCount() - 1));

        expandableListView.setLayoutParams(params);

        expandableListView.requestLayout();
    }


    /**
     * 测量listview的高度
     *
     * @param listView
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        Adapter mListAdapter = listView.getAdapter();
        if (mListAdapter == null) return;

        int count = mListAdapter.getCount();
        int totalHeight = 0;
        for (int position = 0; position < count; position++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = mListAdapter.getView(position, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // E.g. items of 40, 40 and 50 px with a 2 px divider give 130 + 2*2 = 134.
        params.height = totalHeight + (listView.getDividerHeight() * (mListAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public static void setListViewHeightWithDividers(ListView listView) {
        // 获取ListView对应的Adapter
        Adapter mListAdapter = listView.getAdapter();
        if (mListAdapter == null) return;

        int dividersHeight = listView.getDividerHeight();
        int count = mListAdapter.getCount();
        int totalHeight = 0;
        for (int position = 0; position < count; position++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = mListAdapter.getView(position, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
         // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (dividersHeight * (count - 1));
        listView.setLayoutParams(params);
    }

}
