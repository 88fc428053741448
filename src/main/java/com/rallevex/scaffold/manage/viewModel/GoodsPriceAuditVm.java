/*
 * Drives a paged price-audit list, a price-adjust dialog, and the price change request behind it.
 * requestGoodsPriceAuditList fetches the page at pageIndex and either replaces or extends items,
 * depending on isRefresh. It then updates rejectNum and pageIndex and emits the numbered events
 * the view reacts to. Nothing here resets pageIndex, so the caller has to set it back to 1 and set
 * isRefresh before a fresh load. requestUpdateGoodsPriceInfo only asks the view to show a dialog;
 * a successful requestChangeGoodsPrice then emits EVENT_TYPE_GET_LIST_DATA so the view reloads the
 * list.
 */
package com.rallevex.scaffold.manage.viewModel;

import androidx.databinding.ObservableArrayList;

import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.entity.GoodsPriceAuditResponse;
import com.rallevex.scaffold.manage.entity.GoodsPriceInfo;
import com.rallevex.scaffold.manage.utils.UiUtil;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.R;
import com.jd.appbase.arch.BaseViewModel;
import com.jd.appbase.network.BaseResult;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.network.RequestEntity;

import java.util.List;

public class GoodsPriceAuditVm extends BaseViewModel {
    public static final int EVENT_TYPE_RESULT_CODE = 0; // 界面结果回调
    public static final int EVENT_TYPE_COMPLETED_CODE = 1; // 数据获取完成
    public static final int EVENT_TYPE_CHECK_EMPTY_CODE = 2; // 空白页
    public static final int EVENT_TYPE_CHECK_REJECT_CODE = 3; // 驳回页
    public static final int EVENT_TYPE_REFRESH_LIST_CODE = 4; // 刷新列表
    public static final int EVENT_TYPE_NO_MORE_DATA_CODE = 5; // 无更多数据
    public static final int EVENT_TYPE_MORE_DATA_CODE = 6; // 有更多数据
    public static final int EVENT_TYPE_SHOW_DIALOG_CODE = 7; // 显示调整价格弹窗
    public static final int EVENT_TYPE_GET_LIST_DATA = 8; // 刷新列表数据

    public final ObservableArrayList<GoodsPriceAuditResponse.PriceAuditProductBean> items = new ObservableArrayList<>();
    public boolean isRefresh = true;
    public int pageIndex = 1; // 页码索引
    public int pageSize = 20; // 分页大小

    /**
     * This field uses the codes 10, 20 and 30, which are the same codes the color and text helpers
     * below expect.
     */
    public int auditStatus = 0; // 审核状态 0.已全部，10 待审核，20 已审核，30 已驳回

    /**
     * Taken from the first result entry's rejectAduitCount, and reset to 0 whenever a response
     * brings no entries or fails the success check.
     */
    public int rejectNum = 0;

    // 调整商品价格
    public void requestUpdateGoodsPriceInfo(long id, String bottomPrice, String currentPrice) {
        // No request is sent here; the sku id and both prices are packed only so the view can open
        // the adjust-price dialog with them.
        GoodsPriceInfo goodsPriceInfo = new GoodsPriceInfo();
        goodsPriceInfo.skuId = id;
        goodsPriceInfo.bottomPrice = bottomPrice;
        goodsPriceInfo.currentPrice = currentPrice;
        sendEvent(EVENT_TYPE_SHOW_DIALOG_CODE, goodsPriceInfo);
    }

    /**
     * 修改商品价格
     */
    public void requestChangeGoodsPrice(long id, String value) {
        // Long.valueOf throws NumberFormatException before any request is made when value is not a
        // whole number, for example "12.5" or an empty string.
        RequestEntity requestEntity = PlatformNetRequest.updateGoodsAuditPrice(id, Long.valueOf(value));
        WebApiFactory.getWebApiImpl().netRequest(requestEntity, BaseResult.class, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onStart() {
                sendShowLoadingEvent();
            }

            @Override
            public void onSuccess(BaseResult response) {
                sendCancelLoadindEvent();
                // With a null response the loading indicator is dismissed, but the view gets
                // neither a message nor a reload.
                if (response != null) {
                    // The server message is passed on whatever the response code is, and the list
                    // reload is always requested after it.
                    sendEvent(EVENT_TYPE_RESULT_CODE, response.msg);
                    sendEvent(EVENT_TYPE_GET_LIST_DATA);
                }
            }

            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                sendCancelLoadindEvent();
                // A failed change only reports the message; the list is not reloaded.
                sendEvent(EVENT_TYPE_RESULT_CODE, msg);
            }
        });
    }

    // 获取列表
    public void requestGoodsPriceAuditList(final int pageType) {
        // The page type argument is sent instead of the auditStatus field, together with the
        // current pageIndex and pageSize.
        RequestEntity requestEntity = PlatformNetRequest.queryPriceAuditList(pageType, pageIndex, pageSize);
        WebApiFactory.getWebApiImpl().netRequest(requestEntity, GoodsPriceAuditResponse.class, new HttpRequestCallBack<GoodsPriceAuditResponse>() {
            @Override
            public void onStart() {
                sendShowLoadingEvent();
            }

            @Override
            public void onSuccess(GoodsPriceAuditResponse response) {
                sendCancelLoadindEvent();
                // The completed event goes out before items change, so the view can stop its
                // refresh indicator first.
                sendEvent(EVENT_TYPE_COMPLETED_CODE);
                if (response != null && response.result != null && response.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    GoodsPriceAuditResponse.PageInfoBean pageInfoBean = response.result;
                    // Only the first entry of resultList is read; it carries both the reject count
                    // and this page's rows.
                    if (pageInfoBean.resultList != null && pageInfoBean.resultList.size() > 0) {
                        rejectNum = pageInfoBean.resultList.get(0).rejectAduitCount;
                        List<GoodsPriceAuditResponse.PriceAuditProductBean> priceAduitList = pageInfoBean.resultList.get(0).priceAduitList;
                        if (priceAduitList != null && priceAduitList.size() > 0) {
                            // On a refresh the old rows are cleared before the new page is added,
                            // so the page replaces the list; otherwise the page is appended.
                            if (isRefresh) {
                                items.clear();
                                sendEvent(EVENT_TYPE_REFRESH_LIST_CODE);
                            }
                            items.addAll(priceAduitList);
                        } else {
                            // An empty page clears the list on a refresh; when loading more with
                            // rows already shown, it signals that no more data is left.
                            if (isRefresh) {
                                items.clear();
                            }
                            if (items.size() > 0) {
                                sendEvent(EVENT_TYPE_NO_MORE_DATA_CODE);
                            }
                        }
                        // This fires for every non-empty resultList, so a refresh that brings rows
                        // sends the refresh-list event twice.
                        sendEvent(EVENT_TYPE_REFRESH_LIST_CODE);
                    } else {
                        rejectNum = 0;
                        if (isRefresh) {
                            items.clear();
                        }
                    }
                    // pageIndex advances only while rows remain. For example, with totalCount 45
                    // and pageSize 20: after page 1 there are 20 rows, so pageIndex becomes 2;
                    // after page 3 there are 45 rows, so no-more-data is sent and pageIndex stays
                    // 3.
                    if (items.size() < pageInfoBean.totalCount) {
                        pageIndex++;
                        sendEvent(EVENT_TYPE_MORE_DATA_CODE);
                    } else {
                        sendEvent(EVENT_TYPE_NO_MORE_DATA_CODE);
                    }
                } else {
                    // A response that fails the success check wipes the list and the reject count,
                    // even when loading more.
                    if (items.size() > 0) {
                        items.clear();
                    }
                    if (rejectNum > 0) {
                        rejectNum = 0;
                    }
                    sendEvent(EVENT_TYPE_REFRESH_LIST_CODE);
                    sendEvent(EVENT_TYPE_NO_MORE_DATA_CODE);
                }
                // The empty and reject checks run last, after items and rejectNum have settled;
                // the server message is shown only for a non-null response without the success
                // code.
                sendEvent(EVENT_TYPE_CHECK_EMPTY_CODE);
                if (response != null && response.code != CommonParameter.HTTP_RESPOND_SUCESS) {
                    sendEvent(EVENT_TYPE_RESULT_CODE, response.msg);
                }
                sendEvent(EVENT_TYPE_CHECK_REJECT_CODE);
            }

            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                // Failure leaves items, rejectNum and pageIndex as they were, so a retry asks for
                // the same page again.
                sendCancelLoadindEvent();
                sendEvent(EVENT_TYPE_COMPLETED_CODE);
                sendEvent(EVENT_TYPE_RESULT_CODE, msg);
                sendEvent(EVENT_TYPE_CHECK_EMPTY_CODE);
            }
        });
    }


    public int getTextColorForAuditStatus(int auditStatus) {
        int colorResId = R.color.color_green_47b34f;
        // 10 is blue and 30 is red; every other code, including 0 and 20, is green.
        if (10 == auditStatus) {
            colorResId = R.color.color_blue_1D81FC;
        } else if (30 == auditStatus) {
            colorResId = R.color.txt_color_red;
        } else if (20 == auditStatus) {
            colorResId = R.color.color_green_47b34f;
        } else {
            colorResId = R.color.color_green_47b34f;
        }
        return UiUtil.getColor(colorResId);
    }


    public String getAduitBeforePrice(String beforeAuditPrice) {
        // The price string is prefixed with a yuan sign as given; a null argument comes out as the
        // sign followed by "null".
        return "￥" + beforeAuditPrice;
    }

    public String getAduitAfterPrice(String afterAuditPrice) {
        return "￥" + afterAuditPrice;
    }

    /**
     * @param auditStatus 0.已全部，10 待审核，20 已审核，30 已驳回
     */
    public String getTextForAuditStatus(int auditStatus) {
        String text = "审核通过";
        // 10 reads as in review and 30 as rejected; any other code, including 0, reads as
        // approved.
        if (10 == auditStatus) {
            text = "审核中";
        } else if (30 == auditStatus) {
            text = "审核驳回";
        } else if (20 == auditStatus) {
            text = "审核通过";
        } else {
            text = "审核通过";
        }
        return text;
    }





}
