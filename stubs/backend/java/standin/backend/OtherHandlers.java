// Stand-in for the store backend's performance review and scan-side sku services: the monthly
// performance results (state "performance": "yyyy-MM" -> list of station results) and the lookup
// and updates of the state's "products" by upc / skuId.
package standin.backend;

import static standin.backend.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

final class OtherHandlers {

    private OtherHandlers() {
    }

    static void register(Map<String, Handler> handlers) {
        handlers.put("performance/queryPerformanceResult", (body, state) -> {
            JsonElement month = state.getAsJsonObject("performance").get(required(body, "performanceDate"));
            return month != null ? month.deepCopy() : new JsonArray();
        });
        handlers.put("sku/querySkuListByUpc", (body, state) -> {
            // Every product with this upc, in the shape Product reads.
            JsonArray found = new JsonArray();
            for (JsonObject p : where(state.getAsJsonArray("products"), "upc", required(body, "upc"))) {
                JsonObject sku = new JsonObject();
                sku.add("skuId", p.get("skuId"));
                sku.add("skuName", p.get("productName"));
                sku.add("upc", p.get("upc"));
                sku.add("skuImgUrl", p.get("skuImgUrl"));
                sku.addProperty("skuLocation", intOf(p, "skuLocation", 0));
                sku.addProperty("isSale", intOf(p, "isSale", 0));
                found.add(sku);
            }
            return found;
        });
        handlers.put("sku/updateProductLocation", (body, state) -> {
            product(state, required(body, "skuId")).addProperty("skuLocation", number(body, "location"));
            return JsonNull.INSTANCE;
        });
        handlers.put("sku/updateSaleStatus", (body, state) -> {
            product(state, required(body, "skuId")).addProperty("isSale", number(body, "isSale"));
            return JsonNull.INSTANCE;
        });
        handlers.put("sku/updateProductQty", (body, state) -> {
            // The stock becomes qty; "type" (the caller's second argument) is not interpreted.
            product(state, required(body, "skuId")).addProperty("stock", number(body, "qty"));
            return JsonNull.INSTANCE;
        });
    }
}
