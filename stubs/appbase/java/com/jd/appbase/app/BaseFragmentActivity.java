/*
 * Stand-in for the base library com.jd.appbase (its app.BaseFragmentActivity), written from the
 * module's subclasses and calls; the library itself is not served.
 */
package com.jd.appbase.app;

/**
 * The base screen for screens that hold fragments: a FragmentActivity with everything
 * BaseActivity gives (title bar, set-up order, progress dialog). The module's dialogs and adapters
 * check "instanceof BaseActivity" on these screens to show the progress dialog, so it is one.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
