/*
 * Sets a fixed height on a ListView, ExpandableListView or GridView so that it shows every item
 * inside a scrolling parent. Each method asks the adapter for every item view and measures it with
 * unlimited height. It adds up those heights, the gaps between rows and the vertical padding, and
 * hands the sum to applyHeight, which writes it into the view's layout params. The result depends
 * on the items present now, so a method must be called again after the adapter's data changes.
 */
package com.braredex.norbeza.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 嵌在 ScrollView 里的 ListView / GridView 按全部子项量出高度，让它完整显示。
 */
public class ViewHeight {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Items are measured no wider than the list's current width, so wrapping text gets its
        // real height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        // Dividers sit only between rows: 3 items of 50px with a 2px divider and no padding give
        // 150 + 2 × 2 = 154.
        int dividers = listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        applyHeight(listView, totalHeight + dividers + listView.getPaddingTop() + listView.getPaddingBottom());
    }

    public static void setListViewdHeightBaseOnChildren(ListView listView) {
        setListViewHeightBasedOnChildren(listView);
    }

    /** 可展开列表：组和已展开组的子项都计入。 */
    public static void setListViewHeight(ExpandableListView listView) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int rows = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Group views are built with their current expanded state; children of collapsed
            // groups are skipped below.
            View groupItem = adapter.getGroupView(g, listView.isGroupExpanded(g), null, listView);
            groupItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += groupItem.getMeasuredHeight();
            rows++;
            if (listView.isGroupExpanded(g)) {
                int children = adapter.getChildrenCount(g);
                for (int c = 0; c < children; c++) {
                    View childItem = adapter.getChildView(g, c, c == children - 1, null, listView);
                    childItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
                    totalHeight += childItem.getMeasuredHeight();
                    rows++;
                }
            }
        }
        // Each group and each shown child counts as a row, and dividers are counted between all of
        // them.
        int dividers = listView.getDividerHeight() * Math.max(0, rows - 1);
        applyHeight(listView, totalHeight + dividers + listView.getPaddingTop() + listView.getPaddingBottom());
    }

    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int columns = Math.max(1, gridView.getNumColumns());
        int count = adapter.getCount();
        // Ceiling division: 7 items in 3 columns make (7 + 3 - 1) / 3 = 3 rows.
        int rowsCount = (count + columns - 1) / columns;
        int totalHeight = 0;
        for (int row = 0; row < rowsCount; row++) {
            int rowHeight = 0;
            for (int col = 0; col < columns && row * columns + col < count; col++) {
                View item = adapter.getView(row * columns + col, null, gridView);
                item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // A row is as tall as its tallest cell.
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            totalHeight += rowHeight;
        }
        int spacing = gridView.getVerticalSpacing() * Math.max(0, rowsCount - 1);
        applyHeight(gridView, totalHeight + spacing + gridView.getPaddingTop() + gridView.getPaddingBottom());
    }

    public static void setGridViewHeight(GridView gridView) {
        setGridViewHeightBasedOnChildren(gridView);
    }

    private static void applyHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params keeps its height unchanged.
        if (params == null) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}
