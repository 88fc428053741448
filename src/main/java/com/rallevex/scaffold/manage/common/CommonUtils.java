/*
 * Static helpers shared across the app's screens, with no instances. The store and user records
 * are read from shared preferences, kept in static fields, and reloaded only when the
 * application's update counters no longer match the values last seen here. Permission checks look
 * up a first-level resource code in the cached user's resource tree and then a function code among
 * its children. Other members build request parameters and URLs, format times and numbers, style
 * text with spans, draw rounded label backgrounds, detect device models, split order notes and
 * read a cached dictionary config. None of the static state is synchronized.
 */
package com.rallevex.scaffold.manage.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.rallevex.scaffold.manage.entity.CommonReasonEntity;
import com.rallevex.scaffold.manage.entity.DicEnumDetailDto;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.entity.ResInfo;
import com.jd.appbase.entity.StoreInfo;
import com.jd.appbase.entity.UserInfo;
import com.jd.appbase.network.RequestEntity;
import com.jd.appbase.utils.AndroidTaskUtils;
import com.jd.appbase.utils.Base64Utils;
import com.jd.appbase.utils.DES;
import com.jd.appbase.utils.DPPXUtils;
import com.jd.appbase.utils.DevicesUtils;
import com.jd.appbase.utils.GsonUtil;
import com.jd.appbase.utils.LogUtils;
import com.jd.appbase.utils.MD5Calculator;
import com.jd.appbase.utils.SharePreferencesUtils;
import com.jd.appbase.utils.StatisticsReportUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Used as a set of ids, with each id stored as both key and value; clearAlreadyLook empties it
     * and putInAllreadyLook recreates it if it is null.
     */
    private static HashMap<String, String> alreadyLook = new HashMap<String, String>();

    /**
     * Cached store record returned by getSelectedStoreInfo; it is reread from preferences when
     * null, without a station id, or when the application's store counter changes.
     */
    private static StoreInfo storeInfo = null;

    /**
     * Last value of the application's store update counter seen by getSelectedStoreInfo; when the
     * two differ, the cache is treated as stale.
     */
    private static int updateStoreInfoCount = 0;
    /**
     * Last value of the application's user update counter seen by getUserInfo, used the same way
     * for userInfo.
     */
    private static int updateUserInfoCount = 0;

    /**
     * Public, so other code can replace or null it; a null value makes the next getUserInfo call
     * reload from preferences.
     */
    public static UserInfo userInfo;


    public static final String picfolderName = "pic";

    public static void clearAlreadyLook() {

        // The map is emptied rather than dropped, so later puts reuse the same instance.
        if (alreadyLook != null) {

            alreadyLook.clear();
        }

    }

    public static void putInAllreadyLook(String id) {


        // Recreates the map if it has been set to null, so a put never fails on a missing map.
        if (alreadyLook == null) {

            alreadyLook = new HashMap<String, String>();
        }

        // Putting an id that is already present overwrites it with the same value, so duplicates
        // have no effect.
        alreadyLook.put(id, id);

    }

    public static boolean isExitInAllreadyLook(String id) {

        // With no map, every id counts as not yet seen.
        if (alreadyLook != null) {

            return alreadyLook.containsKey(id);
        }

        return false;
    }

    /**
     * formatNumber2Point:(保留两位小数).     <br/>
     *
     * @param value
     * @return String
     */
    public static String formatNumber2Point(double value) {

        // Uses the default locale, so the decimal separator can be a comma; for example, 3.14159
        // gives "3.14" and 2.5 gives "2.50".
        return String.format("%.2f", value); //格式化为两位小数
    }

    /**
     * formatNumber2Point:(保留两位小数).     <br/>
     *
     * @param value
     * @return String
     */
    public static String formatNumber2Point(float value) {


        // The float is widened to double before formatting, so the result matches the double
        // overload for the same value.
        return String.format("%.2f", value); //格式化为两位小数
    }


    /**
     * formatPickTime:(将秒数格式化为 分钟/秒 文本).     <br/>
     *
     * @param nSecond
     * @return String
     */
    public static String formatPickTime(long nSecond) {

        String time = "";

        // Splits whole seconds into minutes and leftover seconds; for example, 125 gives minute 2
        // and second 5.
        long minute = nSecond / 60;
        long second = nSecond % 60;

        // Seconds are appended only when non-zero once there is a minute part: 125 gives "2分钟5秒",
        // 120 gives "2分钟", 45 gives "45秒" and 0 gives "0秒".
        if (minute != 0) {

            time = minute + "分钟";
            if (second != 0) {

                time += second + "秒";
            }

        } else {

            time = second + "秒";
        }

        return time;
    }


    /**
     * isDispatchStatus: 是否为分拣状态 . <br/>
     *
     * @return
     */
    public static boolean isDispatchStatus() {

        // Dispatch mode needs a store record and the dispatch function under the picking menu;
        // review mode below checks only the permission.
        if (getSelectedStoreInfo() != null) {

            return isHavePickingAuthority("menu_dispatch");
        }

        return false;

    }

    /**
     * isReviewStatus: 是否为复核状态 . <br/>
     *
     * @return
     */
    public static boolean isReviewStatus() {

        return isHavePickingAuthority("menu_review");
    }


    /**
     * getTimeText:(将毫秒值格式化为带加粗的 分钟 或 秒 文本).     <br/>
     *
     * @param timeInMillis 时间（毫秒值）
     * @return String
     */
    public static String getTimeText(long timeInMillis) {

        // Truncates to whole minutes and the seconds left within the current minute; for example,
        // 125000 ms gives m=2 and s=5.
        int m = (int) (timeInMillis / 60000L);
        int s = (int) ((timeInMillis % 60000L) / 1000);

        return getTimeText(m, s);

    }

    private static String getTimeText(int minutes, int seconds) {

        // When minutes are non-zero the seconds are dropped: 125000 ms gives "<b>02</b>分钟", while
        // 45000 ms gives "<b>45</b>秒". The result contains bold tags, so it only shows as bold
        // where it is rendered as HTML.
        if (minutes != 0) {

            return "<b>" + String.format("%02d", minutes) + "</b>分钟";

        } else {

            return "<b>" + String.format("%02d", seconds) + "</b>秒";

        }

    }


    /**
     * getTimeMS:(将毫秒值格式化为 分钟/秒 文本).     <br/>
     *
     * @param timeInMillis 时间（毫秒值）
     * @return String
     */
    public static String getTimeMS(long timeInMillis) {

        String time = "";

        // Both minute and second counts come from the full total; the seconds shown beside a
        // minute part are the total modulo 60.
        long m = timeInMillis / 60000L;//需要计算出分钟

        long s = timeInMillis / 1000;

        // For example, 125000 ms gives m=2, s=125 and ns=5, so "2分钟5秒". 59999 ms gives m=0, so
        // "59秒", because milliseconds are truncated.
        if (m != 0) {

            //非分钟以内
            long ns = s % 60;
            time = m + "分钟";

            if (ns != 0) {

                time += ns + "秒";
            }

        } else {

            //分钟以内
            time = s + "秒";
        }

        return time;

    }

    public static void cleanStoreInfo() {

        // Clears both the cache and the stored copy, so the next getSelectedStoreInfo call finds
        // no stored text and builds an empty StoreInfo.
        storeInfo = null;

        SharePreferencesUtils.removeConfig("key_store_info", BaseApplication.getInstance());
    }


    /**
     * getSelectedStoreInfo:(获取选中的门店)<br/>
     *
     * @return StoreInfo
     */
    public static StoreInfo getSelectedStoreInfo() {

        // A cached store without a station id (null or 0) fails this check, so it is reread and
        // reparsed on every call until a store with an id is stored.
        if (storeInfo == null || storeInfo.stationId == null || storeInfo.stationId == 0 || BaseApplication.getInstance().getUpdateStoreInfoFlagCount() != updateStoreInfoCount) {

            String storeInfoStr = SharePreferencesUtils.readStrConfig("key_store_info", BaseApplication.getInstance().getApplicationContext(), "");

            if (!TextUtils.isEmpty(storeInfoStr)) {

                try {

                    // Unparseable JSON falls back to an empty StoreInfo in the catch below instead
                    // of throwing.
                    storeInfo = (StoreInfo) GsonUtil.jsonToObject(StoreInfo.class, storeInfoStr);
                } catch (Exception e) {

                    storeInfo = new StoreInfo();
                }

            } else {

                storeInfo = new StoreInfo();
            }

            // Records the counter so later calls reuse the cached object until the application
            // changes its counter.
            updateStoreInfoCount = BaseApplication.getInstance().getUpdateStoreInfoFlagCount();
        }

        return storeInfo;
    }


    public static UserInfo getUserInfo() {

        // Reloads when there is no cached user or the application's user counter has moved since
        // the last load.
        if (userInfo == null || BaseApplication.getInstance().getUpdateUserInfoFlagCount() != updateUserInfoCount) {

            try {

                String userInfoStr = SharePreferencesUtils.readStrConfig("key_user_info", BaseApplication.getInstance().getApplicationContext());

                if (!TextUtils.isEmpty(userInfoStr)) {

                    // The stored text is Base64 of DES-encrypted JSON, keyed with the
                    // application's sign key. If decrypt yields null, the stored text itself is
                    // parsed as JSON.
                    byte[] resultDES = DES.decrypt(Base64Utils.decode(userInfoStr), BaseApplication.getInstance().getSignKey());
                    if (resultDES != null) {

                        userInfoStr = new String(resultDES);
                    }

                    userInfo = (UserInfo) GsonUtil.jsonToObject(UserInfo.class, userInfoStr);

                } else {

                    userInfo = new UserInfo();
                }
            } catch (Exception e) {

                // Any failure in decoding, decrypting or parsing leaves an empty UserInfo rather
                // than null.
                e.printStackTrace();
                userInfo = new UserInfo();
            }

            // The counter is recorded even after a failed load, so the empty user is reused until
            // the counter changes or userInfo is set to null.
            updateUserInfoCount = BaseApplication.getInstance().getUpdateUserInfoFlagCount();
        }

        return userInfo;
    }


    private static Map<String, String> getParameString() {

        // Common query values for buildUrl. HashMap iteration order is unspecified, so the order
        // of these parameters in the URL is not fixed.
        Map<String, String> parameMap = new HashMap<String, String>(5);


        parameMap.put("sid", getSID(BaseApplication.getInstance()));
        parameMap.put("deviceId", getUUIDMD5());
        // getUserInfo is not expected to return null here, because its fallback paths assign an
        // empty UserInfo.
        parameMap.put("mobile", getUserInfo().phone);


        return parameMap;
    }

    /**
     * @param mapGetUrl
     * @return String
     */
    public static String buildUrl(String mapGetUrl) {

        String getUrl = "";
        Map<String, String> mapPostPamar = getParameString();
        // 构造url
        StringBuilder bufferUrl = new StringBuilder();
        // Adds "&" when the base already has a query string and "?" otherwise. A null base makes
        // the result start directly with the first key.
        if (mapGetUrl != null) {
            if (mapGetUrl.contains("?")) {
                bufferUrl.append(mapGetUrl.concat("&"));
            } else {
                bufferUrl.append(mapGetUrl.concat("?"));
            }
        }

        if (mapPostPamar.size() > 0) {
            for (String s : mapPostPamar.keySet()) {
                // Parameters with null or empty values are skipped entirely, not sent as "key=".
                if (mapPostPamar.get(s) == null || "".equals(mapPostPamar.get(s))) {
                    continue;
                }
                bufferUrl.append(s).append("=");
                bufferUrl.append(mapPostPamar.get(s)).append("&");
            }
        }
        // storeId is always added, even when there is no station id, in which case it becomes
        // "storeId=" with no value.
        bufferUrl.append("storeId").append("=");
        String storeId = getSelectedStoreInfo() != null && getSelectedStoreInfo().stationId != null ? getSelectedStoreInfo().stationId.toString() : "";
        bufferUrl.append(storeId).append("&");


        // Removes only the "&" appended after storeId, so the buffer is never empty here; for
        // example, base "api/list" gives "api/list?sid=abc&storeId=12" when deviceId and mobile
        // are empty.
        bufferUrl.deleteCharAt(bufferUrl.length() - 1);


        getUrl = bufferUrl.toString();
        return getUrl;

    }

    /**
     * getSID:(获取cookie中的值).     <br/>
     *
     * @param context
     * @return String
     */
    public static String getSID(Context context) {


        String sid = "";
        try {


            String cookieString = SharePreferencesUtils.readStrConfig("KEY_COOKIE_STORE_NEW", context, "");
            // An empty stored cookie string splits into a single empty piece, which matches
            // nothing, so sid stays "".
            String[] cookies = cookieString.split(";");


            for (int i = 0, len = cookies.length; i < len; i++) {

                // Takes the first piece that contains the session marker and keeps everything
                // after that piece's first "="; for example, "a=1; …sid=XYZ" yields "XYZ".
                if (cookies[i].contains("o2o_app_mobile_sid=")) {

                    int index = cookies[i].indexOf("=");
                    sid = cookies[i].substring(index + 1);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sid;

    }

    /**
     * @param time HH:MM
     * @return
     */
    public static int timeToSecond(String time) {


        if (time != null) {
            // Expects "H:M"; input without a colon throws ArrayIndexOutOfBoundsException, and
            // non-numeric parts throw NumberFormatException, since nothing here catches either.
            String[] strH = time.split(":");
            int h = Integer.valueOf(strH[0]).intValue() * 60;
            int m = Integer.valueOf(strH[1]).intValue() + h;

            // The result is total minutes times 1000; for example, "08:30" gives h=480, m=510 and
            // a return value of 510000.
            int s = m * 1000;

            return s;
        }

        return 0;
    }


    public static String getChannelValue() {


        String channelVale = SharePreferencesUtils.readStrConfig("key_channel_name", BaseApplication.getInstance().getApplicationContext(), "");

        // A channel already stored in preferences takes priority over the manifest value.
        if (!TextUtils.isEmpty(channelVale)) {

            return channelVale;
        }

        // 获取渠道
        String value = "";
        try {

            ApplicationInfo appInfo = BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            // Falls back to the "SSAChannel" manifest meta-data entry; this read does not store
            // the value, which wirteChannelValue does.
            value = appInfo.metaData.getString("SSAChannel");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void wirteChannelValue() {


        String channelVale = SharePreferencesUtils.readStrConfig("key_channel_name", BaseApplication.getInstance().getApplicationContext(), "");

        // Writes only when nothing is stored yet, so the first value found from the manifest is
        // kept from then on.
        if (TextUtils.isEmpty(channelVale)) {


            SharePreferencesUtils.writeStrConfig("key_channel_name", getChannelValue(), BaseApplication.getInstance().getApplicationContext());
        }


    }


    public static void wirteAppVersion() {

        SharePreferencesUtils.writeStrConfig("key_version_name", StatisticsReportUtil.getSoftwareVersionName(), BaseApplication.getInstance().getApplicationContext());
    }

    public static void initDeviceInfoStr(RequestEntity request) {

        // deviceId and deviceToken carry the same stored hash, which is "" until setUUIDMD5 has
        // run; channel and partner below also share one value.
        request.putParam("deviceId", getUUIDMD5());
        request.putParam("deviceToken", getUUIDMD5());
        request.putParam("appVersion", StatisticsReportUtil.getSoftwareVersionNameForGateWay());
        request.putParam("platCode", "android");
        request.putParam("appName", "speedstore");
        request.putParam("deviceModel", StatisticsReportUtil.getdeviceModel());
        request.putParam("platVersion", android.os.Build.VERSION.RELEASE);
        request.putParam("channel", getChannelValue());
        request.putParam("screen", StatisticsReportUtil.getscreen());
        request.putParam("partner", getChannelValue());


    }

    /**
     * replaceString:(保留前3位和后4位，中间用星号代替). <br/>
     *
     * @param str
     * @return
     */

    public static String replaceString(String str) {


        // Masks indices 3 through length-5; for example, "abcdefghijk" (11 chars) becomes
        // "abc****hijk". A string of 7 characters or fewer is returned unchanged, and a null
        // argument throws.
        char[] str_char = str.toCharArray();//字符串变成字符数组
        for (int i = 3, len = str.length() - 4; i < len; i++) {
            str_char[i] = '*';//从下标为 3 的位置开始，用 星号 把字符数组中的内容代替
        }
        str = String.valueOf(str_char);//字符数组重新组合为字符串

        return str;
    }


    /**
     * @param textview   要改变颜色的TextView
     * @param str        要改变颜色的文字
     * @param start      开始颜色的位置
     * @param end        截止颜色的位置
     * @param color      颜色值
     */
    public static void setTextColor(TextView textview, String str, int start, int end, int color) {

        SpannableStringBuilder styles = new SpannableStringBuilder(str);
        // The range is [start, end), and the exclusive-exclusive flag stops text inserted at
        // either edge from taking the color. Indices outside the string make setSpan throw.
        styles.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(styles);

    }

    /**
     * @param str        要改变颜色的文字
     * @param start      开始颜色的位置
     * @param end        截止颜色的位置
     * @param color      颜色值
     */
    public static SpannableString getTextColor(String str, int start, int end, int color) {

        SpannableString ss = new SpannableString(str);
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;

    }

    /**
     * 修改字体颜色和大小
     *
     * @param str
     * @param start
     * @param end
     * @param color
     * @param b
     * @return
     */
    public static SpannableString getTextColorSize(String str, int start, int end, int color, float b) {
        SpannableString ss = new SpannableString(str);
        // Color and size cover the same range; b is relative to the view's text size, so 1.5f
        // draws at 150%.
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(b), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 根据正则表达式修改文本中数字部分的字号
     * textSize:相对大小
     **/
    public static SpannableString getSpannableString(String str, float textSize) {
        // A decimal such as "3.5" becomes one span; "10x20" gives two. At each position the
        // decimal form is tried before the bare integer.
        SpannableString ss = new SpannableString(str);
        //正则表达式
        //\\.表示小数点,\\d表示任何数字，+表示多个，用来匹配小数。
        String regular = "\\d+\\.\\d+|\\d+";
        //Pattern;定义正则表达式
        Pattern p = Pattern.compile(regular);
        //Matcher;创建一个匹配器
        Matcher m = p.matcher(str);
        //按照我们创建的正则，来查找符合要求的文本
        while (m.find()) {
            //找到的整个数字文本整体改变字号
            ss.setSpan(new RelativeSizeSpan(textSize), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return ss;
    }

    /**
     * 根据正则表达式修改文本中数字部分的颜色
     * textColor:颜色值
     **/
    public static SpannableString getSpannableString(String str, int textColor) {
        // Same matching as the float overload, but it colors instead of resizing. An int literal
        // such as 2 selects this overload, so a relative size must be passed as a float, such as
        // 2f.
        SpannableString ss = new SpannableString(str);
        //正则表达式
        //\\.表示小数点,\\d表示任何数字，+表示多个，用来匹配小数。
        String regular = "\\d+\\.\\d+|\\d+";
        //Pattern;定义正则表达式
        Pattern p = Pattern.compile(regular);
        //Matcher;创建一个匹配器
        Matcher m = p.matcher(str);
        //按照我们创建的正则，来查找符合要求的文本
        while (m.find()) {
            //找到的整个数字文本整体改变颜色
            ss.setSpan(new ForegroundColorSpan(textColor), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return ss;
    }


    /**
     * 修改字体颜色和大小 数字部分
     *
     * @param str
     * @param textColor
     * @param textSize
     * @return
     */
    public static SpannableString getSpannableStringColorSize(String str, int textColor, float textSize) {
        SpannableString ss = new SpannableString(str);
        //正则表达式
        //\\.表示小数点,\\d表示任何数字，+表示多个，用来匹配小数。
        String regular = "\\d+\\.\\d+|\\d+";
        //Pattern;定义正则表达式
        Pattern p = Pattern.compile(regular);
        //Matcher;创建一个匹配器
        Matcher m = p.matcher(str);
        //按照我们创建的正则，来查找符合要求的文本
        while (m.find()) {
            //找到的整个数字文本改变颜色和字号
            ss.setSpan(new ForegroundColorSpan(textColor), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each matched number gets both spans; for example, in "共12.5元" only "12.5" is
            // recolored and resized.
            ss.setSpan(new RelativeSizeSpan(textSize), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /*****
     *deepCopy:(深复制).<br/>
     *
     * @param src
     * @param <T>
     * @return
     * @throws IOException
     * @throws ClassNotFoundException
     *
     */
    public static <T> ArrayList<T> deepCopy(ArrayList<T> src) throws IOException, ClassNotFoundException {

        // Copies by serializing the whole list to an in-memory byte array and reading it back. The
        // list and every element must be Serializable, or NotSerializableException is thrown, and
        // every element in the result is a new object.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        ArrayList<T> dest = (ArrayList<T>) in.readObject();
        return dest;
    }

    /**
     * isShowGuide: 判断是否显示引导. <br/>
     *
     * @param mark
     * @return
     */
    public static boolean isShowGuide(String mark) {

        // Returns true until the flag is stored as true, so saveGuideState(mark, true) stops the
        // guide from showing again.
        return !SharePreferencesUtils.readBooleanConfig(mark, false, BaseApplication.getInstance().getApplicationContext());

    }

    /**
     * saveGuideState:(保存引导状态). <br/>
     *
     * @param mark
     * @param visible
     */
    public static void saveGuideState(String mark, boolean visible) {

        SharePreferencesUtils.writeBooleanConfig(mark, visible, BaseApplication.getInstance().getApplicationContext());
    }

    /**
     * getUserNote:(获取备注中最后一个 #| 之前的用户备注).     <br/>
     *
     * @param note
     * @return String
     */
    public static String getUserNote(String note) {

        String userNote = "";

        if (!TextUtils.isEmpty(note)) {

            // Uses the last marker; for example, "a#|b#|c" gives "a#|b". A note starting with the
            // marker (mark 0), or one with no marker, gives "".
            int mark = note.lastIndexOf("#|");

            if (mark > 0) {

                userNote = note.substring(0, mark);
            }

        }

        return userNote;
    }

    /**
     * getSystemNote:(获取备注中最后一个 #| 之后的系统备注).     <br/>
     *
     * @param note
     * @return String
     */
    public static String getSystemNote(String note) {
        String systemNote = "";
        if (!TextUtils.isEmpty(note)) {
            int mark = note.lastIndexOf("#|");
            // With no marker, the whole note counts as the system part; for example, "abc" gives
            // "abc".
            if (mark < 0) {
                systemNote = note;
            } else if (mark == 0) {
                // A marker at index 0 removes every occurrence of the marker, not just the first
                // one; for example, "#|sys" gives "sys".
                systemNote = note.replace("#|", "");
            } else if (note.length() > mark + 2) {
                systemNote = note.substring(mark + 2);
            }
        }

        return systemNote;
    }


    public static String getDirPath(String tempPathStr) {

        String tempPathPicPath = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            // On mounted external storage the folder sits under IConstant.ROOTPATH. If mkdirs
            // fails, the method returns "" rather than a path.
            File direFile = new File(IConstant.ROOTPATH + tempPathStr + File.separator);
            if (!direFile.exists()) {

                if (direFile.mkdirs()) {

                    tempPathPicPath = direFile.getAbsolutePath();
                }

            } else {

                tempPathPicPath = direFile.getAbsolutePath();
            }

        } else {

            // Without external storage it uses the app-private directory from getDir, which
            // creates the directory if it is missing.
            File direFile = BaseApplication.getInstance().getDir(tempPathStr, Context.MODE_PRIVATE);
            tempPathPicPath = direFile.getAbsolutePath();

        }
        return tempPathPicPath;
    }

    /**
     * isImageFormatAvailable:(检测图片是否可用).     <br/>
     *
     * @param mSelectedImageUri
     * @return boolean
     */
    public static boolean isImageFormatAvailable(Uri mSelectedImageUri) {

        String mimeType = BaseApplication.getInstance().getContentResolver().getType(mSelectedImageUri);
        // When the resolver reports no type, the URI text itself is checked, for example a path
        // ending in ".jpg"; a null URI with no type reaches endsWith on null.
        if (TextUtils.isEmpty(mimeType) && mSelectedImageUri != null) {

            mimeType = mSelectedImageUri.toString();
        }

        // The suffix check is case sensitive, so "image/png" and "image/jpeg" pass but a URI
        // ending in ".JPG" does not.
        return mimeType.endsWith("png") || mimeType.endsWith("jpg") || mimeType.endsWith("jpeg");
    }


    /**
     * deleteDir:(删除目录下的文件).     <br/>
     *
     * @param direFile
     * @return void
     */
    public static void deleteDir(File direFile) {

        // Deletes only the direct children and keeps the directory itself; File.delete cannot
        // remove a non-empty subdirectory, and failed deletes are ignored.
        if (direFile.isDirectory()) {

            File[] files = direFile.listFiles();

            if (files != null) {

                for (int i = 0; i < files.length; i++) {

                    files[i].delete();
                }
            }

        }
    }


    public static void recycleBackgroundBitMap(View v) {

        if (v != null) {

            // The background must be a BitmapDrawable, otherwise the cast throws
            // ClassCastException; a null background casts to null and is skipped.
            rceycleBitmapDrawable((BitmapDrawable) v.getBackground());
        }

    }

    public static void recycleImageViewBitMap(ImageView v) {

        if (v != null) {

            // The same cast rule applies to the ImageView's drawable.
            rceycleBitmapDrawable((BitmapDrawable) v.getDrawable());
        }

    }


    public static void rceycleBitmapDrawable(BitmapDrawable b) {

        if (b != null) {

            rceycleBitmap(b.getBitmap());
        }

    }


    public static void rceycleBitmap(Bitmap b) {

        if (b != null) {

            // The check avoids recycling twice. Once recycled, the bitmap cannot be drawn, so any
            // view still holding it must be given a new drawable before it draws again.
            if (!b.isRecycled()) {

                b.recycle();
            }

        }

    }


    /**
     * deviceModel:硬件model
     */
    static String deviceModel = "";

    /**
     * isPdaByModel:(通过型号判断是否为pda)
     *
     * @return
     */
    public static boolean isPdaByModel() {

        // Build.MODEL is truncated to 12 characters once and cached in deviceModel. The contains
        // checks run against this truncated form, and the last model must equal it exactly.
        if (TextUtils.isEmpty(deviceModel)) {

            deviceModel = spilitSubString(android.os.Build.MODEL, 12);
        }

        return !TextUtils.isEmpty(deviceModel)
                && (deviceModel.contains("NLS-MT60E")
                || deviceModel.contains("C6000")
                || deviceModel.equals("L2")
        );
    }

    /**
     * 判断是否为PDA设备，优先读取sp中存储的结果
     */
    public static boolean isPdaDevices() {

        // A stored preference overrides detection, which only supplies the default. Java evaluates
        // that argument first, so the detection calls run on every call until one returns true.
        return SharePreferencesUtils.readBooleanConfig("key_isPdaDevice", DevicesUtils.isIDataPda() || DevicesUtils.isUrovoPda() || DevicesUtils.isSeuicPda() || DevicesUtils.isNewlandPda() || isPdaByModel(), BaseApplication.getInstance().getApplicationContext());
    }


    /**
     * Keeps at most the first index characters; null or shorter strings are returned as they are.
     */
    private static String spilitSubString(String subject, int index) {

        try {

            if (subject != null) {

                if (subject.length() > index) {

                    subject = subject.substring(0, index);
                }

            }

        } catch (Exception e) {

        }

        return subject;
    }

    /**
     * 判断是否是货位
     * 包含-并且以字母开头
     *
     * @return
     */
    public static boolean isCellArea(String code) {
        try {
            // True only when the code starts with a letter and contains "-" anywhere: "A01-02"
            // passes, "01-A" and "AB" do not. A null code throws NullPointerException inside the
            // try and yields false.
            Pattern p = Pattern.compile("[a-zA-Z].*");
            if (code.contains("-") && p.matcher(code).matches()) return true;
        } catch (Exception e) {


        }
        return false;


    }

    /**
     * length:(计算长度，非ASCII字符计为2).     <br/>
     *
     * @param s
     * @return int
     */
    public static int length(String s) {

        if (s == null)
            return 0;
        char[] c = s.toCharArray();
        int len = 0;
        // Counts each UTF-16 unit as 1 and adds 1 for any unit at 128 or above; for example, "ab中"
        // gives 4, and a surrogate pair counts 4.
        for (int i = 0, lena = c.length; i < lena; i++) {
            len++;
            if (!isLetter(c[i])) {
                len++;
            }
        }
        return len;
    }

    /**
     * isLetter:(决定ASCII字符). <br/>
     *
     * @param c
     * @return
     */
    public static boolean isLetter(char c) {

        // Integer division by 128 is zero only for values 0 to 127, that is, ASCII.
        return c / 128 == 0;
    }

    /**
     * getUUIDMD5:(获取存储的设备UUID的MD5值). <br/>
     */
    public static String getUUIDMD5() {

        // Returns "" until setUUIDMD5 has stored a hash.
        return SharePreferencesUtils.readStrConfig("key_get_uuid", BaseApplication.getInstance(), "");
    }


    public static void setUUIDMD5() {
        try {
            // An empty hash is stored as ""; an exception skips the write and leaves any earlier
            // value in place.
            String md5 = MD5Calculator.calculateMD5(StatisticsReportUtil.getUUID());
            if (!TextUtils.isEmpty(md5)) {
                SharePreferencesUtils.writeStrConfig("key_get_uuid", md5, BaseApplication.getInstance());
            } else {
                SharePreferencesUtils.writeStrConfig("key_get_uuid", "", BaseApplication.getInstance());
            }
        } catch (Exception e) {

        }
    }


    /**
     * setThirdTip:(设置灰色圆角描边背景).     <br/>
     *
     * @param textView
     * @param color
     * @return void
     */
    public static void setThirdTip(TextView textView, int color) {

        try {

            GradientDrawable background = new GradientDrawable();
            // Fixed grey look: 9dp corners, a 2dp light grey stroke and a pale fill. Sizes go
            // through DPPXUtils so they scale with screen density.
            float r = DPPXUtils.dip2px(BaseApplication.getInstance(), 9);
            background.setCornerRadius(r);
            background.setStroke(DPPXUtils.dip2px(BaseApplication.getInstance(), 2), Color.parseColor("#cccccc"));
            background.setColor(Color.parseColor("#eeeeee"));
            // setBackground exists from API 16 (Jelly Bean); older versions use the deprecated
            // setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {

                textView.setBackground(background);
            } else {

                textView.setBackgroundDrawable(background);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * 设置圆角标签，文字颜色与描边颜色相同
     *
     * @param text        文字，为空时隐藏
     * @param bgColor     背景颜色
     * @param strokeColor 描边和文字颜色
     */
    public static void setThirdTip(TextView textView, String text, String bgColor, String strokeColor) {

        try {

            // Empty or null text hides the view and skips all styling; non-empty text makes it
            // visible again.
            if (TextUtils.isEmpty(text)) {

                textView.setVisibility(View.GONE);
            } else {

                GradientDrawable background = new GradientDrawable();
                float r = DPPXUtils.dip2px(BaseApplication.getInstance(), 9);
                background.setCornerRadius(r);
                // A missing stroke color defaults to dark grey, which is also used for the text; a
                // missing background defaults to white.
                if (TextUtils.isEmpty(strokeColor)) {

                    strokeColor = "#333333";
                }

                // Color.parseColor throws IllegalArgumentException on an unknown string. The catch
                // only logs it, so a bad color leaves the view partly updated.
                background.setStroke(DPPXUtils.dip2px(BaseApplication.getInstance(), 1), Color.parseColor(strokeColor));
                background.setColor(Color.parseColor(TextUtils.isEmpty(bgColor) ? "#ffffff" : bgColor));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {

                    textView.setBackground(background);
                } else {

                    textView.setBackgroundDrawable(background);
                }
                textView.setTextColor(Color.parseColor(strokeColor));
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 设置指定圆角的标签，文字颜色与描边颜色相同
     *
     * @param text        文字，为空时隐藏
     * @param bgColor     背景颜色
     * @param strokeColor 描边和文字颜色
     * @param s           圆角半径(dp)
     */
    public static void setThirdTip(TextView textView, String text, String bgColor, String strokeColor, int s) {
        try {

            if (TextUtils.isEmpty(text)) {

                textView.setVisibility(View.GONE);

            } else {

                GradientDrawable background = new GradientDrawable();
                // Same as the four-argument version, except the corner radius is s dp instead of
                // 9dp.
                float r = DPPXUtils.dip2px(BaseApplication.getInstance(), s);
                background.setCornerRadius(r);

                if (TextUtils.isEmpty(strokeColor)) {

                    strokeColor = "#333333";
                }

                background.setStroke(DPPXUtils.dip2px(BaseApplication.getInstance(), 1), Color.parseColor(strokeColor));

                background.setColor(Color.parseColor(TextUtils.isEmpty(bgColor) ? "#ffffff" : bgColor));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    textView.setBackground(background);
                } else {
                    textView.setBackgroundDrawable(background);
                }

                textView.setTextColor(Color.parseColor(strokeColor));
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置指定圆角的标签，文字颜色与描边颜色分开设置
     *
     * @param text        文字，为空时隐藏
     * @param bgColor     背景颜色
     * @param textColor   文字颜色
     * @param strokeColor 描边颜色
     * @param s           圆角半径(dp)
     */
    public static void setThirdTip(TextView textView, String text, String bgColor, String textColor, String strokeColor, int s) {
        try {
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);

            } else {

                GradientDrawable background = new GradientDrawable();
                float r = DPPXUtils.dip2px(BaseApplication.getInstance(), s);
                background.setCornerRadius(r);

                // Here a missing stroke defaults to white, not dark grey, and the text color is
                // chosen separately, defaulting to dark grey.
                if (TextUtils.isEmpty(strokeColor)) {
                    strokeColor = "#ffffff";
                }

                background.setStroke(DPPXUtils.dip2px(BaseApplication.getInstance(), 1), Color.parseColor(strokeColor));

                if (TextUtils.isEmpty(bgColor)) {
                    bgColor = "#ffffff";
                }

                background.setColor(Color.parseColor(bgColor));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    textView.setBackground(background);
                } else {
                    textView.setBackgroundDrawable(background);
                }

                if (TextUtils.isEmpty(textColor)) {
                    textColor = "#333333";
                }
                textView.setTextColor(Color.parseColor(textColor));
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置圆形标签，文字颜色与描边颜色相同
     *
     * @param textView
     * @param text        文字，为空时隐藏
     * @param bgColor     背景颜色
     * @param strokeColor 描边和文字颜色
     */
    public static void setThirdTipCircular(TextView textView, String text, String bgColor, String strokeColor) {
        try {

            if (TextUtils.isEmpty(text)) {

                textView.setVisibility(View.GONE);
            } else {

                GradientDrawable background = new GradientDrawable();
                // OVAL draws a circle only when the view is square; on other views it is an
                // ellipse. No corner radius is used.
                background.setShape(GradientDrawable.OVAL);
                if (TextUtils.isEmpty(strokeColor)) {
                    strokeColor = "#333333";
                }
                background.setStroke(DPPXUtils.dip2px(BaseApplication.getInstance(), 1), Color.parseColor(strokeColor));
                background.setColor(Color.parseColor(TextUtils.isEmpty(bgColor) ? "#ffffff" : bgColor));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {

                    textView.setBackground(background);
                } else {

                    textView.setBackgroundDrawable(background);
                }
                textView.setTextColor(Color.parseColor(strokeColor));
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * haveRoleIndex:(是否有角色 多权限使用).     <br/>
     *
     * @param ress
     * @param role
     * @return int
     */
    public static int haveRoleIndex(List<ResInfo> ress, String role) {

        int index = -1;
        ResInfo entity;

        if (ress != null && !TextUtils.isEmpty(role)) {

            entity = null;
            // Returns the index of the first entry whose code equals role, skipping null entries;
            // a null list, empty role or no match gives -1.
            for (int i = 0, c = ress.size(); i < c; i++) {

                entity = ress.get(i);

                if (entity != null) {

                    if (role.equals(entity.code)) {

                        index = i;
                        break;
                    }
                }
            }

        }

        return index;
    }

    /**
     * 秒换算为分钟，不足一分钟按一分钟计
     */
    public static int changeS2M(int entTime) {
        int time;
        // Rounds up to whole minutes: 120 gives 2, 121 gives 3 and 0 gives 0.
        if (entTime % 60 == 0) {
            time = entTime / 60;
        } else {
            time = entTime / 60 + 1;
        }
        return time;
    }

    public static boolean isHaveAuthority(String func) {

        // Each wrapper below fixes the first-level menu code and passes the function code to
        // isHaveAuthorityInFirstRole.
        return isHaveAuthorityInFirstRole("menu_WarehouseManagement", func);
    }


    public static boolean isHavePickingAuthority(String func) {

        return isHaveAuthorityInFirstRole("menu_OderPicking", func);
    }

    public static boolean isCanHandPrint() {

        return isHaveAuthorityInFirstRole("menu_OderPicking", "func_AppPrint");
    }

    public static boolean isHaveOrderAuthority(String func) {

        return isHaveAuthorityInFirstRole("menu_Performance_order", func);
    }


    public static boolean isHaveMineAuthority(String func) {

        return isHaveAuthorityInFirstRole("menu_Settings", func);
    }


    public static boolean isHaveAuthorityInFirstRole(String role, String function) {

        if (!TextUtils.isEmpty(role)
                && !TextUtils.isEmpty(function)) {

            UserInfo mUserInfo = CommonUtils.getUserInfo();

            if (mUserInfo != null) {

                //只关注第一层是否有角色
                int index = CommonUtils.haveRoleIndex(mUserInfo.ress, role);

                if (index > -1) {

                    ResInfo dao = mUserInfo.ress.get(index);

                    List<ResInfo> fdao = dao.subRess;

                    if (fdao != null
                            && fdao.size() > 0) {

                        // Checks only the direct children (second level) for an exact code match;
                        // any deeper levels are never searched.
                        for (int i = 0; i < fdao.size(); i++) {

                            ResInfo daoTemp = fdao.get(i);

                            //判断第二级是否有该权限
                            if (daoTemp.code.equals(function)) {

                                return true;
                            }
                        }

                    }

                }

            }

        }

        return false;
    }

    /**
     * isHaveManagementAuthority:(是否有管理菜单下的权限).     <br/>
     *
     * @param func
     * @return boolean
     */
    public static boolean isHaveManagementAuthority(String func) {

        return isHaveAuthorityInFirstRole("menu_Management", func);
    }


    public static boolean checkOrderPageOrderFinishAuthority() {

        return isHavePickingAuthority("func_pickcompleted");


    }


    //double类型 保留后两位 四舍五入
    public static String formatData(double count) {

        String result = "";
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 gives "0.12". The pattern has no
        // grouping and always keeps one integer digit, so 1234567.8 gives "1234567.80".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        result = decimalFormat.format(count);

        return result;
    }

    /**
     * 比较时间先后
     *
     * @param startTime start time
     * @param endTime   end time
     * @return
     */
    public static boolean compareTimeRight(String startTime, String endTime) {
        boolean res = true;
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        // Only the date part is compared, so equal dates give true. A parse failure is only logged
        // and also leaves true.
        try {
            Date start = sf.parse(startTime);
            Date end = sf.parse(endTime);
            if (end.getTime() < start.getTime()) {
                res = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return res;
    }

    public static boolean isCloundPrintPollingMode() {
        // The stored cloud-print flag counts only when the store's pickMode is 1; the Integer is
        // unboxed after the null check.
        if (getSelectedStoreInfo() != null && getSelectedStoreInfo().pickMode != null && getSelectedStoreInfo().pickMode == 1) {
            return SharePreferencesUtils.readBooleanConfig("key_yun_prin_mode", false, BaseApplication.getInstance().getApplicationContext());
        }
        return false;

    }

    public static String getInitConfigUrl() {

        String versionName = StatisticsReportUtil.getSoftwareVersionNameForGateWay();
        // Test builds fetch a separate properties file; the path includes the gateway version name
        // in both cases.
        if (BaseApplication.getInstance().istest()) {

            return "https://storage.example/app-release/android/" + versionName + "/properties_test.txt";

        } else {

            return "https://storage.example/app-release/android/" + versionName + "/properties.txt";

        }

    }

    /**
     * isServiceWork:(判断服务是否正在运行).     <br/>
     *
     * @return boolean
     */
    public static boolean isServiceWork(Context context, String serviceName) {

        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 40 running services. On recent Android versions this list holds
        // only the calling app's own services.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(40);
        if (runningService.size() <= 0) {
            return false;
        }
        boolean isWork = false;
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString().equals(serviceName)) {
                isWork = true;
                break;
            }
        }

        return isWork;
    }

    /**
     * isAllowPopupPage:(主页在前台且不在待合流列表页和订单主页时允许弹框).     <br/>
     *
     * @return boolean
     */
    public static boolean isAllowPopupPage(Context context) {
        LogUtils.e("推送弹框测试", "待合流列表页: " + SharePreferencesUtils.readBooleanConfig("key_is_in_interflowfragment", false, context) + "订单主页: " + SharePreferencesUtils.readBooleanConfig("key_show_order", false, context));
        // Popups are allowed only when the main activity is in the foreground and both stored page
        // flags are false; the log line above reads the same flags separately.
        boolean isOderFragment = AndroidTaskUtils.isActivityForeground(context, "cn.rallevex.scaffold.homepage.activity.AppMainActivity");
        boolean isInInterFlowFragment = SharePreferencesUtils.readBooleanConfig("key_is_in_interflowfragment", false, context);
        boolean isShowOrder = SharePreferencesUtils.readBooleanConfig("key_show_order", false, context);
        return isOderFragment && !isInInterFlowFragment && !isShowOrder;

    }

    /**
     * 判断是否是sunmi V1s/V2/V2_PRO 设备
     *
     * @return
     */
    public static boolean isSunmiDevice() {
        String equipment = StatisticsReportUtil.getdeviceModel();
        // Exact, case-sensitive match of the reported model against three names.
        if ("V1s".equals(equipment) || "V2".equals(equipment) || "V2_PRO".equals(equipment)) {
            return true;
        }
        return false;
    }


    public static boolean isSunmiPrintMode() {
        // Needs both a matching model and the stored print-mode flag.
        return isSunmiDevice() && SharePreferencesUtils.readBooleanConfig("key_sunmiprintmode", false, BaseApplication.getInstance().getApplicationContext());
    }

    /**
     * getStationChannelOfflineDesc:(获取门店渠道下线描述).     <br/>
     *
     * @return String
     */
    public static String getStationChannelOfflineDesc() {
        return SharePreferencesUtils.readStrConfig(CommonParameter.KEY_STATION_OFFLINE_DESC, BaseApplication.getInstance());
    }

    /***
     * updateStationChannelOfflineDesc:(保存门店渠道下线描述).     <br/>
     *
     * @return void
     *
     */
    public static void updateStationChannelOfflineDesc(String desc) {

        SharePreferencesUtils.writeStrConfig(CommonParameter.KEY_STATION_OFFLINE_DESC, desc, BaseApplication.getInstance());
    }

    /**
     * 分区管理权限
     *
     * @return
     */
    public static boolean isHavePartitionManagement() {
        return isHaveAuthorityInFirstRole("menu_OderPicking", "menu_Partition_management");
    }


    /**
     * @return
     * @Description: 获取拣货模式
     */
    public static int getTypeMode() {
        // Defaults to 1 when there is no store or pickMode is null, so isConfluenceMode then
        // returns false.
        int res = 1;
        if (getSelectedStoreInfo() != null && getSelectedStoreInfo().pickMode != null) {
            try {
                res = getSelectedStoreInfo().pickMode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * 是否配置了组织特权
     */
    public static boolean isHaveOrgBecomePrivilegedConfig() {
       return SharePreferencesUtils.readBooleanConfig("key_org_become_privileged_config", false,BaseApplication.getInstance());
    }


    public static boolean isConfluenceMode() {
        int modetype = getTypeMode();
        // Confluence covers pick modes 4, 5 and 6.
        return modetype == 4 || modetype == 5 || modetype == 6;
    }


    public static boolean isWBOrg() {
        UserInfo userinfo = getUserInfo();
        if (userinfo != null) {
            // Compares orgCode with two fixed codes; a null orgCode simply fails both equals
            // checks.
            if ("11555".equals(userinfo.orgCode)|| "111630".equals(userinfo.orgCode)) {
                return true;
            }
        }
        return false;
    }

    //根据原因编码和原因类型获取原因名称
    public static String getReasonName(int code,int reasontype){
        String name="";
        // Type 1 searches noSaleReasonlist and type 2 searches neverStopSaleReasonlist; the first
        // equal code wins, and any other type or no match gives "".
        if (reasontype==1){
            for (int i = 0; i < noSaleReasonlist.size(); i++) {
                if (noSaleReasonlist.get(i).code==code){
                    return noSaleReasonlist.get(i).name;
                }
            }
        }else if (reasontype==2){
            for (int i = 0; i < neverStopSaleReasonlist.size(); i++) {
                if (neverStopSaleReasonlist.get(i).code==code){
                    return neverStopSaleReasonlist.get(i).name;
                }
            }
        }
      return name;
    }
    /**
     * Both lists start empty, so getReasonName returns "" until entries are added.
     */
    public static List<CommonReasonEntity> noSaleReasonlist=new ArrayList<CommonReasonEntity>();
    public static List<CommonReasonEntity> neverStopSaleReasonlist=new ArrayList<CommonReasonEntity>();

    /**
     * 将时间格式化为 时:分:秒（不足一小时为 分:秒）
     *
     * @param countdownTime 时间（毫秒值），取绝对值
     * @return
     */
    public static String getCountDownTimeText(long countdownTime) {
        // The sign is dropped, and hours appear only when non-zero; for example, 3725000 ms gives
        // "01:02:05", while 65000 and -65000 both give "01:05".
        countdownTime = Math.abs(countdownTime);
        long hour = countdownTime / 3600000;
        countdownTime = countdownTime - (hour * 3600000);
        long minute = countdownTime / 60000;
        // Leftover milliseconds are truncated, and hours of 100 or more print in full, such as
        // "100:00:00".
        long second = ((countdownTime - (minute * 60000)) / 1000);
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
            }
            sb.append(hour);
            sb.append(":");
        }
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute);
        sb.append(":");
        if (second < 10) {
            sb.append("0");
        }
        sb.append(second);
        return sb.toString();
    }

    /**
     * 将时间格式化为 剩余/超时 文本
     *
     * @param countdownTime 时间（毫秒值）(负数表示超时)
     * @return
     */
    public static String getCommonTimeText(long countdownTime) {
        long abstime = Math.abs(countdownTime);
        long hour = abstime / 3600000;
        abstime = abstime - (hour * 3600000);
        long minute = abstime / 60000;
        long second = ((abstime - (minute * 60000)) / 1000);
        StringBuilder sb = new StringBuilder();
        // The prefix depends on the sign: zero and positive values count as remaining, negative
        // values as overdue.
        sb.append(countdownTime >= 0 ? "剩余" : "超时");
        if (hour > 0) {
            sb.append(hour);
            sb.append("时");
        }
        // && binds tighter than ||, so minutes print whenever hour or minute is non-zero; for
        // example, 3600000 ms gives "剩余1时0分" and 125000 ms gives "剩余2分钟".
        if (minute > 0 || hour > 0 && minute == 0) {
            sb.append(minute);
            if (hour > 0) {
                sb.append("分");
            } else {
                sb.append("分钟");
            }
        }
        // Seconds appear only under a minute; for example, -45000 ms gives "超时45秒" and 0 gives
        // "剩余0秒".
        if (hour == 0 && minute == 0) {
            sb.append(second);
            sb.append("秒");
        }
        return sb.toString();
    }

    /**
     * Parsed once from preferences and then kept for the life of the process. If the preference is
     * empty it stays null and is reread on the next call.
     */
    private static List<DicEnumDetailDto> dataList;

    /***
     *getDictionaryConfigInfoByKey:获取字典配置信息.<br/>
     *
     */
    public static boolean getDictionaryConfigInfoByKey(String key) {
        boolean isOrderTaking = false;
        String value = "";
        if (!TextUtils.isEmpty(key)) {
            //从缓存中获取配置信息
            if (dataList == null) {
                try {
                    String strData = SharePreferencesUtils.readStrConfig(CommonParameter.KEY_DICTIONARY_ENUM, BaseApplication.getInstance().getApplicationContext());
                    if (!TextUtils.isEmpty(strData)) {
                        Type dicEnumType = new TypeToken<List<DicEnumDetailDto>>() {
                        }.getType();
                        dataList = GsonUtil.jsonToList(dicEnumType, strData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (dataList != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i) != null) {
                        DicEnumDetailDto dto = dataList.get(i);
                        if (key.equals(dto.key)) {
                            value = dto.value;
                            break;
                        }
                    }
                }
            }
            // Only the exact value "1" counts as enabled; a missing key or any other value gives
            // false.
            if ("1".equals(value)) {
                isOrderTaking = true;
            }
        }
        return isOrderTaking;
    }

    /**
     * 验证是否可以继续接单，阈值为0时不限制
     *
     * @return
     */
    public static boolean checkIsOrderTaking(int curTaking, int threshold) {
        // A threshold of 0 means no limit; otherwise taking stops at the threshold, so 3 current
        // against a threshold of 3 gives false.
        if (threshold == 0) {
            return true;
        } else {
            return curTaking < threshold;
        }
    }

}
