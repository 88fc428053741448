// Stand-in for the store backend's batch sale-state services that the batch management screens
// call: all-platform sale on/off, batch permanent stop set/cancel, and set sale for the chosen
// products or a whole category. Each changes the products in the state's "products", the way
// ProductHandlers changes one product.
package standin.backend;

import static standin.backend.ProductHandlers.intOf;
import static standin.backend.ProductHandlers.product;
import static standin.backend.ProductHandlers.required;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BatchHandlers {

    private BatchHandlers() {
    }

    static void register(Map<String, Handler> handlers) {
        handlers.put("product/appStation/setAllPlatformSale", BatchHandlers::setAllPlatformSale);
        handlers.put("product/appStation/setBatchNeverSaleStatus", BatchHandlers::setNeverSaleStatus);
        handlers.put("product/appStation/setSaleAll", BatchHandlers::setSaleAll);
    }

    /** channelStatus 1 opens every controlled channel of the listed skus, 0 stops them (with the reason sent). */
    private static JsonElement setAllPlatformSale(JsonObject body, JsonObject state) throws Refusal {
        int status = Integer.parseInt(required(body, "channelStatus"));
        for (JsonObject p : skus(body, state)) {
            setChannels(p, status, body);
        }
        return JsonNull.INSTANCE;
    }

    /** neverStopSaleStatus 1 stops the listed skus for good on every channel; 0 cancels that. */
    private static JsonElement setNeverSaleStatus(JsonObject body, JsonObject state) throws Refusal {
        int status = Integer.parseInt(required(body, "neverStopSaleStatus"));
        if (status != 0 && status != 1) {
            throw new Refusal(1, "neverStopSaleStatus 只能是 0 或 1");
        }
        for (JsonObject p : skus(body, state)) {
            p.addProperty("neverStopSaleStatus", status);
            for (JsonElement ce : p.getAsJsonArray("switchVOS")) {
                JsonObject c = ce.getAsJsonObject();
                c.addProperty("saleStatus", 0);
                if (status == 1) {
                    c.addProperty("stopSaleReasonCode", intOf(body, "stopSaleReasonCode", 0));
                    c.add("remark", body.has("remark") ? body.get("remark") : JsonNull.INSTANCE);
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The listed spus (productId), or every product of a first- (level 1) or second-level (level 2) category. */
    private static JsonElement setSaleAll(JsonObject body, JsonObject state) throws Refusal {
        int status = Integer.parseInt(required(body, "saleStatus"));
        List<JsonObject> targets = new ArrayList<>();
        JsonArray spus = body.getAsJsonArray("spuIdList");
        if (spus != null) {
            for (JsonElement id : spus) {
                targets.add(byField(state, "productId", id.getAsString()));
            }
        } else {
            String code = required(body, "categoryCode");
            int level = Integer.parseInt(required(body, "level"));
            String key = level == 1 ? "firstFrontCategoryCode" : level == 2 ? "secondFrontCategoryCode" : null;
            if (key == null) {
                throw new Refusal(1, "level 只能是 1 或 2");
            }
            for (JsonElement e : state.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has(key) && code.equals(p.get(key).getAsString())) {
                    targets.add(p);
                }
            }
        }
        for (JsonObject p : targets) {
            setChannels(p, status, body);
        }
        return JsonNull.INSTANCE;
    }

    private static List<JsonObject> skus(JsonObject body, JsonObject state) throws Refusal {
        JsonArray ids = body.getAsJsonArray("skuIdList");
        if (ids == null || ids.size() == 0) {
            throw new Refusal(1, "缺少参数：skuIdList");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids) {
            found.add(product(state, id.getAsString()));
        }
        return found;
    }

    private static JsonObject byField(JsonObject state, String key, String value) throws Refusal {
        for (JsonElement e : state.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has(key) && p.get(key).getAsString().equals(value)) {
                return p;
            }
        }
        throw new Refusal(1, "商品不存在：" + value);
    }

    private static void setChannels(JsonObject p, int saleStatus, JsonObject body) {
        for (JsonElement ce : p.getAsJsonArray("switchVOS")) {
            JsonObject c = ce.getAsJsonObject();
            if (intOf(c, "controlSwitch", 0) != 1) {
                continue;
            }
            c.addProperty("saleStatus", saleStatus);
            c.addProperty("stopSaleReasonCode", saleStatus == 0 ? intOf(body, "stopSaleReasonCode", 0) : 0);
            c.add("remark", saleStatus == 0 && body.has("remark") ? body.get("remark") : JsonNull.INSTANCE);
        }
    }
}
