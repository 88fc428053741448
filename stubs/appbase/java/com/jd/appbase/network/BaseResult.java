/*
 * Stand-in for the base library com.jd.appbase (its network.BaseResult), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.network;

import com.google.gson.Gson;

/**
 * The reply envelope: code (0 success), msg and detail. Each request's result class extends it
 * with its own fields (usually "result").
 */
public class BaseResult {

    public int code;
    public String msg;
    public String detail;

    /**
     * Parses a reply into a new object of this object's own class (the caller's result class),
     * with Gson, and returns it; this object is left as it was. Throws
     * com.google.gson.JsonSyntaxException on text that is not such JSON.
     */
    public Object parserT(String json) {
        return new Gson().fromJson(json, this.getClass());
    }
}
