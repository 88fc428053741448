// Stand-in for the store backend's operations behind the pickers (brand search, store categories,
// standard goods and their images), answered from the state's "brands", "storeCategories" and
// "standardGoods".
package standin.backend;

import static standin.backend.Json.*;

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
        String name = text(body, "brandName").toLowerCase();
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement brand : state.getAsJsonArray("brands")) {
            if (text(brand.getAsJsonObject(), "brandName").toLowerCase().contains(name)) {
                found.add(brand);
            }
        }
        return page(found, body);
    }

    /** Standard goods of the asked skuType whose name holds skuName, or whose UPC is skuName. */
    private static JsonElement queryStandard(JsonObject body, JsonObject state) throws Refusal {
        JsonArray result = new JsonArray();
        for (JsonObject g : matching(body, state)) {
            if (!body.has("skuType") || !g.has("skuType") || g.get("skuType").getAsInt() == body.get("skuType").getAsInt()) {
                result.add(g.deepCopy());
            }
        }
        return result;
    }

    /** The images of the standard goods whose name holds skuName: one entry a product, URLs comma-joined. */
    private static JsonElement queryStandardImg(JsonObject body, JsonObject state) throws Refusal {
        JsonArray result = new JsonArray();
        for (JsonObject g : matching(body, state)) {
            JsonArray images = g.getAsJsonArray("productImageList");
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

    private static List<JsonObject> matching(JsonObject body, JsonObject state) throws Refusal {
        String name = required(body, "skuName").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement goods : state.getAsJsonArray("standardGoods")) {
            JsonObject g = goods.getAsJsonObject();
            if (g.get("standardName").getAsString().contains(name) || name.equals(text(g, "upcCode"))) {
                found.add(g);
            }
        }
        return found;
    }
}
