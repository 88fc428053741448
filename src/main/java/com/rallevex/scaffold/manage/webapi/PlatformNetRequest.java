/*
 * Builds signed request descriptions for one backend: each public static builder fills a
 * JSONObject with the fields of one remote operation, wraps it in a RequestEntity aimed at
 * IConstant.BASE_URL, names the operation through the functionId param and sets a numeric method
 * code. Every builder passes its entity through baseUrl, directly or through an overload. baseUrl
 * is the shared final step. It fills in stationId from the selected store and a traceId when the
 * builder left them out, then copies the JSON text into the body param, lets CommonUtils add
 * device details and attaches an MD5 signKey. The class holds no state; user and store context are
 * read from CommonUtils at each call, and the returned entity is only built here, for callers to
 * send.
 */
package com.rallevex.scaffold.manage.webapi;

import android.text.TextUtils;

import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.common.IConstant;
import com.rallevex.scaffold.manage.entity.ChannelPriceSettingRequest;
import com.rallevex.scaffold.manage.entity.PriceShieldReceiveRequest;
import com.rallevex.scaffold.manage.entity.PriceToStockRequest;
import com.rallevex.scaffold.manage.entity.SafetyStockQueryRequest;
import com.rallevex.scaffold.manage.entity.SafetyStockUpdateRequest;
import com.rallevex.scaffold.manage.entity.SaleStateRequest;
import com.rallevex.scaffold.manage.entity.SetSaleStateAllRequest;
import com.rallevex.scaffold.manage.entity.StockShieldReceiveRequest;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.network.RequestEntity;
import com.jd.appbase.utils.GsonUtil;
import com.jd.appbase.utils.MD5Calculator;
import com.jd.appbase.utils.SharePreferencesUtils;
import com.jd.appbase.utils.StatisticsReportUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so each call reads the current user and store at that moment; the body text is
 * fixed when baseUrl runs, so an entity built before a store switch still carries the old store's
 * id.
 */
public class PlatformNetRequest {

    /**
     * Puts the user name, password, captcha answer and a millisecond traceId into the body.
     * Because traceId is already present, baseUrl keeps it and adds none. If a store is already
     * selected from an earlier session, baseUrl still adds its stationId, even to this login call.
     */
    public static RequestEntity loginByPwd(String userName, String userPwd,String captchaCode){
        JSONObject jo = new JSONObject();
        try {
            jo.put("username", userName);
            jo.put("password", userPwd);
            jo.put("captchaCode", captchaCode);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL is the same constant for every builder in this class, so the remote operation is
        // chosen only by the functionId param set next; two builders that share a functionId
        // differ only in their body fields.
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jo);
        requestEntity.putParam("functionId", "loginNewAction/loginByPwd");
        // method is a numeric code stored on RequestEntity; most builders here use 1, while a
        // smaller set, such as queryWhiteList, getRandomCode and the query builders for product
        // lists, use 0.
        requestEntity.method = 1;
        // baseUrl must run after the last body field is put: it turns pe.json into the body param
        // and signs that text, so a field added to the JSON afterwards would be neither sent as
        // body nor covered by signKey.
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * The userName argument is sent as mobile and userPwd as code. type 0 selects the
     * loginAction/login route; any other value, negative ones included, selects the alternative
     * loginNewAction route, so callers must pass exactly 0 for the first.
     */
    public static RequestEntity jdLogin(String userName, String userPwd,int type){
        JSONObject jo = new JSONObject();
        try {
            jo.put("mobile", userName);
            jo.put("code", userPwd);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jo);
        requestEntity.putParam("functionId", type == 0 ? "loginAction/login" : "loginNewAction/login4Dada");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * The body is the complaint text plus traceId. With Android's org.json, put with a null value
     * removes the mapping, so a null complaintsContent produces a body without that key rather
     * than a JSON null.
     */
    public static RequestEntity addComplaints(String complaintsContent) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("complaintsContent", complaintsContent);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jo);
        requestEntity.putParam("functionId", "info/complaints/add");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * Starts from an empty object, so the whole body comes from baseUrl: stationId when a store is
     * selected, and a traceId. With no selected store the body holds traceId alone.
     */
    public static RequestEntity pushNewMsg() {
        JSONObject jo = new JSONObject();
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jo);
        requestEntity.putParam("functionId", "pickGoodsService/pushNewMsg");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 查询上班状态
     * @return
     */
    public static RequestEntity queryWorkingStatus() {
        // Reads the selected store without a null check. The NullPointerException thrown when no
        // store is selected is not a JSONException, so it passes the catch and reaches the caller
        // instead of returning an entity.
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jo);
        requestEntity.putParam("functionId", "orderGoodsService/queryWorkingStatus");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * Guards the store lookup, unlike queryWorkingStatus, so it can be built before any store is
     * chosen; the body then carries only traceId.
     */
    public static RequestEntity acquireUserInfo(){
        JSONObject jo = new JSONObject();
        try {
            jo.put("traceId",System.currentTimeMillis());
            // The stationId is turned into text by String.valueOf before the emptiness test, so
            // the key is skipped only when a store is selected and that text is empty.
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId)))
                jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","pickGoodsAuthorityService/acquireUserInfo");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * The station comes from the caller, not from CommonUtils, so a store can be queried before it
     * is selected. If stationId is null, the put leaves no key and baseUrl then fills in the
     * selected store's id instead.
     */
    public static RequestEntity getPickMode(String stationId){
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId",stationId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","station/getPickMode");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Requires a selected store, because the stationId lookup is unguarded and only JSONException
     * is caught. This builder sends method 0 rather than the usual 1.
     */
    public static RequestEntity queryWhiteList(){
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","loginAction/queryWhileList");
        pe.method = 0;
        baseUrl(pe);
        return pe;
    }

    /**
     * Sends orgCode under the key id and versionCode under version. The version text passes
     * through as given, while getHDVersionUpdateInfo adds a v prefix to its version.
     */
    public static RequestEntity getCover(String stationId,String orgCode,String versionCode){
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId",stationId);
            jo.put("id",orgCode);
            jo.put("version",versionCode);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","system/getCover");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Changes one profile attribute per call. type 0 writes value as headUrl, 1 as sex, and 2 as
     * pickerPin. Any other type matches no case, so the body carries only traceId, plus stationId
     * from baseUrl, and names no attribute to change.
     */
    public static RequestEntity modifyUserInfo(int type,String value){
        JSONObject jo = new JSONObject();
        try {
            switch (type){
                case 0:
                    jo.put("headUrl",value);
                    break;
                case 1:
                    jo.put("sex",value);
                    break;
                case 2:
                    jo.put("pickerPin",value);
                    break;
            }
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","pickGoodsAuthorityService/modifyUserInfo");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Takes no arguments; the body is traceId plus the stationId that baseUrl adds when a store is
     * selected, so the same key request can be built before and after store selection.
     */
    public static RequestEntity acquireQiniuKey(){
        JSONObject jo = new JSONObject();
        try {
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","pickGoodsAuthorityService/acquireQiniuKey");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * The pickerPin argument is sent under the key userId, with traceId; nothing else identifies
     * the picker in this body.
     */
    public static RequestEntity querySkuPickerInfo(String pickerPin){
        JSONObject jo = new JSONObject();
        try {
            jo.put("traceId",System.currentTimeMillis());
            jo.put("userId",pickerPin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","pickGoodsAuthorityService/querySkuPickerInfo");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Both ids come from the caller. Because stationId is put explicitly, baseUrl keeps it even
     * when a different store is currently selected.
     */
    public static RequestEntity queryToModifyOrderDetail(String stationId,String orderId){
        JSONObject jo = new JSONObject();
        try {
            jo.put("traceId",System.currentTimeMillis());
            jo.put("orderId",orderId);
            jo.put("stationId",stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","skuModePickGoods/queryToModifyOrderDetail");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Sends the real name, the id card number and three image URL strings under the correct-side,
     * opposite-side and selfie keys. Only the URL text travels in this body; no image bytes are
     * attached here.
     */
    public static RequestEntity uploadCertification(String realName,String certId,String positiveUrl,String obverseUrl,String holdOnUrl){
        JSONObject jo = new JSONObject();
        try {
            jo.put("name",realName);
            jo.put("idCardNumber",certId);
            jo.put("correctSidePicUrl",positiveUrl);
            jo.put("oppositeSidePicUrl",obverseUrl);
            jo.put("selfieSidePicUrl",holdOnUrl);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","pickGoodsAuthorityService/uploadCertification");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * 更新
     * @return
     */
    public static RequestEntity getHDVersionUpdateInfo(String userCode) {
        // Builds a version check from fixed code and platform values and the app version name with
        // a v prefix; for example, version name 3.2.0 goes out as v3.2.0. pin and venderId are
        // added only for a non-empty userCode, and storeId only when a store is selected.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", "yxjsd");
            jsonObject.put("platform", "android");
            jsonObject.put("version", "v" +
                    StatisticsReportUtil.getSoftwareVersionName());
            if (!TextUtils.isEmpty(userCode)) {
                jsonObject.put("pin", userCode);
                // getUserInfo is dereferenced without a check. Because this method catches
                // Exception, not only JSONException, a missing user stops the remaining puts,
                // storeId included, yet an entity is still returned.
                jsonObject.put("venderId", CommonUtils.getUserInfo().orgCode);
            }
            // storeId is a separate key from stationId. With a selected store, baseUrl also adds
            // stationId, so the body carries the same id under both names.
            if (CommonUtils.getSelectedStoreInfo() != null) {
                jsonObject.put("storeId", CommonUtils.getSelectedStoreInfo().stationId);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "version/checkVersion");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 获取待售卖SKU顶级品类列表
     *
     * @param stationId
     * @return
     */
    public static RequestEntity getMarkSkuCategories(String stationId) {
        // The body holds only the passed stationId and traceId, so the category list is scoped
        // entirely by the caller's station rather than the selected one.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "frontSiteMark/getMarkSkuCategories");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 获取待售卖SKU列表
     *
     * @param stationId
     * @param categoryId
     * @param pageNo
     * @param pageSize
     * @return
     */
    public static RequestEntity getMarkSkuList(String stationId, String categoryId, int pageNo, int pageSize) {
        // Paging values go out as strings, not JSON numbers: pageNo 2 becomes "2". The categoryId
        // + "" conversion turns a null category into the text "null" instead of dropping the key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("skuCategoryId", categoryId + "");
            jsonObject.put("pageNo", pageNo + "");
            jsonObject.put("pageSize", pageSize + "");
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "frontSiteMark/getMarkSkuList");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 搜索
     *
     * @param stationId
     * @param upcCode
     * @param pageNo
     * @param pageSize
     * @return
     */
    public static RequestEntity searchMarkSku(String stationId, String upcCode, int pageNo, int pageSize) {
        // Uses the same string encoding as getMarkSkuList with the scanned upcCode in place of the
        // category; a null upcCode is sent as the text "null", and page 1 as "1".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("upcCode", upcCode + "");
            jsonObject.put("pageNo", pageNo + "");
            jsonObject.put("pageSize", pageSize + "");
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "frontSiteMark/searchMarkSku");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Picks out one line of an order by orderId plus skuId under the given station. All three are
     * strings and are sent unchanged, with traceId.
     */
    public static RequestEntity cancelOrderSku(String stationId, String orderId, String skuId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("skuId", skuId);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "skuModePickGoods/cancelOrderSku");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Unlike getMarkSkuList, categoryId is put as is here, so a null category removes the
     * skuCategoryId key rather than becoming "null".
     */
    public static RequestEntity queryToGrabOrderDetailByCategory(String stationId, String categoryId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("skuCategoryId", categoryId);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "skuModePickGoods/queryToGrabOrderDetailByCategory");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Lists stations by the logged-in user's phone, sent as mobile. CommonUtils.getUserInfo() must
     * be non-null, since the NullPointerException from a missing user is not caught.
     */
    public static RequestEntity getStoreList(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", CommonUtils.getUserInfo().phone);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "pickGoodsQueryService/queryPickStationList");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * stationId and orgCode are added together, and only when a store is selected; userPin and
     * mobile are read from the user without a check, so a logged-in user is required in every
     * case.
     */
    public static RequestEntity getMergeStoreList(){
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
                jsonObject.put("orgCode", CommonUtils.getUserInfo().orgCode);
            }
            jsonObject.put("userPin", CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("mobile", CommonUtils.getUserInfo().phone);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "loginNewAction/getUserStoreList");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Puts no traceId, so baseUrl supplies one. The station is read from the selected store, which
     * must exist because the lookup is unguarded.
     */
    public static RequestEntity finishPickOrderQueryAdjustOrders(String pickTaskId){
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("pickTaskId",pickTaskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","orderGoodsService/queryAdjustOrder");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Needs both a selected store and a logged-in user, read in that order; the body has
     * stationId, orderId and orgCode, and gains traceId only in baseUrl.
     */
    public static RequestEntity queryPrintOrderInfo(String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("orgCode", CommonUtils.getUserInfo().orgCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);

        requestEntity.putParam("functionId", "order/printByType");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * Also needs a selected store and a logged-in user before the print flag is chosen.
     * isAllInOnePrint is true only when isAllPicker is set, the store's pickMode is non-null and
     * equal to 5, and the store's isAllInOnePrint flag is on; for example pickMode 4 with both
     * flags on still sends false.
     */
    public static RequestEntity queryPrintOrderInfoForModel45(String orderId, boolean isAllPicker){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("orgCode", CommonUtils.getUserInfo().orgCode);
            //约见任务45打印不支持合并打印
            if(isAllPicker && null != CommonUtils.getSelectedStoreInfo() && null != CommonUtils.getSelectedStoreInfo().pickMode && CommonUtils.getSelectedStoreInfo().isAllInOnePrint && CommonUtils.getSelectedStoreInfo().pickMode == 5){
                jsonObject.put("isAllInOnePrint",true);
            }else{
                jsonObject.put("isAllInOnePrint",false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);

        requestEntity.putParam("functionId", "taskModePickGoods/printByOrder");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 查询已拣单列表
     *
     * @param pageIndex
     * @param timeRangeType 0:全部,1:今天,2:7天内,3:昨天,4:30天内
     * @return
     */
    public static RequestEntity queryPickedOrderList(int pageIndex, int timeRangeType, int pickState, int pickModelType) {
        // The same body goes to one of two routes: pickModelType 2 selects the skuModePickGoods
        // list and every other value the V14 query service. pickState is sent as pickOrderTag, and
        // pickModelType only chooses the route without being put in the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("timeRangeType", timeRangeType);
            jsonObject.put("pickOrderTag", pickState);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        if (pickModelType == 2) {
            requestEntity.putParam("functionId", "skuModePickGoods/queryPickedOrderList");
        } else {
            requestEntity.putParam("functionId", "pickGoodsQueryService/queryPickedOrderListV14");
        }
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Looks up a picked order by three identifiers at once: the numeric id, the pick id sent as
     * pickingNo, and orderId, all scoped by the passed station.
     */
    public static RequestEntity queryPickedOrderDetail(long id, String pickId, String orderId, String stationId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("pickingNo", pickId);
            jsonObject.put("stationId", stationId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);

        requestEntity.putParam("functionId", "pickGoodsQueryService/queryPickedOrderDetail");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 获取待抢订单详情列表(SKU模式)
     *
     * @param stationId
     * @return
     */
    public static RequestEntity queryToGrabOrderDetail(String stationId, String orderId) {
        // Both the station and the order come from the caller, so the body needs no selected
        // store; baseUrl only looks at the selected store if stationId is missing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "skuModePickGoods/queryToGrabOrderDetail");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 抢单(SKU模式)
     *
     * @param stationId
     * @return
     */
    public static RequestEntity grabOrderSku(String stationId, String orderId, String skuId) {
        // Claims one SKU line of an order. It carries the same three identifiers as cancelOrderSku
        // and differs from it only in its functionId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("skuId", skuId);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "skuModePickGoods/grabOrderSku");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 查询绑定订单（SKU模式）
     *
     * @param stationId
     * @return
     */
    public static RequestEntity queryBundingOrderList(String stationId) {
        // The body is just the passed station and traceId; the server returns the orders bound
        // under that station.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "skuModePickGoods/queryBundingOrderList");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 完成订单（SKU模式）
     *
     * @param stationId
     * @param orderId
     * @return
     */
    public static RequestEntity finishPickOrder(String stationId, String orderId,long pickingSteps) {
        // pickingSteps is sent as text, so a value of 1 goes out as "1", while the station and
        // order ids pass through unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("traceId",System.currentTimeMillis());
            //1-上架0-拣货
            jsonObject.put("pickingSteps",String.valueOf(pickingSteps));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "skuModePickGoods/finishPickOrder");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 查询待拣单
     *
     * @param stationId
     * @return
     */
    public static RequestEntity queryAwaitPickOrderAmount(String stationId,int pickType) {
        // pickType 2 routes to the SKU-mode counter and any other value to the order-goods
        // counter; pickType itself never enters the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        if(pickType == 2){
            requestEntity.putParam("functionId", "skuModePickGoods/queryAwaitOrderAmount");
        }else{
            requestEntity.putParam("functionId", "orderGoodsService/queryAwaitOrderAmount");
        }
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }


    /**
     * Unlike the older counter, the pick mode and storage number travel in the body to one polling
     * route, with status fixed at 0. No traceId is put, so baseUrl adds one.
     */
    public static RequestEntity queryAwaitPickOrderAmountNew(String stationId,int pickModel,String storageNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("pickModel", pickModel);
            jsonObject.put("storageNo", storageNo);
            jsonObject.put("status", 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "polling/pollingGetPickOrderCount");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }
    /**
     * 暂停拣货
     */
    public static RequestEntity suspendOrder(String stationId, String pickId, String orderId) {
        // Names the pick to suspend by station, pickId and orderId, all passed as strings with
        // traceId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("pickId", pickId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "suspendPickGoodsService/suspendOrder");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }
    /**
     * 调拨30、45模型拣货人员
     * @param stationId
     * @param orderId
     * @return
     */
    public static RequestEntity applyTransferOrder(String stationId, String orderId){
        // The body carries only the station, the order and traceId; it names no target picker.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("traceId",System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderGoodsService/applyRedeploy");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }


    /**
     * 查询在播广告
     * @param stationId
     * @return
     */
    public static RequestEntity queryCurAdvertisement(String stationId) {
        // Each caller-supplied field is optional: stationId only when non-empty, and orgCode only
        // with a logged-in user whose code is non-empty. With an empty stationId the key is never
        // set, so baseUrl still adds the selected store's id.
        JSONObject reqJe = new JSONObject();
        try {
            if (!TextUtils.isEmpty(stationId))
                reqJe.put("stationId", stationId);
            if (CommonUtils.getUserInfo() != null && !TextUtils.isEmpty(CommonUtils.getUserInfo().orgCode)){
                reqJe.put("orgCode", CommonUtils.getUserInfo().orgCode);
            }
            reqJe.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL, reqJe);
        pe.putParam("functionId", "pickGoodsAd/queryCurAdvertisement");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * 获取挂单订单列表
     * @param stationId
     * @return
     */
    public static RequestEntity querySuspendPickOrderList(String stationId){
        // Lists the suspended picks of the passed station; only stationId and traceId are sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "suspendPickGoodsService/querySuspendPickOrderList");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 挂单订单详情接口
     * @param stationId
     * @return
     */
    public static RequestEntity querySuspendPickOrderDetail(String stationId,long pickId){
        // pickId is a long here and goes out as a JSON number, while suspendOrder sends its pickId
        // as a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("pickId", pickId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "suspendPickGoodsService/querySuspendPickOrderDetail");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 合并挂单订单(订单拣货40合并)
     * @param mergePickTaskIdList
     * @param pickTaskIdList
     * @return
     */
    public static RequestEntity mergeSuspendTask5(List<String> mergePickTaskIdList,List<String> pickTaskIdList){
        // Copies each list into its own JSONArray in index order; a null or empty list leaves its
        // key out instead of sending an empty array. For example, mergePickTaskIdList [a, b] with
        // an empty pickTaskIdList produces only mergePickTaskIdList. ja is reused, but each branch
        // assigns a fresh array first.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray ja;
            int size;
            if (mergePickTaskIdList != null && mergePickTaskIdList.size() > 0) {
                ja = new JSONArray();
                size = mergePickTaskIdList.size();
                for (int i = 0; i < size; i++) {
                    ja.put(mergePickTaskIdList.get(i));
                }
                jsonObject.put("mergePickTaskIdList", ja);
            }

            if (pickTaskIdList != null && pickTaskIdList.size() > 0) {
                ja = new JSONArray();
                size = pickTaskIdList.size();
                for (int i = 0; i < size; i++) {
                    ja.put(pickTaskIdList.get(i));
                }
                jsonObject.put("pickTaskIdList", ja);
            }
            // The selected store is dereferenced after the arrays are built, so with no store the
            // NullPointerException escapes and the built arrays are discarded.
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsAuto/mergeSuspendTask");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 任务详情
     * @param stationId
     * @return
     */
    public static RequestEntity taskDetail(String stationId,String taskId) {
        // Sends taskId and stationId for the task whose picking detail is wanted; both come from
        // the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("taskId", taskId);
            jsonObject.put("stationId", stationId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModePickGoods/taskPickingDetail");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 获取包装单列表
     * @param stationId
     * @return
     */
    public static RequestEntity queryPackPickOrderList(String stationId) {
        // Lists the pack orders of the passed station; only stationId and traceId are sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "packPickGoodsService/queryPackPickOrderList");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 完成包装(包装模型第3版)
     * @param stationId
     * @param orderNo-订单编号
     * @return
     */
    public static RequestEntity finishPackPickOrder(String stationId,String pickingNo,String orderNo,String deliverNo){
        // Completes packing by naming the pick, the order and its delivery number together. None
        // are checked here, so a null string removes its key from the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("pickingNo", pickingNo);
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("deliverNo", deliverNo);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "packPickGoodsService/finishPackPickOrder");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**终端拣货入口需要调用的接口**/

    /**
     * 查询包装单详情
     * @param stationId
     * @param pickId
     * @return
     */
    public static RequestEntity queryPackPickOrderDetail(String stationId,String pickId) {
        // Fetches one pack order by the passed station and the pick id, sent as a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("pickId", pickId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "packPickGoodsService/queryPackPickOrderDetail");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 根据配送单号查询订单(包装模型第3版)
     * @param stationId
     * @param deliverNo
     * @return
     */
    public static RequestEntity queryOrderByDeliveryNo(String stationId,String deliverNo){
        // Looks up the order that owns a delivery number under the passed station; deliverNo is
        // sent as given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("deliverNo", deliverNo);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "packPickGoodsService/queryOrderByDeliveryNo");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 发送短信验证码
     *
     * @param tel
     * @return
     */
    public static RequestEntity sendIdentifyCode(String tel,int type) {
        // Sends the phone as mobile. The type split matches jdLogin: 0 selects
        // loginAction/sendMobileCode, and any other value the alternative route.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", tel);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", type == 0 ? "loginAction/sendMobileCode" : "loginAction/sendMobileCode4Dada");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 获取图片验证码
     * @return
     */
    public static RequestEntity getRandomCode(){
        // Apart from traceId the body is empty, and method is 0. Like every other builder, it
        // still gains a stationId from baseUrl when a store happens to be selected.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "loginAction/captchaCode");
        baseUrl(requestEntity);
        requestEntity.method = 0;
        return requestEntity;
    }

    /**
     * Takes no arguments; the body is traceId plus any stationId added by baseUrl.
     */
    public static RequestEntity getPublicKey(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "combine/order/getPublicKey");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 校验验证码
     * @param phoneNo
     * @param smsCode
     * @return
     */
    public static RequestEntity checkSmsCode(String phoneNo, String smsCode){
        // The phone and code go under phoneNo and smsCode here, not under mobile and code as in
        // jdLogin and sendIdentifyCode.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNo",phoneNo);
            jsonObject.put("smsCode",smsCode);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "loginAction/checkPhoneCode");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 重置密码
     * @param requestId
     * @param phoneNo
     * @param newPwd
     * @return
     */
    public static RequestEntity resetPwd(String requestId,String phoneNo,String newPwd){
        // requestId travels in one body with the phone and the new password. The password is sent
        // as given; the only protection added in this class is the MD5 signKey over the whole JSON
        // text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNo",phoneNo);
            jsonObject.put("requestId",requestId);
            jsonObject.put("newPwd",newPwd);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "loginAction/resetPwdAndCheckRequestId");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 抢单模型70拣货-获取待拣单列表
     * @param stationId
     * @param pageNo
     * @param pageSize
     * @param categoryIds 大区分组id 顶级品类
     * @param sortBy 0-创建时间倒序 1-快慢单组 2-表示截单时间正序
     * @return
     */
    public static RequestEntity queryWaitingOrders(String stationId, int pageNo, int pageSize, String categoryIds, int isTimeOut,String sortBy,String groupSiteIds){
        // isTimeOut is written only for 0 or 1; any other value, such as -1, omits the key.
        // categoryIds and groupSiteIds go as single strings, not arrays, and sortBy is sent as
        // sortType. orgCode requires a logged-in user, since that lookup is unguarded.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("orgCode", CommonUtils.getUserInfo().orgCode);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("skuCategoryIds", categoryIds);
            jsonObject.put("groupSiteIds", groupSiteIds);
            if(isTimeOut == 0 || isTimeOut == 1){
                jsonObject.put("isTimeOut", isTimeOut);
            }
            jsonObject.put("sortType", sortBy);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderGoodsService/queryGroupageWaitingOrders");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Same isTimeOut rule as queryWaitingOrders; pickingAreaNos is one string put after traceId.
     * The station comes from the caller.
     */
    public static RequestEntity multitaskQueryWaitingTask(String stationId,String categoryIds,int isTimeOut,String pickingAreaNos){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("skuCategoryIds", categoryIds);
            if(isTimeOut == 0 || isTimeOut == 1){
                jsonObject.put("isTimeOut", isTimeOut);
            }
            jsonObject.put("traceId",System.currentTimeMillis());
            jsonObject.put("pickingAreaNos",pickingAreaNos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoods/queryToGrabOrderList");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * orderTagIds is sent under skuCategoryIds and sortBy under sortType. isFinishPick and isLack
     * are sent in every case, isTimeOut only as 0 or 1; primaryKey and pageIndex travel together
     * for paging.
     */
    public static RequestEntity queryWaitingOrdersNew(String stationId, long primaryKey, int pageIndex, String orderTagIds,int isTimeOut,int isFinishPick,int isLack,String sortBy){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("primaryKey", primaryKey);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("skuCategoryIds", orderTagIds);
            if(isTimeOut == 0 || isTimeOut == 1){
                jsonObject.put("isTimeOut", isTimeOut);
            }
            jsonObject.put("isFinishPick", isFinishPick);
            jsonObject.put("isLack", isLack);
            jsonObject.put("sortType", sortBy);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "skuModePickGoods/queryToGrabOrderList");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * The order id is sent as groupageOrderId with the checkFlag boolean; orgCode needs a
     * logged-in user.
     */
    public static RequestEntity grabOrder(String stationId,String orderId,boolean checkFlag){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("groupageOrderId", orderId);
            jsonObject.put("orgCode", CommonUtils.getUserInfo().orgCode);
            jsonObject.put("checkFlag", checkFlag);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderGoodsService/grabCollectionOrder");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Like grabOrder but sends the id as orderId and has no checkFlag; orgCode needs a logged-in
     * user.
     */
    public static RequestEntity grabOrderImmediately(String stationId,String orderId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("orgCode", CommonUtils.getUserInfo().orgCode);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderGoodsService/grabOrderImmediately");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Takes no arguments; the body is traceId plus the stationId baseUrl adds when a store is
     * selected.
     */
    public static RequestEntity gainBalanceInfo(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "accountCenter/gainBalanceInfo");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Needs a logged-in user and a selected store; both lookups are unguarded, and the user is
     * read first.
     */
    public static RequestEntity getTaskFilter() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("userPin", CommonUtils.getUserInfo().userPin);
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL, jo);
        pe.putParam("functionId","orderGoodsService/queryPickerBoundingAreaNew");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * date is passed through as performanceDate without parsing, so its format is whatever the
     * caller supplies.
     */
    public static RequestEntity queryPerformanceResult(String date){
        JSONObject jo = new JSONObject();
        try {
            jo.put("performanceDate",date);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL, jo);
        pe.putParam("functionId","performance/queryPerformanceResult");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * boundingType is fixed at 1. areas is sent as a single string under pickingAreaNos, so any
     * joining of several area numbers happens before this call. Needs a user and a store.
     */
    public static RequestEntity updatePickerAreas(String areas) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("userPin", CommonUtils.getUserInfo().userPin);
            jo.put("boundingType",1);
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("pickingAreaNos",areas);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL, jo);
        pe.putParam("functionId","pickGoodsService/updatePickerAreas");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Sends stationId and the phone as mobile with traceId, to the accountCenter/gainBalanceInfo
     * route.
     */
    public static RequestEntity preSignUp(String stationId,String phone){
        JSONObject jo = new JSONObject();
        try {
            jo.put("traceId",System.currentTimeMillis());
            jo.put("stationId",stationId);
            jo.put("mobile",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","accountCenter/gainBalanceInfo");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * The body and route are identical to preSignUp's, so two entities built from the same
     * arguments differ only in traceId.
     */
    public static RequestEntity signUp(String stationId,String phone){
        JSONObject jo = new JSONObject();
        try {
            jo.put("traceId",System.currentTimeMillis());
            jo.put("stationId",stationId);
            jo.put("mobile",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","accountCenter/gainBalanceInfo");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * urlType -1 leaves the key out. org.json rejects NaN or infinite doubles with a
     * JSONException; for a NaN longitude the catch fires before latitude and traceId are put, so
     * baseUrl adds the traceId and the latitude is missing.
     */
    public static RequestEntity gainBusinessAction(int urlType,double latitude,double longitude){
        JSONObject jo = new JSONObject();
        try {
            if(urlType != -1)
                jo.put("urlType",urlType);
            jo.put("longitude",longitude);
            jo.put("latitude",latitude);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","pickGoodsQueryService/gainBusinessAction");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Takes no arguments; only traceId and the optional stationId from baseUrl are sent.
     */
    public static RequestEntity getBindingAccountInfo(){
        JSONObject jo = new JSONObject();
        try {
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","accountCenter/getBindingAccountInfo");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * The account number is sent as accountNo with traceId; no account type is given here, unlike
     * applyForCash.
     */
    public static RequestEntity addAliPayInfo(String aliId){
        JSONObject jo = new JSONObject();
        try {
            jo.put("accountNo",aliId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","accountCenter/addAliPayInfo");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Carries only payCardId and traceId; removeBindingAccountInfo sends the same body to a
     * different route.
     */
    public static RequestEntity modifyBindingAccountInfo(String payCardId){
        JSONObject jo = new JSONObject();
        try {
            jo.put("payCardId",payCardId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","accountCenter/modifyBindingAccountInfo");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Same body as modifyBindingAccountInfo; only the functionId differs.
     */
    public static RequestEntity removeBindingAccountInfo(String payCardId){
        JSONObject jo = new JSONObject();
        try {
            jo.put("payCardId",payCardId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","accountCenter/removeBindingAccountInfo");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * accountType is sent as text, so 2 becomes "2", while accountNo and realName pass through
     * unchanged.
     */
    public static RequestEntity applyForCash(int accountType, String accountNo, String realName){
        JSONObject jo = new JSONObject();
        try {
            jo.put("accountType",String.valueOf(accountType));
            jo.put("accountNo",accountNo);
            jo.put("realName",realName);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","accountCenter/applyForCash");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Every numeric argument goes out as a string, and two under other names: financeType as
     * businessSrc and withdrawType as memberType. For example pageNo 1 is sent as "1".
     */
    public static RequestEntity queryWithdrawFlow(int accuntType,int financeType,int businessType,int withdrawType,int pageNo,int pageSize){
        JSONObject jo = new JSONObject();
        try {
            jo.put("accountType",String.valueOf(accuntType));
            jo.put("businessSrc",String.valueOf(financeType));
            jo.put("businessType",String.valueOf(businessType));
            jo.put("memberType",String.valueOf(withdrawType));
            jo.put("pageNo",String.valueOf(pageNo));
            jo.put("pageSize",String.valueOf(pageSize));
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","orderGoodsService/queryWithdrawFlow");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * 获取结算说明
     * @return
     */
    public static RequestEntity acquireSettlementContent(){
        // Takes no arguments; the body is traceId plus any stationId from baseUrl.
        JSONObject jo = new JSONObject();
        try {
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","accountCenter/acquireSettlementContent");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Takes no arguments; the list is scoped only by what baseUrl adds and by the session the
     * entity carries.
     */
    public static RequestEntity queryPickerAccountFlowList(){
        JSONObject jo = new JSONObject();
        try {
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","pickGoodsQueryService/queryPickerAccountFlowList");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Requires a selected store, whose id is the only business field; the route is
     * orderGoodsService/queryOrderCondition.
     */
    public static RequestEntity queryAllCategories() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","orderGoodsService/queryOrderCondition");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }


    /**
     * grabType is sent as text, so 1 becomes "1"; the station comes from the caller.
     */
    public static RequestEntity queryAllCategoriesNew(String stationId,int grabType) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId", stationId);
            jo.put("grabType", String.valueOf(grabType));
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","skuModePickGoods/queryAllCategories");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * 清除会话
     * @return
     */
    public static RequestEntity cleanSession(){
        // Built from the literal text {} instead of a JSONObject, so every body field comes from
        // baseUrl; method is 0.
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,"{}");
        pe.putParam("functionId","login/cleanSession");
        pe.method = 0;
        baseUrl(pe);
        return pe;
    }

    /**更新登录状态**/
    public static RequestEntity updateLoginStatus(int loginStatus){
        // A loginStatus of -1 omits the key. userPin is added only for a logged-in user with a
        // non-empty pin. No traceId is put here, so baseUrl adds one.
        JSONObject jo = new JSONObject();
        try {
            if (loginStatus != -1) jo.put("loginStatus", loginStatus);
            if (CommonUtils.getUserInfo() != null && !TextUtils.isEmpty(CommonUtils.getUserInfo().getUserPin()))
                jo.put("userPin", CommonUtils.getUserInfo().getUserPin());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //请求
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","loginAction/updateLoginStatus");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }



    //通用方法
    public static RequestEntity getRequestEntity(JSONObject jsonObject,String functionId,int method){
        // Generic path for callers that build their own JSON. The object must be complete before
        // this call, because baseUrl serializes and signs it; method is set afterwards from the
        // argument.
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", functionId);
        baseUrl(requestEntity);
        requestEntity.method = method;
        return requestEntity;
    }

    /**
     * Same as the three-argument form with method fixed at 1.
     */
    public static RequestEntity getRequestEntity(JSONObject jsonObject,String functionId){
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", functionId);
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 绑定称重篮和任务(SKU模式)
     *
     * @param bagNo
     * @param taskId
     * @return
     */
    public static RequestEntity bindBagToTask(String bagNo, String taskId) {
        // Needs a selected store and a logged-in user, both unguarded. No traceId is put, so
        // baseUrl adds one.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("userPin", CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("bagNo", bagNo);
            jsonObject.put("taskId", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModePickGoods/bindBagToTask");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * The body is identical to bindBagToTask's; only the route, taskModeBatchPickGoods/acceptTask,
     * differs.
     */
    public static RequestEntity multitaskBindBagToTask(String bagNo, String taskId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("userPin", CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("bagNo", bagNo);
            jsonObject.put("taskId", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoods/acceptTask");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 订单打包(SKU模式)
     *
     * @param bagNo
     * @return
     */
    public static RequestEntity packTask(String bagNo,String mergeTaskId) {
        // mergeTaskId is added only when non-empty, so both null and "" leave it out. A store and
        // a user are required.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("userPin", CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("bagNo", bagNo);
            if(!TextUtils.isEmpty(mergeTaskId)){
                jsonObject.put("mergeTaskId", mergeTaskId);
            }
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModePickGoods/packTask");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }
    /**
     * 订单打包(SKU模型打印接口PC端专用)
     * @param orderIdList
     * @return
     */
    public static RequestEntity pcPrintRequest(List<String> orderIdList) {
        // The array is attached only when orderIdList has elements; a null or empty list sends no
        // orderIdList key at all. A selected store is required.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            JSONArray ja = new JSONArray();
            if (orderIdList != null && orderIdList.size() > 0) {
                int size = orderIdList.size();
                for (int i = 0; i < size; i++) {
                    ja.put(orderIdList.get(i));
                }
                jsonObject.put("orderIdList", ja);
            }
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/webAutoPrint");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }
    /**
     * 获取任务打印信息(SKU模式)
     *
     * @param taskId
     * @return
     */
    public static RequestEntity queryPrintPackOrderInfo(int source,String bagNo,String taskId,boolean isAllPicker) {
        // Uses the same isAllInOnePrint rule as queryPrintOrderInfoForModel45. printSource 1 is
        // added only when source is 1, and mergeTaskId only for a non-empty taskId. For example,
        // source 0 with an empty taskId sends stationId, userPin, bagNo, isAllInOnePrint and
        // traceId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("userPin", CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("bagNo", bagNo);
            //约见任务45打印不支持合并打印
            if(isAllPicker && null != CommonUtils.getSelectedStoreInfo() && CommonUtils.getSelectedStoreInfo().isAllInOnePrint && null != CommonUtils.getSelectedStoreInfo().pickMode && CommonUtils.getSelectedStoreInfo().pickMode == 5){
                jsonObject.put("isAllInOnePrint",true);
            }else{
                jsonObject.put("isAllInOnePrint",false);
            }
            if(source ==1){
                jsonObject.put("printSource", 1);
            }
            if(!TextUtils.isEmpty(taskId))
                jsonObject.put("mergeTaskId", taskId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModePickGoods/printByTask");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 获取整单打印信息
     *
     */
    public static RequestEntity getPrintInfoByOrderId(String bagNo, String mergeTaskId, int pickType,String requestId,int fromType) {
        // pickType is sent as source and requestId as orderId. pickingTag is added only for a
        // non-zero fromType, so 0 is never sent explicitly. Needs a selected store.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            //称重篮号
            jsonObject.put("bagNo", bagNo);
            //打印来源-0:绑定任务,组装订单;1:按单拣货完成后
            jsonObject.put("source", pickType);
            //任务编号
            jsonObject.put("mergeTaskId", mergeTaskId);
            //通知唯一标识
            jsonObject.put("orderId", requestId);
            jsonObject.put("traceId",System.currentTimeMillis());
            // Skipping zero means the body for fromType 0 matches the body built before this key
            // existed.
            if(fromType !=0)
                jsonObject.put("pickingTag", fromType);//来源标识（0-移动端，1-PC端）
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/getPrintInfoByOrderId");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 回调接口
     * @param orderId - 通知唯一标识
     * @param pinterType - 打印方式（'lan','oms','cloud'）
     * @param rawaddress - 设备唯一标识
     * @param status - 打印状态（0-不成功，1-成功）
     * @param msg - 消息
     * @return
     */
    public static RequestEntity printCallBack(String orderId,String pinterType,String rawaddress,int status,String msg) {
        // The pinterType argument is sent under uniqueKey and rawaddress under requestId, so the
        // keys differ from the parameter names; callers must pass values in the order the keys
        // need. Needs a selected store.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            //通知唯一标识
            jsonObject.put("orderId",  orderId);
            jsonObject.put("uniqueKey", pinterType);
            jsonObject.put("requestId", rawaddress);
            //打印状态（0-不成功，1-成功）
            jsonObject.put("status", status);
            //消息
            jsonObject.put("msg", msg);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "print/printCallBack");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 云打印
     * @param bagNo-称重篮编码
     * @param pickType
     * @return
     */
    public static RequestEntity cloudPrintOrder(String bagNo, String mergeTaskId, int pickType, List<String> requestIdList,int fromType) {
        // requestIdList becomes orderIdList only when it has elements, and pickingTag is added
        // only for a non-zero fromType; bagNo and mergeTaskId are sent in every case.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("bagNo", bagNo);
            //打印来源-0:绑定任务,组装订单;1:按单拣货完成后
            jsonObject.put("source", pickType);
            jsonObject.put("mergeTaskId", mergeTaskId);
            JSONArray ja = new JSONArray();
            if (requestIdList != null && requestIdList.size() > 0) {
                int size = requestIdList.size();
                for (int i = 0; i < size; i++) {
                    ja.put(requestIdList.get(i));
                }
                jsonObject.put("orderIdList", ja);
            }
            jsonObject.put("traceId",System.currentTimeMillis());
            if(fromType !=0) jsonObject.put("pickingTag", fromType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/cloudPrintOrder");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * When a store is selected its id is sent under both sno and reason; typeid, cp and ps carry
     * the notice type and paging. No traceId is put, so baseUrl adds one.
     */
    public static RequestEntity getInformationListInfo(String noticeId,int pageIndex, int pageSize){
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null) {
                jo.put("sno",CommonUtils.getSelectedStoreInfo().stationId);
                jo.put("reason",CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("typeid",noticeId);
            jo.put("cp",pageIndex);
            jo.put("ps",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","notice/noticelist");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Sends the notice id as nid, with the store id under reason and sno when a store is selected.
     */
    public static RequestEntity getInformationDetail(String noticeId){
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null) {
                jo.put("reason",CommonUtils.getSelectedStoreInfo().stationId);
                jo.put("sno",CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("nid",noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","notice/detail");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Built from the literal {} with method 0, so only baseUrl's stationId and traceId make up the
     * body.
     */
    public static RequestEntity getChannelTypeByOrgCode(){
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,"{}");
        pe.putParam("functionId","print/getChannelTypeByOrgCode");
        pe.method = 0;
        baseUrl(pe);
        return pe;
    }

    /**
     * timeGranularity 5 is the only value that adds beginTime and endTime; for other values start
     * and end are ignored. Uses method 0.
     */
    public static RequestEntity queryOrderStatisticsType(int type,String start, String end){
        JSONObject jo = new JSONObject();
        try {
            jo.put("timeGranularity",type);
            if (type == 5){
                jo.put("beginTime",start);
                jo.put("endTime",end);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","dataStatistics/queryOrderStatisticsTypeNum");
        pe.method = 0;
        baseUrl(pe);
        return pe;
    }

    /**
     * grab is sent as orderStatus with the paging; the time range is added only when type is 5.
     */
    public static RequestEntity getStationStatisticsData(int type,int grab,int pageIndex,int pageSize,String start,String end){
        JSONObject jo = new JSONObject();
        try {
            jo.put("timeGranularity",type);
            jo.put("orderStatus",grab);
            jo.put("pageNo",pageIndex);
            jo.put("pageSize",pageSize);
            if (type == 5){
                jo.put("beginTime",start);
                jo.put("endTime",end);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","dataStatistics/stationStatistics");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * channel is sent as callSource; only when it is not 2 are selectedStationId and
     * selectedUserPin added. For example, channel 2 sends neither. A selected store and a
     * logged-in user are required.
     */
    public static RequestEntity personalOrderList(int pageNo,int pageSize,int type,String start,String end,int dataType,int channel, long stationId,String userPin){
        JSONObject jo = new JSONObject();
        try {
            if (type == 5){
                jo.put("beginTime",start);
                jo.put("endTime",end);
            }
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("pickModel", CommonUtils.getSelectedStoreInfo().pickMode);
            jo.put("userPin", CommonUtils.getUserInfo().userPin);
            jo.put("timeGranularity",type);
            jo.put("callSource",channel);
            if(channel !=2){
                jo.put("selectedStationId",stationId);
                jo.put("selectedUserPin",userPin);
            }
            jo.put("pageNo",pageNo);
            jo.put("pageSize",pageSize);
            jo.put("dataType",dataType);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","dataStatistics/personalOrderList");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Same rules as personalOrderList, plus statusType when statuType is not -1; the route is
     * dataStatistics/personalCombineList.
     */
    public static RequestEntity personalOrderListNew(int pageNo,int pageSize,int type,String start,String end,int dataType,int channel, long stationId,String userPin,int statuType){
        JSONObject jo = new JSONObject();
        try {
            if (type == 5){
                jo.put("beginTime",start);
                jo.put("endTime",end);
            }
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("pickModel", CommonUtils.getSelectedStoreInfo().pickMode);
            jo.put("userPin", CommonUtils.getUserInfo().userPin);
            jo.put("timeGranularity",type);
            jo.put("callSource",channel);
            if(channel !=2){
                jo.put("selectedStationId",stationId);
                jo.put("selectedUserPin",userPin);
            }
            jo.put("pageNo",pageNo);
            jo.put("pageSize",pageSize);
            jo.put("dataType",dataType);
            //状态类型
            if(-1 !=statuType){
                jo.put("statusType",statuType);
            }
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","dataStatistics/personalCombineList");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * A null Long stationId removes selectedStationId from the body, while stationId itself always
     * comes from the selected store, which must exist.
     */
    public static RequestEntity queryGraySwitch(Long stationId,String userPin){
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("selectedStationId",stationId);
            jo.put("selectedUserPin",userPin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","dictionary/queryGraySwitch");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * stauts is sent as orderStatus and selectedStationId as a string; the time range is added
     * only for type 5. Needs a store and a user.
     */
    public static RequestEntity stationOrderList(int pageNo,int pageSize,int pickModel,int type, String start, String end,int channelCode,int stauts,String selectedStationId){
        JSONObject jo = new JSONObject();
        try {
            if (type == 5){
                jo.put("beginTime",start);
                jo.put("endTime",end);
            }
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("pickModel", pickModel);
            jo.put("userPin", CommonUtils.getUserInfo().userPin);
            jo.put("timeGranularity",type);
            jo.put("channelCode",channelCode);
            jo.put("orderStatus",stauts);
            jo.put("pageNo",pageNo);
            jo.put("pageSize",pageSize);
            jo.put("selectedStationId",selectedStationId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","dataStatistics/stationOrderList");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Catches Exception, so with no selected store the pickModel lookup throws after traceId is
     * already in place. The entity is still built without pickModel and stationId, and baseUrl
     * adds no stationId either.
     */
    public static RequestEntity clerkDataStatisticsList(int pageNo,int pageSize,int type,String start,String end,long stationId){
        JSONObject jo = new JSONObject();
        try {
            if (type == 5){
                jo.put("beginTime",start);
                jo.put("endTime",end);
            }
            jo.put("pageNo",pageNo);
            jo.put("pageSize",pageSize);
            jo.put("userPin", CommonUtils.getUserInfo().userPin);
            jo.put("timeGranularity",type);
            jo.put("selectedStatonId", stationId);
            jo.put("traceId",System.currentTimeMillis());
            jo.put("pickModel", CommonUtils.getSelectedStoreInfo().pickMode);
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","dataStatistics/clerkDataStatisticsList");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Catches Exception as clerkDataStatisticsList does; clerk is sent as callSource, and the
     * selected station and user are added only when it is not 2.
     */
    public static RequestEntity personalDataStatistics(int type,String start,String end,int clerk,long stationId,String userPin){
        JSONObject jo = new JSONObject();
        try {
            if (type == 5){
                jo.put("beginTime",start);
                jo.put("endTime",end);
            }
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("pickModel", CommonUtils.getSelectedStoreInfo().pickMode);
            jo.put("userPin", CommonUtils.getUserInfo().userPin);
            jo.put("timeGranularity",type);
            jo.put("callSource",clerk);
            if(clerk !=2){
                jo.put("selectedStationId",stationId);
                jo.put("selectedUserPin",userPin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","dataStatistics/personalDataStatistics");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Catches only JSONException, so a missing store or user escapes. stationId from the argument
     * goes under selectedStationId.
     */
    public static RequestEntity stationDataStatistics(int type,String start,String end,int pickModel,int channelCode,String stationId){
        JSONObject jo = new JSONObject();
        try {
            if (type == 5){
                jo.put("beginTime",start);
                jo.put("endTime",end);
            }
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("userPin", CommonUtils.getUserInfo().userPin);
            jo.put("timeGranularity",type);
            jo.put("pickModel",pickModel);
            jo.put("channelCode",channelCode);
            jo.put("selectedStationId",stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","dataStatistics/stationDataStatistics");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * The body is the user's pin only; the user must be logged in, and traceId comes from baseUrl.
     */
    public static RequestEntity getUserPreWarningStatus(){
        JSONObject jo = new JSONObject();
        try {
            jo.put("userPin",CommonUtils.getUserInfo().userPin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","stockWarn/getUserPreWarningStatus");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Sends userPin with the setting's type and value as numbers; a missing user throws past the
     * catch.
     */
    public static RequestEntity setUserPreWarningStatus(int type,int value){
        JSONObject jo = new JSONObject();
        try {
            jo.put("userPin",CommonUtils.getUserInfo().userPin);
            jo.put("type",type);
            jo.put("value",value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","stockWarn/setUserPreWarningStatus");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Both fields are fixed at 1, so every call builds the same body apart from baseUrl's
     * additions.
     */
    public static RequestEntity getMoneyDict(){
        JSONObject jo = new JSONObject();
        try {
            jo.put("type",1);
            jo.put("source",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","makemoney/dict");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * roleUpdateTime is added only when greater than 0. Because Exception is caught, a missing
     * user aborts at the first put and leaves an empty body, which baseUrl then fills with
     * stationId, if a store is selected, and traceId.
     */
    public static RequestEntity getIsNeedRelogin(long roleUpdateTime){
        JSONObject jo = new JSONObject();
        try {
            jo.put("userPin", CommonUtils.getUserInfo().getUserPin());
            jo.put("orgCode",CommonUtils.getUserInfo().orgCode);
            jo.put("traceId",System.currentTimeMillis());
            if(roleUpdateTime>0){
                jo.put("roleUpdateTime",roleUpdateTime);
            }
            if (CommonUtils.getSelectedStoreInfo() != null){
                jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","loginNewAction/queryReLoginInfo");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Sends the store id under sno and reason when a store is selected; otherwise the body has
     * only baseUrl's traceId.
     */
    public static RequestEntity getInformationUnreadCount(){
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null) {
                jo.put("sno",CommonUtils.getSelectedStoreInfo().stationId);
                jo.put("reason",CommonUtils.getSelectedStoreInfo().stationId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","notice/unreadcnt");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * 多单任务-任务搜索结果接口
     * @param type
     * @param content
     * @param pageNum
     * @param pageSize
     * @return
     */
    public static RequestEntity getMultitaskSearchInfo(int type,String content,int pageNum,int pageSize){
        // The user identifier and phone are added only with a logged-in user; the search text,
        // type and paging are always sent.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getUserInfo() != null){
                jo.put("userId",CommonUtils.getUserInfo().getDadaPin());
                jo.put("mobile",CommonUtils.getUserInfo().phone);
            }
            jo.put("searchContent",content);
            jo.put("searchType",type);
            jo.put("pageNum",pageNum);
            jo.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","comblineTaskQuery/searchCombinTask");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * 多单任务-任务商品搜索接口
     */
    public static RequestEntity queryMultitaskSearchGoodsInfo(String content){
        // Sends the search text, with stationId when a store is selected.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null){
                jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("searchContent",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","comblineTaskQuery/queryCombineProduct");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }


    /**
     * 组合任务-校验任务是否可接单
     */
    public static RequestEntity canAcceptOrders(List<String> pickTaskIdList,boolean checkFlag){
        // pickTaskIds is attached only when the list has elements, and checkFlag is always sent.
        // The station is guarded but the user is not.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null){
                jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("userPin",CommonUtils.getUserInfo().getUserPin());
            JSONArray ja = new JSONArray();
            int size;
            if (pickTaskIdList != null && pickTaskIdList.size() > 0) {
                size = pickTaskIdList.size();
                for (int i = 0; i < size; i++) {
                    ja.put(pickTaskIdList.get(i));
                }
                jo.put("pickTaskIds", ja);
            }
            jo.put("checkFlag",checkFlag);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","taskModeBatchPickGoods/canAcceptOrders");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Same isTimeOut rule as queryWaitingOrders; area numbers and site ids go as single strings.
     * Requires a selected store.
     */
    public static RequestEntity queryToGrabTaskList(String skuCategoryIds,int isTimeOut,String pickingAreaNos,String groupSiteIds){
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("skuCategoryIds",skuCategoryIds);
            if(isTimeOut == 0 || isTimeOut == 1){
                jo.put("isTimeOut", isTimeOut);
            }
            jo.put("traceId",System.currentTimeMillis());
            jo.put("pickingAreaNos",pickingAreaNos);
            jo.put("groupSiteIds",groupSiteIds);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","taskModeBatchPickGoodsAuto/queryToGrabTaskList");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * taskIds is attached only for a non-empty list; orderSource is sent as orderType.
     */
    public static RequestEntity multitaskDetail(String stationId, ArrayList<String> pickTaskIds,int orderSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray ja;
            int size;
            if (pickTaskIds != null && pickTaskIds.size() > 0) {
                ja = new JSONArray();
                size = pickTaskIds.size();
                for (int i = 0; i < size; i++) {
                    ja.put(pickTaskIds.get(i));
                }
                jsonObject.put("taskIds", ja);
            }

            jsonObject.put("stationId", stationId);
            jsonObject.put("traceId",System.currentTimeMillis());
            jsonObject.put("orderType",orderSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoods/taskBatchPickingDetail");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Like canAcceptOrders without checkFlag: the ids go as an array only when the list is
     * non-empty.
     */
    public static RequestEntity mergeAcceptOrders(List<String> pickTaskIds){
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null){
                jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("userPin",CommonUtils.getUserInfo().getUserPin());
            JSONArray ja = new JSONArray();
            int size;
            if (pickTaskIds != null && pickTaskIds.size() > 0) {
                size = pickTaskIds.size();
                for (int i = 0; i < size; i++) {
                    ja.put(pickTaskIds.get(i));
                }
                jo.put("pickTaskIds", ja);
            }
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","taskModeBatchPickGoodsAuto/mergeAcceptOrders");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Needs a user and a store; the constant type is the only field besides the ids and traceId.
     */
    public static RequestEntity delUnDoTaskRequest() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("userPin",CommonUtils.getUserInfo().getUserPin());
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            //组合任务拣货页面使用
            jo.put("type", 3);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","taskModeBatchPickGoodsAuto/delUnDoTaskV2");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * Names one merged task by mergePickTaskId, where multitaskDetail sends a list; orderSource is
     * sent as orderType.
     */
    public static RequestEntity multitaskdetailNew(String mergetPickTaskId,int orderSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userPin",CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("mergePickTaskId", mergetPickTaskId);
            jsonObject.put("orderType",orderSource);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsAuto/taskBatchPickingDetail");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * The body matches multitaskdetailNew except that orderSource goes under type, not orderType.
     */
    public static RequestEntity taskBatchUpWallOrPackingDetail(String mergetPickTaskId,int orderSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userPin",CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("mergePickTaskId", mergetPickTaskId);
            jsonObject.put("traceId",System.currentTimeMillis());
            jsonObject.put("type",orderSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsAuto/taskBatchUpWallOrPackingDetail");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * The task id is sent under mergerTaskId.
     */
    public static RequestEntity scanUpWall(String mergeTaskId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("mergerTaskId", mergeTaskId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        // The two literals concatenate at compile time into one route,
        // taskModeBatchPickGoodsAuto/order/upWallResult.
        requestEntity.putParam("functionId", "taskModeBatchPickGoods" +
                "Auto/order/upWallResult");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * pickTaskIds is attached only for a non-empty list; mergePickTaskId and the selected store's
     * id are sent in every case.
     */
    public static RequestEntity batchSuspendTask(String mergePickTaskId,List<String> pickTaskIds){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray ja = new JSONArray();
            int size;
            if (pickTaskIds != null && pickTaskIds.size() > 0) {
                size = pickTaskIds.size();
                for (int i = 0; i < size; i++) {
                    ja.put(pickTaskIds.get(i));
                }
                jsonObject.put("pickTaskIds", ja);
            }
            jsonObject.put("mergePickTaskId", mergePickTaskId);
            jsonObject.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsAuto/batchSuspendTask");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Needs a store and a user; the body is their ids plus traceId.
     */
    public static RequestEntity querySuspendOrderList(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("userPin", CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsAuto/querySuspendOrderList");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 获取等待包装的任务组或订单
     *
     * @param mergerTaskId
     * @return
     */
    public static RequestEntity queryWaitPackOrderList(String mergerTaskId) {
        // mergerTaskId is added only when non-empty, so null or "" asks for the whole waiting list
        // of the selected store.
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            if(!TextUtils.isEmpty(mergerTaskId)){
                jo.put("mergerTaskId", mergerTaskId);
            }
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL, jo);
        pe.putParam("functionId","taskModeBatchPickGoodsAuto/order/waitPackList");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * The count uses the same store-only body as queryWaitPackOrderList without a task id.
     */
    public static RequestEntity queryWaitPackOrderListCount() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL, jo);
        pe.putParam("functionId","taskModeBatchPickGoodsAuto/order/waitPackListCount");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }
    /**
     * 订单打包完成(SKU模式)
     *
     * @param mergeTaskId
     * @return
     */
    public static RequestEntity packTaskFinish(String mergeTaskId){
        // The station is guarded, the user is not; mergeTaskId is sent even when null, which
        // removes its key.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null){
                jsonObject.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("userPin", CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("mergeTaskId", mergeTaskId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModePickGoods/finishPackTask");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Releases a grid by gridId and combineTaskId; the station is added only when a store is
     * selected.
     */
    public static RequestEntity forceReleaseGrid(String gridId,String combineTaskId){
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null){
                jsonObject.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("userPin", CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("gridId", gridId);
            jsonObject.put("traceId",System.currentTimeMillis());
            jsonObject.put("combineTaskId", combineTaskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsAuto/forceReleaseGrid");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * 自动打包
     *
     *
     * @return
     */
    public static RequestEntity packAutoTask(String mergeTaskId){
        // The body is the same as packTaskFinish's; only the route,
        // taskModeBatchPickGoodsAuto/packTask, differs.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null){
                jsonObject.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("userPin", CommonUtils.getUserInfo().getUserPin());
            jsonObject.put("mergeTaskId", mergeTaskId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsAuto/packTask");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }


    /**
     * Sends the order id with the selected station when one exists.
     */
    public static RequestEntity orderOutOfStockContact(String orderId){
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null){
                jsonObject.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderId);
            jsonObject.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/orderOutOfStockContact");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Only orderId is put; baseUrl adds stationId, when a store is selected, and traceId.
     */
    public static RequestEntity transferToSendOrder(String orderId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/changeVenderDelivery");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Same body as transferToSendOrder with a different route.
     */
    public static RequestEntity repeatDispatchOrder(String orderId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/repeatDispatchDelivery");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }




    /**
     * 复核订单详情
     * @param
     * @return
     */
    public static RequestEntity getReviewOrderDetail(String orderId){
        // Sends the order id with the station when a store is selected; traceId comes from
        // baseUrl.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null){
                jsonObject.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderGoodsService/recheckOrderDetails");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Fills in context the builders may have left out, then fixes and signs the body. The order
     * matters: defaults first, then the body snapshot, then device details, then the signature.
     * Callers should not change pe.json after this call.
     */
    public static void baseUrl(RequestEntity pe) {
        // The stationId default is only possible with a selected store; without one the body keeps
        // whatever the builder put.
        if (CommonUtils.getSelectedStoreInfo() != null) {
            try {
                // JSONObject.get throws JSONException when the key is absent, so the catch is the
                // missing-key branch: stationId is added only when the builder set none, and an
                // explicit stationId, even for another store, is kept.
                pe.json.get("stationId");
            } catch (Exception e) {
                try {
                    pe.json.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        try {
            // The same absent-key test for traceId needs no store; for example cleanSession's {}
            // body gains its traceId here.
            pe.json.get("traceId");
        } catch (Exception e) {
            try {
                pe.json.put("traceId", System.currentTimeMillis());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // body holds the JSON text as it stands after both defaults; this string is what travels
        // as the request body.
        pe.putParam("body" ,pe.json.toString());
        CommonUtils.initDeviceInfoStr(pe);
        // signKey is MD5 of the JSON text joined with the application's sign key. The JSON is
        // serialized again here, so the signed text equals body only if nothing changed pe.json in
        // between.
        pe.putParam("signKey", MD5Calculator.MD5(pe.json.toString() + BaseApplication.getInstance().getSignKey()));
    }

    /**
     * 根据订单id查询订单详情
     * @param orderId
     * @return
     */
    public static RequestEntity getOrderDetails(long orderId){
        // The order id is a long and goes out as a JSON number; the station comes from baseUrl.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/getOrderDetails");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    
    /**
     * 退款申请详情
     *
     * @param refundId 退款单id
     * @return
     */
    public static RequestEntity refundDetail(long refundId){
        // Only refundId is put; baseUrl adds stationId and traceId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("refundId", refundId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "refund/refundDetail");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 退款申请审批
     *
     * @param refundId
     * @param refundStatus
     * @return
     */
    public static RequestEntity refundAuditing(long refundId,int refundStatus,String reason){
        // The station goes under a different key when a store is selected; baseUrl then also adds
        // stationId, so the same id appears under both keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("refundId", refundId);
            jsonObject.put("refundStatus", refundStatus);
            jsonObject.put("reason", reason);
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("yztStationNo", CommonUtils.getSelectedStoreInfo().stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "refund/auditCancelOrder");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 获取订单列表
     * type -- 1待接单 2已接单但是未到店 3已接单并到店 4已送达 5-已完成 6-拣货单／已退款 7已关闭
     * pageNum -- 页码
     * pageSize
     * @param type
     * @return
     */
    public static RequestEntity getOrderListRequest(int type,int pageNum,int pageSize,int logisticsType){
        // A logisticsType of -1 omits the key; type and paging are always sent.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
              jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);

            jsonObject.put("type", type);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            if (logisticsType != -1)
                jsonObject.put("logisticsType", logisticsType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderQuery/getOrdersByStatus");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /*
    * 查询已完成订单列表
    * type -- 5-已完成
    * */
    public static RequestEntity queryCompletedOrderList(int type,int pageNum,int pageSize,String beginTime,String endTime,int payMode){

        // payMode is sent as sortRule, and the time range passes through as text.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);

            jsonObject.put("type", type);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("beginTime", beginTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("sortRule", payMode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/queryAllOrderByOrderStatus");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 全部订单列表
     * @param pageNum
     * @param pageSize
     * @param beginTime
     * @param endTime
     * @param payMode
     * @return
     */
    public static RequestEntity queryAllOrderList(int pageNum,int pageSize,String beginTime,String endTime,int payMode){

        // Like queryCompletedOrderList without type; payMode again becomes sortRule.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);

            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("beginTime", beginTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("sortRule", payMode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/queryAllOrderList");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }



    /**
     * 查询各个状态下订单数量
     * @return
     */
    public static RequestEntity getDiffOrderStatusNum(){
        // The only business field is the selected station, when there is one.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderQuery/getDiffStatusNum");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 已送达状态下 点击"确认收货"按钮时调用
     *
     * @return
     */
    public static RequestEntity confirmOrderReceipt(String orderId) {
        // orderId is parsed to a long. A non-numeric or null id throws NumberFormatException,
        // which is caught, so for example "12a" yields a body without orderId.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("orderId", Long.parseLong(orderId));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/confirmReceipt");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 确认拒收商品
     *
     * @return
     */
    public static RequestEntity collectGoodFailureAuditRequest(String orderId, int agree) {
        // agree is put after the parsed orderId, so a bad id such as "x1" drops both fields and
        // the body keeps only stationId and traceId.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("orderId", Long.parseLong(orderId));
            jsonObject.put("agree", agree);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/collectGoodFailureAudit");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /**
     * 订单重新调度
     *
     * @return
     */
    public static RequestEntity reThrowOrder(String orderId) {
        // Unlike confirmOrderReceipt, the id is sent as a string without parsing, so no
        // NumberFormatException can arise here.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/reThrowOrder");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 获取售后订单列表
     *
     * @param type
     * @return
     */
    public static RequestEntity getReFunOrderListRequest(int type,int pageNo,int pageSize){
        // type and paging go with the station when a store is selected.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("type", type);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "refund/queryRefundOrderList");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 已处理售后列表
     * @param type
     * @param pageNo
     * @param pageSize
     * @param beginTime
     * @param endTime
     * @param payMode
     * @return
     */
    public static RequestEntity queryCompletedReFunOrderList(int type, int pageNo, int pageSize, String beginTime, String endTime, int payMode){
        // Uses the same route as getReFunOrderListRequest and adds the time range, with payMode
        // sent as sortRule.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("type", type);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("beginTime", beginTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("sortRule", payMode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "refund/queryRefundOrderList");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /*
    * 设置售卖状态接口
    * stationId	String	必须	门店编号
    * skuId	String	必须	skuId/子商品id
    * neverStopSaleStatus	Integer	必须	是否全时售卖：0-否 1-是
    * appSaleStatusOperateType	Integer	必须	站点操作商品状态类型：-1无 1-下架，2-上架,3-全时在卖,4-取消全时在卖,5-已下架未同步点击上架，6-待账号授权点击上架
    * */
    public static RequestEntity setNeverStopSale(String skuId, int neverStopSaleStatus){
        // appSaleStatusOperateType is fixed at 1 whatever neverStopSaleStatus is; the station is
        // added when a store is selected.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("skuId", skuId);
            jsonObject.put("neverStopSaleStatus", neverStopSaleStatus);
            jsonObject.put("appSaleStatusOperateType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/appStation/setNeverStopSale");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /*
     * 设置售卖状态接口
     * stationId	String	必须	门店编号
     * skuId	String	必须	skuId/子商品id
     * neverStopSaleStatus	Integer	必须	是否全时售卖：0-否 1-是
     * appSaleStatusOperateType	Integer	必须	站点操作商品状态类型：-1无 1-下架，2-上架,3-全时在卖,4-取消全时在卖,5-已下架未同步点击上架，6-待账号授权点击上架
     * stopSaleReasonCode	下架原因码
     *
     * remark	下架原因备注
     * */
    public static RequestEntity setNeverStopSale(String skuId, int neverStopSaleStatus, int code, String remark){
        // The same body as the two-argument form plus the reason code and remark, to the same
        // route.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("skuId", skuId);
            jsonObject.put("neverStopSaleStatus", neverStopSaleStatus);
            jsonObject.put("appSaleStatusOperateType", 1);
            jsonObject.put("stopSaleReasonCode", code);
            jsonObject.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/appStation/setNeverStopSale");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /**
     * 查询商品详情
     * @param skuId
     * @return
     */
    public static RequestEntity getProductSaleStateBySkuId(String skuId) {
        // Uses method 0; sends skuId with the station when one is selected.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("skuId", skuId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/getProductBySkuId");
        requestEntity.method = 0;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 代收设置商品的售卖状态
     * @param saleStateRequest
     * @return
     */
    public static RequestEntity setSaleState(SaleStateRequest saleStateRequest) {
        // The body is the Gson serialization of the request object; baseUrl then adds stationId
        // and traceId only if that JSON lacks them.
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, GsonUtil.objectToJson(saleStateRequest));
        requestEntity.putParam("functionId", "product/appStation/setAppSale");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /**
     * 查询渠道列表
     * @return
     */
    public static RequestEntity queryChannelList() {
        // Starts empty, so the body is only what baseUrl adds.
        JSONObject jsonObject = new JSONObject();
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "channel/queryChannelList");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /*
     * 设置批量售卖状态接口
     * categoryCode	String	必须（顶层分类和分类必须传一个）  分类编号
     * saleStatus	int	必须 0-上架  1-下架
     * */
    public static RequestEntity setSaleAllState(SetSaleStateAllRequest stateRequest) {
        // Fields are added selectively: level only when greater than 0, spuIdList only when
        // non-empty, categoryCode only when non-empty. stationId is put twice, and the later put
        // from stateRequest wins; for example selected store 10 with stateRequest.stationId 20
        // sends 20. A null stateRequest throws past the catch.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            if(stateRequest.level>0)
            jsonObject.put("level", stateRequest.level);
            if (stateRequest.spuIdList !=null && stateRequest.spuIdList.size()>0) {
                JSONArray ja = new JSONArray();
                int size;
                size = stateRequest.spuIdList.size();
                for (int i = 0; i < size; i++) {
                    ja.put(stateRequest.spuIdList.get(i));
                }
                jsonObject.put("spuIdList", ja);
            }
            if (!TextUtils.isEmpty(stateRequest.categoryCode))
                jsonObject.put("categoryCode", stateRequest.categoryCode);
            jsonObject.put("stationId", stateRequest.stationId);
            jsonObject.put("saleStatus", stateRequest.saleStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/appStation/setSaleAll");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 设置批量市场价和库存
     * @param priceToStockRequest
     * @return
     */
    public static RequestEntity setStationPriceAndStock(PriceToStockRequest priceToStockRequest){
        // Serialized by Gson like setSaleState; baseUrl fills any missing stationId and traceId.
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, GsonUtil.objectToJson(priceToStockRequest));
        requestEntity.putParam("functionId", "product/station/setStationPriceAndStock");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 设置渠道价格
     * @param channelPriceSettingRequest
     * @return
     */
    public static RequestEntity setStationChannelPrice(ChannelPriceSettingRequest channelPriceSettingRequest){
        // Serialized by Gson; the route is price/app/setChannelPriceAppoint.
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, GsonUtil.objectToJson(channelPriceSettingRequest));
        requestEntity.putParam("functionId", "price/app/setChannelPriceAppoint");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }


    /**
     * onlineSaleStatus is added only when a store is selected and type is not -1, so with no store
     * the body carries no filter either.
     */
    public static RequestEntity queryCategory(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null){
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
                if (type != -1)
                jsonObject.put("onlineSaleStatus", type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "category/query");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /**
     * Uses method 0; type -1 omits onlineSaleStatus, while the category and paging are always
     * sent.
     */
    public static RequestEntity queryProductByCategory(String categoryCode,int type,int pageNo,int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("categoryCode", categoryCode);
            if (type != -1)
            jsonObject.put("onlineSaleStatus", type);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/station/query");
        requestEntity.method = 0;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /**
     * 查询商品
     * @return
     */
    public static RequestEntity searchProductByKeyword(String keyword, int type, int pageNo, int pageSize) {
        // type is sent as scanCodeFlag next to the keyword; uses method 0.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("keyword", keyword);
            jsonObject.put("scanCodeFlag", type);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/station/search");
        requestEntity.method = 0;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 获取商家营业时间信息
     */
    public static RequestEntity queryShopHoursInfo() {
        // The only business field is the selected station.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "station/getBusinessTime");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }


    /*
    * 上传商品接口
    * */
    public static RequestEntity auditgetStationInfo(long auditId) {
        // The auditId argument travels under stationId, so baseUrl treats the key as present and
        // does not add the selected store's id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", auditId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/audit/getStationInfo");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * Checks the name with skuType under the selected station, when one exists.
     */
    public static RequestEntity auditCheckProductSkuName(String spuName,int skuType) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("spuName", spuName);
            jsonObject.put("skuType", skuType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/audit/checkProductSkuName");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * The single upc string is sent under the plural key upcs.
     */
    public static RequestEntity auditCheckProductSkuUpc(String upc,int skuType) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("upcs", upc);
            jsonObject.put("skuType",skuType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/audit/checkProductSkuUpc");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 查询当前信息提醒相关开关状态
     * @return
     */
    public static RequestEntity queryInformationRemindSwitchStatus() {
        // The body is the selected station alone.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "config/queryMessagePushStatusList");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * switchType and the status boolean go with the station.
     */
    public static RequestEntity updateInformationRemindSwitchStatus(int type, boolean status) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("switchType", type);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "config/updateMessagePushSwitch");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    

    /*
    *全局搜索
    * stationId	String	必须	门店编号
    * pageNum	int	必须	页码1
    * pageSize	int	必须	条数100
    * queryCriteria	String	必须	搜索关键字
    * beginTime String	1523420413000
      endTime	String	1523420413000*/

    public static RequestEntity globalSearchOrders(int pageNum,int pageSize,String searchConent,String startTime,String endTime) {
        // searchConent is sent as queryCriteria, and the times pass through as text.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("queryCriteria", searchConent);
            jsonObject.put("beginTime", startTime);
            jsonObject.put("endTime", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/globalSearchOrders");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    
    /**
     * 新接口：查询申请列表
     * @param pageNo
     * @param pageSize
     * @param searchContent
     * @param beginTime
     * @param endTime
     * @return
     */
    public static RequestEntity querySaleAfterOrderListNew(int pageNo, int pageSize, String searchContent,String beginTime, String endTime){
        // pageNo is sent as pageNum; the search text goes as queryCriteria.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("pageNum",pageNo);
            jo.put("pageSize",pageSize);
            jo.put("queryCriteria",searchContent);
            jo.put("beginTime",beginTime);
            jo.put("endTime",endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","refund/refundSearchAll");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * The search text is sent as skuName with skuType.
     */
    public static RequestEntity searchGoodsCreate(String searchContent, int skuType) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("skuName", searchContent);
            jsonObject.put("skuType", skuType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/appStation/queryStandard");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }


    /**
     * No station is put, so baseUrl adds it when a store is selected.
     */
    public static RequestEntity searchBrand(String searchContent, int pageNo, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("brandName", searchContent);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/audit/brandQuery");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * Empty body with method 0; only baseUrl's fields are sent.
     */
    public static RequestEntity categoryquery() {
        JSONObject jsonObject = new JSONObject();
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "category/appCreate/queryFront");
        requestEntity.method = 0;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * Sends skuName only.
     */
    public static RequestEntity queryStandardImg(String skuName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("skuName", skuName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/appStation/queryStandard/queryStandardImg");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 商品创建引导页 -- 审核查询接口(查询审核商品接口)
     * @param type
     * @param pageNo
     * @param pageSize
     * @return
     */
    public static RequestEntity auditProductQuery(int type,int pageNo,int pageSize) {
        // type selects auditStatus: 0 sends an empty string, 1 sends 0, 2 sends 2, 3 sends 1, and
        // any other type sends no auditStatus key.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            if (type ==0){
                jsonObject.put("auditStatus", "");
            }else if (type ==1){
                jsonObject.put("auditStatus", 0);
            }else if (type ==2){
                jsonObject.put("auditStatus", 2);
            }else if (type ==3){
                jsonObject.put("auditStatus", 1);
            }
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/audit/auditProductQuery");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /*
      * 停止配送
     * 根据订单ID停止配送
    * stationId	String	门店编号
      orderId	long	订单ID
     * */
    public static RequestEntity cancelDeliveryOrder(long orderId) {
        // The long orderId is sent as a number, with the guarded station.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/stopOrderDelivery");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /*
   * 自送
   * 根据订单ID自送
    * stationId	String	门店编号
    * orderId	long	订单ID
   * */
    public static RequestEntity selfDeliveryOrder(long orderId) {
        // Same body as cancelDeliveryOrder, to order/modifySellerDelivery.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/modifySellerDelivery");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /*
    配送完成

    根据订单ID商家配送完成
    stationId	String	门店编号
    orderId	long	订单ID
    * */
    public static RequestEntity deliveryFinishOrder(long orderId) {
        // Same body as cancelDeliveryOrder, to order/orderFinish.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/orderFinish");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /*
   订单小费

   订单小费加钱接口
   orderId	long	订单ID
    stationId	String	门店编号
    tip	long	小费金额（精确到分）
   * */
    public static RequestEntity orderAddGratuity(long orderId,long tip) {
        // tip is sent as a long number next to the order id.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderId);
            jsonObject.put("tip", tip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/orderAddTip");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /*
    * stationId	String	门店编号
      userPin	String	用户ID
    * */
    public static RequestEntity getPickerSchedule() {
        // The station is guarded but the user is not, so a missing user throws past the catch.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("userPin", CommonUtils.getUserInfo().userPin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "dataStatistics/getPickerSchedule");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * advanceTime is sent as the caller's string with the user's pin.
     */
    public static RequestEntity updatePickAdvanceTime(String advanceTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("userPin", CommonUtils.getUserInfo().userPin);
            jsonObject.put("advanceTime", advanceTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "config/updatePickAdvanceTime");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /*
    * 绩效考核
    * stationId	String	必须	门店编号
    * userPin	String	必须	用户ID
    * month	String	必须	考核年月
    * */
    public static RequestEntity performanceAssessment(String month) {
        // month passes through as text; the user must be logged in.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("userPin", CommonUtils.getUserInfo().userPin);
            jsonObject.put("month", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "dataStatistics/performanceAssessment");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
    type 必须传
     1-根据二维码查询，2-根据商家单号查询 3-根据拣货任务单查询订单信息
     stationId	String	必须	门店编号
     type	Integer	必须	查询类型：1-根据二维码查询,2-根据商家单号查询 3-根据拣货任务单查询订单信息
     orderId	String	根据二维码或者商家单号查询时，必须传入
     *
     * */
    public static RequestEntity skureturnQueryOrderInfo(int type,String code) {
        // The code argument is sent as orderId whatever the query type is.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("type", type);
            jsonObject.put("orderId", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "skureturn/queryOrderInfo");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * stationId	String	必须	门店编号
     auditId	long	必须	审核ID
     * */
    public static RequestEntity auditProductInfo(long auditId) {
        // Sends auditId as a number with the guarded station.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("auditId", auditId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/audit/auditProductInfo");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    
    /**
     * 查询库存价格审核列表
     *
     * @param status
     * @param pageNo
     * @param pageSize
     * @return
     */
    public static RequestEntity queryPriceAuditList(int status, int pageNo, int pageSize) {
        // status and paging go as numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("status", status);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "priceAudit/queryAuditProduct");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 设置用户工作状态
     *
     * @param working 1上班
     * @return
     */
    public static RequestEntity updateWorkingStatus(int working) {
        // tempPicker comes from the stored int key_login_user_type, read with default 0: a stored
        // 1 sends true, and any other value or a missing entry sends false.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("working", working);
            if (SharePreferencesUtils.readIntConfig("key_login_user_type", BaseApplication.getInstance(), 0) == 1) {
                jo.put("tempPicker", true);
            } else {
                jo.put("tempPicker", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL, jo);
        pe.putParam("functionId", "loginAction/updateWorkingStatus");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Requires a selected store and uses method 0; no traceId is put.
     */
    public static RequestEntity getSoftPushData(){
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL, jo);
        pe.putParam("functionId", "dataStatistics/clickOffDutyDataStatistics");
        pe.method = 0;
        baseUrl(pe);
        return pe;
    }
    /**
     *  审核商品价格
     * @param skuId
     * @param aduitAfter
     * @return
     */
    public static RequestEntity updateGoodsAuditPrice(long skuId,long aduitAfter){
        // Sends skuId and aduitAfter as longs.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("skuId", skuId);
            jo.put("aduitAfter", aduitAfter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL, jo);
        pe.putParam("functionId", "priceAudit/aduitProductPrice");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * 请求取消订单接口
     * @param orderId
     * @param channel
     * @param reasonCode
     * @return
     */
    public static RequestEntity cancelOrderAndRefund(String orderId,int channel,String reasonCode){
        // The order id goes as channelOrderId, and the station under a separate key with an
        // unguarded lookup; baseUrl also adds stationId.
        JSONObject jo = new JSONObject();
        try {
            jo.put("channelOrderId",orderId);
            jo.put("yztStationNo",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("channel",channel);
            jo.put("reasonCode",reasonCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","refund/cancelOrderAndRefund");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Only the long orderId is put.
     */
    public static RequestEntity queryCancelReason(long orderId){
        JSONObject jo = new JSONObject();
        try {
            jo.put("orderId",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","refund/queryCancelReason");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }
    /**
     * 接口：设置自动打印开关
     * @param autoPrintStatus
     * @return
     */
    public static RequestEntity setAutoPrintSwitch(boolean autoPrintStatus){
        // The switch state goes as a boolean with traceId.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("autoPrintStatus",autoPrintStatus);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","config/setAutoPrintSwitch");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * 轮询获取当前有没有需要打印的订单接口
     * @return
     */
    public static RequestEntity pollGetAutoPrintOrderList(){
        // Used as a poll; each entity gets a fresh traceId from the clock.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","polling/pollGetAutoPrintOrderList");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * 码上送拣货抢单
     * @param orderId
     * @return
     */
    public static RequestEntity pickingGrabOrder(String orderId,boolean isCheck){
        // Like grabOrder, the id goes as groupageOrderId with checkFlag, but there is no orgCode
        // and the station is guarded.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("groupageOrderId",orderId);
            jo.put("checkFlag",isCheck);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","orderGoodsService/pickingGrabOrder");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**码上送拣货加入拣货单**/
    public static RequestEntity addPickingList(String orderId){
        // Sends orderId and traceId with the guarded station.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("orderId",orderId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","orderGoodsService/addPickingList");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**码上送拣货认领任务栏**/
    public static RequestEntity pickingAcceptTask(String orderId,String taskId,String bagNo){
        // Sends the order, task and bag together.
        JSONObject jo = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jo.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jo.put("orderId",orderId);
            jo.put("bagNo",bagNo);
            jo.put("taskId",taskId);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","taskModeBatchPickGoods/pickingAcceptTask");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * isTimeOut follows the 0-or-1 rule; pickingAreaNos is one string.
     */
    public static RequestEntity multitaskQueryWaitingTaskNew(String stationId,String categoryIds,int isTimeOut,String pickingAreaNos){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", stationId);
            if(isTimeOut == 0 || isTimeOut == 1){
                jsonObject.put("isTimeOut", isTimeOut);
            }
            jsonObject.put("traceId",System.currentTimeMillis());
            jsonObject.put("pickingAreaNos",pickingAreaNos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoods/queryPickingToGrabOrderList");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**获取用户关联的商家列表 **/
    public static RequestEntity getBDRelatedStoreList(){
        // Empty body; only baseUrl's fields are sent.
        JSONObject jo = new JSONObject();
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","station/getUserRelated");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**获取商家信息模板**/
    public static RequestEntity getBDTempateStoreInfo(){
        // Empty body; only baseUrl's fields are sent.
        JSONObject jo = new JSONObject();
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","station/getTemplate");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**通过商家id获取商家信息**/
    public static RequestEntity queryBDStoreInfo(String storeId){
        // The store id goes under ztStationId, so baseUrl still adds the selected stationId beside
        // it.
        JSONObject jo = new JSONObject();
        try {
            jo.put("ztStationId",storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","station/get");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**通过商家id获取商家的托管配置**/
    public static RequestEntity queryBDTrusteeshipConfigure(String storeId){
        // Same body as queryBDStoreInfo, to the trust-config route.
        JSONObject jo = new JSONObject();
        try {
            jo.put("ztStationId",storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","station/trustConfig/get");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**查询绑定渠道列表**/
    public static RequestEntity queryBDBindingChannel(){
        // Empty body; only baseUrl's fields are sent.
        JSONObject jo = new JSONObject();
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","org/getChannels");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**获取行政归属区域*/
    public static RequestEntity queryBDAddressInfo(long parentAreaId){
        // parentAreaId is a long number.
        JSONObject jo = new JSONObject();
        try {
            jo.put("parentAreaId",parentAreaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","station/address/query");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Like queryBDStoreInfo but with a long id.
     */
    public static RequestEntity queryBDRelatedChannel(long stationId){
        JSONObject jo = new JSONObject();
        try {
            jo.put("ztStationId",stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","station/channel/get");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }
    /**校验到店自提码接口 **/
    public static RequestEntity checkSelfPickCode(String orderId, String selfPickCode){
        // Sends orderId and selfPickCode; the station comes from baseUrl.
        JSONObject jo = new JSONObject();
        try {
            jo.put("orderId",orderId);
            jo.put("selfPickCode",selfPickCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","order/checkSelfPickCode");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * Empty body; only baseUrl's fields are sent.
     */
    public static RequestEntity queryBDStoreType(){
        JSONObject jo = new JSONObject();
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","station/getType");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**标记已拣完**/
    public static RequestEntity dmcFinishPickingOrder(long orderId){
        // Sends the long orderId with the guarded station.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/orderPickUpFinish");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**模型70执行一键拣货的功能**/
    public static RequestEntity selectOrderList(int orderType,int skuType,int limitCount,String orderId){
        // The arguments land under other keys: orderType as selectType, skuType as pageNo,
        // limitCount as pageSize and orderId as sortType.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("selectType", orderType);
            jsonObject.put("pageNo", skuType);
            jsonObject.put("pageSize",limitCount);
            jsonObject.put("sortType",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderGoodsService/selectOrderList");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }


    /**多单任务查询任务下的所有单**/
    public static RequestEntity queryOrderInfoByPickTaskId(String taskId){
        // taskId is sent as mergePickTaskId.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("mergePickTaskId", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsManual/queryOrderInfoByPickTaskId");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**多单任务查询订单所在的组合任务**/
    public static RequestEntity queryOrderInfoByOrderId(long orderId){
        // Sends the long orderId.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsManual/queryOrderInfoByOrderId");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**手持端组合单去货架拣货**/
    public static RequestEntity queryWaitingOrderCombine(int pageIndex,int size){
        // pageIndex goes as pageNo and size as pageSize.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("pageNo", pageIndex);
            jsonObject.put("pageSize", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsManual/queryWaitingOrderCombine");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**手持端组合单PDA扫描接口**/
    public static RequestEntity pdaScanSku(String code,int firstWeight){
        // firstWeight is sent under the key first.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("code", code);
            jsonObject.put("first", firstWeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsManual/pdaScanSku");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**手持端组合单商品拣货完成接口**/
    public static RequestEntity markSkuCombineFinish(String taskNo,long orderId,long goodsState,String goodsId){
        // taskNo is sent as pickTaskId, goodsState as skuCombineStatus and goodsId as skuId.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("pickTaskId", taskNo);
            jsonObject.put("orderId", orderId);
            jsonObject.put("skuCombineStatus", goodsState);
            jsonObject.put("skuId", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsManual/markSkuCombineFinish");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**手持端组合单订单完成接口**/
    public static RequestEntity orderCombineFinish(long orderId,int forceFinished){
        // forceFinished is sent as forceFinish.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderId);
            jsonObject.put("forceFinish", forceFinished);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsManual/orderCombineFinish");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**手持端组合单单个订单释放**/
    public static RequestEntity orderCancelRelease(long orderId){
        // Only the long orderId and the guarded station are sent.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "taskModeBatchPickGoodsManual/orderCancelRelease");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**手持端组合单查询商品详情**/
    public static RequestEntity queryPickingGoodsUpcInfo(String skuId){
        // Uses method 0; sends skuId.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("skuId", skuId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderGoodsService/querySkuInfo");
        requestEntity.method = 0;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 查询当前主打印设备
     * @return
     */
    public static RequestEntity queryConnectedPrintMainDeviceInfo(){
        // Uses method 0; the body is the selected station alone.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "print/manage/queryCurrMainDevice");
        requestEntity.method = 0;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 大屏上打印机设备解绑、绑定、离线
     * @return
     */
    public static RequestEntity updateMainDeviceConnectState(int actionType){
        // actionType is the only field besides the station.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("actionType", actionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "print/manage/changeMainDeviceState");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 大屏上超时未拣、部分拣货的查询(模型71)
     * @return
     */
    public static RequestEntity queryMonitorData(List<Integer> states,int taskType,int pageNo,int pageSize){
        // states is attached as state only when non-empty; taskType is sent as source and pageNo
        // as currentPage. No station is put, so baseUrl adds it.
        JSONObject jsonObject = new JSONObject();
        try {
            if (states != null && states.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = states.size();
                for (int i = 0; i < size; i++) {
                    ja.put(states.get(i));
                }
                jsonObject.put("state", ja);
            }
            jsonObject.put("source",taskType);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("currentPage",pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "comblineTaskQuery/queryCombinTasks");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 查询退价商品列表
     * @return
     */
    public static RequestEntity querySkuBackPriceList(String orderId,long stationProductId){
        // Uses method 0; stationProductId is sent as orderProductId. Needs a selected store.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("orderId",orderId);
            jsonObject.put("orderProductId",stationProductId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderGoodsService/skuBackPrice/backPriceSkuList");
        requestEntity.method = 0;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 计算退款金额
     * @return
     */
    public static RequestEntity calculateBackMoney(String orderId,long stationProductId,int backWeight){
        // backWeight is sent as weight alongside the same ids as querySkuBackPriceList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("orderId",orderId);
            jsonObject.put("orderProductId",stationProductId);
            jsonObject.put("weight",backWeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "orderGoodsService/skuBackPrice/calculateBackMoney");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 批量上架下架商品操作
     * @param skuIds - 商品id列表
     * @param categoryCodes - 品类编号列表
     * @param operateType - 操作类型:0-上架,1-下架
     * @param saleStatus - 售卖状态：0-下架，1-上架,2-待授权，3-待同步，4-没有加入到渠道
     * @return
     */
    public static RequestEntity batchSetAllPlatformSale(List<String> skuIds,List<String> categoryCodes,int operateType,int saleStatus){
        // Each list is attached only when non-empty. operateType is sent as channelStatus, and
        // saleStatus -1 omits conditionOnlineSaleStatus. Needs a selected store.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);

            if (skuIds != null && skuIds.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = skuIds.size();
                for (int i = 0; i < size; i++) {
                    ja.put(skuIds.get(i));
                }
                jsonObject.put("skuIdList", ja);
            }
            if (categoryCodes != null && categoryCodes.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = categoryCodes.size();
                for (int i = 0; i < size; i++) {
                    ja.put(categoryCodes.get(i));
                }
                jsonObject.put("frontCategoryCodeList", ja);
            }
            jsonObject.put("channelStatus",operateType);
            if(saleStatus !=-1)
            jsonObject.put("conditionOnlineSaleStatus",saleStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/appStation/setAllPlatformSale");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * 批量上架下架商品操作 -- 下架原因
     *
     * @param skuIds           - 商品id列表
     * @param categoryCodes    - 品类编号列表
     * @param operateType      - 操作类型:0-上架,1-下架
     * @param saleStatus       - 售卖状态：0-下架，1-上架,2-待授权，3-待同步，4-没有加入到渠道
     * @param stopSaleReasonCode
     * @param stopSaleReasonDesc
     * @return
     */
    public static RequestEntity batchSetAllPlatformSale(List<String> skuIds, List<String> categoryCodes,
                                                        int operateType, int saleStatus, int stopSaleReasonCode,
                                                        String stopSaleReasonDesc) {
        // The same body as the four-argument form, plus stopSaleReasonCode and remark, which are
        // sent in every case.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);

            if (skuIds != null && skuIds.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = skuIds.size();
                for (int i = 0; i < size; i++) {
                    ja.put(skuIds.get(i));
                }
                jsonObject.put("skuIdList", ja);
            }
            if (categoryCodes != null && categoryCodes.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = categoryCodes.size();
                for (int i = 0; i < size; i++) {
                    ja.put(categoryCodes.get(i));
                }
                jsonObject.put("frontCategoryCodeList", ja);
            }
            jsonObject.put("channelStatus", operateType);
            if (saleStatus != -1)
                jsonObject.put("conditionOnlineSaleStatus", saleStatus);
            jsonObject.put("stopSaleReasonCode",stopSaleReasonCode);
            jsonObject.put("remark",stopSaleReasonDesc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/appStation/setAllPlatformSale");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /**
     * 批量设置全时在售或者取消全时在售
     * @param skuIds - 商品id列表
     * @param categoryCodes - 品类编号列表
     * @param operateType - 操作类型:0-上架,1-下架
     * @param saleStatus - 售卖状态：0-下架，1-上架,2-待授权，3-待同步，4-没有加入到渠道
     * @return
     */
    public static RequestEntity batchSetOrCancelNeverStopSale(List<String> skuIds,List<String> categoryCodes,int operateType,int saleStatus){
        // Mirrors batchSetAllPlatformSale, but operateType is sent as neverStopSaleStatus and the
        // route differs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);

            if (skuIds != null && skuIds.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = skuIds.size();
                for (int i = 0; i < size; i++) {
                    ja.put(skuIds.get(i));
                }
                jsonObject.put("skuIdList", ja);
            }
            if (categoryCodes != null && categoryCodes.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = categoryCodes.size();
                for (int i = 0; i < size; i++) {
                    ja.put(categoryCodes.get(i));
                }
                jsonObject.put("frontCategoryCodeList", ja);
            }
            jsonObject.put("neverStopSaleStatus",operateType);
            if(saleStatus !=-1)
            jsonObject.put("conditionOnlineSaleStatus",saleStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/appStation/setBatchNeverSaleStatus");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * Adds the reason code and remark, sent in every case, to the body of the four-argument form.
     */
    public static RequestEntity batchSetOrCancelNeverStopSale(List<String> skuIds,List<String> categoryCodes,int operateType,int saleStatus, int stopSaleReasonCode, String remark){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);

            if (skuIds != null && skuIds.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = skuIds.size();
                for (int i = 0; i < size; i++) {
                    ja.put(skuIds.get(i));
                }
                jsonObject.put("skuIdList", ja);
            }
            if (categoryCodes != null && categoryCodes.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = categoryCodes.size();
                for (int i = 0; i < size; i++) {
                    ja.put(categoryCodes.get(i));
                }
                jsonObject.put("frontCategoryCodeList", ja);
            }
            jsonObject.put("neverStopSaleStatus",operateType);
            if(saleStatus !=-1)
                jsonObject.put("conditionOnlineSaleStatus",saleStatus);
            jsonObject.put("stopSaleReasonCode",stopSaleReasonCode);
            jsonObject.put("remark",remark);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/appStation/setBatchNeverSaleStatus");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /**
     * 保量接口 - 批量查询保量商品
     */
    public static RequestEntity batchGetErpSafeStock(SafetyStockQueryRequest request){
        // Gson serializes the query object; baseUrl adds missing context.
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, GsonUtil.objectToJson(request));
        requestEntity.putParam("functionId", "stock/batchGetErpSafeStock");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    /**
     * 保量接口 - 批量设置保量数量
     */
    public static RequestEntity batchUpdateErpSafeStock(SafetyStockUpdateRequest request){
        // Gson serializes the update object; baseUrl adds missing context.
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, GsonUtil.objectToJson(request));
        requestEntity.putParam("functionId", "stock/batchUpdateErpSafeStock");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    public static RequestEntity printManageQueryUrl(){
        // The body is the selected station alone; a store must be selected.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "print/manage/qeuryUrl");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    public static RequestEntity authScanLogin(String uuid){
        // The uuid argument is sent under the key url.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "loginAction/updateLoginQRStatusByUrl");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**查询分拣单表项**/
    public static RequestEntity queryMultOrderSortingInfo(String pickingNo){
        // Needs a selected store; pickingNo names the sort list.
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("traceId",System.currentTimeMillis());
            jo.put("pickingNo",pickingNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","pickGoodsService/querySortList");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**分拣完成**/
    public static RequestEntity multOrderSortingFinish(String pickingNo){
        // Same body as queryMultOrderSortingInfo, to pickGoodsService/sortFinish.
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("traceId",System.currentTimeMillis());
            jo.put("pickingNo",pickingNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","pickGoodsService/sortFinish");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**获取数据工厂的枚举数据**/
    public static RequestEntity queryDictionaryEnum(){
        // businessNo joins the text Android- with the gateway version name; method 0 is set after
        // baseUrl.
        JSONObject jo = new JSONObject();
        try {
            jo.put("sysCode","APP-DataFactory");
            jo.put("businessNo","Android-"+StatisticsReportUtil.getSoftwareVersionNameForGateWay());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","dictionary/queryDictionaryEnum");
        baseUrl(pe);
        pe.method = 0;
        return pe;
    }

    /**查询拣货人身上未关闭的拣货单数量**/
    public static RequestEntity queryPickingOrdersByPin(){
        // pickModel comes from the selected store, which must exist; uses method 0.
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("traceId",System.currentTimeMillis());
            jo.put("pickModel",CommonUtils.getSelectedStoreInfo().pickMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","orderGoodsService/queryPickingOrdersByPin");
        baseUrl(pe);
        pe.method = 0;
        return pe;
    }

    /**
     * 查询拣货单，如果已经存在未关闭的拣货单，就直接进入就的拣货单上拣货，如果不存在未关闭的拣货单，就重新获取新的待拣单
     * @param mergeOrder
     * @return
     */
    public static RequestEntity queryPickingOrder(long mergeOrder){
        // The mergeOrder argument is sent as pickId.
        JSONObject jo = new JSONObject();
        try {
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
            jo.put("pickId",mergeOrder);
            jo.put("traceId",System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","orderGoodsService/queryPickingOrder");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }


    /**
     * 查询分区信息
     * @param pin
     * @return
     */
    public static RequestEntity queryPartitionInfo(String pin){
        // The pin is sent under userName.
        JSONObject jo = new JSONObject();
        try {
            jo.put("userName",pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","orderGoodsService/queryStationPickArea");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * 获取分区拣货人列表
     * @param areaCode
     * @return
     */
    public static RequestEntity getPartitionPickerInfo(String areaCode,int pageNo,int pageSize){
        // Sends areaCode with paging.
        JSONObject jo = new JSONObject();
        try {
            jo.put("areaCode",areaCode);
            jo.put("pageNo",pageNo);
            jo.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","orderGoodsService/queryPickAreaPickers");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /**
     * 获取商家全局配置
     * @param codeList
     * @return
     */
    public static RequestEntity getOrgGlobalConfigInfo(List<String> codeList){
        // codeList is attached only when non-empty, so an empty list sends only baseUrl's fields.
        JSONObject jo = new JSONObject();
        try {
            if (codeList != null && codeList.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = codeList.size();
                for (int i = 0; i < size; i++) {
                    ja.put(codeList.get(i));
                }
                jo.put("codeList", ja);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","orderGoodsService/queryOrgGlobalConfig");
        pe.method = 1;
        baseUrl(pe);
        return pe;
    }

    /*
    * 触发成单调度
    * */
    public static RequestEntity orderWaitScheduleAction(String orderId) {
        // Parses orderId as confirmOrderReceipt does; a non-numeric id drops the key.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("orderId", Long.parseLong(orderId));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/triggerWaitScheduleOrder");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /*
        获取下架商品原因列表
    * */
    public static RequestEntity getStopSaleReasonAction() {
        // The body is the selected station only.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "product/getStopSaleReasonCode");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /*
   获取麦芽田h5令牌
   * */
    public static RequestEntity getMaiYaTianH5Url() {
        // Sends the station under a separate key when a store is selected; baseUrl also adds
        // stationId.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null)
                jsonObject.put("yztStationNo", CommonUtils.getSelectedStoreInfo().stationId);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "delivery/mytConfigUrl");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /*
   上传送货单拍照图片
    * 业务编号(商家单号)
    * 送货单图片
   * */
    public static RequestEntity deliveryHandleReport(String orderNo, List<String> urls) {
        // orderNo is sent as orderId; urls go as imgs only when non-empty.
        JSONObject jsonObject = new JSONObject();
        try {
            if (CommonUtils.getSelectedStoreInfo() != null && !TextUtils.isEmpty(String.valueOf(CommonUtils.getSelectedStoreInfo().stationId))) {
                jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            }
            jsonObject.put("orderId", orderNo);
            if (urls != null && urls.size() > 0) {
                JSONArray ja = new JSONArray();
                int size = urls.size();
                for (int i = 0; i < size; i++) {
                    ja.put(urls.get(i));
                }
                jsonObject.put("imgs", ja);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "order/handleReport");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }
    //根据upc查询sku内码id
    public static RequestEntity querySkuListByUpc(String upcCode,int requestMethod){
        // Delegates with cacheStatus 0.
        return querySkuListByUpc(upcCode,0,requestMethod);
    }

    /**
     * 根据upc查询sku内码id
     * @param upcCode
     * @param cacheStatus - 0-无缓存，1-单微仓缓存,2-全量缓存
     * @param requestMethod - 请求方式
     * @return
     */
    public static RequestEntity querySkuListByUpc(String upcCode,int cacheStatus,int requestMethod){
        // requestMethod becomes method, so here the caller chooses the code. Needs a selected
        // store.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("upc", upcCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "sku/querySkuListByUpc");
        requestEntity.method = requestMethod;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * location is an int sent with skuId and the station.
     */
    public static RequestEntity updateProductLocation(String skuId,int location){
        JSONObject jo = new JSONObject();
        try {
            jo.put("skuId",skuId);
            jo.put("location",location);
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","sku/updateProductLocation");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * ai复核-改变商品可售状态
     * @param skuId
     * @param status - 设置商品售卖状态：0-下架，1-上架,2-待授权,3-待同步,4-没有加入到渠道
     * @return
     */
    public static RequestEntity updateSaleStatus(long skuId,int status){
        // status is sent as isSale.
        JSONObject jo = new JSONObject();
        try {
            jo.put("skuId",skuId);
            jo.put("isSale",status);
            jo.put("stationId",CommonUtils.getSelectedStoreInfo().stationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity pe = new RequestEntity(IConstant.BASE_URL,jo);
        pe.putParam("functionId","sku/updateSaleStatus");
        baseUrl(pe);
        pe.method = 1;
        return pe;
    }

    /**
     * operateType is sent as type with qty.
     */
    public static RequestEntity updateProductQty(String skuId,int operateType,int qty){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stationId", CommonUtils.getSelectedStoreInfo().stationId);
            jsonObject.put("skuId", skuId);
            jsonObject.put("type", operateType);
            jsonObject.put("qty", qty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, jsonObject);
        requestEntity.putParam("functionId", "sku/updateProductQty");
        requestEntity.method = 1;
        baseUrl(requestEntity);
        return requestEntity;
    }

    /**
     * Gson serializes the request; the route is price/app/batchUpdateErpFlagSync.
     */
    public static RequestEntity setGoodsShieldReceivePrice(PriceShieldReceiveRequest request){
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, GsonUtil.objectToJson(request));
        requestEntity.putParam("functionId", "price/app/batchUpdateErpFlagSync");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }

    /**
     * Gson serializes the request; the route is stock/batchOfflineStockStatusUpdate.
     */
    public static RequestEntity setGoodsShieldReceiveStock(StockShieldReceiveRequest request){
        RequestEntity requestEntity = new RequestEntity(IConstant.BASE_URL, GsonUtil.objectToJson(request));
        requestEntity.putParam("functionId", "stock/batchOfflineStockStatusUpdate");
        baseUrl(requestEntity);
        requestEntity.method = 1;
        return requestEntity;
    }
}
