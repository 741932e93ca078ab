/*
 * Builds the chat input row in code: an EditText that takes the spare width, then a send button. A
 * TextWatcher enables the button only while the text has something other than whitespace. sendText
 * passes the text to the listener and clears the field. Outside code can add input filters, insert
 * text at the cursor, or disable the whole bar. A disabled bar is also drawn at half opacity.
 */
package com.jalnenor.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 聊天输入栏: a text field with a send button. Send hands the typed text to the OnSendListener and
 * clears the field. The bar can be disabled (for a member who was muted), which greys out its
 * input.
 */
public class InputBottomBar extends LinearLayout {

    private final EditText contentView;
    private final Button sendButton;
    private OnSendListener onSendListener;

    public InputBottomBar(Context context) {
        this(context, null);
    }

    public InputBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Six dp turned into pixels by screen density. For example, density 2.0 gives 12 px on
        // every side.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        contentView = new EditText(context);
        contentView.setMaxLines(4);
        contentView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Width 0 with weight 1 makes the field take whatever space the button leaves.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        sendButton = new Button(context);
        sendButton.setText(android.R.string.ok);
        // The field starts empty, so the button starts disabled. The TextWatcher below enables it
        // once real text is typed.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means text made only of spaces or newlines keeps the button disabled.
                sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void sendText() {
        String text = contentView.getText().toString();
        // This repeats the button's trimmed-empty check, so a call that arrives while only
        // whitespace is present sends nothing. The text that is sent is not trimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (onSendListener != null) {
            // With no listener set, the text is dropped but the field is still cleared.
            onSendListener.onSendText(text);
        }
        contentView.setText("");
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /** Adds a filter to the text field (the group chat's "@" member picker). */
    public void addInputFilter(InputFilter filter) {
        // The new filter is added after the existing ones, so filters already set on the field,
        // such as a length limit, keep working.
        InputFilter[] old = contentView.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        contentView.setFilters(filters);
    }

    /** Inserts text at the cursor (a picked "@name "). */
    public void insertText(String text) {
        // getSelectionStart can return -1 when the field has no cursor. Clamping it to 0 inserts
        // the text at the start instead of failing on a negative index.
        int start = Math.max(contentView.getSelectionStart(), 0);
        contentView.getText().insert(start, text);
    }

    public EditText getContentView() {
        return contentView;
    }

    /** Enables or disables typing and sending. */
    public void setInputEnabled(boolean enabled) {
        contentView.setEnabled(enabled);
        // Enabling the bar does not force the send button on. It stays disabled if the field holds
        // only whitespace.
        sendButton.setEnabled(enabled && !TextUtils.isEmpty(contentView.getText().toString().trim()));
        setAlpha(enabled ? 1f : 0.5f);
    }

    public interface OnSendListener {
        void onSendText(String text);
    }
}
