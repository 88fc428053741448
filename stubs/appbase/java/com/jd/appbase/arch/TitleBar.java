/*
 * Stand-in for the base library com.jd.appbase (the title bar of its arch.BaseActivity), written
 * from the module's calls; the library itself is not served.
 */
package com.jd.appbase.arch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jd.appbase.R;

/** Back control, title and a place for a view on the right. */
public class TitleBar extends FrameLayout {

    private final TextView backView;
    private final TextView titleView;
    private final FrameLayout rightContainer;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.appbase_title_bar, this, true);
        backView = findViewById(R.id.appbase_back);
        titleView = findViewById(R.id.title1);
        rightContainer = findViewById(R.id.appbase_right_container);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Puts view at the right end. */
    public void setRightView(View view) {
        rightContainer.addView(view, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    void setOnBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
}
