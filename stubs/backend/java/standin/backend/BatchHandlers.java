// Stand-in for the store backend's batch sale-state services that the batch management screens
// call: all-platform sale on/off, batch permanent stop set/cancel, and set sale for the chosen
// products or a whole category. Each changes the products in the state's "products", the way
// ProductHandlers changes one product.
package standin.backend;

import static standin.backend.Json.*;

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
        int status = number(body, "channelStatus");
        for (JsonObject p : skus(body, state)) {
            setChannels(p, status, body);
        }
        return JsonNull.INSTANCE;
    }

    /** neverStopSaleStatus 1 stops the listed skus for good on every channel; 0 cancels that. */
    private static JsonElement setNeverSaleStatus(JsonObject body, JsonObject state) throws Refusal {
        int status = either(body, "neverStopSaleStatus", 0, 1);
        for (JsonObject p : skus(body, state)) {
            setNeverStop(p, status, body);
        }
        return JsonNull.INSTANCE;
    }

    /** The skus of the listed spus (productId), or every product of a first- (level 1) or second-level (level 2) category. */
    private static JsonElement setSaleAll(JsonObject body, JsonObject state) throws Refusal {
        int status = number(body, "saleStatus");
        JsonArray products = state.getAsJsonArray("products");
        List<JsonObject> targets = new ArrayList<>();
        JsonArray spus = body.getAsJsonArray("spuIdList");
        if (spus != null) {
            for (JsonElement id : spus) {
                List<JsonObject> skus = where(products, "productId", id.getAsString());
                if (skus.isEmpty()) {
                    throw new Refusal(1, "商品不存在: " + id.getAsString());
                }
                targets.addAll(skus);
            }
        } else {
            String code = required(body, "categoryCode");
            int level = either(body, "level", 1, 2);
            targets = where(products, level == 1 ? "firstFrontCategoryCode" : "secondFrontCategoryCode", code);
        }
        for (JsonObject p : targets) {
            setChannels(p, status, body);
        }
        return JsonNull.INSTANCE;
    }

    private static List<JsonObject> skus(JsonObject body, JsonObject state) throws Refusal {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : list(body, "skuIdList")) {
            found.add(product(state, id.getAsString()));
        }
        return found;
    }

    private static void setChannels(JsonObject p, int saleStatus, JsonObject body) {
        for (JsonElement ce : p.getAsJsonArray("switchVOS")) {
            if (intOf(ce.getAsJsonObject(), "controlSwitch", 0) == 1) {
                setChannel(ce.getAsJsonObject(), saleStatus, body);
            }
        }
    }
}
