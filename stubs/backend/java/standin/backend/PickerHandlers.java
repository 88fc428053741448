// Stand-in for the store backend's operations behind the pickers (brand search, store categories,
// standard goods and their images), answered from the state's "brands", "storeCategories" and
// "standardGoods".
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PickerHandlers {
    private PickerHandlers() {
    }

    static void register(Map<String, Handler> handlers) {
        handlers.put("product/audit/brandQuery", PickerHandlers::brandQuery);
        handlers.put("category/appCreate/queryFront", (body, state) -> state.getAsJsonArray("storeCategories").deepCopy());
        handlers.put("product/appStation/queryStandard", PickerHandlers::queryStandard);
        handlers.put("product/appStation/queryStandard/queryStandardImg", PickerHandlers::queryStandardImg);
    }

    /** Brands whose name holds brandName (all when it is absent), one page of pageSize from pageNo 1. */
    private static JsonElement brandQuery(JsonObject body, JsonObject state) throws Refusal {
        if (!body.has("pageNo") || !body.has("pageSize")) {
            throw new Refusal(1, "pageNo and pageSize are required");
        }
        String name = text(body, "brandName");
        int pageNo = body.get("pageNo").getAsInt();
        int pageSize = body.get("pageSize").getAsInt();
        if (pageNo < 1 || pageSize < 1) {
            throw new Refusal(1, "pageNo and pageSize start at 1");
        }
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement brand : state.getAsJsonArray("brands")) {
            if (brand.getAsJsonObject().get("brandName").getAsString().toLowerCase().contains(name.toLowerCase())) {
                found.add(brand);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            page.add(found.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("pageNo", pageNo);
        result.addProperty("maxPageSize", (found.size() + pageSize - 1) / pageSize);
        result.add("resultList", page);
        return result;
    }

    /** Standard goods of the asked skuType whose name holds skuName, or whose UPC is skuName. */
    private static JsonElement queryStandard(JsonObject body, JsonObject state) throws Refusal {
        String name = required(body, "skuName");
        JsonArray result = new JsonArray();
        for (JsonElement goods : matching(name, state)) {
            JsonObject g = goods.getAsJsonObject();
            if (!body.has("skuType") || !g.has("skuType") || g.get("skuType").getAsInt() == body.get("skuType").getAsInt()) {
                result.add(g.deepCopy());
            }
        }
        return result;
    }

    /** The images of the standard goods whose name holds skuName: one entry a product, URLs comma-joined. */
    private static JsonElement queryStandardImg(JsonObject body, JsonObject state) throws Refusal {
        String name = required(body, "skuName");
        JsonArray result = new JsonArray();
        for (JsonElement goods : matching(name, state)) {
            JsonArray images = goods.getAsJsonObject().getAsJsonArray("productImageList");
            if (images == null || images.size() == 0) {
                continue;
            }
            List<String> urls = new ArrayList<>();
            for (JsonElement url : images) {
                urls.add(url.getAsString());
            }
            JsonObject img = new JsonObject();
            img.addProperty("productImg", String.join(",", urls));
            result.add(img);
        }
        return result;
    }

    private static List<JsonElement> matching(String name, JsonObject state) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement goods : state.getAsJsonArray("standardGoods")) {
            JsonObject g = goods.getAsJsonObject();
            if (g.get("standardName").getAsString().contains(name) || name.equals(text(g, "upcCode"))) {
                found.add(goods);
            }
        }
        return found;
    }

    private static String required(JsonObject body, String field) throws Refusal {
        String value = text(body, field).trim();
        if (value.isEmpty()) {
            throw new Refusal(1, field + " is required");
        }
        return value;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
