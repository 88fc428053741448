/*
 * Stand-in for the base library com.jd.appbase (its arch.BaseViewModel), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.arch;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

/**
 * A view model that sends events to its screen (arch.BaseActivity.handleEvent). Every event is
 * posted to the main thread and delivered there one by one, in the order sent; events sent while
 * no screen listens are dropped.
 */
public class BaseViewModel extends ViewModel {

    /** Screen shows its loading dialog. The module's own event types stay clear of these. */
    static final int EVENT_TYPE_SHOW_LOADING = 60002;
    /** Screen closes its loading dialog. */
    static final int EVENT_TYPE_CANCEL_LOADING = 60003;

    /** Receives the events; set by the screen that owns this view model. */
    interface EventHandler {
        void handleEvent(BaseEventParam event);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EventHandler eventHandler;

    void setEventHandler(EventHandler handler) {
        eventHandler = handler;
    }

    public void sendEvent(int type) {
        sendEvent(type, null);
    }

    public void sendEvent(int type, Object param) {
        final BaseEventParam event = new BaseEventParam(type, param);
        mainHandler.post(() -> {
            EventHandler handler = eventHandler;
            if (handler != null) {
                handler.handleEvent(event);
            }
        });
    }

    public void sendShowLoadingEvent() {
        sendEvent(EVENT_TYPE_SHOW_LOADING);
    }

    public void sendCancelLoadindEvent() {
        sendEvent(EVENT_TYPE_CANCEL_LOADING);
    }
}
