/*
 * Drives the product-management screens under Robolectric against a Backend whose JSON state each
 * test seeds before signing in and reads back after clicks. openManage writes the store's
 * stationType and setStopSellingReason before signIn and start, so both settings must be in place
 * before the screen loads. The helpers read rows off laid-out lists, click visible row actions by
 * label, and walk the 更多 popup into the adjust, safety-stock and channel-price screens. Those
 * screens are started from the Intent the list screen delivered. Assertions check what the screens
 * show, the requests the Backend recorded, and the product state it now holds.
 */
package com.rallevex.scaffold.manage.product;

import static com.rallevex.scaffold.manage.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallevex.scaffold.manage.GoodsSearchActivity;
import com.rallevex.scaffold.manage.ProductAdjustActivity;
import com.rallevex.scaffold.manage.ProductChannelPriceActivity;
import com.rallevex.scaffold.manage.ProductManageActivity;
import com.rallevex.scaffold.manage.ProductSafetyStockActivity;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.SetSaleStateDialog;
import com.rallevex.scaffold.manage.TestSupport;
import com.rallevex.scaffold.manage.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

/** Product management through its screens, with the backend stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public class ProductManageTest {
    /**
     * Wall-clock time of the last clickAction click. It is static so the spacing holds across
     * rows, dialogs and screens. It starts at 0, so the first click of a run waits nothing,
     * because lastClick + 1050 - now is negative and Math.max turns that into 0.
     */
    static long lastClick;
    /**
     * Set in setUp from TestSupport. Tests both edit its state() JSON before opening screens and
     * read the same JSON afterwards to see what a save changed.
     */
    Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @After
    public void tearDown() {
        destroyStarted();
    }

    // ---- helpers ----

    JsonObject store() {
        // Returns the store object held inside the Backend state rather than a copy (Gson
        // getAsJsonObject returns the contained element), so addProperty on it changes what the
        // screens load next.
        return backend.state().getAsJsonObject("store");
    }

    /**
     * Both properties are written before signIn and start so that the screen loads with them.
     * stationType decides the bottom entries and the row actions (type 2 shows no row actions). A
     * value of 1 for setStopSellingReason makes the stop-sale dialogs ask for a reason, as in
     * saleStatePerChannelWithReason and customReasonCodeNeedsText.
     */
    ProductManageActivity openManage(int stationType, int stopSellingReason) {
        store().addProperty("stationType", stationType);
        store().addProperty("setStopSellingReason", stopSellingReason);
        TestSupport.signIn();
        return start(ProductManageActivity.class, null);
    }

    static List<String> rowNames(RecyclerView list) {
        // Lays the list out first, because a RecyclerView has no child views until it is measured
        // and laid out. Only the children attached after that are read, so rows outside the
        // visible area are not counted.
        layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.productNameTv);
            // Children without a productNameTv are skipped instead of failing the lookup.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The labels of the row's action buttons that show, in screen order. */
    static List<String> actions(View row) {
        // The labels come back in the fixed order of the id array. A button that is GONE or
        // INVISIBLE is left out, so an empty list means that no action shows on the row.
        List<String> labels = new ArrayList<>();
        for (int id : new int[]{R.id.nevertStopSaleBtn, R.id.saleStateBtn, R.id.adjustBtn}) {
            TextView b = row.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) {
                labels.add(b.getText().toString());
            }
        }
        return labels;
    }

    /** Clicks a row action; some are guarded against a second click within one second (wall clock). */
    static void clickAction(View row, String label) {
        try {
            // Sleeps until 1050 ms after the previous click. For example, if the last click was
            // 300 ms ago, it waits 750 ms. The 50 ms margin keeps the click clear of the
            // one-second guard.
            Thread.sleep(Math.max(0, lastClick + 1050 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting the click happen early.
            throw new AssertionError(e);
        }
        // Recorded before the label lookup, so even a click that finds no match counts toward the
        // next wait.
        lastClick = System.currentTimeMillis();
        for (int id : new int[]{R.id.nevertStopSaleBtn, R.id.saleStateBtn, R.id.adjustBtn}) {
            TextView b = row.findViewById(id);
            // Matches on the visible text, because one id carries different labels. For example,
            // nevertStopSaleBtn shows either 永久停售 or 取消永久停售, and a hidden button never matches.
            if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(label)) {
                b.performClick();
                settleScreens();
                return;
            }
        }
        // The message lists the labels that were visible, so a failure shows what the row offered
        // instead.
        throw new AssertionError("no action " + label + " in " + actions(row));
    }

    /** Opens the row's "更多" popup and returns its entries. */
    static ListView morePopup(View row) {
        clickAction(row, "更多");
        // Takes the application's most recent popup, which right after the 更多 click is the one
        // that click opened. isShowing confirms that it is still up.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.actionBtnLV);
    }

    static List<String> entries(ListView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each entry view is built from the adapter with no recycled view, so the labels are
            // read even for entries not on screen. The cast relies on each entry view being a
            // TextView.
            labels.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return labels;
    }

    static void pick(ListView list, int position) {
        // No view is passed, and the position doubles as the row id. settleScreens then runs
        // before anything is read.
        list.performItemClick(null, position, position);
        settleScreens();
    }

    static void pickMore(View row, String label) {
        ListView list = morePopup(row);
        // indexOf gives -1 when the label is absent, and the assert turns that into a failure
        // naming the entry.
        int i = entries(list).indexOf(label);
        assertTrue("no entry " + label, i >= 0);
        pick(list, i);
    }

    /** From the row's 更多 > 价格/库存: the screen it opens shows the price; saves a new price and stock. */
    static ProductAdjustActivity adjust(Activity list, View row, String shown, String price, String stock) {
        // The list screen only delivers an Intent. This helper starts ProductAdjustActivity from
        // that Intent itself, then checks that form row 0 shows the expected current price before
        // it overwrites price and stock.
        pickMore(row, "价格/库存");
        ProductAdjustActivity adjust = start(ProductAdjustActivity.class, delivered(list));
        RecyclerView form = adjust.findViewById(R.id.recyclerView);
        layOut(form);
        EditText priceField = form.getChildAt(0).findViewById(R.id.priceET);
        assertEquals(shown, priceField.getText().toString());
        priceField.setText(price);
        ((EditText) form.getChildAt(0).findViewById(R.id.stockET)).setText(stock);
        // The title bar's right text is the save action. Callers check the Backend state and
        // isFinishing afterwards.
        click(adjust, com.jd.appbase.R.id.appbase_right_text);
        return adjust;
    }

    @Test
    public void browseByCategoryTabAndThirdLevel() {
        // Station type 2 with the seeded products shows six rows, the total label 共6个商品 and the
        // audit price line of 鲜榨橙汁.
        ProductManageActivity activity = openManage(2, 0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(6, rowNames(list).size());
        assertEquals("共6个商品", text(activity, R.id.totalCountTv));
        assertEquals("审核价：￥15.9", text(row(activity, "鲜榨橙汁"), R.id.checkPriceTv));

        // canSaleLL sends the query with onlineSaleStatus 1 and leaves the four rows listed. allLL
        // returns to all products before the category steps.
        click(activity, R.id.canSaleLL);
        assertEquals(1, last("product/station/query").body.get("onlineSaleStatus").getAsInt());
        assertEquals(List.of("红富士苹果 500g", "矿泉水 550ml×12", "鲜榨橙汁 1L", "抽纸 3包"), rowNames(list));
        click(activity, R.id.allLL);

        ExpandableListView categories = activity.findViewById(R.id.categoryrecyclerView);
        layOut(categories);
        // Clicking group 水果 at position 1 queries categoryCode C1 and expands the group. After
        // that, its first child 苹果梨 sits at position 2.
        categories.performItemClick(categories.getChildAt(1), 1, 1);   // 水果, expands
        settleScreens();
        assertEquals("C1", last("product/station/query").body.get("categoryCode").getAsString());
        assertEquals(3, rowNames(list).size());
        // Laid out again because the expansion added child views that were not there before.
        layOut(categories);
        categories.performItemClick(categories.getChildAt(2), 2, 2);   // its child 苹果梨
        settleScreens();
        assertEquals(2, rowNames(list).size());
        // Picking a second-level category shows the third-level bar, and the query narrows the
        // list to two rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thirdCategorylayout).getVisibility());

        // The expand button opens a popup grid of the two third-level categories. Picking position
        // 1 (梨) queries C112 and leaves one row.
        click(activity, R.id.expandCategorylayout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView<?> grid = popup.getContentView().findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);                               // 梨
        settleScreens();
        assertEquals("C112", last("product/station/query").body.get("categoryCode").getAsString());
        assertEquals(List.of("雪花梨 1kg"), rowNames(list));
    }

    @Test
    public void searchByKeywordAndScannedCode() {
        // Tapping the search field only starts GoodsSearchActivity, with no keyword extra.
        ProductManageActivity activity = openManage(1, 0);
        click(activity, R.id.search_content);
        Intent blank = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), blank.getComponent().getClassName());
        assertTrue(!blank.hasExtra("keyword"));

        // The scan button starts the capture screen for a result with request code 99. A RESULT_OK
        // carrying upcCode makes the screen deliver a search Intent whose keyword is that code.
        click(activity, R.id.imgScanIv);
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(99, scan.requestCode);
        assertEquals("cn.rallevex.scaffold.zxing.CaptureActivity", scan.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("upcCode", "6900000010011"));
        Intent fromScanner = delivered(activity);
        assertEquals("6900000010011", fromScanner.getStringExtra("keyword"));

        // Scanner broadcasts also deliver a search. The ACTION_BAR_SCAN data " 雪花 " arrives
        // trimmed to "雪花", and the other action's data passes through unchanged.
        activity.sendBroadcast(new Intent("ACTION_BAR_SCAN").putExtra("EXTRA_SCAN_DATA", " 雪花 "));
        settleScreens();
        assertEquals("雪花", delivered(activity).getStringExtra("keyword"));
        activity.sendBroadcast(new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", "矿泉水"));
        settleScreens();
        assertEquals("矿泉水", delivered(activity).getStringExtra("keyword"));

        // The search started from the scanned code's Intent sends keyword 6900000010011 and shows
        // the one match with its category path 水果/苹果梨/苹果.
        GoodsSearchActivity search = start(GoodsSearchActivity.class, fromScanner);
        RecyclerView hits = search.findViewById(R.id.searchRecycleView);
        assertEquals(List.of("红富士苹果 500g"), rowNames(hits));
        assertEquals("水果/苹果梨/苹果", text(hits.getChildAt(0), R.id.txt_category_path));
        assertEquals("6900000010011", last("product/station/search").body.get("keyword").getAsString());

        ((EditText) search.findViewById(R.id.goodsSearchET)).setText("0");
        click(search, R.id.goodsSearchTV);
        assertEquals(6, rowNames(hits).size());
    }

    @Test
    public void aLoadMoreThatFailedCanBeAskedAgain() {
        JsonArray products = backend.state().getAsJsonArray("products");
        // Thirteen copies of product 1006, named 纸巾 0 to 纸巾 12 with skuIds 2000 to 2012, make the
        // 纸巾 search span two pages.
        for (int i = 0; i < 13; i++) {
            JsonObject copy = product(1006).deepCopy();
            copy.addProperty("skuId", 2000 + i);
            copy.addProperty("productName", "纸巾 " + i);
            products.add(copy);
        }
        TestSupport.signIn();
        GoodsSearchActivity search = start(GoodsSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class).putExtra("keyword", "纸巾"));
        RecyclerView hits = search.findViewById(R.id.searchRecycleView);
        // The first page holds 12 hits, so the thirteenth needs page 2.
        assertEquals(12, hits.getAdapter().getItemCount());
        backend.state().remove("products");              // the backend fails (HTTP 500) on page 2
        hits.scrollBy(0, 10000);
        settleScreens();
        // The failed request was the one for page 2.
        assertEquals(2, last("product/station/search").body.get("pageNo").getAsInt());
        backend.state().add("products", products);
        hits.scrollBy(0, -300);                          // back up a little, then to the end again
        hits.scrollBy(0, 10000);
        settleScreens();
        // Scrolling back to the end asks for page 2 again, and it now loads, bringing the count to
        // 13. A failed load does not end paging.
        assertEquals(13, hits.getAdapter().getItemCount());
    }

    @Test
    public void saleStatePerChannelWithReason() {
        // With setStopSellingReason 1, 售卖状态 first fetches product 1001 by skuId, then opens
        // SetSaleStateDialog with the permanent-stop icon visible.
        ProductManageActivity activity = openManage(1, 1);
        clickAction(row(activity, "红富士苹果"), "售卖状态");
        assertEquals("1001", last("product/getProductBySkuId").body.get("skuId").getAsString());
        Dialog d = dialog();
        assertTrue(d instanceof SetSaleStateDialog);
        assertEquals(View.VISIBLE, d.findViewById(R.id.neverStopSaleIV).getVisibility());
        ListView channels = d.findViewById(R.id.listView);
        layOut(channels);
        View meituan = channels.getChildAt(1);
        assertEquals("美团", text(meituan, R.id.channelNameTv));
        // Switching the second channel off reveals its reason row. The list is laid out again and
        // the child fetched anew, because the row view may have been rebuilt.
        meituan.findViewById(R.id.switchIv).performClick();
        layOut(channels);
        meituan = channels.getChildAt(1);
        assertEquals(View.VISIBLE, meituan.findViewById(R.id.reasonLayout).getVisibility());

        // Confirming while a channel is off without a reason shows a toast and sends no
        // setAppSale.
        click(d, R.id.rightBtn);
        assertEquals("请选择停售原因", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("product/appStation/setAppSale"));

        // The reason popup's entry 1 is 缺货. Picking it gives that channel code 101, which is
        // checked at the end.
        click(meituan, R.id.dropdownmenu);
        ListView reasons = popupList(R.id.listview);
        assertEquals("缺货", reasons.getAdapter().getItem(1).toString());
        pick(reasons, 1);
        JsonElement products = backend.state().remove("products");   // the backend fails (HTTP 500) once
        click(d, R.id.rightBtn);
        // A failed save leaves the dialog open with its choices, so the same confirm can be sent
        // again.
        assertTrue(d.isShowing());
        backend.state().add("products", products);
        click(d, R.id.rightBtn);                                      // confirmed again
        assertTrue(!d.isShowing());
        // Index 1 of switchVOS is the second channel row, now with sale status 0 and reason code
        // 101.
        JsonObject channel = product(1001).getAsJsonArray("switchVOS").get(1).getAsJsonObject();
        assertEquals(0, channel.get("saleStatus").getAsInt());
        assertEquals(101, channel.get("stopSaleReasonCode").getAsInt());
    }

    @Test
    public void aChannelsReasonTextStaysWithItWhenTheListScrolls() {
        // Eleven extra channels with codes 4 to 14 are copied from the second, making the dialog's
        // list long enough to scroll rows out of view.
        JsonArray switches = product(1001).getAsJsonArray("switchVOS");
        for (int code = 4; code <= 14; code++) {
            JsonObject copy = switches.get(1).getAsJsonObject().deepCopy();
            copy.addProperty("channelCode", code);
            copy.addProperty("channelName", "渠道" + code);
            switches.add(copy);
        }
        ProductManageActivity activity = openManage(1, 1);
        clickAction(row(activity, "红富士苹果"), "售卖状态");
        Dialog d = dialog();
        ListView channels = d.findViewById(R.id.listView);
        click(channels.getChildAt(0), R.id.switchIv);                  // 到家 off: it asks its own reason
        click(channels.getChildAt(0), R.id.dropdownmenu);
        pick(popupList(R.id.listview), 3);                              // 其他原因 (199)
        ((EditText) channels.getChildAt(0).findViewById(R.id.exceptionEt)).setText("换包装");
        channels.setSelection(channels.getCount() - 1);                // scrolled: its row view shows a later channel
        settleScreens();
        channels.setSelection(0);
        settleScreens();
        // After scrolling back to the top, the save still carries channel 0's reason 199 and the
        // remark typed before the scroll. Both values are held with the channel, not in the
        // recycled row view.
        click(d, R.id.rightBtn);
        JsonObject daojia = product(1001).getAsJsonArray("switchVOS").get(0).getAsJsonObject();
        assertEquals(0, daojia.get("saleStatus").getAsInt());
        assertEquals(199, daojia.get("stopSaleReasonCode").getAsInt());
        assertEquals("换包装", daojia.get("remark").getAsString());
    }

    @Test
    public void permanentStopAndCancel() {
        // With setStopSellingReason 0, 永久停售 opens a plain CommonDialog with nothing to pick.
        ProductManageActivity activity = openManage(1, 0);
        clickAction(row(activity, "红富士苹果"), "永久停售");
        Dialog d = dialog();
        assertTrue(d instanceof CommonDialog);
        click(d, R.id.rightBtn);
        // Confirming sets neverStopSaleStatus to 1. The row's first action becomes 取消永久停售 and its
        // status image shows.
        assertEquals(1, product(1001).get("neverStopSaleStatus").getAsInt());
        View row = row(activity, "红富士苹果");
        assertEquals("取消永久停售", actions(row).get(0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.saleStatusImgIv).getVisibility());

        // The cancel action asks for confirmation the same way and restores status 0 and the 永久停售
        // label.
        clickAction(row, "取消永久停售");
        click(dialog(), R.id.rightBtn);
        assertEquals(0, product(1001).get("neverStopSaleStatus").getAsInt());
        assertEquals("永久停售", actions(row(activity, "红富士苹果")).get(0));
    }

    @Test
    public void priceAndStock() {
        ProductManageActivity activity = openManage(1, 0);
        // A price of 11.5 is stored multiplied by 100 as unifyPrice "1150" and shown back with two
        // decimals as ￥11.50. Stock 45 is shown as 库存45件.
        ProductAdjustActivity adjust = adjust(activity, row(activity, "红富士苹果"), "12.99", "11.5", "45");
        assertEquals("1150", product(1001).get("unifyPrice").getAsString());
        assertEquals(45, product(1001).get("stock").getAsLong());
        // A successful save closes the adjust screen.
        assertTrue(adjust.isFinishing());
        View row = row(activity, "红富士苹果");
        assertEquals("￥11.50", text(row, R.id.productPriceTv));
        assertEquals("库存45件", text(row, R.id.productNumTv));
    }

    @Test
    public void anEditFromTheSearchUpdatesTheSameProductInTheListUnderneath() {
        ProductManageActivity activity = openManage(1, 0);
        // The row names are taken first, so the order can be compared after an edit made from
        // another screen.
        List<String> names = rowNames(activity.findViewById(R.id.recyclerView));
        GoodsSearchActivity search = start(GoodsSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class).putExtra("keyword", "橙汁"));
        RecyclerView hits = search.findViewById(R.id.searchRecycleView);
        assertEquals(List.of("鲜榨橙汁 1L"), rowNames(hits));       // first in the search, fifth underneath
        // 鲜榨橙汁 is the only search hit, at row 0, while it is the fifth row in the list underneath.
        adjust(search, hits.getChildAt(0), "16.90", "23.45", "77");

        // The list underneath keeps its order and shows the new price 23.45 and stock 77 on the
        // same product's row.
        assertEquals(names, rowNames(activity.findViewById(R.id.recyclerView)));
        View row = row(activity, "鲜榨橙汁");
        assertEquals("￥23.45", text(row, R.id.productPriceTv));
        assertEquals("库存77件", text(row, R.id.productNumTv));
    }

    @Test
    public void safetyStock() {
        ProductManageActivity activity = openManage(1, 0);
        pickMore(row(activity, "红富士苹果"), "安全库存");
        // The form shows the current safety stock, 5. Saving 8 lands as erpStkSafe 8 in the first
        // safetyStocks entry and closes the screen.
        ProductSafetyStockActivity screen = start(ProductSafetyStockActivity.class, delivered(activity));
        RecyclerView form = screen.findViewById(R.id.recyclerView);
        layOut(form);
        EditText safety = form.getChildAt(0).findViewById(R.id.safetyStockET);
        assertEquals("5", safety.getText().toString());
        safety.setText("8");
        click(screen, com.jd.appbase.R.id.appbase_right_text);
        assertEquals(8, backend.state().getAsJsonArray("safetyStocks").get(0).getAsJsonObject().get("erpStkSafe").getAsLong());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void channelPrices() {
        ProductManageActivity activity = openManage(1, 0);
        pickMore(row(activity, "红富士苹果"), "经营渠道售价");
        ProductChannelPriceActivity screen = start(ProductChannelPriceActivity.class, delivered(activity));
        RecyclerView form = screen.findViewById(R.id.recyclerView);
        layOut(form);
        // Rows 0 and 1 of the channel form show 12.99 and 13.50. Row 0 is edited to 12.5, and row
        // 1's appointed price is cancelled.
        EditText daojia = form.getChildAt(0).findViewById(R.id.scPriceET);
        assertEquals("12.99", daojia.getText().toString());
        assertEquals("13.50", ((EditText) form.getChildAt(1).findViewById(R.id.scPriceET)).getText().toString());
        daojia.setText("12.5");
        form.getChildAt(1).findViewById(R.id.cancelAppointPriceLL).performClick();
        click(screen, com.jd.appbase.R.id.appbase_right_text);
        JsonArray infos = product(1001).getAsJsonArray("channelInfos");
        // 12.5 is stored multiplied by 100 as priceAppoint "1250". The cancelled channel's
        // priceAppoint becomes JSON null.
        assertEquals("1250", infos.get(0).getAsJsonObject().get("priceAppoint").getAsString());
        assertTrue(infos.get(1).getAsJsonObject().get("priceAppoint").isJsonNull());
        assertTrue(screen.isFinishing());

        // Opened again from the updated row, 美团 shows its own price, no longer the cancelled one.
        pickMore(row(activity, "红富士苹果"), "经营渠道售价");
        form = start(ProductChannelPriceActivity.class, delivered(activity)).findViewById(R.id.recyclerView);
        layOut(form);
        // Reopened from the refreshed row, the second channel shows 13.99 rather than the 13.50
        // that was cancelled.
        assertEquals("13.99", ((EditText) form.getChildAt(1).findViewById(R.id.scPriceET)).getText().toString());
    }

    @Test
    public void scrolledRowsShowTheirOwnChannelAndOnlyChangesAreSent() {
        // Sixty copies of channel 0, with codes 100 to 159, make the form scroll far past its
        // first rows, so the row views get reused.
        JsonArray channels = product(1001).getAsJsonArray("channelInfos");
        for (int i = 0; i < 60; i++) {
            JsonObject copy = channels.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("channelCode", 100 + i);
            channels.add(copy);
        }
        ProductManageActivity activity = openManage(1, 0);
        pickMore(row(activity, "红富士苹果"), "经营渠道售价");
        ProductChannelPriceActivity screen = start(ProductChannelPriceActivity.class, delivered(activity));
        RecyclerView form = screen.findViewById(R.id.recyclerView);
        layOut(form);
        form.getChildAt(0).findViewById(R.id.cancelAppointPriceLL).performClick();   // cancel 到家
        form.scrollBy(0, 100000);
        // Reused rows further down must not inherit the checked box or the disabled price field
        // from row 0.
        for (int i = 0; i < form.getChildCount(); i++) {
            assertTrue(!((android.widget.CheckBox) form.getChildAt(i).findViewById(R.id.cancelAppointPriceCb)).isChecked());
            assertTrue(form.getChildAt(i).findViewById(R.id.scPriceET).isEnabled());
        }
        form.scrollBy(0, -100000);
        // Back at the top, row 0 still shows as cancelled: the box is checked and 12.99 is kept
        // but cannot be edited.
        EditText daojia = form.getChildAt(0).findViewById(R.id.scPriceET);
        assertTrue(((android.widget.CheckBox) form.getChildAt(0).findViewById(R.id.cancelAppointPriceCb)).isChecked());
        assertEquals("12.99", daojia.getText().toString());
        assertTrue(!daojia.isEnabled());

        click(screen, com.jd.appbase.R.id.appbase_right_text);
        // Only the changed channel is sent, as channelId 1 with priceAppoint -1 for its
        // cancellation. The copies from index 2 on gain no priceAppoint.
        assertEquals("[{\"channelId\":1,\"priceAppoint\":-1}]",
                last("price/app/setChannelPriceAppoint").body.get("priceChannelAppointList").toString());
        assertTrue(!product(1001).getAsJsonArray("channelInfos").get(2).getAsJsonObject().has("priceAppoint"));
    }

    @Test
    public void offlinePriceAndStock() {
        ProductManageActivity activity = openManage(1, 0);
        // 接收线下价格 needs a dialog confirm, then sets syncPriceFlag 1, and the row shows the offline
        // price ￥11.99.
        pickMore(row(activity, "红富士苹果"), "接收线下价格");
        click(dialog(), R.id.rightBtn);
        assertEquals(1, product(1001).get("syncPriceFlag").getAsInt());
        assertEquals("￥11.99", text(row(activity, "红富士苹果"), R.id.productPriceTv));

        // 启用线下库存 likewise sets syncErpStockFlag 1, and the row shows stock 40.
        pickMore(row(activity, "红富士苹果"), "启用线下库存");
        click(dialog(), R.id.rightBtn);
        assertEquals(1, product(1001).get("syncErpStockFlag").getAsInt());
        View row = row(activity, "红富士苹果");
        assertEquals("库存40件", text(row, R.id.productNumTv));
        List<String> more = entries(morePopup(row));
        // Once enabled, 更多 offers the opposite entries, 屏蔽线下价格 and 停用线下库存.
        assertTrue(more.toString(), more.contains("屏蔽线下价格") && more.contains("停用线下库存"));
    }

    // ---- the rules the tests above rest on ----

    @Test
    public void rowActionsFollowPermissionsAndFlags_moreFromFourOn() {
        // The first resource of the user gets exactly these four right codes, and the store's
        // subChannelManagementPrice is set to 0, before signing in.
        JsonArray rights = new JsonArray();
        for (String code : new String[]{"func_app_stopsale", "func_upd_goodsstatus", "func_app_upd_stock", "func_app_upd_safestock"}) {
            JsonObject right = new JsonObject();
            right.addProperty("code", code);
            rights.add(right);
        }
        backend.state().getAsJsonObject("user").getAsJsonArray("ress").get(0).getAsJsonObject().add("subRess", rights);
        store().addProperty("subChannelManagementPrice", 0);
        ProductManageActivity activity = openManage(1, 0);
        // With four actions, the row shows the first two buttons and 更多, which holds the other
        // two. Rows with three actions show all three as buttons, as the following rows check.
        assertEquals(List.of("永久停售", "售卖状态", "更多"), actions(row(activity, "红富士苹果")));
        assertEquals(List.of("库存", "安全库存"), entries(morePopup(row(activity, "红富士苹果"))));
        assertEquals(List.of("永久停售", "售卖状态", "安全库存"), actions(row(activity, "雪花梨")));   // synced price and stock
        assertEquals(List.of("取消永久停售", "库存", "安全库存"), actions(row(activity, "砂糖橘")));  // permanently stopped
        assertEquals(List.of("永久停售", "售卖状态", "库存"), actions(row(activity, "矿泉水")));     // combined product

        // Station type 2 shows no row actions at all.
        ProductManageActivity other = openManage(2, 0);
        assertEquals(List.of(), actions(row(other, "红富士苹果")));
    }

    @Test
    public void bottomEntriesFollowStationType() {
        // shown[type - 1] holds the expected visibility of the three bottom entries for station
        // types 1 to 3. For example, type 2 shows checkGoodsLl and createGoodsLl but not
        // checkGoodsPriceLL. isShown also needs every ancestor to be visible.
        int[] ids = {R.id.checkGoodsLl, R.id.createGoodsLl, R.id.checkGoodsPriceLL};
        boolean[][] shown = {{false, false, false}, {true, true, false}, {false, false, true}};
        for (int type = 1; type <= 3; type++) {
            ProductManageActivity activity = openManage(type, 0);
            for (int i = 0; i < ids.length; i++) {
                assertEquals("type " + type, shown[type - 1][i], activity.findViewById(ids[i]).isShown());
            }
        }
    }

    @Test
    public void pagingStopsAfterAShortPage() {
        JsonArray products = backend.state().getAsJsonArray("products");
        // Twenty-three more copies of product 1006 give 日用品 24 products: one full page of 20 and
        // one short page of 4.
        for (int i = 0; i < 23; i++) {
            JsonObject copy = product(1006).deepCopy();
            copy.addProperty("skuId", 2000 + i);
            copy.addProperty("productName", "纸巾 " + i);
            products.add(copy);
        }
        ProductManageActivity activity = openManage(2, 0);
        ExpandableListView categories = activity.findViewById(R.id.categoryrecyclerView);
        layOut(categories);
        categories.performItemClick(categories.getChildAt(3), 3, 3);   // 日用品: 24 products
        settleScreens();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(20, list.getAdapter().getItemCount());
        // Two rounds of scrolling to the end. The first loads page 2 with 4 products. Because 4 is
        // less than 20, the second round must not ask for a page 3.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 10; i++) {
                list.scrollBy(0, 3000);
            }
            settleScreens();
        }
        assertEquals(24, list.getAdapter().getItemCount());
        List<Integer> pages = new ArrayList<>();
        // Collects, in the order received, the page numbers of every query for category C3.
        for (Backend.Received r : backend.requests()) {
            if ("product/station/query".equals(r.functionId) && "C3".equals(r.body.get("categoryCode").getAsString())) {
                pages.add(r.body.get("pageNo").getAsInt());
            }
        }
        assertEquals(List.of(1, 2), pages);
    }

    @Test
    public void customReasonCodeNeedsText() {
        // With setStopSellingReason 1, 永久停售 asks for a reason. Confirming with none shows a toast.
        ProductManageActivity activity = openManage(1, 1);
        clickAction(row(activity, "红富士苹果"), "永久停售");
        Dialog d = dialog();
        click(d, R.id.rightBtn);
        assertEquals("请选择停售原因", ShadowToast.getTextOfLatestToast());
        click(d, R.id.dropdownmenu);
        ListView reasons = popupList(R.id.listview);
        assertEquals("其他原因", reasons.getAdapter().getItem(3).toString());   // code 299
        pick(reasons, 3);
        // The custom reason shows a text field. Empty text is refused with the length-rule toast,
        // and setNeverStopSale is not sent.
        assertEquals(View.VISIBLE, d.findViewById(R.id.selfLayout).getVisibility());
        click(d, R.id.rightBtn);
        assertEquals("请输入停售原因，限制范围1~100个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("product/appStation/setNeverStopSale"));
        ((EditText) d.findViewById(R.id.exceptionEt)).setText("改版");
        click(d, R.id.rightBtn);
        // The request now carries code 299 and the typed remark. The product becomes permanently
        // stopped.
        JsonObject sent = last("product/appStation/setNeverStopSale").body;
        assertEquals(299, sent.get("stopSaleReasonCode").getAsInt());
        assertEquals("改版", sent.get("remark").getAsString());
        assertEquals(1, product(1001).get("neverStopSaleStatus").getAsInt());
        assertEquals("取消永久停售", actions(row(activity, "红富士苹果")).get(0));

        // The sale-state dialog asks one reason for all channels once none is left on sale; 199 needs text.
        clickAction(row(activity, "鲜榨橙汁"), "售卖状态");
        Dialog sale = dialog();
        click(sale, R.id.allplatSwitchIV);   // on: the one channel off is opened
        click(sale, R.id.allplatSwitchIV);   // off: every channel off
        // With every channel off, a single reason row for the whole dialog shows.
        assertEquals(View.VISIBLE, sale.findViewById(R.id.reasonLayout).getVisibility());
        click(sale, R.id.dropdownmenu);
        pick(popupList(R.id.listview), 3);
        click(sale, R.id.rightBtn);
        assertEquals("请输入停售原因，限制范围1~100个字符", ShadowToast.getTextOfLatestToast());
        ((EditText) sale.findViewById(R.id.exceptionEt)).setText("断货");
        click(sale, R.id.rightBtn);
        // Every channel of product 1005 received status 0, code 199 and the remark 断货.
        for (JsonElement c : product(1005).getAsJsonArray("switchVOS")) {
            assertEquals(0, c.getAsJsonObject().get("saleStatus").getAsInt());
            assertEquals(199, c.getAsJsonObject().get("stopSaleReasonCode").getAsInt());
            assertEquals("断货", c.getAsJsonObject().get("remark").getAsString());
        }
    }

    @Test
    public void priceAndStockChecks() {
        // An empty price is refused with the 0.01 minimum toast. Stock 1.5 is refused as not an
        // integer. Neither sends setStationPriceAndStock.
        ProductManageActivity activity = openManage(1, 0);
        pickMore(row(activity, "红富士苹果"), "价格/库存");
        ProductAdjustActivity adjust = start(ProductAdjustActivity.class, delivered(activity));
        RecyclerView form = adjust.findViewById(R.id.recyclerView);
        layOut(form);
        EditText price = form.getChildAt(0).findViewById(R.id.priceET);
        EditText stock = form.getChildAt(0).findViewById(R.id.stockET);
        View screen = adjust.getWindow().getDecorView();
        price.setText("");
        click(screen, com.jd.appbase.R.id.appbase_right_text);
        assertEquals("价格不能小于0.01元", ShadowToast.getTextOfLatestToast());
        price.setText("12");
        stock.setText("1.5");
        click(screen, com.jd.appbase.R.id.appbase_right_text);
        assertEquals("库存格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("product/station/setStationPriceAndStock"));
        // Stock -1 is refused as well: the screen stays open and the stored stock keeps its 50.
        stock.setText("-1");
        click(screen, com.jd.appbase.R.id.appbase_right_text);
        assertEquals("库存不能小于0", ShadowToast.getTextOfLatestToast());   // the refusal is shown
        assertTrue(!adjust.isFinishing());
        assertEquals(50, product(1001).get("stock").getAsLong());

        pickMore(row(activity, "红富士苹果"), "经营渠道售价");
        ProductChannelPriceActivity channels = start(ProductChannelPriceActivity.class, delivered(activity));
        RecyclerView rows = channels.findViewById(R.id.recyclerView);
        layOut(rows);
        ((EditText) rows.getChildAt(0).findViewById(R.id.scPriceET)).setText("0");
        click(channels, com.jd.appbase.R.id.appbase_right_text);
        assertEquals("价格可输入范围为0.01~999999.99", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("price/app/setChannelPriceAppoint"));
    }
}
