/*
 * Runs PerformanceDataActivity under Robolectric against the backend from TestSupport and checks
 * four things: which month it queries first, how it lays out stations, KPI rows and rule tables
 * from the reply, how its month picker limits and returns a choice, and how rule rows render
 * ranges and money. setUp gives each test a fresh backend and a signed-in user. The queried month
 * is read back from the body of the last performance/queryPerformanceResult request, so those
 * checks only mean something after a settle. The picker's wheels are driven by synthetic taps from
 * tap, which assumes five visible rows per wheel.
 */
package com.rallevex.scaffold.manage;

import static com.rallevex.scaffold.manage.TestSupport.last;
import static com.rallevex.scaffold.manage.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallevex.scaffold.manage.entity.PerformanceRuleType;
import com.rallevex.scaffold.manage.view.MonthPickerViewDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

/** The performance review and its month picker. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceDataActivityTest {

    /**
     * Set in setUp; its state() JSON is edited before an activity starts so the screen's first
     * request already sees the change.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.signIn();
    }

    @Test
    public void opensOnLastMonthShowsStationsAndLoadsAnotherPickedMonth() {
        // Replaces the whole "performance" object with one entry, the seeded "2026-11" data under
        // last month's key, so only last month has data and the month picked later comes back
        // empty.
        YearMonth last = YearMonth.now().minusMonths(1);
        JsonObject months = new JsonObject();
        months.add(key(last), backend.state().getAsJsonObject("performance").get("2026-11"));
        backend.state().add("performance", months);

        PerformanceDataActivity activity = Robolectric.setupActivity(PerformanceDataActivity.class);
        TestSupport.settle();

        // key gives "yyyy-MM", so last month March 2027 is expected as "2027-03".
        assertEquals(key(last), lastQueriedMonth());
        assertEquals(last.getYear() + "年" + two(last.getMonthValue()) + "月", text(activity, R.id.monthTv));
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyDataLayout).getVisibility());
        assertEquals(2, list.getAdapter().getCount());

        // row asks the adapter for a new view with no recycled one, so the nested KPI and rule
        // lists are built by that getView call.
        View station = row(list.getAdapter(), 0, list);
        assertEquals("示例门店", text(station, R.id.stationNameTv));
        assertEquals("￥1288.50", text(station, R.id.moneyTv));
        ListView kpis = station.findViewById(R.id.kpiListView);
        View kpi = row(kpis.getAdapter(), 1, kpis);
        assertEquals("拣货件数", text(kpi, R.id.kpiNameTv));
        assertEquals("1874", text(kpi, R.id.kpiNumTv));
        ListView rules = station.findViewById(R.id.rulesListView);
        assertEquals(2, rules.getAdapter().getCount());
        View bonus = row(rules.getAdapter(), 0, rules);
        assertEquals("件数奖励", text(bonus, R.id.ruleNameTv));
        // Three rows is the header plus one row per rule, the same layout the last test checks
        // cell by cell.
        assertEquals(3, ((TableLayout) bonus.findViewById(R.id.tableLayout)).getChildCount());
        View second = row(list.getAdapter(), 1, list);
        // The second station has no rules, so its rule list is hidden and the placeholder text is
        // shown instead.
        assertEquals(View.GONE, second.findViewById(R.id.rulesListView).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.noRulesTv).getVisibility());

        // Another month, one step back on the wheels (the year wheel when last month is January).
        activity.findViewById(R.id.monthLayout).performClick();
        // The click only posts the dialog, so the main looper must run before getLatestDialog can
        // return it.
        shadowOf(Looper.getMainLooper()).idle();
        MonthPickerViewDialog picker = (MonthPickerViewDialog) ShadowDialog.getLatestDialog();
        boolean january = last.getMonthValue() == 1;
        // hourTime is the year wheel and minuteTime the month wheel here, and -1 taps one row
        // above the middle. If last month is 2027-01 the month wheel has nothing earlier, so the
        // year steps back to 2026 instead.
        tap(picker.findViewById(january ? R.id.hourTime : R.id.minuteTime), -1);
        picker.findViewById(R.id.timeConfirmTV).performClick();
        TestSupport.settle();

        // Mirrors the tap: for last month 2027-05 this is 2027-04, and for 2027-01 it is 2026-01.
        YearMonth picked = january ? last.minusYears(1) : last.minusMonths(1);
        assertEquals(key(picked), lastQueriedMonth());
        assertEquals(picked.getYear() + "年" + two(picked.getMonthValue()) + "月", text(activity, R.id.monthTv));
        // No data is stored under the picked month, so the list hides and the empty layout shows.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyDataLayout).getVisibility());
    }

    @Test
    public void inJanuaryItOpensOnDecemberOfTheYearBefore() {
        // Fixed on 2027-01-15. The static mock below hands out a clone per call, so code that
        // changes its Calendar never alters this fixture. CALLS_REAL_METHODS keeps every other
        // Calendar static method real.
        Calendar january = Calendar.getInstance();
        january.set(2027, Calendar.JANUARY, 15);
        try (MockedStatic<Calendar> clock = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
            clock.when(Calendar::getInstance).thenAnswer(invocation -> january.clone());
            PerformanceDataActivity activity = Robolectric.setupActivity(PerformanceDataActivity.class);
            TestSupport.settle();
            // One month before January 2027 is December 2026, across the year boundary.
            assertEquals("2026-12", lastQueriedMonth());
            assertEquals("2026年12月", text(activity, R.id.monthTv));

            // 2026 is the newer year on the wheel: no later year, so no month to come, is offered.
            activity.findViewById(R.id.monthLayout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            MonthPickerViewDialog picker = (MonthPickerViewDialog) ShadowDialog.getLatestDialog();
            // One row below the middle on the year wheel would be a later year. None is offered,
            // so after confirm the last query still names the same month.
            tap(picker.findViewById(R.id.hourTime), 1);
            picker.findViewById(R.id.timeConfirmTV).performClick();
            TestSupport.settle();
            assertEquals("2026-12", lastQueriedMonth());
        }
    }

    @Test
    public void currentYearOffersMonthsUpToLastMonthAndLastYearAllTwelve() {
        // The newer year is last month's (in January the year before); its list runs to last month.
        YearMonth last = YearMonth.now().minusMonths(1);
        // The newer year on the wheel is last month's year, so in January it is the year before
        // the current one.
        String thisYear = String.valueOf(last.getYear());
        String lastYear = String.valueOf(last.getYear() - 1);
        String lastOffered = two(last.getMonthValue());
        List<String> picked = new ArrayList<>();
        // Starts on January of the newer year. A tap 99 rows down lands far past the wheel's end
        // and expects the last month offered, e.g. "05" when last month is May.
        MonthPickerViewDialog picker = showPicker(picked, thisYear, "01");
        WheelView months = picker.findViewById(R.id.minuteTime);
        tap(months, 99);
        picker.findViewById(R.id.timeConfirmTV).performClick();
        assertEquals(Arrays.asList(thisYear, lastOffered), picked);

        picked.clear();
        picker = showPicker(picked, thisYear, "01");
        // One year back, then the month wheel to its end: an older year offers all twelve months,
        // so "12" comes back.
        tap(picker.findViewById(R.id.hourTime), -1);
        tap(picker.findViewById(R.id.minuteTime), 99);
        picker.findViewById(R.id.timeConfirmTV).performClick();
        assertEquals(Arrays.asList(lastYear, "12"), picked);

        // December of last year, then the year turned back: the month comes to this year's last.
        picked.clear();
        // Starting on December of the older year and moving the year forward must pull the month
        // down to the newer year's last offered month.
        picker = showPicker(picked, lastYear, "12");
        tap(picker.findViewById(R.id.hourTime), 1);
        picker.findViewById(R.id.timeConfirmTV).performClick();
        assertEquals(Arrays.asList(thisYear, lastOffered), picked);

        // What the screen hands the picker in January: December of last year, kept on confirm.
        picked.clear();
        // Confirming without a touch hands back exactly what setSelectedTime set.
        showPicker(picked, lastYear, "12").findViewById(R.id.timeConfirmTV).performClick();
        assertEquals(Arrays.asList(lastYear, "12"), picked);
    }

    @Test
    public void ruleRowsReadTheRangeAndTheMoneyInYuanUnderBonusOrPenalty() {
        PerformanceDataActivity activity = Robolectric.setupActivity(PerformanceDataActivity.class);
        TestSupport.settle();
        PerformanceRuleType[] types = new Gson().fromJson("[{kpiType:1,kpiTypeName:'件数',kpiRules:["
                + "{minNum:0,maxNum:1000,ruleName:'件数',ruleMoney:5,ruleUnit:'件'},"
                + "{minNum:1000,maxNum:5000,ruleName:'件数',ruleMoney:123456,ruleUnit:'件'}]},"
                + "{kpiType:2,kpiTypeName:'体积',kpiRules:[{minNum:0,maxNum:20,ruleName:'体积',ruleMoney:1250,ruleUnit:'升'}]}]",
                PerformanceRuleType[].class);
        // The adapter is an inner class of the activity, so it needs an activity instance to be
        // created.
        PerformanceDataActivity.PerformanceRulesAdapter adapter = activity.new PerformanceRulesAdapter(Arrays.asList(types));
        ListView parent = new ListView(activity);

        // kpiType 1 shows a bonus header and kpiType 2 a penalty header. The range reads
        // "min<name≤max", and ruleMoney is divided by 100 to two decimals: 5 becomes 0.05, 123456
        // becomes 1234.56, 1250 becomes 12.50.
        TableLayout bonus = row(adapter, 0, parent).findViewById(R.id.tableLayout);
        assertEquals(Arrays.asList("规则", "奖金"), texts(bonus.getChildAt(0)));
        assertEquals(Arrays.asList("0<件数≤1000", "0.05元/件"), texts(bonus.getChildAt(1)));
        assertEquals(Arrays.asList("1000<件数≤5000", "1234.56元/件"), texts(bonus.getChildAt(2)));
        TableLayout penalty = row(adapter, 1, parent).findViewById(R.id.tableLayout);
        assertEquals(Arrays.asList("规则", "扣罚"), texts(penalty.getChildAt(0)));
        assertEquals(Arrays.asList("0<体积≤20", "12.50元/升"), texts(penalty.getChildAt(1)));
    }

    /**
     * Starts an activity only to be the dialog's context. The callback appends the confirmed year
     * and month to picked, and idling after setSelectedTime lays the wheels out so tap sees a real
     * height.
     */
    private MonthPickerViewDialog showPicker(List<String> picked, String year, String month) {
        PerformanceDataActivity activity = Robolectric.setupActivity(PerformanceDataActivity.class);
        MonthPickerViewDialog picker = new MonthPickerViewDialog(activity, (y, m) -> picked.addAll(Arrays.asList(y, m)));
        picker.show();
        picker.setSelectedTime(year, month);
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** Taps the wheel the given number of items below (negative: above) its middle. */
    static void tap(WheelView wheel, int items) {
        // Assumes five rows fill the wheel. For a height of 500, itemHeight is 100, so items = -1
        // gives y = 250 - 100 = 150.
        float itemHeight = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f + items * itemHeight;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0);
        // A wheel that was never laid out has height 0, so every tap would hit y = 0 and select
        // nothing meaningful.
        assertTrue(wheel.getHeight() > 0);
        wheel.dispatchTouchEvent(down);
        wheel.dispatchTouchEvent(up);
    }

    /**
     * Reads the month string the screen put into its most recent performance query.
     */
    private static String lastQueriedMonth() {
        return last("performance/queryPerformanceResult").body.get("performanceDate").getAsString();
    }

    private static View row(ListAdapter adapter, int position, ViewGroup parent) {
        return adapter.getView(position, null, parent);
    }

    /**
     * Keeps only TextView cells and skips any other child of the row, so a returned list lines up
     * with the visible text columns.
     */
    private static List<String> texts(View tableRow) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((TableRow) tableRow).getChildCount(); i++) {
            View cell = ((TableRow) tableRow).getChildAt(i);
            if (cell instanceof TextView) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    private static String key(YearMonth month) {
        return month.getYear() + "-" + two(month.getMonthValue());
    }

    /**
     * Pads to two digits: 3 becomes "03", 12 stays "12".
     */
    private static String two(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
