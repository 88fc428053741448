/*
 * Stand-in for the base library com.jd.appbase (its network.WebApiInterface), written from the
 * module's calls; the library itself is not served.
 */
package com.jd.appbase.network;

/** Sends a request and reports to the callback with the reply parsed into result (a BaseResult). */
public interface WebApiInterface {

    <T> void netRequest(RequestEntity requestEntity, Class<T> result, HttpRequestCallBack<T> httpRequestCallBack);
}
