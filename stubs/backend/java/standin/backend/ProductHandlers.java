// Stand-in for the store backend's product operations (browse, search and the per-product
// actions of the product management screens). Each answer is computed from the state's
// "categories", "products", "stopSaleReasons" and "safetyStocks"; updates change that state.
package standin.backend;

import static standin.backend.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProductHandlers {

    private ProductHandlers() {
    }

    static void register(Map<String, Handler> handlers) {
        handlers.put("category/query", ProductHandlers::queryCategory);
        handlers.put("product/station/query", ProductHandlers::queryProducts);
        handlers.put("product/station/search", ProductHandlers::searchProducts);
        handlers.put("product/getProductBySkuId", ProductHandlers::saleStateBySkuId);
        handlers.put("product/getStopSaleReasonCode", (body, state) -> state.get("stopSaleReasons").deepCopy());
        handlers.put("product/appStation/setAppSale", ProductHandlers::setAppSale);
        handlers.put("product/appStation/setNeverStopSale", ProductHandlers::setNeverStopSale);
        handlers.put("product/station/setStationPriceAndStock", ProductHandlers::setPriceAndStock);
        handlers.put("stock/batchGetErpSafeStock", ProductHandlers::getSafeStock);
        handlers.put("stock/batchUpdateErpSafeStock", ProductHandlers::updateSafeStock);
        handlers.put("price/app/setChannelPriceAppoint", ProductHandlers::setChannelPrice);
        handlers.put("price/app/batchUpdateErpFlagSync", ProductHandlers::setPriceSync);
        handlers.put("stock/batchOfflineStockStatusUpdate", ProductHandlers::setOfflineStock);
    }

    /**
     * The product's sale status as the tabs filter it: 2 permanently stopped, 1 on sale in at least
     * one channel, 0 otherwise.
     */
    private static int saleStatus(JsonObject p) {
        if (intOf(p, "neverStopSaleStatus", 0) == 1) {
            return 2;
        }
        JsonArray channels = p.getAsJsonArray("switchVOS");
        if (channels != null) {
            for (JsonElement c : channels) {
                if (intOf(c.getAsJsonObject(), "saleStatus", 0) == 1) {
                    return 1;
                }
            }
        }
        return 0;
    }

    private static boolean inCategory(JsonObject p, String code) {
        return code.isEmpty() || code.equals(text(p, "firstFrontCategoryCode"))
                || code.equals(text(p, "secondFrontCategoryCode")) || code.equals(text(p, "thirdFrontCategoryCode"));
    }

    /** The products of the category (all for "") in the body's onlineSaleStatus (any when absent). */
    private static List<JsonObject> matching(JsonObject state, String code, JsonObject body) {
        JsonElement wanted = body.get("onlineSaleStatus");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (inCategory(p, code) && (wanted == null || wanted.isJsonNull() || saleStatus(p) == wanted.getAsInt())) {
                found.add(p);
            }
        }
        return found;
    }

    /** The reply form of a changed product: the fields the lists merge back by skuId. */
    private static JsonObject saleFields(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("skuId", p.get("skuId"));
        o.addProperty("neverStopSaleStatus", intOf(p, "neverStopSaleStatus", 0));
        o.addProperty("offlineSaleStatus", intOf(p, "offlineSaleStatus", 0));
        o.add("switchVOS", p.has("switchVOS") ? p.get("switchVOS").deepCopy() : new JsonArray());
        return o;
    }

    // ---- browse and search ----

    private static JsonElement queryCategory(JsonObject body, JsonObject state) {
        JsonArray tree = state.getAsJsonArray("categories").deepCopy();
        countProducts(tree, state, body);
        return tree;
    }

    private static void countProducts(JsonArray categories, JsonObject state, JsonObject body) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("productCount", matching(state, c.get("categoryCode").getAsString(), body).size());
            JsonArray children = c.getAsJsonArray("children");
            c.addProperty("hasChildren", children != null && children.size() > 0 ? 1 : 0);
            if (children != null) {
                countProducts(children, state, body);
            }
        }
    }

    private static JsonElement queryProducts(JsonObject body, JsonObject state) throws Refusal {
        List<JsonObject> found = matching(state, text(body, "categoryCode"), body);
        JsonObject result = page(found, body);
        result.addProperty("pageSize", Math.max(1, number(body, "pageSize")));
        result.addProperty("totalCount", found.size());
        result.addProperty("categorySkuTotalCount", found.size());
        return result;
    }

    /** "first/second/third" category names of a product, as the search groups are headed. */
    private static String categoryPath(JsonObject state, JsonObject p) {
        StringBuilder path = new StringBuilder();
        JsonArray level = state.getAsJsonArray("categories");
        for (String key : new String[]{"firstFrontCategoryCode", "secondFrontCategoryCode", "thirdFrontCategoryCode"}) {
            if (text(p, key).isEmpty() || level == null) {
                break;
            }
            JsonArray next = null;
            for (JsonObject c : where(level, "categoryCode", text(p, key))) {
                path.append(path.length() > 0 ? "/" : "").append(c.get("categoryName").getAsString());
                next = c.getAsJsonArray("children");
            }
            level = next;
        }
        return path.toString();
    }

    private static JsonElement searchProducts(JsonObject body, JsonObject state) throws Refusal {
        String keyword = required(body, "keyword");
        // Hits of one category path stay together, in the order their first hit came.
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement e : state.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            for (String key : new String[]{"productName", "upc", "skuId", "outSkuId"}) {
                if (text(p, key).contains(keyword)) {
                    groups.computeIfAbsent(categoryPath(state, p), k -> new ArrayList<>()).add(p);
                    break;
                }
            }
        }
        List<JsonObject> ordered = new ArrayList<>();
        groups.values().forEach(ordered::addAll);
        JsonArray resultList = new JsonArray();
        JsonObject group = null;
        for (JsonObject p : slice(ordered, body)) {
            String path = categoryPath(state, p);
            if (group == null || !group.get("categoryPath").getAsString().equals(path)) {
                group = new JsonObject();
                group.addProperty("categoryPath", path);
                group.add("productList", new JsonArray());
                resultList.add(group);
            }
            group.getAsJsonArray("productList").add(p.deepCopy());
        }
        JsonObject result = new JsonObject();
        // The search screen compares this with its page index: it is the number of pages.
        result.addProperty("totalCount", pages(ordered.size(), body));
        result.add("resultList", resultList);
        return result;
    }

    // ---- sale state ----

    private static JsonElement saleStateBySkuId(JsonObject body, JsonObject state) throws Refusal {
        JsonObject o = saleFields(product(state, required(body, "skuId")));
        o.remove("skuId");
        return o;
    }

    private static JsonElement setAppSale(JsonObject body, JsonObject state) throws Refusal {
        JsonObject p = product(state, required(body, "skuId"));
        for (JsonElement we : list(body, "channelStatusList")) {
            JsonObject w = we.getAsJsonObject();
            for (JsonElement ce : p.getAsJsonArray("switchVOS")) {
                JsonObject c = ce.getAsJsonObject();
                if (intOf(c, "channelCode", -1) == intOf(w, "channelCode", -2) && intOf(c, "controlSwitch", 0) == 1) {
                    setChannel(c, intOf(w, "saleStatus", 0), w);
                }
            }
        }
        JsonArray result = new JsonArray();
        result.add(saleFields(p));
        return result;
    }

    private static JsonElement setNeverStopSale(JsonObject body, JsonObject state) throws Refusal {
        JsonObject p = product(state, required(body, "skuId"));
        setNeverStop(p, either(body, "neverStopSaleStatus", 0, 1), body);
        JsonArray result = new JsonArray();
        result.add(saleFields(p));
        return result;
    }

    // ---- price and stock ----

    private static JsonElement setPriceAndStock(JsonObject body, JsonObject state) throws Refusal {
        JsonObject p = product(state, required(body, "skuId"));
        long stock = Long.parseLong(required(body, "stationStock"));
        if (stock < 0) {
            throw new Refusal(1, "库存不能小于0");
        }
        JsonElement price = body.get("unifyPrice");
        if (price != null && !price.isJsonNull()) {
            if (price.getAsLong() <= 0) {
                throw new Refusal(1, "价格不能小于0.01元");
            }
            p.addProperty("unifyPrice", price.getAsString());
        }
        p.addProperty("stock", stock);
        JsonObject result = new JsonObject();
        result.addProperty("offlineSaleStatus", intOf(p, "offlineSaleStatus", 0));
        result.addProperty("neverStopSaleStatus", intOf(p, "neverStopSaleStatus", 0));
        return result;
    }

    private static JsonElement getSafeStock(JsonObject body, JsonObject state) throws Refusal {
        JsonArray result = new JsonArray();
        for (JsonElement e : list(body, "list")) {
            String skuId = required(e.getAsJsonObject(), "skuId");
            JsonObject entry = new JsonObject();
            entry.add("skuId", product(state, skuId).get("skuId"));
            List<JsonObject> known = where(state.getAsJsonArray("safetyStocks"), "skuId", skuId);
            entry.addProperty("erpStkSafe", known.isEmpty() ? 0 : known.get(0).get("erpStkSafe").getAsLong());
            result.add(entry);
        }
        return result;
    }

    private static JsonElement updateSafeStock(JsonObject body, JsonObject state) throws Refusal {
        for (JsonElement e : list(body, "list")) {
            JsonObject w = e.getAsJsonObject();
            String skuId = required(w, "skuId");
            JsonObject p = product(state, skuId);
            long value = w.get("erpStkSafe").getAsLong();
            if (value < 0) {
                throw new Refusal(1, "安全库存不能小于0");
            }
            List<JsonObject> known = where(state.getAsJsonArray("safetyStocks"), "skuId", skuId);
            if (known.isEmpty()) {
                known.add(new JsonObject());
                known.get(0).add("skuId", p.get("skuId"));
                state.getAsJsonArray("safetyStocks").add(known.get(0));
            }
            known.get(0).addProperty("erpStkSafe", value);
        }
        return JsonNull.INSTANCE;
    }

    private static JsonElement setChannelPrice(JsonObject body, JsonObject state) throws Refusal {
        JsonObject p = product(state, required(body, "skuId"));
        for (JsonElement e : list(body, "priceChannelAppointList")) {
            JsonObject w = e.getAsJsonObject();
            List<JsonObject> channel = where(p.getAsJsonArray("channelInfos"), "channelCode", required(w, "channelId"));
            if (channel.isEmpty()) {
                throw new Refusal(1, "渠道不存在：" + w.get("channelId").getAsInt());
            }
            long price = w.get("priceAppoint").getAsLong();
            // -1 cancels the appointed price, so the channel's own price applies again.
            if (price == -1) {
                channel.get(0).add("priceAppoint", JsonNull.INSTANCE);
            } else if (price > 0) {
                channel.get(0).addProperty("priceAppoint", String.valueOf(price));
            } else {
                throw new Refusal(1, "价格可输入范围为0.01~999999.99");
            }
        }
        return JsonNull.INSTANCE;
    }

    /** syncFlag 1 receives the offline price (erpPrice), 2 shields it; the flag is kept as syncPriceFlag. */
    private static JsonElement setPriceSync(JsonObject body, JsonObject state) throws Refusal {
        JsonObject result = null;
        for (JsonElement e : list(body, "syncPriceList")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject p = product(state, required(w, "skuId"));
            int flag = either(w, "syncFlag", 1, 2);
            p.addProperty("syncPriceFlag", flag);
            if (flag == 1 && p.has("erpPrice")) {
                p.add("unifyPrice", p.get("erpPrice"));
            }
            if (result == null) {
                result = new JsonObject();
                result.add("priceBase", p.get("unifyPrice"));
            }
        }
        return result;
    }

    /** erpStkRecv 1 takes the offline stock (erpStock) and keeps it in use, 0 stops using it. */
    private static JsonElement setOfflineStock(JsonObject body, JsonObject state) throws Refusal {
        JsonObject result = null;
        for (JsonElement e : list(body, "list")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject p = product(state, required(w, "skuId"));
            int recv = either(w, "erpStkRecv", 0, 1);
            p.addProperty("syncErpStockFlag", recv);
            if (recv == 1 && p.has("erpStock")) {
                p.add("stock", p.get("erpStock"));
            }
            if (result == null) {
                result = new JsonObject();
                result.add("stockAvl", p.get("stock"));
            }
        }
        return result;
    }
}
