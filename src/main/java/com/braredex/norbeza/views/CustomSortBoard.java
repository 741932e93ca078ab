/*
 * A full-screen popup that offers seven sort codes, each tied to one option view: sortNo 0,
 * sortMinPrice 1, sortMinTime 2, sortEarliestGoStart 3, sortEarliestGoArrive 4,
 * sortEarliestReturnStart 5 and sortEarliestReturnArrive 6. The caller passes the current code,
 * the layout to inflate and a ChangeSortType callback. The constructor binds the views, marks the
 * option for the current code and aligns the check image with it. A tap on an option moves the
 * mark, sends that option's code to the callback and dismisses the popup; cancel dismisses without
 * reporting anything.
 */
package com.braredex.norbeza.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class CustomSortBoard extends PopupWindow implements View.OnClickListener {
    @Bind(R.id.share_text)
    TextView shareText;
    @Bind(R.id.sort_no)
    TextView sortNo;
    @Bind(R.id.sort_min_price)
    TextView sortMinPrice;
    @Bind(R.id.sort_min_time)
    TextView sortMinTime;
    @Bind(R.id.sort_earliest_go_start)
    TextView sortEarliestGoStart;
    @Bind(R.id.sort_earliest_go_arrive)
    TextView sortEarliestGoArrive;
    @Bind(R.id.sort_earliest_return_start)
    TextView sortEarliestReturnStart;
    @Bind(R.id.sort_earliest_return_arrive)
    TextView sortEarliestReturnArrive;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.img_select)
    ImageView imgSelect;
    private Activity mActivity;
    /**
     * Supplied by the caller; any layout passed here must contain every id the binder requires.
     */
    private int layoutId;
    private ChangeSortType changeSortType;
    /**
     * Code of the active sort, 0 to 6; a value outside that range leaves no option marked.
     */
    private int sort;

    public CustomSortBoard(int sort, Activity activity, int layoutId, ChangeSortType changeSortType) {
        super(activity);
        this.mActivity = activity;
        this.layoutId = layoutId;
        this.changeSortType = changeSortType;
        this.sort = sort;
        this.initView(activity);
    }

    /**
     * Binding precedes the listener setup because the fields are null until ButterKnife.bind fills
     * them.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ButterKnife.bind(this, view);

        sortNo.setOnClickListener(this);
        sortMinTime.setOnClickListener(this);
        sortMinPrice.setOnClickListener(this);
        sortEarliestGoStart.setOnClickListener(this);
        sortEarliestGoArrive.setOnClickListener(this);
        sortEarliestReturnStart.setOnClickListener(this);
        sortEarliestReturnArrive.setOnClickListener(this);

        // Cancel gets its own listener and does not go through onClick, whose first step marks the
        // clicked view as the chosen option.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSortBoard.this.dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // The empty drawable gives the PopupWindow a background, which older platform versions
        // need before back-key and outside-touch dismissal work.
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setTouchable(true);
        initViewState();
    }

    /**
     * Maps the stored code to its row; e.g. sort 2 marks sortMinTime and pins imgSelect to that
     * row.
     */
    private void initViewState() {
        switch (sort) {
            case 0:
                changeSelectDrawable(sortNo);
                break;
            case 1:
                changeSelectDrawable(sortMinPrice);
                break;
            case 2:
                changeSelectDrawable(sortMinTime);
                break;
            case 3:
                changeSelectDrawable(sortEarliestGoStart);
                break;
            case 4:
                changeSelectDrawable(sortEarliestGoArrive);
                break;
            case 5:
                changeSelectDrawable(sortEarliestReturnStart);
                break;
            case 6:
                changeSelectDrawable(sortEarliestReturnArrive);
                break;
        }
    }

    /**
     * addRule for a verb that is already set replaces its anchor, so a second call moves imgSelect
     * to the new row rather than adding a conflicting rule. imgSelect's parent must be a
     * RelativeLayout for the cast to hold.
     */
    private void changeSelectDrawable(TextView textView) {
        textView.setSelected(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgSelect.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, textView.getId());
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, textView.getId());
    }

    /**
     * Only the seven option TextViews register this listener, so the cast holds. The mark moves
     * first, then the code goes to the callback and the popup closes; e.g. tapping
     * sortEarliestGoArrive sends 4.
     */
    @Override
    public void onClick(View v) {
        changeSelectDrawable((TextView) v);
        switch (v.getId()) {
            case R.id.sort_no:
                changeSortType.sort(0);
                this.dismiss();
                break;
            case R.id.sort_min_price:
                changeSortType.sort(1);
                this.dismiss();
                break;
            case R.id.sort_min_time:
                changeSortType.sort(2);
                this.dismiss();
                break;
            case R.id.sort_earliest_go_start:
                changeSortType.sort(3);
                this.dismiss();
                break;
            case R.id.sort_earliest_go_arrive:
                changeSortType.sort(4);
                this.dismiss();
                break;
            case R.id.sort_earliest_return_start:
                changeSortType.sort(5);
                this.dismiss();
                break;
            case R.id.sort_earliest_return_arrive:
                changeSortType.sort(6);
                this.dismiss();
                break;
        }
    }

    /**
     * Anchored at the bottom of the activity window; the match-parent size makes the popup fill
     * it.
     */
    public void show() {
        this.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives the chosen code, 0 to 6, in the order given by onClick.
     */
    public interface ChangeSortType {
        void sort(int type);
    }
}
