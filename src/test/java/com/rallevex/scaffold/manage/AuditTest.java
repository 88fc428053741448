/*
 * Drives the product audit and price audit screens, and the product create dialog, under
 * Robolectric against a backend object whose JSON state and received requests the tests read and
 * change. setUp builds a fresh backend and signs in before each test. Every screen is started
 * through start, which calls TestSupport.settle before returning. Assertions check both the
 * rendered rows and the body last sent to a function id, so a wrong request is caught even when
 * the list looks right.
 */
package com.rallevex.scaffold.manage;

import static com.rallevex.scaffold.manage.TestSupport.item;
import static com.rallevex.scaffold.manage.TestSupport.last;
import static com.rallevex.scaffold.manage.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallevex.scaffold.manage.entity.AppOnlineProductHostDTO;
import com.rallevex.scaffold.manage.view.GoodsBottomPriceDialog;
import com.rallevex.scaffold.manage.view.ProductCreateDialog;
import com.rallevex.scaffold.manage.viewModel.GoodsAuditVm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

/** The product audit list, the price audit list with its price dialog, the create dialog. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

    /**
     * These are the function ids the two screens query their lists with; tests read the body last
     * sent to each.
     */
    private static final String PRODUCT_QUERY = "product/audit/auditProductQuery";
    private static final String PRICE_QUERY = "priceAudit/queryAuditProduct";

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.signIn();
    }

    // All audits with the reject badge; the rejected tab; edit asks for the product and opens
    // the editor with it; the editor's result reloads the tab (now empty: placeholder row, badge gone).
    @Test
    public void productAuditListsByTabAndEditsARejectedProduct() {
        GoodsAuditActivity activity = start(GoodsAuditActivity.class);
        // The seed holds three product audits, one of them rejected, which is what the badge
        // counts.
        assertEquals(3, activity.adapter.getItemCount());
        assertBadge(activity, R.id.tabNum, "1");

        // viewGrpMonthLast is the rejected tab, which sends status 1 (see
        // eachTabSendsItsOwnStatus).
        activity.findViewById(R.id.viewGrpMonthLast).performClick();
        TestSupport.settle();
        List<View> rows = rows(activity);
        assertEquals(1, rows.size());
        assertEquals("散装鸡蛋", text(rows.get(0), R.id.goodsNameTv));
        assertEquals("审核驳回", text(rows.get(0), R.id.statusTv));
        assertEquals("图片不清晰", text(rows.get(0), R.id.rejectReasonTv));

        rows.get(0).findViewById(R.id.bottomRl).performClick();
        TestSupport.settle();
        // Tapping the row's bottom area must first fetch that audit by its id, and no error toast
        // may appear before the editor starts.
        assertEquals(503, last("product/audit/auditProductInfo").body.get("auditId").getAsLong());
        assertEquals(null, ShadowToast.getLatestToast());
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        // The editor is checked by the component's class name, the request code, and the product
        // passed in the ProductInfo extra.
        assertEquals("cn.rallevex.scaffold.activity.CreateGoodsActivity", editor.intent.getComponent().getClassName());
        assertEquals(GoodsAuditVm.EVENT_TYPE_CREATE_PRODUCT_REQUEST, editor.requestCode);
        AppOnlineProductHostDTO edited = (AppOnlineProductHostDTO) editor.intent.getSerializableExtra("ProductInfo");
        assertEquals(20003L, (long) edited.skuId);

        // The editor resubmits the product and answers 8988 to request 11010.
        item("productAudits", "auditId", 503).addProperty("auditStatus", 0);
        // The screen reloads on this request and result code pair; the test passes null intent
        // data and still expects the reload.
        activity.onActivityResult(11010, 8988, null);
        TestSupport.settle();
        // The reload asks for the tab the screen is on, status 1, not for all audits.
        assertEquals(1, last(PRODUCT_QUERY).body.get("auditStatus").getAsInt());
        // With no rows left, the list holds only the empty-list placeholder row.
        assertEquals("暂无数据", onlyText(rows(activity)));
        assertBadge(activity, R.id.tabNum, null);
    }

    // A rejected price gets a new price in the dialog; the backend takes it and the rejected
    // tab reloads without it.
    @Test
    public void rejectedPriceIsRepricedAndTheListReloads() {
        GoodsPriceAuditActivity activity = start(GoodsPriceAuditActivity.class);
        // auditRejectRL is the price screen's rejected tab, and its badge counts one rejected
        // price.
        assertBadge(activity, R.id.auditRejectNumTV, "1");
        activity.findViewById(R.id.auditRejectRL).performClick();
        TestSupport.settle();
        List<View> rows = rows(activity);
        assertEquals(1, rows.size());
        assertEquals("￥9.90", text(rows.get(0), R.id.priceAfterTV));

        GoodsBottomPriceDialog dialog = openPriceDialog(rows.get(0));
        // The dialog shows the suggested floor price and prefills the field with the current
        // price, without the yen sign.
        assertEquals("建议保底价￥10.50", text(dialog.getWindow().getDecorView(), R.id.bottomPriceTV));
        EditText price = dialog.findViewById(R.id.bottomPriceET);
        assertEquals("9.90", price.getText().toString());
        price.setText("10.8");
        dialog.findViewById(R.id.rightBtn).performClick();
        TestSupport.settle();

        assertFalse(dialog.isShowing());
        JsonObject sent = last("priceAudit/aduitProductPrice").body;
        assertEquals(20003, sent.get("skuId").getAsLong());
        // 10.8 yuan goes out as 1080 fen. The backend stores 10.80 and sets status 10, the status
        // code of the pending tab.
        assertEquals(1080, sent.get("aduitAfter").getAsLong());
        JsonObject audit = item("priceAudits", "skuId", 20003);
        assertEquals("10.80", audit.get("aduitAfter").getAsString());
        assertEquals(10, audit.get("status").getAsInt());
        JsonObject reload = last(PRICE_QUERY).body;
        // The reload stays on the rejected tab, status 30, and starts again at page 1.
        assertEquals(30, reload.get("status").getAsInt());
        assertEquals(1, reload.get("pageNo").getAsInt());
        // The emptied tab comes back with an empty resultList: the repriced row goes.
        assertEquals("暂无数据", onlyText(rows(activity)));
        assertBadge(activity, R.id.auditRejectNumTV, null);
    }

    // The create entry of the product screen opens the create dialog; close and the top areas
    // close it.
    @Test
    public void createDialogOpensFromTheCreateEntryAndCloses() {
        Activity products = start(ProductManageActivity.class);
        // Each pass reopens the dialog from the create entry, so every closing view is tried on a
        // freshly shown dialog.
        for (int closer : new int[]{R.id.closeBtn, R.id.topRl1, R.id.topRl2}) {
            products.findViewById(R.id.createGoodsLl).performClick();
            // getLatestDialog returns the dialog shown last, which is the one the click just
            // opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ProductCreateDialog && dialog.isShowing());
            dialog.findViewById(closer).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    // Each tab asks for its own status (the product screen's codes differ from the tab index).
    @Test
    public void eachTabSendsItsOwnStatus() {
        Activity products = start(GoodsAuditActivity.class);
        int[] productTabs = {R.id.viewGrpToday, R.id.viewGrpWeek, R.id.viewGrpMonth, R.id.viewGrpMonthLast};
        // Tab i sends productStatus[i]: all sends an empty status, then come 0, 2 and 1, so the
        // third tab sends 2 and the last tab sends 1.
        String[] productStatus = {"", "0", "2", "1"};
        for (int i = 0; i < productTabs.length; i++) {
            products.findViewById(productTabs[i]).performClick();
            TestSupport.settle();
            assertEquals(productStatus[i], last(PRODUCT_QUERY).body.get("auditStatus").getAsString());
            assertTrue(products.findViewById(new int[]{R.id.tabName1, R.id.tabName2, R.id.tabName3, R.id.tabName4}[i]).isSelected());
        }
        assertEquals("审核驳回", text(rows(products).get(0), R.id.statusTv));

        Activity prices = start(GoodsPriceAuditActivity.class);
        int[] priceTabs = {R.id.allRL, R.id.auditingRL, R.id.auditPassRL, R.id.auditRejectRL};
        // The price tabs send 40 for all, then 10, 20 and 30; the all tab shows three rows and
        // each other tab shows one.
        int[] priceStatus = {40, 10, 20, 30};
        for (int i = 0; i < priceTabs.length; i++) {
            prices.findViewById(priceTabs[i]).performClick();
            TestSupport.settle();
            assertEquals(priceStatus[i], last(PRICE_QUERY).body.get("status").getAsInt());
            assertEquals(i == 0 ? 3 : 1, ((RecyclerView) prices.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
    }

    // The new price goes out in whole fen: a third decimal can't be typed; an empty price is refused.
    @Test
    public void newPriceIsSentInWholeFen() {
        GoodsPriceAuditActivity activity = start(GoodsPriceAuditActivity.class);
        activity.findViewById(R.id.auditRejectRL).performClick();
        TestSupport.settle();
        GoodsBottomPriceDialog dialog = openPriceDialog(rows(activity).get(0));
        EditText price = dialog.findViewById(R.id.bottomPriceET);
        price.setText("");
        dialog.findViewById(R.id.rightBtn).performClick();
        // An empty field counts as zero and is refused with a toast, and the dialog stays open.
        assertEquals("调价金额不能为零", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Appending one character at a time mimics typing; the 5 after two decimals is refused,
        // leaving 12.34, which goes out as 1234 fen.
        for (char c : "12.345".toCharArray()) {
            price.append(String.valueOf(c));
        }
        assertEquals("12.34", price.getText().toString());
        dialog.findViewById(R.id.rightBtn).performClick();
        TestSupport.settle();
        assertEquals(1234, last("priceAudit/aduitProductPrice").body.get("aduitAfter").getAsLong());
        assertEquals("12.34", item("priceAudits", "skuId", 20003).get("aduitAfter").getAsString());
    }

    // A tab switch empties the list at once: a scroll before the tab's reply binds no old row.
    @Test
    public void tabSwitchEmptiesTheListBeforeTheReply() {
        // Eighteen copies bring the all tab to 21 audits, so the scroll has rows to move past.
        copies("priceAudits", "id", 18);
        GoodsPriceAuditActivity activity = start(GoodsPriceAuditActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.layOut(list);
        activity.findViewById(R.id.auditRejectRL).performClick();
        // The scroll comes after the click but before settle, so it runs against whatever the tab
        // switch left in the list.
        list.scrollBy(0, 600);
        TestSupport.settle();
        List<View> rows = rows(activity);
        // Only the rejected audit may be bound; a leftover row from the all tab would change the
        // count or the price.
        assertEquals(1, rows.size());
        assertEquals("￥9.90", text(rows.get(0), R.id.priceAfterTV));
    }

    // Scrolling to the end loads the next page until the last one; then it asks for no more.
    @Test
    public void pagingStopsAtTheLastPage() {
        copies("productAudits", "auditId", 10);   // 13: pages of 12
        copies("priceAudits", "id", 18);           // 21: pages of 20
        // Each screen must first load one full page, then a second page holding the single
        // leftover row.
        checkPaging(GoodsAuditActivity.class, PRODUCT_QUERY, 12, 13);
        checkPaging(GoodsPriceAuditActivity.class, PRICE_QUERY, 20, 21);
    }

    /**
     * firstPage is the page size and all is the total the backend holds; all must exceed firstPage
     * for a second request to be made.
     */
    private void checkPaging(Class<? extends Activity> screen, String functionId, int firstPage, int all) {
        Activity activity = start(screen);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(firstPage, list.getAdapter().getItemCount());
        scrollToEnd(list);
        // Scrolling to the end asks for page 2 and appends its rows rather than replacing the
        // first page.
        assertEquals(2, last(functionId).body.get("pageNo").getAsInt());
        assertEquals(all, list.getAdapter().getItemCount());
        // Once everything is loaded, another scroll to the end must send no new request to this
        // function id.
        int asked = count(functionId);
        scrollToEnd(list);
        assertEquals(asked, count(functionId));
    }

    // ---- helpers ----

    private <T extends Activity> T start(Class<T> screen) {
        // setup runs create, start and resume; settle follows, so the first page is in place
        // before the caller asserts.
        T activity = Robolectric.buildActivity(screen).setup().get();
        TestSupport.settle();
        return activity;
    }

    private static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        // Only the children attached right now are collected, so rows past the visible area are
        // not returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static GoodsBottomPriceDialog openPriceDialog(View row) {
        // Price rows open the dialog from bottomRL, spelled with a capital L, unlike the product
        // row's bottomRl.
        row.findViewById(R.id.bottomRL).performClick();
        TestSupport.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoodsBottomPriceDialog && dialog.isShowing());
        return (GoodsBottomPriceDialog) dialog;
    }

    private static void scrollToEnd(RecyclerView list) {
        // A distance far past any list's height lands on the last row, where the screens are
        // expected to load the next page.
        list.scrollBy(0, 1_000_000);
        TestSupport.settle();
    }

    /** The text of the single row, which must be the empty-list placeholder. */
    private static String onlyText(List<View> rows) {
        assertEquals(1, rows.size());
        assertEquals(R.id.emptyDataLayout, rows.get(0).getId());
        // The placeholder's text is read from the first child of its layout.
        return ((TextView) ((android.view.ViewGroup) rows.get(0)).getChildAt(0)).getText().toString();
    }

    private static void assertBadge(Activity activity, int id, String count) {
        TextView badge = activity.findViewById(id);
        // An empty count is shown as an invisible badge with no text, not as 0.
        assertEquals(count == null ? View.INVISIBLE : View.VISIBLE, badge.getVisibility());
        assertEquals(count == null ? "" : count, badge.getText().toString());
    }

    /** Adds n copies of the key's first (pending) audit, each with a new id. */
    private void copies(String key, String idName, int n) {
        JsonArray audits = backend.state().getAsJsonArray(key);
        for (int i = 0; i < n; i++) {
            // Deep copies keep a later edit to one audit from touching another; the ids run 900,
            // 901 and onward.
            JsonObject copy = audits.get(0).getAsJsonObject().deepCopy();
            copy.addProperty(idName, 900 + i);
            audits.add(copy);
        }
    }

    private int count(String functionId) {
        int n = 0;
        for (Backend.Received r : backend.requests()) {
            // Counts every request the backend has received for that function id, across all
            // screens started in the test.
            n += functionId.equals(r.functionId) ? 1 : 0;
        }
        return n;
    }
}
