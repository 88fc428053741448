/*
 * Stand-in for the base library com.jd.appbase (its network.HttpRequestCallBack), written from the
 * module's calls; the library itself is not served.
 */
package com.jd.appbase.network;

/** What a request reports: it starts, then either its parsed result or a failure. */
public interface HttpRequestCallBack<T> {

    void onStart();

    void onSuccess(T result);

    /** e may be null; code is the server's or -1 for transport and parse failures. */
    void onFailure(Throwable e, int code, String msg);
}
