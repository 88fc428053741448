/*
 * Holds one order row for a list screen as public fields filled from outside, plus three nested
 * value types for the channel tag, the exception label and the picker entries. The outer equals
 * and hashCode cover the same set of fields. They hand channel, cdl and each pickerInfo element to
 * those nested types' own equals/hashCode, so all four pairs must be changed together. Fields such
 * as status, orderStatus, abnormalType, refundStatus, cno, deliveryPlatform and the circulation
 * and time fields take no part in equality, so two items that differ only there compare equal. The
 * class extends BaseObservable, but nothing here calls its notify methods, so assigning a field
 * does not by itself refresh bound views.
 */
package com.rallevex.scaffold.manage.entity;

import androidx.databinding.BaseObservable;

import java.util.Arrays;
import java.util.List;

/**
 * status 说明：
 * 0-待配货
 * 1-待转运
 * 2-待提货
 * 5-转运中
 * 6-配送中
 */

public class OrderListItem extends BaseObservable {
    public int daySeq;//每日流转单序号
    public String snm;
    public String reason;
    public String orderId;
    public String dno;      //订单号
    public String cno;
    /**
     * These strings start as "" instead of null, but they are public and can be set to null later,
     * so equals and hashCode still check each one for null.
     */
    public String statusDesc = "";
    public String createTime;
    public String channelDesc;
    public String logisticsPreEnd = "";
    public String recipientName = "";
    public String recipientPhone = "";
    public String logisticsDispatcherMobile = "";
    public String recipientAddress = "";
    public int productsNum = 0;
    public int productCategoryNums = 0;
    public float totalPrice = 0f;
    public String logisticsDispatcherName = "";
    public CdlBean cdl;//异常标签
    public String lrs;//属于哪个站点中间站点
    public String abnormalReason;//拒收原因
    public long refundId;//退款单号id
    public int refundStatus;
    public long refundMoney = 0;//退款金额
    public String abnormalDesc;//退货原因
    public String btnname;
    public SourceTitle channel;//平台类型数据
    /**
     * Compared by content through Arrays.equals and Arrays.hashCode, not by array identity, so two
     * separate arrays holding equal strings in the same order make items equal.
     */
    public String[] tmoy;
    public boolean isNull =false;
    public int abnormalType = 0;//异常类型
    public int status = 0;//0-待配货,1-待转运,2-待提货,5-转运中,6-配送中
    public long logisticsStationTips = 0;//接站超时提示时间

    public int tipButton;
    public int sellerDeliveryButton;
    public int cancelDeliveryButton;
    public int confirmDeliveryButton;
    public List<PickerInfo> pickerInfo;
    /**
     * Boxed, so it may be null; equals compares it with equals() rather than ==, so two distinct
     * Long objects with the same value match.
     */
    public Long countDown;
    public int logisticsType;
    public String afterSaleOrder;
    public int logisticsStatus;//1-提货, 2-转运, 3-配送
    public int skuWeightTotal;//sku总重量
    public String channelViewOrderId;//dmall渠道订单展示id
    public int applyDeal;//是否有逆向单，0：没有；1：有
    public int deliveryPlatform;//配送平台
    public String orderLogisticsTime;//整个物流完成预计时间
    public String groupageOrderId;//先拆后合的组合单中的主订单号orderId
    public String orderCompletedTime;// 订单完成时间
    public int productTotalCount;//商品总数量
    public int virtualStatus;//订单转单类型，0-普通订单；1-转单逆向；2-转单正向
    public int orderStatus;//订单状态，12-订单完成，13-订单取消订单流转状态，45-配送完成
    public int orderCirculationStatus;//0-配货中 1-转运中 2-拒收回站 3-配送中 4 - 配送完成
    public String orderCirculationStatusDesc;//订单流转状态描述
    public String orderCancelTime;//订单取消时间
    public int orderPickerStatus; //-1未知 0未上报 1已上报

    /**
     * Equality and hash use all four fields, and a null string matches only null.
     */
    public static class SourceTitle {
        public String title;
        public String backgroundColor;//背景色
        public String textColor;//文本色
        public int channelId;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SourceTitle that = (SourceTitle) o;

            // Null-safe comparison: if this side is non-null it uses String.equals, otherwise the
            // other side must also be null. Each early return stops at the first difference.
            if (title != null ? !title.equals(that.title) : that.title != null)
                return false;
            if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null)
                return false;
            if (channelId != that.channelId) return false;
            return backgroundColor != null ? backgroundColor.equals(that.backgroundColor) : that.backgroundColor == null;

        }

        @Override
        public int hashCode() {
            // Each step multiplies the running value by 31 and adds the next field's hash, with a
            // null string adding 0. A change to any field used by equals therefore usually changes
            // the result.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
            result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
            result = 31 * result + channelId;
            return result;
        }
    }

    /**
     * Equality covers label, time and bg, with the int compared first because it costs least.
     */
    public static class CdlBean {
        public String label;
        public String time;
        public int bg;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CdlBean cdlBean = (CdlBean) o;

            if (bg != cdlBean.bg) return false;
            if (label != null ? !label.equals(cdlBean.label) : cdlBean.label != null)
                return false;
            return time != null ? time.equals(cdlBean.time) : cdlBean.time == null;

        }

        @Override
        public int hashCode() {
            // Worked case: with label and time null and bg 2, result goes 0, then 31*0+0=0, then
            // 31*0+2=2.
            int result = label != null ? label.hashCode() : 0;
            result = 31 * result + (time != null ? time.hashCode() : 0);
            result = 31 * result + bg;
            return result;
        }
    }

    /**
     * The isOpen and isHaveMore flags take part in equals and hashCode. Toggling isOpen changes
     * the entry's hash, and also the hash of any OrderListItem whose pickerInfo list holds it, so
     * an item mutated while used as a HashMap key or HashSet member is no longer found there.
     */
    public static class PickerInfo {
        public String orderPickerName;
        public String orderPickerNumber;
        public boolean isHaveMore = false;
        public boolean isOpen = false;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PickerInfo that = (PickerInfo) o;

            if (orderPickerName != null ? !orderPickerName.equals(that.orderPickerName) : that.orderPickerName != null)
                return false;
            if (isOpen != that.isOpen) return false;
            if (isHaveMore != that.isHaveMore) return false;
            return orderPickerNumber != null ? orderPickerNumber.equals(that.orderPickerNumber) : that.orderPickerNumber == null;

        }

        @Override
        public int hashCode() {
            int result = orderPickerName != null ? orderPickerName.hashCode() : 0;
            result = 31 * result + (orderPickerNumber != null ? orderPickerNumber.hashCode() : 0);
            result = 31 * result + (isOpen ? 1 : 0);
            result = 31 * result + (isHaveMore ? 1 : 0);
            return result;
        }
    }


    /**
     * Returns true at once for the same reference. It requires the exact same runtime class, so a
     * subclass instance never equals an OrderListItem. It then compares primitives before strings,
     * nested objects, the list and the array.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderListItem item = (OrderListItem) o;

        if (daySeq != item.daySeq) return false;
        if (productTotalCount != item.productTotalCount) return false;
        if (applyDeal != item.applyDeal) return false;
        if (productsNum != item.productsNum) return false;
        if (productCategoryNums != item.productCategoryNums) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which ==
        // would not do.
        if (Float.compare(item.totalPrice, totalPrice) != 0) return false;
        if (refundId != item.refundId) return false;
        if (refundMoney != item.refundMoney) return false;
        if (isNull != item.isNull) return false;
        if (reason != null ? !reason.equals(item.reason) : item.reason != null) return false;
        if (snm != null ? !snm.equals(item.snm) : item.snm != null) return false;
        if (orderId != null ? !orderId.equals(item.orderId) : item.orderId != null) return false;
        if (dno != null ? !dno.equals(item.dno) : item.dno != null) return false;
        if (statusDesc != null ? !statusDesc.equals(item.statusDesc) : item.statusDesc != null)
            return false;
        if (createTime != null ? !createTime.equals(item.createTime) : item.createTime != null)
            return false;
        if (channelDesc != null ? !channelDesc.equals(item.channelDesc) : item.channelDesc != null)
            return false;
        if (logisticsPreEnd != null ? !logisticsPreEnd.equals(item.logisticsPreEnd) : item.logisticsPreEnd != null)
            return false;
        if (recipientName != null ? !recipientName.equals(item.recipientName) : item.recipientName != null)
            return false;
        if (recipientPhone != null ? !recipientPhone.equals(item.recipientPhone) : item.recipientPhone != null)
            return false;
        if (recipientAddress != null ? !recipientAddress.equals(item.recipientAddress) : item.recipientAddress != null)
            return false;
        // Delegates to CdlBean.equals, so two separate labels with the same label, time and bg
        // count as equal.
        if (cdl != null ? !cdl.equals(item.cdl) : item.cdl != null) return false;
        if (logisticsDispatcherName != null ? !logisticsDispatcherName.equals(item.logisticsDispatcherName) : item.logisticsDispatcherName != null)
            return false;
        if (logisticsDispatcherMobile != null ? !logisticsDispatcherMobile.equals(item.logisticsDispatcherMobile) : item.logisticsDispatcherMobile != null)
            return false;
        if (lrs != null ? !lrs.equals(item.lrs) : item.lrs != null) return false;
        if (abnormalReason != null ? !abnormalReason.equals(item.abnormalReason) : item.abnormalReason != null)
            return false;
        if (abnormalDesc != null ? !abnormalDesc.equals(item.abnormalDesc) : item.abnormalDesc != null)
            return false;
        if (btnname != null ? !btnname.equals(item.btnname) : item.btnname != null) return false;
        // Delegates to SourceTitle.equals, which compares title, colors and channelId.
        if (channel != null ? !channel.equals(item.channel) : item.channel != null) return false;
        if (logisticsStationTips != item.logisticsStationTips) return false;
        if (tipButton != item.tipButton) return false;
        if (sellerDeliveryButton != item.sellerDeliveryButton) return false;
        if (cancelDeliveryButton != item.cancelDeliveryButton) return false;
        if (confirmDeliveryButton != item.confirmDeliveryButton) return false;
        // List.equals needs the same size and PickerInfo.equals to hold pair by pair in order. The
        // same entries in a different order make the items unequal.
        if (pickerInfo != null ? !pickerInfo.equals(item.pickerInfo) : item.pickerInfo != null)
            return false;
        if (orderPickerStatus != item.orderPickerStatus) return false;
        if (countDown != null ? !countDown.equals(item.countDown) : item.countDown != null)
            return false;
        if (logisticsType != item.logisticsType) return false;
        if (afterSaleOrder != null ? !afterSaleOrder.equals(item.afterSaleOrder) : item.afterSaleOrder != null)
            return false;
        if (logisticsStatus != item.logisticsStatus) return false;
        if (skuWeightTotal != item.skuWeightTotal) return false;
        // Arrays.equals returns true when both arrays are null, false when only one is, and
        // otherwise compares length and each element.
        return Arrays.equals(tmoy, item.tmoy);

    }

    /**
     * Mixes the same fields that equals compares, so equal items always get equal hashes. The
     * mixing order differs from the comparison order in equals, which only changes the number, not
     * that consistency.
     */
    @Override
    public int hashCode() {
        int result = reason != null ? reason.hashCode() : 0;
        result = 31 * result + (snm != null ? snm.hashCode() : 0);
        result = 31 * result + daySeq;
        result = 31 * result + productTotalCount;
        result = 31 * result + applyDeal;
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (dno != null ? dno.hashCode() : 0);
        result = 31 * result + (statusDesc != null ? statusDesc.hashCode() : 0);
        result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
        result = 31 * result + (channelDesc != null ? channelDesc.hashCode() : 0);
        result = 31 * result + (logisticsPreEnd != null ? logisticsPreEnd.hashCode() : 0);
        result = 31 * result + (recipientName != null ? recipientName.hashCode() : 0);
        result = 31 * result + (recipientPhone != null ? recipientPhone.hashCode() : 0);
        result = 31 * result + (recipientAddress != null ? recipientAddress.hashCode() : 0);
        result = 31 * result + productsNum;
        result = 31 * result + productCategoryNums;
        // -0.0f != +0.0f is false, so both zeros hash to 0. Every other value, NaN included, goes
        // through floatToIntBits, which gives all NaNs one bit pattern. This stays consistent with
        // Float.compare in equals, because unequal items may share a hash.
        result = 31 * result + (totalPrice != +0.0f ? Float.floatToIntBits(totalPrice) : 0);
        result = 31 * result + (cdl != null ? cdl.hashCode() : 0);
        result = 31 * result + (logisticsDispatcherName != null ? logisticsDispatcherName.hashCode() : 0);
        result = 31 * result + (logisticsDispatcherMobile != null ? logisticsDispatcherMobile.hashCode() : 0);
        result = 31 * result + (lrs != null ? lrs.hashCode() : 0);
        result = 31 * result + (abnormalReason != null ? abnormalReason.hashCode() : 0);
        // Folds the long into an int by XOR of its high and low 32 bits. For example, refundId
        // 4294967301 (2^32 + 5) has high part 1 and low part 5, giving 4.
        result = 31 * result + (int) (refundId ^ (refundId >>> 32));
        result = 31 * result + (abnormalDesc != null ? abnormalDesc.hashCode() : 0);
        result = 31 * result + (btnname != null ? btnname.hashCode() : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        // Content-based like Arrays.equals, and a null array contributes 0.
        result = 31 * result + Arrays.hashCode(tmoy);
        result = 31 * result + (int) (refundMoney ^ (refundMoney >>> 32));
        // A boolean contributes 1 for true and 0 for false.
        result = 31 * result + (isNull ? 1 : 0);
        result = 31 * result + (int) (logisticsStationTips ^ (logisticsStationTips >>> 32));
        result = 31 * result + tipButton;
        result = 31 * result + sellerDeliveryButton;
        result = 31 * result + cancelDeliveryButton;
        result = 31 * result + confirmDeliveryButton;
        result = 31 * result + (pickerInfo != null ? pickerInfo.hashCode() : 0);
        result = 31 * result + orderPickerStatus;
        result = 31 * result + (countDown != null ? countDown.hashCode() : 0);
        result = 31 * result + logisticsType;
        result = 31 * result + (afterSaleOrder != null ? afterSaleOrder.hashCode() : 0);
        result = 31 * result + logisticsStatus;
        result = 31 * result + skuWeightTotal;
        return result;
    }
}
