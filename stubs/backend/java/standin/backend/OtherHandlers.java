package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Stands in for the store backend's performance review and scan-side sku services: the monthly
 * performance results (state "performance": "yyyy-MM" -> list of station results) and the lookup
 * and updates of the seed's "products" by upc / skuId.
 */
final class OtherHandlers {

    private OtherHandlers() {
    }

    static void register(Map<String, Handler> handlers) {
        handlers.put("performance/queryPerformanceResult", (body, state) -> {
            String date = text(body, "performanceDate");
            JsonObject months = state.has("performance") ? state.getAsJsonObject("performance") : new JsonObject();
            JsonElement month = months.get(date);
            return month != null ? month.deepCopy() : new JsonArray();
        });
        handlers.put("sku/querySkuListByUpc", (body, state) -> {
            // Every product with this upc, in the shape Product reads.
            String upc = text(body, "upc");
            JsonArray found = new JsonArray();
            for (JsonElement e : products(state)) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("upc") && !p.get("upc").isJsonNull() && upc.equals(p.get("upc").getAsString())) {
                    JsonObject sku = new JsonObject();
                    sku.add("skuId", p.get("skuId"));
                    sku.add("skuName", p.get("productName"));
                    sku.add("upc", p.get("upc"));
                    sku.add("skuImgUrl", p.get("skuImgUrl"));
                    sku.add("skuLocation", p.has("skuLocation") ? p.get("skuLocation") : new JsonPrimitive(0));
                    sku.add("isSale", p.has("isSale") ? p.get("isSale") : new JsonPrimitive(0));
                    found.add(sku);
                }
            }
            return found;
        });
        handlers.put("sku/updateProductLocation", (body, state) -> {
            product(state, text(body, "skuId")).add("skuLocation", new JsonPrimitive(number(body, "location")));
            return JsonNull.INSTANCE;
        });
        handlers.put("sku/updateSaleStatus", (body, state) -> {
            product(state, text(body, "skuId")).add("isSale", new JsonPrimitive(number(body, "isSale")));
            return JsonNull.INSTANCE;
        });
        handlers.put("sku/updateProductQty", (body, state) -> {
            // The stock becomes qty; "type" (the caller's second argument) is not interpreted.
            product(state, text(body, "skuId")).add("stock", new JsonPrimitive(number(body, "qty")));
            return JsonNull.INSTANCE;
        });
    }

    private static JsonArray products(JsonObject state) {
        return state.has("products") ? state.getAsJsonArray("products") : new JsonArray();
    }

    private static JsonObject product(JsonObject state, String skuId) throws Refusal {
        for (JsonElement e : products(state)) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("skuId") && skuId.equals(p.get("skuId").getAsString())) {
                return p;
            }
        }
        throw new Refusal(1, "商品不存在: " + skuId);
    }

    private static String text(JsonObject body, String name) throws Refusal {
        if (body == null || !body.has(name) || body.get(name).isJsonNull()) {
            throw new Refusal(1, "缺少参数: " + name);
        }
        return body.get(name).getAsString();
    }

    private static long number(JsonObject body, String name) throws Refusal {
        try {
            return Long.parseLong(text(body, name));
        } catch (NumberFormatException e) {
            throw new Refusal(1, "参数错误: " + name);
        }
    }
}
