/*
 * Stand-in for the base library com.jd.appbase (its utils.GsonUtil), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/** JSON through one Gson; parse errors are thrown to the caller (JsonSyntaxException). */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T jsonToObject(Class<T> cls, String json) {
        return GSON.fromJson(json, cls);
    }

    /** type: the list's full type, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType(). */
    public static <T> List<T> jsonToList(Type type, String json) {
        return GSON.fromJson(json, type);
    }
}
