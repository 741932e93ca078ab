/*
 * A full-screen popup that lets the user pick one of two passenger filter codes: 0 for the
 * commonPassenger option and 1 for the studentPassenger option. The constructor inflates the
 * layout and binds its views. It then marks the option that matches the current filterType and
 * aligns the check image with that row. show places the popup at the bottom of the activity's
 * decor view. Tapping an option reports its code through ChangeFilterStudentType and dismisses the
 * popup; cancel only dismisses it.
 */
package com.braredex.norbeza.views;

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
import com.braredex.norbeza.activitys.JiPiaoListResultActivity;

/**
 * 筛选乘客
 */
public class CustomFilterStudentBoard extends PopupWindow implements View.OnClickListener {
    @Bind(R.id.img_select)
    ImageView imgSelect;
    @Bind(R.id.common_passenger)
    TextView commonPassenger;
    @Bind(R.id.student_passenger)
    TextView studentPassenger;
    @Bind(R.id.cancel)
    TextView cancel;
    /**
     * Kept only so show can reach the activity window's decor view as the anchor.
     */
    private JiPiaoListResultActivity mActivity;
    /**
     * Current filter code, read once by initViewState; any value other than 0 or 1 leaves no
     * option marked.
     */
    private int filterType;
    private ChangeFilterStudentType changeFilterStudentType;

    public CustomFilterStudentBoard(JiPiaoListResultActivity activity,
                                    int filterType,
                                    ChangeFilterStudentType changeFilterStudentType) {
        super(activity);
        this.mActivity = activity;
        this.filterType = filterType;
        this.changeFilterStudentType = changeFilterStudentType;
        this.initView(activity);
    }

    /**
     * Binding has to come before the listener calls, since the bound fields stay null until
     * ButterKnife.bind fills them.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_jp_filter_stutent, null);
        ButterKnife.bind(this, view);

        // The root view is registered as well, but onClick acts only on the three option ids.
        view.setOnClickListener(this);
        commonPassenger.setOnClickListener(this);
        studentPassenger.setOnClickListener(this);
        cancel.setOnClickListener(this);

        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A PopupWindow needs a background drawable to handle back-key and outside-touch dismissal
        // on older platform versions; the empty bitmap keeps the background blank.
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setTouchable(true);
        // Runs last because it reads the bound views.
        initViewState();
    }


    /**
     * The callback runs before dismiss, so the listener gets the code while the popup is still
     * showing; e.g. tapping studentPassenger sends 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_passenger:
                changeFilterStudentType.filterStudent(0);
                this.dismiss();
                break;
            case R.id.student_passenger:
                changeFilterStudentType.filterStudent(1);
                this.dismiss();
                break;
            case R.id.cancel:
                this.dismiss();
                break;
        }
    }

    private void initViewState() {
        switch (filterType) {
            case 0:
                changeSelectDrawable(commonPassenger);
                break;
            case 1:
                changeSelectDrawable(studentPassenger);
                break;
        }
    }

    /**
     * Marks the row selected and pins imgSelect's top and bottom to that row through
     * RelativeLayout rules, so the check image spans it vertically. imgSelect's parent must be a
     * RelativeLayout, or the cast throws ClassCastException.
     */
    private void changeSelectDrawable(TextView textView) {
        textView.setSelected(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgSelect.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, textView.getId());
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, textView.getId());
    }

    /**
     * With match-parent width and height set in initView, the popup anchored at the bottom covers
     * the whole window.
     */
    public void show() {
        this.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives 0 for the common option or 1 for the student option.
     */
    public interface ChangeFilterStudentType {
        void filterStudent(int type);
    }
}
