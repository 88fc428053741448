/*
 * Stand-in for the base library com.jd.appbase (its arch.BaseActivity), written from the module's
 * subclasses and calls; the library itself is not served.
 */
package com.jd.appbase.arch;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jd.appbase.R;

/**
 * A screen with a view model: titleBar over contentContainerFl, into which the screen puts its own
 * (data-binding) layout after super.onCreate. onCreate sets the frame up, takes viewModel from
 * getViewModel() (null when a screen has none), has the view model's events delivered to
 * handleEvent, and calls setupTitlebar().
 */
public class BaseActivity<VM extends BaseViewModel> extends FragmentActivity {

    protected VM viewModel;
    protected TitleBar titleBar;
    protected android.widget.FrameLayout contentContainerFl;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appbase_arch_activity);
        titleBar = findViewById(R.id.appbase_titlebar);
        contentContainerFl = findViewById(R.id.appbase_content_container);
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.setEventHandler(this::handleEvent);
        }
        setupTitlebar();
    }

    /** The screen's view model, e.g. ViewModelProviders.of(this).get(X.class); none by default. */
    protected VM getViewModel() {
        return null;
    }

    /** Sets up titleBar; the back control closes the screen. Subclasses add the title. */
    protected void setupTitlebar() {
        titleBar.setOnBackClickListener(v -> onBackPressed());
    }

    /** An event from the view model, on the main thread: shows or closes the loading dialog. */
    protected void handleEvent(BaseEventParam event) {
        if (event.type == BaseViewModel.EVENT_TYPE_SHOW_LOADING) {
            showLoadingDialog();
        } else if (event.type == BaseViewModel.EVENT_TYPE_CANCEL_LOADING) {
            closeLoadingDialog();
        }
    }

    /** Shows the (single) loading dialog; a second call while it shows does nothing. */
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.CustomDialog);
            loadingDialog.setContentView(R.layout.appbase_progress_dialog);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        closeLoadingDialog();
        if (viewModel != null) {
            viewModel.setEventHandler(null);
        }
        super.onDestroy();
    }
}
