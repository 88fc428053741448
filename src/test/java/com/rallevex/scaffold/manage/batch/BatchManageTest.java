/*
 * Runs the two batch-management screens end to end under Robolectric. Each test works on backend
 * state that setUp has reset, may edit that state (permissions, extra products, sale states),
 * signs in, starts a screen and drives it with clicks, popups and dialogs. It then checks the
 * screen's labels and either the backend's product state or the requests it received. openBatch,
 * choose, newBarAction and firstBar serve GoodsBatchManageActivity, reached from the product
 * screen, while openBatchManagement, pick and image serve GoodsBatchManagementActivity, started
 * with a hand-built intent. State edits must come before signIn and start, because signIn copies
 * "user" and "store" from the state and start waits for the first loads.
 */
package com.rallevex.scaffold.manage.batch;

import static com.rallevex.scaffold.manage.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallevex.scaffold.manage.AllplatformStopSaleDialog;
import com.rallevex.scaffold.manage.GoodsBatchManageActivity;
import com.rallevex.scaffold.manage.GoodsBatchManagementActivity;
import com.rallevex.scaffold.manage.GoodsCategoryView;
import com.rallevex.scaffold.manage.ProductManageActivity;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.TestSupport;
import com.rallevex.scaffold.manage.entity.ProductCategoryVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

/** Batch management through its screens, with the backend stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public class BatchManageTest {
    /**
     * The running backend; tests edit backend.state() directly and read backend.requests() to see
     * what the screens sent.
     */
    Backend backend;

    @Before
    public void setUp() {
        // Resetting to the seed before each test keeps state edits and recorded requests from one
        // test out of the next.
        backend = TestSupport.backend();
    }

    @After
    public void tearDown() {
        // Ends every activity start() opened in the test, including the second batch screen that
        // eachTabShowsItsBottomBar opens.
        destroyStarted();
    }

    // ---- helpers ----

    /** Signs in without the given permissions and opens the batch screen from the product screen. */
    GoodsBatchManageActivity openBatch(String... withoutPermissions) {
        // The permission codes are the "subRess" entries of the user's first "ress" menu, so a
        // permission is withheld by dropping its entry before signIn writes the user out.
        JsonObject menu = backend.state().getAsJsonObject("user").getAsJsonArray("ress").get(0).getAsJsonObject();
        JsonArray kept = new JsonArray();
        for (JsonElement e : menu.getAsJsonArray("subRess")) {
            // With no arguments nothing is dropped; openBatch("func_app_stopsale") keeps every
            // entry except the one whose code is func_app_stopsale.
            if (!Arrays.asList(withoutPermissions).contains(e.getAsJsonObject().get("code").getAsString())) {
                kept.add(e);
            }
        }
        // Replaces the menu's subRess array in place, so signIn sees the filtered list.
        menu.add("subRess", kept);
        TestSupport.signIn();
        ProductManageActivity manage = start(ProductManageActivity.class, null);
        // The click only records the intent; getNextStartedActivity takes it so the batch screen
        // gets exactly what the product screen handed over.
        manage.findViewById(R.id.batchManageBtn).performClick();
        return start(GoodsBatchManageActivity.class, shadowOf(manage).getNextStartedActivity());
    }

    /** The channels' sale states of a product in the stand-in's state. */
    List<Integer> channels(long skuId) {
        // One entry per switchVOS channel, in state order; for example [1, 1] means both channels
        // have saleStatus 1.
        List<Integer> states = new ArrayList<>();
        for (JsonElement c : product(skuId).getAsJsonArray("switchVOS")) {
            states.add(c.getAsJsonObject().get("saleStatus").getAsInt());
        }
        return states;
    }

    static void choose(Activity activity, String namePrefix) {
        // batchMangeChooseIV is the check icon of GoodsBatchManageActivity's rows; pick uses
        // img_choose for the other screen's rows.
        row(activity, namePrefix).findViewById(R.id.batchMangeChooseIV).performClick();
        // Settling after the tap lets any counter update or request it starts finish before the
        // test reads the screen.
        settleScreens();
    }

    /** Starts GoodsBatchManagementActivity as the batch button hands it the category tree and the current category. */
    GoodsBatchManagementActivity openBatchManagement(String firstCategoryId, String secoundCategoryId) {
        TestSupport.signIn();
        // Parses the state's category tree with Gson into the same type the screen receives as a
        // parcelable list.
        ProductCategoryVO[] tree = new Gson().fromJson(backend.state().get("categories"), ProductCategoryVO[].class);
        ArrayList<ProductCategoryVO> categories = new ArrayList<>();
        categories.add(new ProductCategoryVO());                     // the "all categories" entry, code ""
        categories.get(0).categoryCode = "";
        categories.addAll(Arrays.asList(tree));
        // An empty secoundCategoryId, as in rowsPickedByTheirCirclesAreSetOnSale, opens the first
        // category as a whole, three products for C1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsBatchManagementActivity.class)
                .putParcelableArrayListExtra("categoryList", categories)
                .putExtra("firstCategoryId", firstCategoryId)
                .putExtra("secoundCategoryId", secoundCategoryId);
        return start(GoodsBatchManagementActivity.class, intent);
    }

    /** Taps the row's check circle (GoodsBatchManagementActivity's rows). */
    static void pick(Activity activity, String namePrefix) {
        row(activity, namePrefix).findViewById(R.id.img_choose).performClick();
        settleScreens();
    }

    /** The resource the image view shows. */
    static int image(ImageView view) {
        // The Robolectric shadow keeps the resource id the drawable was created from, so the check
        // icons can be compared with R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static boolean shows(Activity activity, int id) {
        // Only the view's own visibility is checked, not its parents'; firstBar checks bottomLL
        // first for that reason.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Labels of the second bottom bar's buttons. */
    static List<String> newBarButtons(GoodsBatchManageActivity activity) {
        List<String> labels = new ArrayList<>();
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBtnNewLL);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Children are kept by label, not by visibility: a child with empty text is left out
            // and any other is listed in bar order.
            String label = ((TextView) bar.getChildAt(i)).getText().toString();
            if (!label.isEmpty()) {
                labels.add(label);
            }
        }
        return labels;
    }

    /** Taps a button of the second bottom bar, then the popup entry at position. */
    static void newBarAction(GoodsBatchManageActivity activity, String button, int position) {
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBtnNewLL);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TextView) bar.getChildAt(i)).getText().toString().equals(button)) {
                bar.getChildAt(i).performClick();
                // The click has just opened a popup, and popupList reads the latest popup window,
                // so the entry must be clicked right after the button.
                popupList(R.id.actionBtnLV).performItemClick(null, position, position);
                settleScreens();
                return;
            }
        }
        // Reached when no child's label equals button exactly.
        throw new AssertionError("no button " + button);
    }

    /** Shows which of the first bottom bar's buttons show. */
    static List<String> firstBar(GoodsBatchManageActivity a) {
        List<String> labels = new ArrayList<>();
        // A hidden bar yields an empty list whatever the visibility of its buttons.
        if (!shows(a, R.id.bottomLL)) {
            return labels;
        }
        // Buttons are checked in this fixed order, so the expected lists in the tests follow it.
        for (int id : new int[]{R.id.setCanSaleTV, R.id.setNoCanSaleTV, R.id.setNeverStopSaleTV, R.id.cancelNeverStopSaleTV}) {
            if (shows(a, id)) {
                labels.add(text(a, id));
            }
        }
        return labels;
    }

    @Test
    public void selectedRowsAreSetOnSaleOnAllPlatforms() {
        GoodsBatchManageActivity a = openBatch();
        choose(a, "雪花梨");
        choose(a, "鲜榨橙汁");
        // Two taps on two different rows give a count of 2.
        assertEquals("已选2个商品", text(a, R.id.batchSelectedCountNewTV));

        newBarAction(a, "设置售卖状态", 0);                          // 全平台可售
        // The confirmation names the selection count and the chosen entry.
        assertEquals("确定对这2个商品操作全平台可售吗？", ((TextView) dialog().findViewById(R.id.alertMsgTv)).getText().toString());
        // click settles, so the confirm request and the reload it causes are answered before
        // channels() reads the state.
        click(dialog(), R.id.rightBtn);

        // The chosen rows are skus 1002 and 1005 in the seed; both of their channels are now on
        // sale.
        assertEquals(Arrays.asList(1, 1), channels(1002));
        assertEquals(Arrays.asList(1, 1), channels(1005));
        // A successful action clears the selection.
        assertEquals("已选0个商品", text(a, R.id.batchSelectedCountNewTV));
    }

    @Test
    public void selectAllNeedsACategory_thenStopsItAllWithTheStoresReason() {
        GoodsBatchManageActivity a = openBatch();
        assertFalse(shows(a, R.id.allSelectLL));                     // 全部分类

        ListView categories = a.findViewById(R.id.categoryrecyclerView);
        // Position 1 of the category list; on the all-categories entry select-all is hidden.
        categories.performItemClick(categories.getChildAt(1), 1, 1);  // 水果
        settleScreens();
        assertTrue(shows(a, R.id.allSelectLL));
        click(a, R.id.allSelectLL);
        // 3/3 counts every product of the chosen category.
        assertEquals("全选（已选3/共3）", text(a, R.id.allSelectTV));
        assertEquals("已选3个商品", text(a, R.id.batchSelectedCountNewTV));

        newBarAction(a, "设置售卖状态", 1);                          // 全平台不可售: the store asks a reason
        // Confirming without a reason shows a toast and leaves the dialog showing, so dialog()
        // below returns it again.
        click(dialog(), R.id.rightBtn);
        assertEquals("请选择停售原因", ShadowToast.getTextOfLatestToast());
        click(dialog(), R.id.dropdownmenu);
        popupList(R.id.listview).performItemClick(null, 1, 1);       // 缺货 (101)
        click(dialog(), R.id.rightBtn);

        // All three channels of 1001 are stopped, and the next line checks that the chosen reason
        // was stored on them.
        assertEquals(Arrays.asList(0, 0, 0), channels(1001));
        assertEquals(101, product(1001).getAsJsonArray("switchVOS").get(0).getAsJsonObject().get("stopSaleReasonCode").getAsInt());
        assertEquals("已选0个商品", text(a, R.id.batchSelectedCountNewTV));
    }

    @Test
    public void neverStopTabNeedsTheStopPermission_forSelectAllAndTheBar() {
        GoodsBatchManageActivity a = openBatch("func_app_stopsale");
        ListView categories = a.findViewById(R.id.categoryrecyclerView);
        categories.performItemClick(categories.getChildAt(1), 1, 1);  // 水果
        settleScreens();
        assertTrue(shows(a, R.id.allSelectLL));
        // Without func_app_stopsale the second bar has no permanent-stop button.
        assertEquals(Arrays.asList("设置售卖状态", "屏蔽/接收价格", "启用/停用库存"), newBarButtons(a));

        click(a, R.id.neverStopSaleLL);
        assertFalse(shows(a, R.id.allSelectLL));
        // Without the stop permission, the never-stop tab hides both select-all and every button
        // of the first bar.
        assertEquals(Arrays.asList(), firstBar(a));
        click(a, R.id.noSaleLL);
        assertTrue(shows(a, R.id.allSelectLL));
        assertEquals(Arrays.asList("全平台可售"), firstBar(a));
    }

    @Test
    public void eachTabShowsItsBottomBar() {
        GoodsBatchManageActivity a = openBatch();
        assertTrue(shows(a, R.id.bottomNewLL));
        assertFalse(shows(a, R.id.bottomLL));
        assertEquals(Arrays.asList("设置售卖状态", "设置永久停售", "屏蔽/接收价格", "启用/停用库存"), newBarButtons(a));

        click(a, R.id.canSaleLL);
        assertFalse(shows(a, R.id.bottomNewLL));
        assertEquals(Arrays.asList("全平台可售", "全平台不可售", "设永久停售"), firstBar(a));
        click(a, R.id.noSaleLL);
        assertEquals(Arrays.asList("全平台可售", "设永久停售"), firstBar(a));
        click(a, R.id.neverStopSaleLL);
        assertEquals(Arrays.asList("取消永久停售"), firstBar(a));
        click(a, R.id.allLL);
        assertTrue(shows(a, R.id.bottomNewLL));

        // A second batch screen in the same test; removing these two permissions hides the second
        // bar, so the first bar shows all four buttons on the all tab.
        a = openBatch("func_ReceivOrshieldPrice_gray", "func_EnableORDisableStock_gray");
        assertFalse(shows(a, R.id.bottomNewLL));
        assertEquals(Arrays.asList("全平台可售", "全平台不可售", "设永久停售", "取消永久停售"), firstBar(a));
    }

    @Test
    public void leavingWithASelectionAsksFirst_thenCancelsThePermanentStop() {
        GoodsBatchManageActivity a = openBatch();
        choose(a, "红富士");
        click(a, R.id.neverStopSaleLL);
        // Switching tabs with a selection asks first and does not switch until confirmed.
        assertEquals("您已选择1个商品，离开后将取消选择，确认继续吗？",
                ((TextView) dialog().findViewById(R.id.alertMsgTv)).getText().toString());
        assertEquals(Arrays.asList(), firstBar(a));                  // still on the "all" tab
        click(dialog(), R.id.rightBtn);
        assertEquals(Arrays.asList("取消永久停售"), firstBar(a));

        choose(a, "砂糖橘");
        click(a, R.id.cancelNeverStopSaleTV);
        click(dialog(), R.id.rightBtn);
        // Confirming cancels 砂糖橘's (1003) permanent stop in the backend state.
        assertEquals(0, product(1003).get("neverStopSaleStatus").getAsInt());

        choose(a, "砂糖橘");
        // With a selection, back asks for confirmation instead of finishing.
        a.onBackPressed();
        settleScreens();
        assertFalse(a.isFinishing());
        click(dialog(), R.id.rightBtn);
        // Only the confirm finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void permanentStopTakesTheStoresReason() {
        GoodsBatchManageActivity a = openBatch();
        click(a, R.id.canSaleLL);
        choose(a, "矿泉水");
        click(a, R.id.setNeverStopSaleTV);
        click(dialog(), R.id.dropdownmenu);
        popupList(R.id.listview).performItemClick(null, 1, 1);       // 商品下市 (201)
        click(dialog(), R.id.rightBtn);

        JsonObject p = product(1004);
        assertEquals(1, p.get("neverStopSaleStatus").getAsInt());
        assertEquals(201, p.getAsJsonArray("switchVOS").get(0).getAsJsonObject().get("stopSaleReasonCode").getAsInt());
        // The last request is the permanent stop; its conditionOnlineSaleStatus records the tab
        // the product was chosen on.
        JsonObject sent = backend.requests().get(backend.requests().size() - 1).body;
        assertEquals(1, sent.get("conditionOnlineSaleStatus").getAsInt());   // the tab it was chosen on
    }

    @Test
    public void allSelectInAnEmptyCategorySelectsNothing() {
        GoodsBatchManageActivity a = openBatch();
        click(a, R.id.neverStopSaleLL);
        ListView categories = a.findViewById(R.id.categoryrecyclerView);
        // A null view is enough for performItemClick; position 2 is picked on the never-stop tab,
        // where this category is empty.
        categories.performItemClick(null, 2, 2);                     // 饮料: none stopped for good
        settleScreens();
        click(a, R.id.allSelectLL);
        // This reads batchSelectedCountTV, the first bar's counter, because the first bar is the
        // one shown on the never-stop tab.
        assertEquals("已选0个商品", text(a, R.id.batchSelectedCountTV));
    }

    @Test
    public void stopSaleDialogWithTheFixedWarningStopsOnConfirm() {
        GoodsBatchManageActivity a = openBatch();
        boolean[] done = {false};
        // Builds the dialog directly for sku 1004; the callback only records that it ran.
        new AllplatformStopSaleDialog(a, 1, 0, Arrays.asList("1004"), (infos, result) -> done[0] = true).show();
        Dialog d = dialog();
        click(d, R.id.dropdownmenu);
        popupList(R.id.listview).performItemClick(null, 1, 1);       // 缺货 (101)
        click(d, R.id.rightBtn);
        assertEquals(Arrays.asList(0), channels(1004));
        assertTrue(done[0]);
        // The dialog closes itself once the stop succeeds.
        assertFalse(d.isShowing());
    }

    @Test
    public void priceAndStockEntriesSendTheirFlags() {
        GoodsBatchManageActivity a = openBatch();
        choose(a, "红富士");
        newBarAction(a, "屏蔽/接收价格", 1);                          // 接收线下价格
        click(dialog(), R.id.rightBtn);
        // After the receive-price entry, 1001 has syncPriceFlag 1 and the unifyPrice checked on
        // the next line.
        assertEquals(1, product(1001).get("syncPriceFlag").getAsInt());
        assertEquals("1199", product(1001).get("unifyPrice").getAsString());

        choose(a, "雪花梨");
        newBarAction(a, "启用/停用库存", 1);                          // 停用线下库存
        click(dialog(), R.id.rightBtn);
        // The last request received is the stock update, whose first list entry carries erpStkRecv
        // 0.
        Backend.Received sent = backend.requests().get(backend.requests().size() - 1);
        assertEquals("stock/batchOfflineStockStatusUpdate", sent.functionId);
        assertEquals(0, sent.body.getAsJsonArray("list").get(0).getAsJsonObject().get("erpStkRecv").getAsInt());
    }

    @Test
    public void pickACategorySelectAllAndStopItsSale() {
        // Ten copies of 1001 with skuIds 2000–2009 join its category before the screen opens,
        // still within one page.
        for (int i = 0; i < 10; i++) {                               // 苹果梨 gets one long page
            JsonObject copy = product(1001).deepCopy();
            copy.addProperty("skuId", 2000 + i);
            backend.state().getAsJsonArray("products").add(copy);
        }
        GoodsBatchManagementActivity a = openBatchManagement("C1", "C11");
        assertEquals("水果/苹果梨", text(a, R.id.title1));
        row(a, "雪花梨");
        ((RecyclerView) a.findViewById(R.id.recyclerView)).scrollBy(0, 100000);   // past its only page
        settleScreens();
        for (Backend.Received r : backend.requests()) {
            // Every request either has no pageNo or asks for page 1, so the single page never
            // triggered a load-more.
            assertEquals(1, r.body.has("pageNo") ? r.body.get("pageNo").getAsInt() : 1);
        }

        GoodsCategoryView picker = a.findViewById(R.id.goodsCategoryView);
        // Setting the picker's data again from its own list must leave it working for the picks
        // below.
        picker.setCategoryListData(picker.categoryList);             // set again with the list it holds
        click(a, R.id.title1);
        assertTrue(shows(a, R.id.goodsCategoryView));
        ((AdapterView<?>) a.findViewById(R.id.list_first_category)).performItemClick(null, 1, 1);   // 饮料
        ((AdapterView<?>) a.findViewById(R.id.list_second_category)).performItemClick(null, 0, 0);  // 饮用水
        settleScreens();
        assertEquals("饮料/饮用水", text(a, R.id.title1));
        assertFalse(shows(a, R.id.goodsCategoryView));
        row(a, "矿泉水");

        click(a, R.id.txt_not_for_sale);
        click(dialog(), R.id.rightBtn);
        // With nothing selected, the confirm only shows this toast.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        click(a, R.id.layout_choose_all);
        click(a, R.id.txt_not_for_sale);
        click(dialog(), R.id.rightBtn);
        assertEquals(Arrays.asList(0), channels(1004));
        // 1005 belongs to another category, so select-all here leaves its channels as they were.
        assertEquals(Arrays.asList(1, 0), channels(1005));           // 果汁 is another category
    }

    @Test
    public void rowsPickedByTheirCirclesAreSetOnSale_allPickedTurnsSelectAllOn() {
        // Stops 1001's first channel before opening, so it reads [0, 1, 0] and shows it was not
        // picked.
        product(1001).getAsJsonArray("switchVOS").get(0).getAsJsonObject().addProperty("saleStatus", 0);
        GoodsBatchManagementActivity a = openBatchManagement("C1", "");          // 水果: three products, one page
        pick(a, "雪花梨");
        pick(a, "砂糖橘");
        assertEquals(R.mipmap.ic_refund_checked, image(row(a, "雪花梨").findViewById(R.id.img_choose)));
        // Two of three rows picked leaves select-all unchecked.
        assertEquals(R.mipmap.ic_refund_uncheck, image(a.findViewById(R.id.img_choose_all)));
        click(a, R.id.txt_can_sale);
        click(dialog(), R.id.rightBtn);
        assertEquals(Arrays.asList(1, 1), channels(1002));
        assertEquals(Arrays.asList(1, 1), channels(1003));
        assertEquals(Arrays.asList(0, 1, 0), channels(1001));        // not picked

        for (String name : new String[]{"红富士", "雪花梨", "砂糖橘"}) {  // the reload cleared the picks
            pick(a, name);
        }
        // Picking every row of the only page turns select-all on, and unpicking one turns it off
        // again.
        assertEquals(R.mipmap.ic_refund_checked, image(a.findViewById(R.id.img_choose_all)));
        pick(a, "砂糖橘");
        assertEquals(R.mipmap.ic_refund_uncheck, image(a.findViewById(R.id.img_choose_all)));
    }

    @Test
    public void twoPages_selectAllWaitsForTheLastPage_aFailedLoadMoreIsAskedAgain() {
        JsonObject bad = null;
        // Twenty copies plus the seed's products give this category 22 products, split into two
        // pages.
        for (int i = 0; i < 20; i++) {                               // 苹果梨: 22 products, two pages
            bad = product(1001).deepCopy();
            bad.addProperty("skuId", 2000 + i);
            backend.state().getAsJsonArray("products").add(bad);
        }
        // A non-numeric skuId on the last copy makes page 2 unreadable, so its first load fails.
        bad.addProperty("skuId", "x");                               // page 2 can't be read
        GoodsBatchManagementActivity a = openBatchManagement("C1", "C11");
        click(a, R.id.layout_choose_all);
        pick(a, "雪花梨");
        pick(a, "雪花梨");                                            // every row of page 1 checked
        // Select-all stays unchecked while page 2 is not loaded, even with every row of page 1
        // checked.
        assertEquals(R.mipmap.ic_refund_uncheck, image(a.findViewById(R.id.img_choose_all)));

        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Reaching the end asks for page 2, which fails.
        list.scrollBy(0, 100000);
        settleScreens();
        // Repairs the bad product so the next request for page 2 succeeds.
        bad.addProperty("skuId", 2019);
        layOut(list);
        // Scrolling up and then back to the end asks for page 2 again after the failure.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        settleScreens();
        int asked = 0;
        for (Backend.Received r : backend.requests()) {
            asked += r.body.has("pageNo") && r.body.get("pageNo").getAsInt() == 2 ? 1 : 0;
        }
        // Page 2 was asked exactly twice: the failed load and the retry.
        assertEquals(2, asked);
    }

    @Test
    public void takesTheProductScreensCategory_afterAChildOfAnotherGroup() {
        TestSupport.signIn();
        ProductManageActivity manage = start(ProductManageActivity.class, null);
        ListView categories = manage.findViewById(R.id.categoryrecyclerView);
        for (int position : new int[]{1, 2, 4}) {                    // 水果, its 苹果梨, then 饮料
            categories.performItemClick(null, position, position);
            settleScreens();
        }
        manage.findViewById(R.id.batchManageBtn).performClick();
        // delivered() passes the handed-over intent through a Parcel; its extras go into an
        // explicit intent for this screen.
        Intent handed = new Intent(RuntimeEnvironment.getApplication(), GoodsBatchManagementActivity.class)
                .putExtras(delivered(manage));
        GoodsBatchManagementActivity a = start(GoodsBatchManagementActivity.class, handed);
        // The title shows only the last pick, 饮料, not the earlier child 苹果梨 of 水果.
        assertEquals("饮料", text(a, R.id.title1));
        row(a, "矿泉水");
    }
}
