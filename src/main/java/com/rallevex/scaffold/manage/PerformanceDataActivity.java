/*
 * Shows per-station performance results for one month and lets the user pick another month to
 * reload. `init` starts from the previous calendar month, fills the header and queries the server
 * with a "yyyy-MM" string. A month chosen in the picker clears the list and queries again. Rows
 * from a successful response go into `performanceDataList`, which the outer adapter reads
 * directly. For each station, a nested list shows its KPIs, and each rule type gets a table built
 * in code, with a header row and one row per rule. An empty layout takes the list's place whenever
 * there are no rows.
 */
package com.rallevex.scaffold.manage;

import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.entity.PerformanceData;
import com.rallevex.scaffold.manage.entity.PerformanceDataResult;
import com.rallevex.scaffold.manage.entity.PerformanceKpi;
import com.rallevex.scaffold.manage.entity.PerformanceRule;
import com.rallevex.scaffold.manage.entity.PerformanceRuleType;
import com.rallevex.scaffold.manage.listener.TimeSelectedListener;
import com.rallevex.scaffold.manage.view.MonthPickerViewDialog;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.rallevex.scaffold.manage.widget.MyListView;
import com.jd.appbase.app.BaseActivity;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.utils.DPPXUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PerformanceDataActivity extends BaseActivity {

    private View monthLayout;
    private TextView monthTv;
    ListView listview;
    View emptyLayout;
    PerformanceDataAdapter performanceDataAdapter;

    /**
     * Shared by reference with `PerformanceDataAdapter`. `clearData` and `queryPerformanceResult`
     * change it in place and then notify the adapter.
     */
    List<PerformanceData> performanceDataList = new ArrayList<>();
    /**
     * Created on the first tap and reused for every later pick.
     */
    MonthPickerViewDialog pickerViewDialog;

    /**
     * Selected year and zero-padded month. They are joined as year + "-" + month for the query and
     * shown in `monthTv`.
     */
    String currentYear;
    String currentMonth;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_performance_data;
    }

    @Override
    public void init() {
        // Going back one month rolls the year back when needed: from January, this yields month 12
        // of the previous year. `Calendar.MONTH` is zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        currentYear = String.valueOf(year);
        // Pads single-digit months, so month 3 becomes "03" and the query reads year + "-03".
        currentMonth = month < 10 ? "0" + String.valueOf(month) : String.valueOf(month);
        assginViews();
        setCurrentMonthText();
        queryPerformanceResult(currentYear + "-" + currentMonth);

    }

    @Override
    public void setTopTitle() {
        setTopTitle("绩效考核");
    }

    @Override
    public void setListenerForWidget() {
        // `monthLayout` is set in `assginViews`, so this must run after `init`.
        monthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMonthPickerDialog();
            }
        });
    }

    private void assginViews() {
        monthLayout = findViewById(R.id.monthLayout);
        monthTv = (TextView) findViewById(R.id.monthTv);
        listview = findViewById(R.id.listView);
        emptyLayout = findViewById(R.id.emptyDataLayout);
        performanceDataAdapter = new PerformanceDataAdapter(performanceDataList);
        listview.setAdapter(performanceDataAdapter);

        // Until a query returns rows, the list stays hidden and the empty layout is shown.
        listview.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called on each month change, so the previous month's rows disappear while the new request is
     * in flight.
     */
    final void clearData() {
        performanceDataList.clear();
        performanceDataAdapter.notifyDataSetChanged();
        listview.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }


    final void showMonthPickerDialog() {
        if (pickerViewDialog == null) {
            pickerViewDialog = new MonthPickerViewDialog(this, new TimeSelectedListener() {
                @Override
                public void onTimeSelectChanged(String year, String month) {
                    currentYear = year;
                    currentMonth = month;
                    setCurrentMonthText();
                    clearData();
                    queryPerformanceResult(currentYear + "-" + currentMonth);
                }
            });

        } else {
            // A dialog that is already showing is dismissed before being shown again.
            if (pickerViewDialog.isShowing()) {
                pickerViewDialog.dismiss();
            }
        }

        pickerViewDialog.show();
        // Presets the picker to the month currently displayed.
        pickerViewDialog.setSelectedTime(currentYear, currentMonth);
    }


    final void setCurrentMonthText() {
        // The year and month digits are wrapped in three nested big tags so they render larger
        // than the unit characters after them.
        monthTv.setText(Html.fromHtml("<big><big><big><font>" + currentYear + "</font></big></big></big>年<big><big><big><font>" + currentMonth + "</font></big></big></big>月"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a picker left open so it does not stay up over the paused activity.
        if (pickerViewDialog != null && pickerViewDialog.isShowing()) {
            pickerViewDialog.dismiss();
        }

    }

    /**
     * Outer list adapter, one row per station. It reads the activity's list directly, so it only
     * sees changes after `notifyDataSetChanged`.
     */
    class PerformanceDataAdapter extends BaseAdapter {
        List<PerformanceData> dataList;

        public PerformanceDataAdapter(List<PerformanceData> list) {
            this.dataList = list;
        }

        @Override
        public int getCount() {
            return dataList != null ? dataList.size() : 0;
        }

        /**
         * Item and id lookups are not provided; only `getView` reads the list.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            MonthViewHolder holder;
            // A new row is inflated once and its holder stored as the tag; recycled rows reuse
            // that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_performance_data, null);
                holder = new MonthViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MonthViewHolder) convertView.getTag();
            }
            PerformanceData data = dataList.get(i);
            if (data != null) {
                holder.stationNameTv.setText(data.stationName);
                holder.moneyTv.setText("￥" + data.kpiResult);
                // A fresh KPI adapter is bound on every call, so a recycled row never shows
                // another station's KPIs.
                holder.kpiListView.setAdapter(new PerformanceKpiAdapter(data.kpis));

                List<PerformanceRuleType> typeList = data.kpiTypes;
                // A null or empty rule-type list hides the rules list and shows the "no rules"
                // text instead.
                if (typeList != null && typeList.size() > 0) {
                    holder.rulesListView.setVisibility(View.VISIBLE);
                    holder.noRulesTv.setVisibility(View.GONE);
                    holder.rulesListView.setAdapter(new PerformanceRulesAdapter(typeList));
                } else {
                    holder.rulesListView.setVisibility(View.GONE);
                    holder.noRulesTv.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

        class MonthViewHolder {
            TextView stationNameTv;
            TextView moneyTv;
            MyListView kpiListView;
            MyListView rulesListView;
            TextView noRulesTv;

            public MonthViewHolder(View view) {
                stationNameTv = view.findViewById(R.id.stationNameTv);
                moneyTv = view.findViewById(R.id.moneyTv);
                kpiListView = view.findViewById(R.id.kpiListView);
                rulesListView = view.findViewById(R.id.rulesListView);
                noRulesTv = view.findViewById(R.id.noRulesTv);
            }


        }
    }


    /**
     * Inner adapter listing each KPI's name and number for one station; a null list gives zero
     * rows.
     */
    class PerformanceKpiAdapter extends BaseAdapter {
        List<PerformanceKpi> kpiList;

        public PerformanceKpiAdapter(List<PerformanceKpi> list) {
            this.kpiList = list;
        }

        @Override
        public int getCount() {
            return kpiList != null ? kpiList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            KpiViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_performance_kpi, null);
                holder = new KpiViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (KpiViewHolder) convertView.getTag();
            }
            PerformanceKpi kpi = kpiList.get(i);
            if (kpi != null) {
                holder.kpiNameTv.setText(kpi.kpiName);
                // `String.valueOf` makes the number text; an int passed straight to `setText`
                // would be looked up as a string resource.
                holder.kpiNumTv.setText(String.valueOf(kpi.kpiNum));
            }
            return convertView;
        }

        class KpiViewHolder {
            TextView kpiNameTv;
            TextView kpiNumTv;

            public KpiViewHolder(View view) {
                kpiNameTv = view.findViewById(R.id.kpiNameTv);
                kpiNumTv = view.findViewById(R.id.kpiNumTv);
            }


        }

    }

    /**
     * Inner adapter with one entry per rule type. Each entry builds a table in code: a header row,
     * then one row per non-null rule.
     */
    class PerformanceRulesAdapter extends BaseAdapter {
        List<PerformanceRuleType> ruleTypeList;

        public PerformanceRulesAdapter(List<PerformanceRuleType> list) {
            this.ruleTypeList = list;
        }

        @Override
        public int getCount() {
            return ruleTypeList != null ? ruleTypeList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            RuleViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_performance_rules, null);
                holder = new RuleViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (RuleViewHolder) view.getTag();
            }

            PerformanceRuleType ruleType = ruleTypeList.get(i);
            if (ruleType != null) {
                holder.ruleNameTv.setText(ruleType.kpiTypeName);
                List<PerformanceRule> rules = ruleType.kpiRules;
                // Recycled views still hold the previous table, so its rows are removed before
                // rebuilding.
                holder.tableLayout.removeAllViews();
                if (rules != null) {
                    for (int j = 0; j < rules.size(); j++) {
                        PerformanceRule rule = rules.get(j);
                        if (rule != null) {
                            // The header is added only once, before the first rule, and only when
                            // the element at index 0 is non-null.
                            if (j == 0) {
                                TableRow tableRow0 = new TableRow(getApplicationContext());
                                TextView tv_headName0 = new TextView(getApplicationContext());
                                // With zero width and weights 3.5 and 2, the rule column takes
                                // 3.5/5.5 of the row width and the money column 2/5.5; the header
                                // is 45dp tall.
                                TableRow.LayoutParams tlp0 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 3.5f);
                                tlp0.height = DPPXUtils.dip2px(getApplicationContext(), 45f);
                                tv_headName0.setLayoutParams(tlp0);
                                tv_headName0.setText("规则");
                                tv_headName0.setTextColor(ContextCompat.getColor(getApplicationContext(), com.jd.appbase.R.color.txt_color_mid));
                                tv_headName0.setGravity(Gravity.CENTER);
                                tv_headName0.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), com.jd.appbase.R.color.color_f5f5f5));
                                tableRow0.addView(tv_headName0);

                                TextView tv_headName1 = new TextView(getApplicationContext());
                                TableRow.LayoutParams tlp1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 2f);
                                tlp1.height = DPPXUtils.dip2px(getApplicationContext(), 45f);
                                tv_headName1.setLayoutParams(tlp1);
                                // A `kpiType` of 1 selects the first column title; any other value
                                // selects the second.
                                tv_headName1.setText(ruleType.kpiType == 1 ? "奖金" : "扣罚");
                                tv_headName1.setTextColor(ContextCompat.getColor(getApplicationContext(), com.jd.appbase.R.color.txt_color_mid));
                                tv_headName1.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), com.jd.appbase.R.color.color_f5f5f5));
                                tv_headName1.setGravity(Gravity.CENTER);
                                tableRow0.addView(tv_headName1);

                                holder.tableLayout.addView(tableRow0);
                            }
                            TableRow tableRow = new TableRow(getApplicationContext());
                            // Each rule row is 55dp tall, and its cells and divider share that
                            // height.
                            int height = DPPXUtils.dip2px(getApplicationContext(), 55f);
                            TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, height);
                            tableRow.setLayoutParams(lp);
                            TextView tv_text0 = new TextView(getApplicationContext());
                            TableRow.LayoutParams lp0 = new TableRow.LayoutParams(0, height, 3.5f);
                            tv_text0.setLayoutParams(lp0);
                            // Shows the rule as a range, e.g. `minNum` 0 and `maxNum` 10 give
                            // "0<name≤10".
                            String text = rule.minNum + "<" + rule.ruleName + "≤" + rule.maxNum;
                            tv_text0.setText(text);
                            tv_text0.setTextColor(ContextCompat.getColor(getApplicationContext(), com.jd.appbase.R.color.txt_color_dark));
                            tv_text0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                            tv_text0.setMaxLines(2);
                            tv_text0.setGravity(Gravity.CENTER);
                            tableRow.addView(tv_text0);

                            ImageView viewLine = new ImageView(getApplicationContext());
                            // A 1dp-wide image view acts as the divider between the two cells.
                            int width = DPPXUtils.dip2px(getApplicationContext(), 1f);
                            TableRow.LayoutParams tlpLine = new TableRow.LayoutParams(width, height);
                            viewLine.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), com.jd.appbase.R.color.color_f5f5f5));
                            viewLine.setLayoutParams(tlpLine);
                            tableRow.addView(viewLine);

                            TextView tv_money = new TextView(getApplicationContext());
                            TableRow.LayoutParams lp1 = new TableRow.LayoutParams(0, height, 2f);
                            tv_money.setLayoutParams(lp1);
                            tv_money.setMaxLines(2);
                            // `ruleMoney` is divided by 100 and shown with two decimals: 1250
                            // becomes "12.50", followed by 元/ and the unit.
                            String ruleMoney = String.format("%.2f", Double.valueOf(rule.ruleMoney) / 100);
                            tv_money.setText(ruleMoney + "元/" + rule.ruleUnit);
                            tv_money.setTextColor(ContextCompat.getColor(getApplicationContext(), com.jd.appbase.R.color.txt_color_dark));
                            tv_money.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                            tv_money.setGravity(Gravity.CENTER);
                            tableRow.addView(tv_money);

                            holder.tableLayout.addView(tableRow);
                        }
                    }

                }
            }

            return view;
        }

        class RuleViewHolder {
            TextView ruleNameTv;
            TableLayout tableLayout;

            public RuleViewHolder(View view) {
                ruleNameTv = view.findViewById(R.id.ruleNameTv);
                tableLayout = view.findViewById(R.id.tableLayout);
            }


        }

    }

    /**
     * Requests results for one "yyyy-MM" month. A progress dialog is shown on start and hidden on
     * both success and failure.
     */
    final void queryPerformanceResult(String yearMonth) {
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.queryPerformanceResult(yearMonth)
                , PerformanceDataResult.class, new HttpRequestCallBack<PerformanceDataResult>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(PerformanceDataResult response) {
                        hideProgressDialog();
                        // Only the success code replaces the list; any other code just shows the
                        // server message and leaves the current rows as they are.
                        if (response.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                            List<PerformanceData> data = response.result;
                            // Clearing first means the response replaces the rows rather than
                            // adding to them.
                            if (performanceDataList != null) {
                                performanceDataList.clear();
                                performanceDataAdapter.notifyDataSetChanged();
                            }
                            if (data != null && data.size() > 0) {
                                performanceDataList.addAll(data);
                            }
                            // An empty or null result leaves the list empty, so the empty layout
                            // is shown.
                            if (performanceDataList.size() > 0) {
                                listview.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                performanceDataAdapter.notifyDataSetChanged();
                            } else {
                                listview.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AlertToast(response.msg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int errorNO, String strMsg) {
                        // On a network failure, the error text is shown as a toast and the list is
                        // left unchanged.
                        hideProgressDialog();
                        AlertToast(strMsg);
                    }
                });
    }

}
