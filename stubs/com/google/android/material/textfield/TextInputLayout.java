// Stand-in for Google's com.google.android.material.textfield.TextInputLayout: a vertical
// layout around one EditText that shows the field's hint as a label above it and an error
// line below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private final TextView mLabel;
    private final TextView mErrorView;
    private EditText mEditText;
    private CharSequence mHint;
    private boolean mErrorEnabled;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mLabel = new TextView(context);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLabel.setVisibility(GONE);
        mErrorView = new TextView(context);
        mErrorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mErrorView.setTextColor(Color.rgb(0xB0, 0x00, 0x20));
        mErrorView.setVisibility(GONE);
        super.addView(mLabel, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mErrorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is only added as a plain child here, while the library throws an
        // IllegalArgumentException when it gets more than one EditText.
        if (child instanceof EditText && mEditText == null) {
            mEditText = (EditText) child;
            if (mHint == null) {
                setHint(mEditText.getHint());
            }
            super.addView(child, indexOfChild(mErrorView), params);
        } else {
            super.addView(child, index < 0 ? indexOfChild(mErrorView) : index, params);
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setHint(CharSequence hint) {
        mHint = hint;
        mLabel.setText(hint);
        // The label stays above the field whenever a hint is set; in the library the hint sits
        // inside the empty field and floats up only on focus or text.
        mLabel.setVisibility(hint == null || hint.length() == 0 ? GONE : VISIBLE);
    }

    public CharSequence getHint() {
        return mHint;
    }

    public void setErrorEnabled(boolean enabled) {
        mErrorEnabled = enabled;
        if (!enabled) {
            mErrorView.setText(null);
            mErrorView.setVisibility(GONE);
        }
    }

    public boolean isErrorEnabled() {
        return mErrorEnabled;
    }

    public void setError(CharSequence error) {
        if (error == null || error.length() == 0) {
            mErrorView.setText(null);
            mErrorView.setVisibility(GONE);
            return;
        }
        mErrorEnabled = true;
        mErrorView.setText(error);
        mErrorView.setVisibility(VISIBLE);
    }

    public CharSequence getError() {
        return mErrorView.getVisibility() == VISIBLE ? mErrorView.getText() : null;
    }
}
