/*
 * Starts each picker screen from an intent, drives it through searches, list clicks and dialogs,
 * then checks its result code and the extras it hands back. Covered screens are brand search with
 * its history, category choice, the standard-image gallery, standard goods search and the image
 * viewer. Pull-to-refresh is simulated by pull as a real touch gesture, and backend state is
 * removed or replaced between pulls so that requests fail, come back empty, or return more rows.
 * assertResult requires the activity to be finishing with the expected code before its result
 * intent is read.
 */
package com.rallevex.scaffold.manage;

import static com.rallevex.scaffold.manage.TestSupport.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rallevex.scaffold.manage.databinding.ActivityGoodsGalleryBinding;
import com.rallevex.scaffold.manage.entity.BrandBean;
import com.rallevex.scaffold.manage.entity.CategorySubmitBean;
import com.rallevex.scaffold.manage.entity.SearchGoodsCreateData;
import com.rallevex.scaffold.manage.utils.GoodsBrandHistoryUtil;
import com.rallevex.scaffold.manage.view.UpLoadImageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

/** The pickers, each started by its intent and driven to the result it hands back. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Its state() JSON is edited between pulls to change what the screens' next requests get back.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.signIn();
    }

    // Search a brand, pick it: 8988 with bid/bnam, and the brand joins the history.
    @Test
    public void brandPickerReturnsTheChosenBrand() {
        GoodsBrandSearchActivity activity = start(GoodsBrandSearchActivity.class, new Intent());
        activity.binding.ettSearchGoods.setText("农夫");
        activity.binding.imgSearch.performClick();
        // Waits for the reply to fill the list, so the request checked next has surely been sent.
        TestSupport.await(() -> activity.binding.brandListview.getCount() == 1);
        assertEquals("农夫", last("product/audit/brandQuery").body.get("brandName").getAsString());

        clickItem(activity.binding.brandListview, 0);

        // 8988 is the result code the brand, category, gallery and goods pickers return here. The
        // image viewer returns 2.
        assertResult(activity, 8988);
        assertEquals("3001", shadowOf(activity).getResultIntent().getStringExtra("bid"));
        assertEquals("农夫山泉", shadowOf(activity).getResultIntent().getStringExtra("bnam"));
        // The chosen brand is saved to the history with its id as a long.
        assertEquals(3001L, GoodsBrandHistoryUtil.getBrandHistory().get(0).brandId);
    }

    // A pull whose request fails ends the refresh, so the next pull reloads the list.
    @Test
    public void brandPullAfterAFailedPullReloads() {
        GoodsBrandSearchActivity activity = start(GoodsBrandSearchActivity.class, new Intent());
        activity.binding.ettSearchGoods.setText("农夫");
        activity.binding.imgSearch.performClick();
        TestSupport.await(() -> activity.binding.brandListview.getCount() == 1);

        // Without "brands" the stand-in answers the request with an HTTP error.
        JsonArray brands = backend.state().remove("brands").getAsJsonArray();
        pull(activity.binding.ptrFrameLayout);
        brands.add(JsonParser.parseString("{\"brandId\": 3004, \"brandName\": \"农夫果园\"}"));
        backend.state().add("brands", brands);
        // Two rows prove this pull reloaded. If the failed pull had left the refresh running, this
        // one would not start and the count would stay at one.
        pull(activity.binding.ptrFrameLayout);
        assertEquals(2, activity.binding.brandListview.getCount());
    }

    // The history keeps the last ten brands without repeats; its buttons answer like the list.
    @Test
    public void brandHistoryKeepsTenAtMostWithoutRepeats() {
        // Twelve distinct ids, each new, so every save reports true and the two oldest (1 and 2)
        // fall out of the ten kept.
        for (long id = 1; id <= 12; id++) {
            assertTrue(GoodsBrandHistoryUtil.saveAndCheckBrand(brand(id)));
        }
        // 7 is already held, so the save reports false and the order stays 3 through 12.
        assertFalse(GoodsBrandHistoryUtil.saveAndCheckBrand(brand(7)));
        List<BrandBean.Brand> history = GoodsBrandHistoryUtil.getBrandHistory();
        assertEquals(10, history.size());
        for (int i = 0; i < 10; i++) {
            // Oldest first: index 0 holds 3 and index 9 holds 12.
            assertEquals(i + 3, history.get(i).brandId);
        }

        GoodsBrandSearchActivity activity = start(GoodsBrandSearchActivity.class, new Intent());
        ViewGroup buttons = activity.binding.goodsbrandItemcontainer;
        // One history button per stored brand.
        assertEquals(10, buttons.getChildCount());
        // The tenth button is the newest entry, brand 12, and answers with the same result and
        // extras as a list pick.
        buttons.getChildAt(9).performClick();
        assertResult(activity, 8988);
        assertEquals("12", shadowOf(activity).getResultIntent().getStringExtra("bid"));
        assertEquals("品牌12", shadowOf(activity).getResultIntent().getStringExtra("bnam"));
    }

    // A level-1 category without children is a complete choice.
    @Test
    public void categoryPickerReturnsALeafCategory() {
        GoodsCategoryActivity activity = start(GoodsCategoryActivity.class, new Intent());
        TestSupport.await(() -> activity.binding.lvGoodscat1.getCount() == 3);
        // Row 2 has no children, so it can be confirmed on its own.
        clickItem(activity.binding.lvGoodscat1, 2);
        withText(activity, "确定").performClick();

        assertResult(activity, 8988);
        CategorySubmitBean csb = (CategorySubmitBean) shadowOf(activity).getResultIntent().getSerializableExtra("categoryResult");
        assertEquals("C30", csb.code);
        assertEquals("鸡蛋", csb.ztBackCategoryNameLevel3);
        // A leaf choice carries no child category.
        assertNull(csb.children);
    }

    // Tapping another level-1 category leaves only that row white.
    @Test
    public void categoryPickerHighlightsOnlyTheTappedRow() {
        GoodsCategoryActivity activity = start(GoodsCategoryActivity.class, new Intent());
        TestSupport.await(() -> activity.binding.lvGoodscat1.getCount() == 3);
        clickItem(activity.binding.lvGoodscat1, 0);
        // Lays the window out so the list has real child views whose backgrounds can be read.
        // clickItem builds its own row rather than touching those children.
        TestSupport.layOut(activity.getWindow().getDecorView());
        clickItem(activity.binding.lvGoodscat1, 2);
        TestSupport.layOut(activity.getWindow().getDecorView());

        assertEquals(Color.WHITE, background(activity.binding.lvGoodscat1.getChildAt(2)));
        assertNotEquals(Color.WHITE, background(activity.binding.lvGoodscat1.getChildAt(0)));
    }

    // A level-1 category with children is refused until one of them is chosen.
    @Test
    public void categoryPickerRefusesAnIncompleteChoice() {
        GoodsCategoryActivity activity = start(GoodsCategoryActivity.class, new Intent());
        TestSupport.await(() -> activity.binding.lvGoodscat1.getCount() == 3);
        // Row 0 has children, so the second-level list opens with its two entries.
        clickItem(activity.binding.lvGoodscat1, 0);
        assertEquals(View.VISIBLE, activity.binding.layoutGoods2.getVisibility());
        assertEquals(2, activity.binding.lvGoodscat2.getCount());

        withText(activity, "确定").performClick();
        assertFalse(activity.isFinishing());
        // The confirm is refused with a toast and the activity stays open.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        // Picking the second child nests C1002 under C10 in the result.
        clickItem(activity.binding.lvGoodscat2, 1);
        withText(activity, "确定").performClick();
        assertResult(activity, 8988);
        CategorySubmitBean csb = (CategorySubmitBean) shadowOf(activity).getResultIntent().getSerializableExtra("categoryResult");
        assertEquals("C10", csb.code);
        assertEquals("C1002", csb.children.code);
        assertEquals("碳酸饮料", csb.children.ztBackCategoryNameLevel3);
    }

    // Search standard images, select one, confirm: 8988 with its URL(s).
    @Test
    public void galleryReturnsTheSelectedImage() {
        GoodsGalleryActivity activity = start(GoodsGalleryActivity.class, new Intent());
        ActivityGoodsGalleryBinding binding = activity.binding;
        binding.ettSearchGoods.setText("农夫山泉");
        binding.imgSearch.performClick();
        // Two matches fill the grid, and the bottom bar with the confirm button appears.
        TestSupport.await(() -> binding.gridView.getCount() == 2);
        assertEquals(View.VISIBLE, binding.bottomRl.getVisibility());

        // A cell built straight from the adapter still shares the adapter's selection state, so
        // clicking its select icon selects image 1.
        View cell = binding.gridView.getAdapter().getView(1, null, binding.gridView);
        cell.findViewById(R.id.gallerySelectIv).performClick();
        // Confirm becomes enabled only once something is selected.
        assertTrue(binding.confirmTv.isEnabled());
        binding.confirmTv.performClick();

        assertResult(activity, 8988);
        // The expected value is item 1's productImageList joined with commas, e.g. ["x","y"]
        // becomes "x,y".
        assertEquals(seedImages(1), shadowOf(activity).getResultIntent().getStringExtra("urlResult"));
    }

    // A pull ends when its request fails or finds nothing, so the next pull runs.
    @Test
    public void galleryPullEndsOnFailureAndOnNoResult() {
        GoodsGalleryActivity activity = start(GoodsGalleryActivity.class, new Intent());
        ActivityGoodsGalleryBinding binding = activity.binding;
        binding.ettSearchGoods.setText("农夫山泉");
        binding.imgSearch.performClick();
        TestSupport.await(() -> binding.gridView.getCount() == 2);

        // Without "standardGoods" the stand-in answers the request with an HTTP error.
        JsonElement goods = backend.state().remove("standardGoods");
        // First pull fails. The next pull gets an empty list, leaving zero cells and the no-result
        // view visible.
        pull(binding.ptrFrameLayout);
        backend.state().add("standardGoods", new JsonArray());
        pull(binding.ptrFrameLayout);
        assertEquals(0, binding.gridView.getCount());
        assertEquals(View.VISIBLE, binding.noResult.getVisibility());

        backend.state().add("standardGoods", goods);
        // With the original goods restored, this pull runs only if the empty-result pull ended its
        // refresh, and it refills the grid with two cells.
        pull(binding.ptrFrameLayout);
        assertEquals(2, binding.gridView.getCount());
    }

    // Search standard goods; the rows show; a row click returns that goods.
    @Test
    public void standardGoodsSearchReturnsTheClickedRow() {
        SearchCreateGoodsActivity activity = start(SearchCreateGoodsActivity.class,
                new Intent().putExtra("skuType", 1));
        activity.binding.et.setText("农夫山泉");
        activity.binding.tvSearch.performClick();
        TestSupport.await(() -> activity.binding.recyclerView.getChildCount() == 2);
        assertEquals(1, last("product/appStation/queryStandard").body.get("skuType").getAsInt());

        // The second row of the two laid-out results.
        View row = activity.binding.recyclerView.getChildAt(1);
        assertEquals("农夫山泉 饮用天然水 1.5L", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();

        assertResult(activity, 8988);
        SearchGoodsCreateData.Goods goods = (SearchGoodsCreateData.Goods)
                shadowOf(activity).getResultIntent().getSerializableExtra("searchCreateResult");
        assertEquals("6921168509257", goods.upcCode);
    }

    // Opened on the third image, set it as main: 2 with the list reordered.
    @Test
    public void imageViewerSetsTheShownImageAsMain() {
        // pos 2 opens the third image, and tv_num shows its 1-based number.
        ImageViewActivity activity = start(ImageViewActivity.class, viewerIntent(2));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        activity.findViewById(R.id.txt_bigpic_main).performClick();

        assertResult(activity, 2);
        // Setting "c" as main moves it to the front while "a" and "b" keep their order.
        assertEquals(List.of("c", "a", "b"), urls(activity));
    }

    // Deleting the main (first) image, after a confirm, leaves the rest; deleting the last one closes.
    @Test
    public void imageViewerDeletesTheMainImage() {
        ImageViewActivity activity = start(ImageViewActivity.class, viewerIntent(0));
        TextView count = activity.findViewById(R.id.num_count);
        assertEquals("3", count.getText().toString());

        activity.findViewById(R.id.txt_bigpic_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // rightBtn confirms the delete, so the count drops from 3 to 2 and the viewer stays open.
        dialog.findViewById(R.id.rightBtn).performClick();
        assertEquals("2", count.getText().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.imgback).performClick();
        assertResult(activity, 2);
        // Going back returns the two images left after "a", the main image, was deleted.
        assertEquals(List.of("b", "c"), urls(activity));
    }

    /** A user's pull down on the frame's list, released past the header, and its reply. */
    private static void pull(PtrFrameLayout frame) {
        // Down at y 10, a drag to y 700 within 50 ms, then release at 100 ms. The 690-pixel pull
        // must exceed the header's release distance, and settle then lets the reply arrive.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 700, 0));
        TestSupport.settle();
    }

    private static int background(View row) {
        // Requires a ColorDrawable background; any other drawable fails the cast.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Creates, starts and resumes the activity with the given intent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertResult(Activity activity, int code) {
        assertTrue(activity.isFinishing());
        assertEquals(code, shadowOf(activity).getResultCode());
    }

    /**
     * The adapter builds the row, and the position doubles as the item id passed to the click
     * listener.
     */
    private static void clickItem(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    /**
     * Fails with the missing text in the message rather than returning null to the caller.
     */
    private static View withText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view reads " + text, found != null);
        return found;
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches. The
        // search is depth-first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The name pattern gives "品牌12" for id 12, the bnam the history button returns.
     */
    private static BrandBean.Brand brand(long id) {
        BrandBean.Brand brand = new BrandBean.Brand();
        brand.brandId = id;
        brand.brandName = "品牌" + id;
        return brand;
    }

    /**
     * Reads the seeded goods at the given index so the expected URL string follows the backend
     * data.
     */
    private String seedImages(int goods) {
        List<String> urls = new ArrayList<>();
        backend.state().getAsJsonArray("standardGoods").get(goods).getAsJsonObject()
                .getAsJsonArray("productImageList").forEach(u -> urls.add(u.getAsString()));
        return String.join(",", urls);
    }

    /**
     * Three images "a", "b" and "c", with pos choosing which one the viewer opens on.
     */
    private static Intent viewerIntent(int pos) {
        ArrayList<UpLoadImageBean> list = new ArrayList<>();
        for (String url : new String[]{"a", "b", "c"}) {
            // Nothing listens on port 1: the images fail to load at once, quietly.
            list.add(new UpLoadImageBean("", "http://127.0.0.1:1/" + url, 2));
        }
        return new Intent().putParcelableArrayListExtra("list", list).putExtra("pos", pos).putExtra("isCut", true);
    }

    private static List<String> urls(Activity activity) {
        List<String> urls = new ArrayList<>();
        ArrayList<UpLoadImageBean> list = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("list");
        for (UpLoadImageBean bean : list) {
            urls.add(bean.url.substring(bean.url.lastIndexOf('/') + 1));
        }
        return urls;
    }
}
