/*
 * Holds the paging, filter and list state for a goods audit screen, and fetches one product's
 * audit details by sku id. The fetch goes through the shared web API with a callback: it shows
 * loading on start and cancels it on either outcome. On success it hands the product to the view
 * through an edit event; otherwise it shows a toast. The two status helpers map a numeric status
 * to a color and a label. They use their own 0/1/2 status codes, which are not the codes held in
 * the auditStatus field.
 */
package com.rallevex.scaffold.manage.viewModel;

import android.widget.Toast;

import androidx.databinding.ObservableArrayList;

import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.entity.AuditCorrectResponse;
import com.rallevex.scaffold.manage.entity.ProductInfoResultNew;
import com.rallevex.scaffold.manage.utils.UiUtil;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.R;
import com.jd.appbase.arch.BaseViewModel;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.network.RequestEntity;
import com.jd.appbase.utils.ToastUtil;

public class GoodsAuditVm extends BaseViewModel {
    public static final int VALUE_GOODS_AUDIT_CORRECT_DATA_TYPE_ALL = 0;
    public static final int VALUE_GOODS_AUDIT_CORRECT_DATA_TYPE_AUDITING = 1;
    public static final int VALUE_GOODS_AUDIT_CORRECT_DATA_TYPE_AUDITED = 2;
    public static final int VALUE_GOODS_AUDIT_CORRECT_DATA_TYPE_REJECT = 3;

    public static final int EVENT_TYPE_EDIT = 11009;
    public static final int EVENT_REFRESH_COMPLETE = 60001;
    public static final int EVENT_TYPE_CREATE_PRODUCT_REQUEST = 11010;
    public static final int EVENT_SET_NOMORE_DATA = 60004;

    /**
     * Paging starts at page 1, and each page asks for 12 rows.
     */
    public int pageIndex = 1; // 页码索引
    public int pageSize = 12; // 分页大小
    public boolean isRefresh = true;


    public int skuType = 1;

    /**
     * The filter defaults to "all"; the trailing comment gives the codes 0 to 3 for this field.
     */
    public int auditStatus = VALUE_GOODS_AUDIT_CORRECT_DATA_TYPE_ALL; // 0.已全部，1 待审核，2 已审核，3 已驳回

    /**
     * The observable list lets bound views redraw when rows are added or cleared.
     */
    public final ObservableArrayList<AuditCorrectResponse.AppProductBean> items = new ObservableArrayList<>();


    // 根据 ID 查询商品
    public void requestGoodsAuditInfo(long skuId) {
        // The request is built only from the sku id; nothing in the view model's paging or filter
        // state is sent.
        RequestEntity requestEntity = PlatformNetRequest.auditProductInfo(skuId);
        WebApiFactory.getWebApiImpl().netRequest(requestEntity, ProductInfoResultNew.class, new HttpRequestCallBack<ProductInfoResultNew>() {
            @Override
            public void onStart() {
                sendShowLoadingEvent();
            }

            @Override
            public void onSuccess(ProductInfoResultNew pirn) {
                sendCancelLoadindEvent();
                // A response counts as success only when it is non-null, carries a result, and has
                // the success code; a success code with a null result falls to the toast branch.
                if (pirn != null && pirn.result != null && pirn.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    // 通知界面编辑商品
                    sendEvent(EVENT_TYPE_EDIT, pirn.result);
                } else {
                    // When the response itself is null, the toast gets an empty string instead of
                    // a server message.
                    ToastUtil.show(pirn == null ? "" : pirn.msg, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                sendCancelLoadindEvent();
                ToastUtil.show(msg, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * @param auditStatus 0 审核中，1 审核驳回，2 审核通过
     */
    public int getTextColorForAuditStatus(int auditStatus) {
        // Green is the default, so any code other than 0 or 1 (for example 2 or 7) ends up green.
        int colorResId = R.color.color_green_47b34f;
        if (auditStatus == 0) {
            colorResId = R.color.color_blue_1D81FC;
        } else if (auditStatus == 1) {
            colorResId = R.color.txt_color_red;
        } else if (auditStatus == 2) {
            colorResId = R.color.color_green_47b34f;
        } else {
            colorResId = R.color.color_green_47b34f;
        }
        // UiUtil turns the color resource id into the color value the view uses.
        return UiUtil.getColor(colorResId);
    }

    /**
     * @param auditStatus 0 审核中，1 审核驳回，2 审核通过
     */
    public String getTextForAuditStatus(int auditStatus) {
        // Only 0 ("in review") and 1 ("rejected") get their own text; every other code, known or
        // not, reads as approved.
        String text = "审核通过";
        if (auditStatus == 0) {
            text = "审核中";
        } else if (auditStatus == 1) {
            text = "审核驳回";
        } else if (auditStatus == 2) {
            text = "审核通过";
        } else {
            text = "审核通过";
        }
        return text;
    }
}
