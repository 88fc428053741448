// Stand-in for com.chanven.lib.cptr.loadmore.OnLoadMoreListener (pull-to-refresh library, not
// served here): told when the list has been scrolled to its end and the next page is wanted.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
