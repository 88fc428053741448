/*
 * Exercises StockBaseScanActivity through ScanScreen, a bare subclass that passes every scanned
 * code to querySkuListByUpc and records each sku id and success hook it receives. The tests cover
 * a barcode that matches one product, several products (a choice dialog) or none (a barcode error
 * screen), then the three update calls, checked against the backend's product records. setUp gives
 * each test a fresh backend, a signed-in user and a started ScanScreen.
 */
package com.rallevex.scaffold.manage;

import static com.rallevex.scaffold.manage.TestSupport.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rallevex.scaffold.manage.view.SelectProductDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.backend.Backend;

/** The scan lookup and the sku updates StockBaseScanActivity offers its subclasses. */
@RunWith(RobolectricTestRunner.class)
public class StockBaseScanActivityTest {

    /** A subclass as the scanning screens of the larger app write one. */
    public static class ScanScreen extends StockBaseScanActivity {
        /**
         * Sku ids in the order handleSkuId received them.
         */
        final List<String> handled = new ArrayList<>();
        /**
         * Names of the success hooks in the order they ran.
         */
        final List<String> succeeded = new ArrayList<>();

        @Override
        protected int getContentViewId() {
            // A plain layout, just enough to give the activity a content view. The hooks after it
            // are left empty so setup adds no behaviour.
            return R.layout.list_loading_item;
        }

        @Override
        public void setTopTitle() {
        }

        @Override
        public void init() {
        }

        @Override
        public void setListenerForWidget() {
        }

        @Override
        public void handleScanResult(String barCode) {
            // Sends each scanned code straight to the base class's lookup, which decides between
            // handleSkuId, the choice dialog and the error screen.
            querySkuListByUpc(barCode);
        }

        @Override
        public void handleSkuId(String skuId) {
            handled.add(skuId);
        }

        @Override
        public void updateProductLocationSuccessImpl() {
            succeeded.add("location");
        }

        @Override
        public void updateSaleStatusSuccessImpl() {
            succeeded.add("sale");
        }

        @Override
        public void updateProductQtySuccessImpl() {
            succeeded.add("qty");
        }
    }

    private Backend backend;
    private ScanScreen screen;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.signIn();
        screen = Robolectric.setupActivity(ScanScreen.class);
    }

    @Test
    public void oneMatchHandsItsSkuIdToHandleSkuId() {
        // As the scanner delivers a code: a broadcast, the code trimmed.
        screen.sendBroadcast(new Intent("ACTION_BAR_SCAN").putExtra("EXTRA_SCAN_DATA", " 6900000010011 "));
        TestSupport.settle();
        // Index 0 only works because starting ScanScreen sends no request of its own.
        assertEquals("6900000010011", backend.requests().get(0).body.get("upc").getAsString());
        assertEquals(Collections.singletonList("1001"), screen.handled);
    }

    @Test
    public void severalMatchesOpenTheChoiceWhoseOkHandsOnTheChosenSkuId() {
        // Giving 1002 the same upc as 1001 makes the lookup return two products.
        product(1002).addProperty("upc", "6900000010011");
        screen.handleScanResult("6900000010011");
        TestSupport.settle();

        SelectProductDialog dialog = (SelectProductDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("条码6900000010011对应多个商品，请选择：", ((TextView) dialog.findViewById(R.id.title2)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("雪花梨 1kg", ((TextView) list.getChildAt(1).findViewById(R.id.skuName)).getText().toString());

        // OK before a choice keeps the dialog open.
        dialog.findViewById(R.id.okBtn).performClick();
        assertEquals("请选择要查找的商品", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        View second = list.getChildAt(1);
        // Taps the middle of the second row with raw touch events, so the choice goes through the
        // list's own touch handling.
        float y = second.getTop() + second.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        dialog.findViewById(R.id.okBtn).performClick();

        // Only the chosen id is handed on, and OK closes the dialog.
        assertEquals(Collections.singletonList("1002"), screen.handled);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noMatchOpensTheBarcodeErrorScreenWithTheCode() {
        screen.handleScanResult("123456");
        TestSupport.settle();
        assertTrue(screen.handled.isEmpty());

        // The started intent is built into the real error activity to check that it shows the
        // scanned code.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(BarcodeErrorDialogNew.class.getName(), started.getComponent().getClassName());
        BarcodeErrorDialogNew error = Robolectric.buildActivity(BarcodeErrorDialogNew.class, started).setup().get();
        assertEquals("123456", ((TextView) error.findViewById(R.id.tvBarcode)).getText().toString());
        // Only the right button is shown, and it closes the error screen.
        assertEquals(View.GONE, error.findViewById(R.id.leftBtn).getVisibility());
        error.findViewById(R.id.rightBtn).performClick();
        assertTrue(error.isFinishing());
    }

    @Test
    public void eachUpdateReachesTheStandInAndChangesTheProduct() {
        // Each call is settled before the next, so the hooks record in call order.
        screen.updateProductLocation("1001", 10);
        TestSupport.settle();
        screen.updateSaleStatus(1001, 1);
        TestSupport.settle();
        screen.updateProductQty("1001", 0, 33);
        TestSupport.settle();

        JsonObject product = product(1001);
        assertEquals(10, product.get("skuLocation").getAsInt());
        assertEquals(1, product.get("isSale").getAsInt());
        // The third argument became the stock, 33.
        assertEquals(33, product.get("stock").getAsInt());
        assertEquals(Arrays.asList("location", "sale", "qty"), screen.succeeded);

        // An unknown sku is refused: its message shows and no success hook runs.
        screen.updateProductQty("9999", 0, 1);
        TestSupport.settle();
        assertEquals("商品不存在: 9999", ShadowToast.getTextOfLatestToast());
        // Still three: the refused update added nothing.
        assertEquals(3, screen.succeeded.size());
    }
}
