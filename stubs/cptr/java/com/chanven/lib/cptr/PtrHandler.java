// Stand-in for com.chanven.lib.cptr.PtrHandler (pull-to-refresh library, not served here).
// What a PtrFrameLayout asks before a pull starts, and tells when a refresh begins.
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {

    /** Whether a downward drag may start pulling the content down now. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** A refresh has begun (pulled past the threshold, or autoRefresh); load, then refreshComplete. */
    void onRefreshBegin(PtrFrameLayout frame);
}
