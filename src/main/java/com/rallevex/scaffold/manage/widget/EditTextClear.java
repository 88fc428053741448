/*
 * Adds a tap-to-clear icon to a text field. Whenever the text or the focus changes, it sets or
 * removes the right compound drawable. It also intercepts touches that land on that drawable's
 * strip. Every constructor runs the same init, so inflated fields and fields built in code behave
 * alike.
 */
package com.rallevex.scaffold.manage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.rallevex.scaffold.manage.R;

/**
 * EditText with a clear icon at its right end, shown while it is enabled, focused and not empty;
 * a tap on the icon empties the text.
 */
public class EditTextClear extends EditText {
    private Drawable clearDrawable;

    public EditTextClear(Context context) {
        super(context);
        init(context);
    }

    public EditTextClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        clearDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_edit_clear);
        if (clearDrawable != null) {
            // Drawables given to setCompoundDrawables need explicit bounds; this intrinsic width
            // is also the hit width onTouchEvent uses.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
    }

    private void updateClearIcon() {
        boolean show = isEnabled() && hasFocus() && getText() != null && getText().length() > 0;
        // Passing null for the other three sides also removes any left, top or bottom drawable the
        // field had.
        setCompoundDrawables(null, null, show ? clearDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // The hit strip runs from the icon's left edge to the view's right edge. For example,
        // width 300, right padding 16 and a 48-pixel icon give x >= 236. Only the release is
        // consumed, so the down event still reaches the superclass.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
