// Stand-in for the store backend's batch sale-state services (the batch management screens'
// calls): all-platform sale on/off, batch permanent stop set/cancel, set sale for all of a category.
package standin.backend;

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
        // channelStatus 1: sellable on every channel, 0: not sellable (with the reason, if sent)
        handlers.put("product/appStation/setAllPlatformSale", (body, state) -> {
            int status = need(body, "channelStatus").getAsInt();
            for (JsonObject product : bySkuIds(body, state)) {
                setChannels(product, status, body);
            }
            return JsonNull.INSTANCE;
        });
        // neverStopSaleStatus 1: permanent stop, 0: cancelled
        handlers.put("product/appStation/setBatchNeverSaleStatus", (body, state) -> {
            int status = need(body, "neverStopSaleStatus").getAsInt();
            for (JsonObject product : bySkuIds(body, state)) {
                product.addProperty("neverStopSaleStatus", status);
            }
            return JsonNull.INSTANCE;
        });
        // the listed spus, or every product of a first- (level 1) or second-level (level 2) category
        handlers.put("product/appStation/setSaleAll", (body, state) -> {
            int status = need(body, "saleStatus").getAsInt();
            List<JsonObject> targets = new ArrayList<>();
            if (body.has("spuIdList")) {
                for (JsonElement id : body.getAsJsonArray("spuIdList")) {
                    targets.add(find(state, "productId", id.getAsString()));
                }
            } else {
                int level = need(body, "level").getAsInt();
                String code = need(body, "categoryCode").getAsString();
                String field = level == 1 ? "firstFrontCategoryCode" : "secondFrontCategoryCode";
                for (JsonElement e : state.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.has(field) && code.equals(p.get(field).getAsString())) {
                        targets.add(p);
                    }
                }
            }
            for (JsonObject product : targets) {
                setChannels(product, status, body);
            }
            return JsonNull.INSTANCE;
        });
    }

    private static JsonElement need(JsonObject body, String field) throws Refusal {
        if (!body.has(field) || body.get(field).isJsonNull()) {
            throw new Refusal(1, "missing " + field);
        }
        return body.get(field);
    }

    private static List<JsonObject> bySkuIds(JsonObject body, JsonObject state) throws Refusal {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : need(body, "skuIdList").getAsJsonArray()) {
            found.add(find(state, "skuId", id.getAsString()));
        }
        return found;
    }

    private static JsonObject find(JsonObject state, String field, String value) throws Refusal {
        for (JsonElement e : state.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has(field) && value.equals(p.get(field).getAsString())) {
                return p;
            }
        }
        throw new Refusal(1, "unknown " + field + " " + value);
    }

    private static void setChannels(JsonObject product, int saleStatus, JsonObject body) {
        JsonArray channels = product.getAsJsonArray("switchVOS");
        if (channels == null) {
            return;
        }
        for (JsonElement e : channels) {
            JsonObject channel = e.getAsJsonObject();
            channel.addProperty("saleStatus", saleStatus);
            if (saleStatus == 0 && body.has("stopSaleReasonCode")) {
                channel.addProperty("stopSaleReasonCode", body.get("stopSaleReasonCode").getAsInt());
                channel.addProperty("remark", body.has("remark") ? body.get("remark").getAsString() : "");
            }
        }
    }
}
