// Stand-in for the store backend's product operations (browse, search and the per-product
// actions of the product management screens). Each answer is computed from the state's
// "categories", "products", "stopSaleReasons" and "safetyStocks"; updates change that state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductHandlers {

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

    // ---- shared helpers (also usable by other handlers working on "products") ----

    /** The product with this skuId, or a refusal. */
    static JsonObject product(JsonObject state, String skuId) throws Refusal {
        if (skuId != null) {
            for (JsonElement e : state.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("skuId").getAsString().equals(skuId)) {
                    return p;
                }
            }
        }
        throw new Refusal(1, "商品不存在：" + skuId);
    }

    /**
     * The product's sale status as the tabs filter it: 2 permanently stopped, 1 on sale in at least
     * one channel, 0 otherwise.
     */
    static int saleStatus(JsonObject p) {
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

    static int intOf(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static String required(JsonObject body, String key) throws Refusal {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            throw new Refusal(1, "缺少参数：" + key);
        }
        return e.getAsString();
    }

    private static boolean inCategory(JsonObject p, String code) {
        if (code == null || code.isEmpty()) {
            return true;
        }
        for (String key : new String[]{"firstFrontCategoryCode", "secondFrontCategoryCode", "thirdFrontCategoryCode"}) {
            JsonElement e = p.get(key);
            if (e != null && !e.isJsonNull() && code.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesStatus(JsonObject p, JsonObject body) {
        JsonElement wanted = body.get("onlineSaleStatus");
        return wanted == null || wanted.isJsonNull() || saleStatus(p) == wanted.getAsInt();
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
            int count = 0;
            for (JsonElement pe : state.getAsJsonArray("products")) {
                JsonObject p = pe.getAsJsonObject();
                if (inCategory(p, c.get("categoryCode").getAsString()) && matchesStatus(p, body)) {
                    count++;
                }
            }
            c.addProperty("productCount", count);
            JsonArray children = c.getAsJsonArray("children");
            c.addProperty("hasChildren", children != null && children.size() > 0 ? 1 : 0);
            if (children != null) {
                countProducts(children, state, body);
            }
        }
    }

    private static List<JsonObject> matching(JsonObject state, JsonObject body) {
        String code = body.has("categoryCode") ? body.get("categoryCode").getAsString() : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (inCategory(p, code) && matchesStatus(p, body)) {
                found.add(p);
            }
        }
        return found;
    }

    private static JsonElement queryProducts(JsonObject body, JsonObject state) throws Refusal {
        List<JsonObject> found = matching(state, body);
        int pageNo = Math.max(1, Integer.parseInt(required(body, "pageNo")));
        int pageSize = Math.max(1, Integer.parseInt(required(body, "pageSize")));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            page.add(found.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("pageNo", pageNo);
        result.addProperty("pageSize", pageSize);
        result.addProperty("totalCount", found.size());
        result.addProperty("maxPageSize", (found.size() + pageSize - 1) / pageSize);
        result.addProperty("categorySkuTotalCount", found.size());
        result.add("resultList", page);
        return result;
    }

    /** "first/second/third" category names of a product, as the search groups are headed. */
    private static String categoryPath(JsonObject state, JsonObject p) {
        StringBuilder path = new StringBuilder();
        JsonArray level = state.getAsJsonArray("categories");
        for (String key : new String[]{"firstFrontCategoryCode", "secondFrontCategoryCode", "thirdFrontCategoryCode"}) {
            JsonElement code = p.get(key);
            if (code == null || code.isJsonNull() || level == null) {
                break;
            }
            JsonArray next = null;
            for (JsonElement e : level) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("categoryCode").getAsString().equals(code.getAsString())) {
                    path.append(path.length() > 0 ? "/" : "").append(c.get("categoryName").getAsString());
                    next = c.getAsJsonArray("children");
                }
            }
            level = next;
        }
        return path.toString();
    }

    private static JsonElement searchProducts(JsonObject body, JsonObject state) throws Refusal {
        String keyword = required(body, "keyword");
        int pageNo = Math.max(1, Integer.parseInt(required(body, "pageNo")));
        int pageSize = Math.max(1, Integer.parseInt(required(body, "pageSize")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            for (String key : new String[]{"productName", "upc", "skuId", "outSkuId"}) {
                JsonElement v = p.get(key);
                if (v != null && !v.isJsonNull() && v.getAsString().contains(keyword)) {
                    found.add(p);
                    break;
                }
            }
        }
        // Hits of one category path stay together, in the order their first hit came.
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject p : found) {
            groups.computeIfAbsent(categoryPath(state, p), k -> new JsonArray()).add(p);
        }
        List<JsonObject> ordered = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            for (JsonElement e : g.getValue()) {
                ordered.add(e.getAsJsonObject());
                paths.add(g.getKey());
            }
        }
        JsonArray resultList = new JsonArray();
        JsonObject group = null;
        for (int i = (pageNo - 1) * pageSize; i < Math.min(ordered.size(), pageNo * pageSize); i++) {
            if (group == null || !group.get("categoryPath").getAsString().equals(paths.get(i))) {
                group = new JsonObject();
                group.addProperty("categoryPath", paths.get(i));
                group.add("productList", new JsonArray());
                resultList.add(group);
            }
            group.getAsJsonArray("productList").add(ordered.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        // The search screen compares this with its page index: it is the number of pages.
        result.addProperty("totalCount", (ordered.size() + pageSize - 1) / pageSize);
        result.add("resultList", resultList);
        return result;
    }

    // ---- sale state ----

    private static JsonElement saleStateBySkuId(JsonObject body, JsonObject state) throws Refusal {
        JsonObject p = product(state, required(body, "skuId"));
        JsonObject o = saleFields(p);
        o.remove("skuId");
        return o;
    }

    private static JsonElement setAppSale(JsonObject body, JsonObject state) throws Refusal {
        JsonObject p = product(state, required(body, "skuId"));
        JsonArray wanted = body.getAsJsonArray("channelStatusList");
        if (wanted == null || wanted.size() == 0) {
            throw new Refusal(1, "缺少参数：channelStatusList");
        }
        for (JsonElement we : wanted) {
            JsonObject w = we.getAsJsonObject();
            for (JsonElement ce : p.getAsJsonArray("switchVOS")) {
                JsonObject c = ce.getAsJsonObject();
                if (intOf(c, "channelCode", -1) != intOf(w, "channelCode", -2) || intOf(c, "controlSwitch", 0) != 1) {
                    continue;
                }
                int saleStatus = intOf(w, "saleStatus", 0);
                c.addProperty("saleStatus", saleStatus);
                c.addProperty("stopSaleReasonCode", saleStatus == 0 ? intOf(w, "stopSaleReasonCode", 0) : 0);
                c.add("remark", saleStatus == 0 && w.has("remark") ? w.get("remark") : JsonNull.INSTANCE);
            }
        }
        JsonArray result = new JsonArray();
        result.add(saleFields(p));
        return result;
    }

    private static JsonElement setNeverStopSale(JsonObject body, JsonObject state) throws Refusal {
        JsonObject p = product(state, required(body, "skuId"));
        int status = Integer.parseInt(required(body, "neverStopSaleStatus"));
        if (status != 0 && status != 1) {
            throw new Refusal(1, "neverStopSaleStatus 只能是 0 或 1");
        }
        p.addProperty("neverStopSaleStatus", status);
        // Setting it stops every channel (with the reason, when one is given); cancelling leaves
        // the channels stopped for the store to open again.
        for (JsonElement ce : p.getAsJsonArray("switchVOS")) {
            JsonObject c = ce.getAsJsonObject();
            c.addProperty("saleStatus", 0);
            if (status == 1) {
                c.addProperty("stopSaleReasonCode", intOf(body, "stopSaleReasonCode", 0));
                c.add("remark", body.has("remark") ? body.get("remark") : JsonNull.INSTANCE);
            }
        }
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
            p.addProperty("unifyPrice", String.valueOf(price.getAsLong()));
        }
        p.addProperty("stock", stock);
        JsonObject result = new JsonObject();
        result.addProperty("offlineSaleStatus", intOf(p, "offlineSaleStatus", 0));
        result.addProperty("neverStopSaleStatus", intOf(p, "neverStopSaleStatus", 0));
        return result;
    }

    private static JsonObject safetyStock(JsonObject state, String skuId) {
        for (JsonElement e : state.getAsJsonArray("safetyStocks")) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement getSafeStock(JsonObject body, JsonObject state) throws Refusal {
        JsonArray result = new JsonArray();
        JsonArray list = body.getAsJsonArray("list");
        if (list == null) {
            throw new Refusal(1, "缺少参数：list");
        }
        for (JsonElement e : list) {
            String skuId = e.getAsJsonObject().get("skuId").getAsString();
            product(state, skuId);
            JsonObject entry = new JsonObject();
            entry.add("skuId", new JsonPrimitive(Long.parseLong(skuId)));
            JsonObject known = safetyStock(state, skuId);
            entry.addProperty("erpStkSafe", known == null ? 0 : known.get("erpStkSafe").getAsLong());
            result.add(entry);
        }
        return result;
    }

    private static JsonElement updateSafeStock(JsonObject body, JsonObject state) throws Refusal {
        JsonArray list = body.getAsJsonArray("list");
        if (list == null || list.size() == 0) {
            throw new Refusal(1, "缺少参数：list");
        }
        for (JsonElement e : list) {
            JsonObject w = e.getAsJsonObject();
            String skuId = w.get("skuId").getAsString();
            product(state, skuId);
            long value = w.get("erpStkSafe").getAsLong();
            if (value < 0) {
                throw new Refusal(1, "安全库存不能小于0");
            }
            JsonObject known = safetyStock(state, skuId);
            if (known == null) {
                known = new JsonObject();
                known.add("skuId", new JsonPrimitive(Long.parseLong(skuId)));
                state.getAsJsonArray("safetyStocks").add(known);
            }
            known.addProperty("erpStkSafe", value);
        }
        return JsonNull.INSTANCE;
    }

    private static JsonElement setChannelPrice(JsonObject body, JsonObject state) throws Refusal {
        JsonObject p = product(state, required(body, "skuId"));
        JsonArray list = body.getAsJsonArray("priceChannelAppointList");
        if (list == null || list.size() == 0) {
            throw new Refusal(1, "缺少参数：priceChannelAppointList");
        }
        for (JsonElement e : list) {
            JsonObject w = e.getAsJsonObject();
            JsonObject channel = null;
            for (JsonElement ce : p.getAsJsonArray("channelInfos")) {
                if (intOf(ce.getAsJsonObject(), "channelCode", -1) == w.get("channelId").getAsInt()) {
                    channel = ce.getAsJsonObject();
                }
            }
            if (channel == null) {
                throw new Refusal(1, "渠道不存在：" + w.get("channelId").getAsInt());
            }
            long price = w.get("priceAppoint").getAsLong();
            // -1 cancels the appointed price, so the channel's own price applies again.
            if (price == -1) {
                channel.add("priceAppoint", JsonNull.INSTANCE);
            } else if (price > 0) {
                channel.addProperty("priceAppoint", String.valueOf(price));
            } else {
                throw new Refusal(1, "价格可输入范围为0.01~999999.99");
            }
        }
        return JsonNull.INSTANCE;
    }

    /** syncFlag 1 receives the offline price (erpPrice), 2 shields it; the flag is kept as syncPriceFlag. */
    private static JsonElement setPriceSync(JsonObject body, JsonObject state) throws Refusal {
        JsonArray list = body.getAsJsonArray("syncPriceList");
        if (list == null || list.size() == 0) {
            throw new Refusal(1, "缺少参数：syncPriceList");
        }
        JsonObject result = null;
        for (JsonElement e : list) {
            JsonObject w = e.getAsJsonObject();
            JsonObject p = product(state, w.get("skuId").getAsString());
            int flag = w.get("syncFlag").getAsInt();
            if (flag != 1 && flag != 2) {
                throw new Refusal(1, "syncFlag 只能是 1 或 2");
            }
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
        JsonArray list = body.getAsJsonArray("list");
        if (list == null || list.size() == 0) {
            throw new Refusal(1, "缺少参数：list");
        }
        JsonObject result = null;
        for (JsonElement e : list) {
            JsonObject w = e.getAsJsonObject();
            JsonObject p = product(state, w.get("skuId").getAsString());
            int recv = w.get("erpStkRecv").getAsInt();
            if (recv != 0 && recv != 1) {
                throw new Refusal(1, "erpStkRecv 只能是 0 或 1");
            }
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
