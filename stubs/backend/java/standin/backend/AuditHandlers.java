// Stand-in for the store backend's product audit and price audit services (product/audit/*,
// priceAudit/*), answered from the seed keys "productAudits" and "priceAudits".
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

final class AuditHandlers {
    private AuditHandlers() {
    }

    static void register(Map<String, Handler> handlers) {
        handlers.put("product/audit/auditProductQuery", AuditHandlers::auditProductQuery);
        handlers.put("product/audit/auditProductInfo", AuditHandlers::auditProductInfo);
        handlers.put("priceAudit/queryAuditProduct", AuditHandlers::queryAuditProduct);
        handlers.put("priceAudit/aduitProductPrice", AuditHandlers::aduitProductPrice);
    }

    /**
     * body: auditStatus ("" for all, else 0 pending, 1 rejected, 2 approved), pageNo, pageSize.
     */
    static JsonElement auditProductQuery(JsonObject body, JsonObject state) throws Refusal {
        JsonElement status = body.get("auditStatus");
        boolean all = status == null || status.getAsString().isEmpty();
        JsonArray matching = new JsonArray();
        int rejectCount = 0;
        for (JsonElement e : state.getAsJsonArray("productAudits")) {
            int s = e.getAsJsonObject().get("auditStatus").getAsInt();
            if (s == 1) {
                rejectCount++;
            }
            if (all || s == status.getAsInt()) {
                matching.add(listed(e.getAsJsonObject(), "product"));
            }
        }
        int pageNo = required(body, "pageNo");
        int pageSize = required(body, "pageSize");
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("maxPageSize", (matching.size() + pageSize - 1) / pageSize);
        page.add("resultList", slice(matching, pageNo, pageSize));
        JsonObject result = new JsonObject();
        result.addProperty("rejectCount", rejectCount);
        result.add("auditDTOPageBean", page);
        return result;
    }

    /**
     * body: auditId. Answers the audited product as the product editor reads it.
     */
    static JsonElement auditProductInfo(JsonObject body, JsonObject state) throws Refusal {
        long auditId = body.has("auditId") ? body.get("auditId").getAsLong() : -1;
        for (JsonElement e : state.getAsJsonArray("productAudits")) {
            JsonObject audit = e.getAsJsonObject();
            if (audit.get("auditId").getAsLong() == auditId) {
                return audit.get("product");
            }
        }
        throw new Refusal(1, "审核记录不存在: " + auditId);
    }

    /**
     * body: status (40 all, 10 pending, 20 approved, 30 rejected), pageNo, pageSize.
     */
    static JsonElement queryAuditProduct(JsonObject body, JsonObject state) throws Refusal {
        int status = required(body, "status");
        JsonArray matching = new JsonArray();
        int rejectCount = 0;
        for (JsonElement e : state.getAsJsonArray("priceAudits")) {
            int s = e.getAsJsonObject().get("status").getAsInt();
            if (s == 30) {
                rejectCount++;
            }
            if (status == 40 || s == status) {
                matching.add(e.deepCopy());
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("rejectAduitCount", rejectCount);
        entry.add("priceAduitList", slice(matching, required(body, "pageNo"), required(body, "pageSize")));
        JsonArray resultList = new JsonArray();
        resultList.add(entry);
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", matching.size());
        result.add("resultList", resultList);
        return result;
    }

    /**
     * body: skuId, aduitAfter (the new price in fen). The rejected audit of that sku takes the new
     * price and goes back to pending.
     */
    static JsonElement aduitProductPrice(JsonObject body, JsonObject state) throws Refusal {
        if (!body.has("skuId") || !body.has("aduitAfter")) {
            throw new Refusal(1, "缺少参数 skuId 或 aduitAfter");
        }
        long skuId = body.get("skuId").getAsLong();
        for (JsonElement e : state.getAsJsonArray("priceAudits")) {
            JsonObject audit = e.getAsJsonObject();
            if (audit.get("skuId").getAsLong() == skuId && audit.get("status").getAsInt() == 30) {
                long fen = body.get("aduitAfter").getAsLong();
                audit.addProperty("aduitAfter", BigDecimal.valueOf(fen, 2).toPlainString());
                audit.addProperty("status", 10);
                return JsonNull.INSTANCE;
            }
        }
        throw new Refusal(1, "没有驳回的价格审核: " + skuId);
    }

    /** A copy of the audit without the named detail object, as the list shows it. */
    private static JsonObject listed(JsonObject audit, String detail) {
        JsonObject copy = audit.deepCopy();
        copy.remove(detail);
        return copy;
    }

    private static JsonArray slice(JsonArray all, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < all.size() && i < pageNo * pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int required(JsonObject body, String name) throws Refusal {
        if (!body.has(name)) {
            throw new Refusal(1, "缺少参数 " + name);
        }
        return body.get(name).getAsInt();
    }
}
