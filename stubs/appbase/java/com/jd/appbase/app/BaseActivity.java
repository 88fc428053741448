/*
 * Stand-in for the base library com.jd.appbase (its app.BaseActivity), written from the module's
 * subclasses and calls; the library itself is not served.
 */
package com.jd.appbase.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jd.appbase.R;

/**
 * A screen with the base title bar (back control, title title1, right text) over its own layout,
 * getContentViewId(). onCreate runs handleIntent(getIntent()), shows the layout, then
 * setTopTitle(), init() and setListenerForWidget(), in that order: the title is set before init
 * (init may set it again), and the listeners after init has found the views.
 */
public abstract class BaseActivity extends FragmentActivity {

    /** The title text of the title bar. */
    protected TextView title1;
    private TextView backView;
    private TextView rightTextView;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        setContentView(R.layout.appbase_activity_base);
        title1 = findViewById(R.id.title1);
        backView = findViewById(R.id.appbase_back);
        rightTextView = findViewById(R.id.appbase_right_text);
        backView.setOnClickListener(v -> goBack());
        rightTextView.setOnClickListener(v -> rightTextAction());
        FrameLayout content = findViewById(R.id.appbase_content);
        getLayoutInflater().inflate(getContentViewId(), content, true);
        setTopTitle();
        init();
        setListenerForWidget();
    }

    /** The screen's own layout. */
    protected abstract int getContentViewId();

    /** Reads the starting intent; runs first, before any view exists. */
    protected void handleIntent(Intent intent) {
    }

    /** Sets up the title bar (setTopTitle(String), setRightText, ...). */
    public abstract void setTopTitle();

    /** Finds the views and starts the screen's work. */
    public abstract void init();

    /** Sets the listeners on the views that init found. */
    public abstract void setListenerForWidget();

    public void setTopTitle(String title) {
        title1.setText(title);
    }

    /** Shows (View.VISIBLE) or hides the back control of the title bar; it shows by default. */
    public void setBackVisable(int visibility) {
        backView.setVisibility(visibility);
    }

    /** Shows the right text of the title bar; a click on it runs rightTextAction(). */
    public void setRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(View.VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /** A click on the right text. */
    protected void rightTextAction() {
    }

    /** A click on the back control: closes the screen. */
    protected void goBack() {
        finish();
    }

    public void AlertToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the (single) progress dialog; a second call while it shows does nothing. */
    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.CustomDialog);
            progressDialog.setContentView(R.layout.appbase_progress_dialog);
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
