// Part of the stand-in for the store backend: what its handlers share to read a request's fields,
// find things in the state, page a list and set a product's sale state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Json {

    private Json() {
    }

    /** The field as text; a refusal when it is absent or blank. */
    static String required(JsonObject body, String key) throws Refusal {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().trim().isEmpty()) {
            throw new Refusal(1, "缺少参数: " + key);
        }
        return e.getAsString();
    }

    static int number(JsonObject body, String key) throws Refusal {
        try {
            return Integer.parseInt(required(body, key).trim());
        } catch (NumberFormatException e) {
            throw new Refusal(1, "参数错误: " + key);
        }
    }

    /** A required number that must be a or b. */
    static int either(JsonObject body, String key, int a, int b) throws Refusal {
        int n = number(body, key);
        if (n != a && n != b) {
            throw new Refusal(1, key + " 只能是 " + a + " 或 " + b);
        }
        return n;
    }

    /** A required array with at least one entry. */
    static JsonArray list(JsonObject body, String key) throws Refusal {
        JsonArray a = body.getAsJsonArray(key);
        if (a == null || a.size() == 0) {
            throw new Refusal(1, "缺少参数: " + key);
        }
        return a;
    }

    static int intOf(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    /** The field as text, "" when absent. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The objects of the array whose key holds value (compared as text). */
    static List<JsonObject> where(JsonArray all, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) {
            if (text(e.getAsJsonObject(), key).equals(value)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The product with this skuId, or a refusal. */
    static JsonObject product(JsonObject state, String skuId) throws Refusal {
        List<JsonObject> found = where(state.getAsJsonArray("products"), "skuId", skuId);
        if (found.isEmpty()) {
            throw new Refusal(1, "商品不存在: " + skuId);
        }
        return found.get(0);
    }

    /** Page pageNo (from 1) of pageSize entries, both required in the body. */
    static <T> List<T> slice(List<T> all, JsonObject body) throws Refusal {
        int pageNo = Math.max(1, number(body, "pageNo"));
        int pageSize = Math.max(1, number(body, "pageSize"));
        return all.subList(Math.min(all.size(), (pageNo - 1) * pageSize), Math.min(all.size(), pageNo * pageSize));
    }

    /** How many pages of the body's pageSize the count fills. */
    static int pages(int count, JsonObject body) throws Refusal {
        int pageSize = Math.max(1, number(body, "pageSize"));
        return (count + pageSize - 1) / pageSize;
    }

    static JsonArray copies(List<? extends JsonElement> all) {
        JsonArray a = new JsonArray();
        for (JsonElement e : all) {
            a.add(e.deepCopy());
        }
        return a;
    }

    /** The page the body asks for, as the paged lists read it: pageNo, maxPageSize (the page count), resultList. */
    static JsonObject page(List<? extends JsonElement> all, JsonObject body) throws Refusal {
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", Math.max(1, number(body, "pageNo")));
        page.addProperty("maxPageSize", pages(all.size(), body));
        page.add("resultList", copies(slice(all, body)));
        return page;
    }

    /** One channel's sale state; a stop takes the stopSaleReasonCode and remark of from. */
    static void setChannel(JsonObject channel, int saleStatus, JsonObject from) {
        channel.addProperty("saleStatus", saleStatus);
        channel.addProperty("stopSaleReasonCode", saleStatus == 0 ? intOf(from, "stopSaleReasonCode", 0) : 0);
        channel.add("remark", saleStatus == 0 && from.has("remark") ? from.get("remark") : JsonNull.INSTANCE);
    }

    /**
     * neverStopSaleStatus 1 stops every channel for good (with the body's reason); 0 cancels that
     * and leaves the channels stopped for the store to open again.
     */
    static void setNeverStop(JsonObject p, int status, JsonObject body) {
        p.addProperty("neverStopSaleStatus", status);
        for (JsonElement ce : p.getAsJsonArray("switchVOS")) {
            if (status == 1) {
                setChannel(ce.getAsJsonObject(), 0, body);
            } else {
                ce.getAsJsonObject().addProperty("saleStatus", 0);
            }
        }
    }
}
