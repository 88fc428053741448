/*
 * Exercises adapters, views, dialogs and a demo class on a bare host activity, calling each the
 * way its screen would, and reads results from row views and started intents. setUp creates a new
 * host for each test. show sets a RecyclerView with a linear layout as the host's content and
 * idles the main looper, so rows are bound before row looks them up by adapter position. Tests
 * that need backend state or a signed-in user call TestSupport themselves.
 */
package com.rallevex.scaffold.manage;

import static com.rallevex.scaffold.manage.TestSupport.delivered;
import static com.rallevex.scaffold.manage.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallevex.scaffold.manage.adapter.AutoLoadAdapter;
import com.rallevex.scaffold.manage.adapter.KanBanOptionsAdapter;
import com.rallevex.scaffold.manage.adapter.GoodsSearchRecyclerAdapter;
import com.rallevex.scaffold.manage.adapter.KanBanStationsAdapter;
import com.rallevex.scaffold.manage.adapter.PickerDeliveryInfoAdapter;
import com.rallevex.scaffold.manage.adapter.ReasonDropdownAdapter;
import com.rallevex.scaffold.manage.entity.OrderListItem;
import com.rallevex.scaffold.manage.entity.OrderStatisticsData;
import com.rallevex.scaffold.manage.entity.OrderStatisticsType;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.view.MaxHeightRecyclerView;
import com.rallevex.scaffold.manage.view.StickHeaderDecoration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The parts made for screens of the larger app, each driven as such a screen would. */
@RunWith(RobolectricTestRunner.class)
public class PartsForOtherScreensTest {

    private Activity host;
    /**
     * Builds entities from short JSON literals with unquoted keys and single-quoted strings, which
     * Gson's lenient string parsing accepts.
     */
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void kanBanOptionsExpandOneTypeWithItsStations() {
        List<OrderStatisticsType> types = Arrays.asList(gson.fromJson("[{orderStatisticsTypeName:'实收订单',"
                + "orderStatisticsTypeNum:12},{orderStatisticsTypeName:'退货订单',orderStatisticsTypeNum:3}]", OrderStatisticsType[].class));
        List<OrderStatisticsData> stations = Arrays.asList(gson.fromJson("[{stationName:'示例门店',orderNum:8},"
                + "{stationName:'示例二店',orderNum:4}]", OrderStatisticsData[].class));
        List<Object> picked = new ArrayList<>();
        // A one-element array lets the click lambda reach the adapter that it is itself passed to.
        KanBanOptionsAdapter[] adapter = new KanBanOptionsAdapter[1];
        // The screen expands the tapped type: it loads its stations and sets the index.
        adapter[0] = new KanBanOptionsAdapter(host, types, position -> {
            // The lambda plays the screen: it stores the tapped index and redraws, so the
            // expansion state lives in the adapter.
            adapter[0].setExpandIndex((Integer) position);
            adapter[0].notifyDataSetChanged();
        }, picked::add);
        // The stations are set once up front, and only the expanded row shows them.
        adapter[0].setOrderStatisticsList(stations);
        RecyclerView list = show(adapter[0]);

        View first = row(list, 0);
        // The row's card fills the list's width but its 6dp margins.
        int margin = Math.round(6 * host.getResources().getDisplayMetrics().density);
        assertEquals(list.getWidth() - 2 * margin, first.getWidth());
        assertEquals("实收订单", text(first, R.id.optionsNameTv));
        assertEquals("12", text(first, R.id.orderCountTv));
        ListView stationList = first.findViewById(R.id.myListView);
        assertTrue(stationList.getAdapter() instanceof KanBanStationsAdapter);
        assertEquals(2, stationList.getAdapter().getCount());
        // getView is called directly with a null convertView, so the station row is inflated fresh
        // rather than taken from the list on screen.
        View station = stationList.getAdapter().getView(1, null, stationList);
        assertEquals("示例二店", text(station, R.id.optionsNameTv));
        assertEquals("4", text(station, R.id.oderNumTv));
        station.findViewById(R.id.parentLayout).performClick();
        assertEquals(stations.get(1), picked.get(0));
        // Only the first type starts expanded, so row 1 has no station adapter at all.
        assertNull(((ListView) row(list, 1).findViewById(R.id.myListView)).getAdapter());

        row(list, 1).findViewById(R.id.topLayout).performClick();
        // Idling runs the layout requested by notifyDataSetChanged, so the rows reflect the new
        // expansion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.divider).getVisibility());

        // Tapping the expanded row again collapses it, which leaves the expand index at -1.
        row(list, 1).findViewById(R.id.topLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, adapter[0].getExpandIndex());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.divider).getVisibility());
    }

    @Test
    public void autoLoadFooterAsksOnceForTheNextPageThenSaysNoMore() {
        // An array lets the listener lambda count its calls.
        int[] loads = {0};
        AutoLoadAdapter adapter = new AutoLoadAdapter(host) {
            @Override
            public int getDataCount() {
                return 2;
            }

            @Override
            protected View getDataView(int position, View convertView, ViewGroup parent) {
                return new TextView(host);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        adapter.setOnLoadMoreListener(() -> loads[0]++);
        ListView parent = new ListView(host);

        // The count is two data rows plus one footer row while more pages may still come.
        assertEquals(3, adapter.getCount());
        View footer = adapter.getView(2, null, parent);
        assertEquals("努力加载中...", text(footer, R.id.loadingText));
        // Binding the footer twice, first new and then recycled, asks for the next page only once
        // in all.
        adapter.getView(2, footer, parent);
        assertEquals(1, loads[0]);

        // Once loading is over the footer disappears, unless setShowLoadOver asks for an end row,
        // which hides the spinner and shows the end text.
        adapter.setLoadOver(true);
        assertEquals(2, adapter.getCount());
        adapter.setShowLoadOver(true);
        assertEquals(3, adapter.getCount());
        footer = adapter.getView(2, footer, parent);
        assertEquals("没有更多数据了", text(footer, R.id.loadingText));
        assertEquals(View.GONE, footer.findViewById(R.id.loadingBar).getVisibility());
        // Showing the end row requests nothing more.
        assertEquals(1, loads[0]);
    }

    @Test
    public void pickerDeliveryInfoShowsTheFirstPickerUntilOpenedAndCallsOnTap() {
        List<OrderListItem.PickerInfo> pickers = Arrays.asList(gson.fromJson("[{orderPickerName:'张三',"
                + "orderPickerNumber:'13800000001'},{orderPickerName:'李四',orderPickerNumber:'13800000002'},"
                + "{orderPickerName:'王五',orderPickerNumber:'13800000003'}]", OrderListItem.PickerInfo[].class));
        List<String> called = new ArrayList<>();
        RecyclerView list = show(new PickerDeliveryInfoAdapter(pickers, called::add));

        // Collapsed, the list shows only the first picker, with its toggle visible and no
        // separator.
        assertEquals(1, list.getChildCount());
        assertEquals("张三", text(row(list, 0), R.id.text_delivery_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.openCloseIV).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lineView).getVisibility());

        row(list, 0).findViewById(R.id.openCloseIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opened, all three pickers show. Separators sit under every row but the last, and only
        // the first row keeps the toggle.
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.lineView).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.lineView).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.openCloseIV).getVisibility());
        row(list, 1).findViewById(R.id.text_delivery_phone).performClick();
        // Tapping a picker's phone passes that picker's number, not the first picker's, to the
        // callback.
        assertEquals(Arrays.asList("13800000002"), called);
    }

    @Test
    public void maxHeightRecyclerViewStopsGrowingAtItsMaxHeight() {
        View dialog = host.getLayoutInflater().inflate(R.layout.dialog_more_product_muti, null);
        MaxHeightRecyclerView list = dialog.findViewById(R.id.mRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(host));
        float density = host.getResources().getDisplayMetrics().density;
        // Rows are 40dp tall, so three of them fit under the limit.
        int rowHeight = (int) (40 * density);
        int[] rows = {3};
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(host);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows[0];
            }
        });
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        // An unspecified height lets the list ask for all of its rows, so only its own maximum can
        // stop it.
        int unlimited = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        list.measure(width, unlimited);
        assertEquals(3 * rowHeight, list.getMeasuredHeight());
        rows[0] = 30;
        list.getAdapter().notifyDataSetChanged();
        list.measure(width, unlimited);
        // Thirty rows would be 1200dp tall, so the measured height is capped at 320dp.
        assertEquals((int) (320 * density), list.getMeasuredHeight());
    }

    @Test
    public void demoClassStartsDemoMainActivityWithASerializableAndAParcelable() {
        DemoClass.startActivityWithSerializableObject(host);
        // The serializable extra is read back from the recorded intent as the host stored it.
        Intent serializable = shadowOf(host).getNextStartedActivity();
        assertEquals("It's a demo for serializable generator",
                ((DemoClass.DemoSerializableClass) serializable.getSerializableExtra("DEMO_PARAM")).description);
        // Starting the demo screen with that intent must reach its onCreate toast.
        Robolectric.buildActivity(DemoMainActivity.class, serializable).setup();
        assertEquals("onCreate!", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        DemoClass.startActivityWithPacelableObject(host);
        // Marshalled as it is on its way to another activity.
        Intent parcelable = delivered(host);
        // Marshalled extras need the parcelable class's class loader to rebuild the object.
        parcelable.setExtrasClassLoader(DemoClass.class.getClassLoader());
        assertEquals("It's a demo for parcelable generator",
                ((DemoClass.DemoParcelableClass) parcelable.getParcelableExtra("DEMO_PARAM")).name);
        Robolectric.buildActivity(DemoMainActivity.class, parcelable).setup();
        assertEquals("onCreate!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productBatchDialogListsEachSkuAndItsButtonOpensTheAdjustScreenOnlyWithAControlledChannel() {
        // The store's station type is set in the backend before sign-in so that the dialog can
        // read it.
        TestSupport.backend().state().getAsJsonObject("store").addProperty("stationType", 3);
        TestSupport.signIn();
        // The first SKU has a floor price of 1234 fen, shown as ￥12.34; the second has none and
        // shows ￥0.00. Only channel 2 has control switched on.
        ProductInfoVO product = gson.fromJson("{skuId:1001,productName:'红富士苹果',skuList:["
                + "{upc:'6900000010011',stock:50,basicSpec:'500g',bottomPrice:'1234'},{upc:'6900000010012',stock:3,basicSpec:'1kg'}],"
                + "switchVOS:[{channelCode:1,controlSwitch:0},{channelCode:2,controlSwitch:1}]}", ProductInfoVO.class);
        ProductBatchDialog dialog = new ProductBatchDialog(host, product);
        dialog.show();
        ListView skus = dialog.findViewById(R.id.listView);
        assertEquals(2, skus.getAdapter().getCount());
        View first = skus.getAdapter().getView(0, null, skus);
        assertEquals("500g", text(first, R.id.productBatchTv));
        assertEquals("库存50件", text(first, R.id.productNumTv));
        assertEquals("UPC:6900000010011", text(first, R.id.upcTv));
        assertEquals("￥12.34", text(first, R.id.jddjPriceTv));
        View second = skus.getAdapter().getView(1, first, skus);
        assertEquals("1kg", text(second, R.id.productBatchTv));
        assertEquals("￥0.00", text(second, R.id.jddjPriceTv));

        // The button is driven with touch events, so its touch handling runs as well as its click.
        tap(dialog.findViewById(R.id.bottomBtn));
        assertFalse(dialog.isShowing());
        Intent adjust = delivered(host);
        assertEquals(ProductAdjustActivity.class.getName(), adjust.getComponent().getClassName());
        adjust.setExtrasClassLoader(ProductInfoVO.class.getClassLoader());
        assertEquals(1001, ((ProductInfoVO) adjust.getParcelableExtra("ProductInfo")).skuId);

        // With control off on every channel the button does nothing: the dialog stays open and no
        // screen starts.
        product.switchVOS.get(1).controlSwitch = 0;
        ProductBatchDialog greyed = new ProductBatchDialog(host, product);
        greyed.show();
        tap(greyed.findViewById(R.id.bottomBtn));
        assertTrue(greyed.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void reasonDropdownShowsARowPerReasonAndAnEmptyOneBlank() {
        ReasonDropdownAdapter adapter = new ReasonDropdownAdapter(Arrays.asList("缺货", "", "商品下市"));
        ListView parent = new ListView(host);
        assertEquals(3, adapter.getCount());
        View row = adapter.getView(0, null, parent);
        assertEquals("缺货", text(row, R.id.reasonValue));
        // The first row is passed back as convertView, and each bind resets the text, so no reason
        // carries over into the blank row.
        assertEquals("", text(adapter.getView(1, row, parent), R.id.reasonValue));
        assertEquals("商品下市", text(adapter.getView(2, row, parent), R.id.reasonValue));
    }

    @Test
    public void stickHeaderGivesAGroupsFirstRowTheHeaderHeightAndEveryOtherRowOnePixel() {
        // The seeded products are reused, each given a group, so the first two share one group and
        // the third starts another.
        ProductInfoVO[] products = gson.fromJson(TestSupport.backend().state().get("products"), ProductInfoVO[].class);
        TestSupport.signIn();
        String[] groups = {"水果", "水果", "饮料"};
        for (int i = 0; i < groups.length; i++) {
            products[i].groupName = groups[i];
        }
        RecyclerView list = show(new GoodsSearchRecyclerAdapter(host, Arrays.asList(products).subList(0, groups.length)));
        list.addItemDecoration(new StickHeaderDecoration(host));
        TestSupport.layOut(list);
        // 40dp rounded to pixels; at density 1.5 that is 60.5 truncated to 60.
        int header = (int) (40 * host.getResources().getDisplayMetrics().density + 0.5f);
        RecyclerView.LayoutManager rows = list.getLayoutManager();
        assertEquals(header, rows.getTopDecorationHeight(row(list, 0)));
        // A row in the same group as the row above gets a 1-pixel top gap instead of a header.
        assertEquals(1, rows.getTopDecorationHeight(row(list, 1)));
        assertEquals(header, rows.getTopDecorationHeight(row(list, 2)));
    }

    /** A finger's tap on the view: down and up, then what they posted runs. */
    private static void tap(View view) {
        // Both events share one down time and land at (1, 1) inside the view; the up comes 50 ms
        // later, well short of a long press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Idling the main looper runs the layout the new content requested, so rows are bound when
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // This throws NullPointerException if the position is not bound, which fails the test at
        // the lookup.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
