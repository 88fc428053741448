/*
 * Stand-in for the base library com.jd.appbase (its network.RequestEntity), written from the
 * module's calls; the library itself is not served.
 */
package com.jd.appbase.network;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: the URL, the method (1 POST form, otherwise GET), the JSON body being built and the
 * string parameters that are sent (functionId, body, signKey, device facts, ...).
 */
public class RequestEntity {

    public String url;
    /** 1 sends the parameters as a POST form; any other value as a GET query. */
    public int method;
    public JSONObject json;

    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestEntity(String url, JSONObject json) {
        this.url = url;
        this.json = json;
    }

    /** json: the body as JSON text; text that is not a JSON object starts an empty body. */
    public RequestEntity(String url, String json) {
        this.url = url;
        JSONObject jo;
        try {
            jo = new JSONObject(json);
        } catch (JSONException e) {
            jo = new JSONObject();
        }
        this.json = jo;
    }

    /** Sets (or replaces) a parameter. */
    public void putParam(String key, String value) {
        params.put(key, value);
    }

    /** The parameters in the order they were first put; the live map. */
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "RequestEntity{url='" + url + "', method=" + method + ", params=" + params + "}";
    }
}
