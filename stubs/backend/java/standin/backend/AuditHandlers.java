// Stand-in for the store backend's product audit and price audit services (product/audit/*,
// priceAudit/*), answered from the seed keys "productAudits" and "priceAudits".
package standin.backend;

import static standin.backend.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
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
        String status = text(body, "auditStatus");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("productAudits")) {
            JsonObject audit = e.getAsJsonObject();
            if (status.isEmpty() || text(audit, "auditStatus").equals(status)) {
                // The list shows the audit without its product detail.
                matching.add(audit.deepCopy());
                matching.get(matching.size() - 1).remove("product");
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("rejectCount", where(state.getAsJsonArray("productAudits"), "auditStatus", "1").size());
        result.add("auditDTOPageBean", page(matching, body));
        return result;
    }

    /**
     * body: auditId. Answers the audited product as the product editor reads it.
     */
    static JsonElement auditProductInfo(JsonObject body, JsonObject state) throws Refusal {
        String auditId = required(body, "auditId");
        for (JsonObject audit : where(state.getAsJsonArray("productAudits"), "auditId", auditId)) {
            return audit.get("product").deepCopy();
        }
        throw new Refusal(1, "审核记录不存在: " + auditId);
    }

    /**
     * body: status (40 all, 10 pending, 20 approved, 30 rejected), pageNo, pageSize. A status
     * with no audits gets an empty resultList.
     */
    static JsonElement queryAuditProduct(JsonObject body, JsonObject state) throws Refusal {
        int status = number(body, "status");
        JsonArray audits = state.getAsJsonArray("priceAudits");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : audits) {
            if (status == 40 || e.getAsJsonObject().get("status").getAsInt() == status) {
                matching.add(e.getAsJsonObject());
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("rejectAduitCount", where(audits, "status", "30").size());
        entry.add("priceAduitList", copies(slice(matching, body)));
        JsonArray resultList = new JsonArray();
        if (!matching.isEmpty()) {
            resultList.add(entry);
        }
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
        String skuId = required(body, "skuId");
        long fen = Long.parseLong(required(body, "aduitAfter"));
        for (JsonObject audit : where(state.getAsJsonArray("priceAudits"), "skuId", skuId)) {
            if (audit.get("status").getAsInt() == 30) {
                audit.addProperty("aduitAfter", BigDecimal.valueOf(fen, 2).toPlainString());
                audit.addProperty("status", 10);
                return JsonNull.INSTANCE;
            }
        }
        throw new Refusal(1, "没有驳回的价格审核: " + skuId);
    }
}
