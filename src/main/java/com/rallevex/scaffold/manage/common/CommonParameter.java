/*
 * Holds app-wide values shared through static fields: string keys under which other code saves and
 * reads entries, vibration timing arrays, response codes, notification channel settings and a list
 * of request paths. Lookups go by each key's string value, not by the constant's name. So two
 * constants with equal strings address one entry, and renaming a constant leaves its entry
 * untouched. A few fields are not final and act as shared mutable state that any caller can
 * change. Nothing here guards them with a lock or checks the values written to them.
 */
package com.rallevex.scaffold.manage.common;

import java.util.Arrays;
import java.util.List;

public class CommonParameter {
    /**
     * Mutable flag that stays false until some caller sets it; as a plain static field it lasts
     * for the whole process and every reader sees the same value.
     */
    public static boolean model1_hding = false;//模式1 1-2 页面，  首页骑手正在出发 改为骑手到店取货 显示已出发  弹窗
    /**
     * The final modifier fixes only the array references, not their contents. The elements of
     * these three arrays (five, two and six entries) stay writable, so a caller that changes one
     * entry changes it for every other user.
     */
    public static final long[] VIBRATOR_VALUE = {1000, 100, 500, 100, 500};
    public static final long[] VIBRATOR_VALUE2 = {500, 2500};
    public static final long[] VIBRATOR_VALUE3 = {500, 2500, 500, 2500,500,2500};

    //广告静态页面的白名单
    private static final String[] WHITELISTTEMP = {"pickGoodsAd/queryCurAdvertisement","orderGoodsService/queryAwaitOrderAmount"};
    /**
     * Arrays.asList returns a fixed-size list backed by the private array: add or remove throws
     * UnsupportedOperationException, while set writes through to the array. It holds two path
     * strings, each of the form segment/segment.
     */
    public static final List<String> WHITELIST = Arrays.asList(WHITELISTTEMP);

    /**
     * Response codes compared against a returned value: 0 for success and 10000 for the finish
     * case noted below.
     */
    public static final int HTTP_RESPOND_SUCESS = 0;
    public static final int HTTP_RESPOND_FINISH = 10000;//接口数据错误不用重试

    public static final int TASKDETAIL_PICKED_CODE = 0x3;


    /**
     * Not final: it starts at 10019 and any caller can reassign it. It is a separate number from
     * NOTIFICATION_ID (13691) further down.
     */
    public static int Notification_ID_BASE = 10019; //任务消息的Notification ID

    /**
     * Plain static int starting at 0 with no lock or volatile, so a write on one thread is not
     * guaranteed to be seen at once on another.
     */
    public static         int    bluetoothConnectState          = 0;

    public static final String KEY_VERSION_NAME = "key_version_name";
    public static final String KEY_UPGRADE_INFO = "key_upgrade_info";
    public static final String KEY_CHANNEL_NAME = "key_channel_name";
    public static final String KEY_STATION_LIST_SOURCE = "key_station_list_source";//返回多站列表时的参考标志
    public static final String KEY_USER_INFO = "key_user_info";//用户信息
    public static final String KEY_IS_NEED_RELOGIN = "key_is_need_relogin";//是否需要重新登录
    /**
     * Unlike its neighbours this key is not final, so reassigning it changes which entry every
     * later lookup uses.
     */
    public static String KEY_STATION_OFFLINE_DESC = "key_station_offline_desc";//切换站点的离线提示信息

    public static final String KEY_NETOPTIONS_TYPE = "key_netoptions_type";//网络登陆方式，新、老
    public static final String KEY_SHOW_SELECT_DELIVERY_CHANNEL = "key_show_select_delivery_channel";//是否显示选择配送渠道
    public static final String KEY_PICKING_ORDER = "key_picking_order";//正在拣货的任务
    /**
     * Same string as KEY_PICKING_ORDER, so both constants read and write one entry. A value saved
     * under either name is seen under the other, and removing one removes both.
     */
    public static final String KEY_STORE_PICKING_ORDER = "key_picking_order";//正在拣货的任务，key值随之前的key
    public static final String KEY_RECHECK_PICKING_ORDER = "key_recheck_picking_order";//拣货后正在复核的任务
    public static final String KEY_IS_IN_PICKING = "key_is_in_picking";//是否在拣货流程
    public static final String KEY_YZ_PICKING_PICKID = "key_yz_picking_pickId";//易站是否在拣货流程
    public static final String KEY_PICKING_PICKID = "key_picking_pickId";//是否在拣货流程pickId
    public static final String KEY_IS_IN_PACKING = "key_is_in_packing";//是否在打包流程
    public static final String KEY_GET_UUID = "key_get_uuid";//设备uuid
    public static final String KEY_BRAND_HISTORY = "key_brand_history";//品牌搜索历史
    public static final String KEY_YZLOGO_URL = "key_yzlogo_url";//配置易站logo
    public static final String KEY_BLUETOOTH_STATE = "key_bluetooth_state";//蓝牙打印机链接状态
    public static final String KEY_PUSH_SPLASH_TO_MAIN = "key_push_splash_to_main";//是否由推送到主页
    public static final String KEY_PUSH_SPLASH_TO_MAIN_SKIP_TYPE = "key_push_splash_to_main_skip_type";//由推送到主页 任务提醒类型
    public static final String KEY_LAST_SEND_PRINTLOGS_DATE = "key_last_send_printlogs_date";//最近打印日志发送日期
    public static final String KEY_SUNMI_PRINTMODE = "key_sunmiprintmode";//打印模式
    /**
     * The string differs from the constant's name. Lookups use the string, so editing it would
     * address a different entry from the one existing readers and writers use.
     */
    public static final String KEY_YUN_PRINT_MODE = "key_yun_prin_mode";//云打印模式
    public static final String KEY_LOCAL_YUN_PRINT = "key_local_yun_print";//自定义云打印
    public static final String KEY_IS_REVIEW_AUTO_PRINT = "key_is_review_auto_print";//复核页自动打印
    public static final String KEY_IS_AUTO_PRINT = "key_is_auto_print";//拣货页自动打印
    public static final String KEY_IS_PRINT_DEVICE = "key_is_print_device";//是否是打印设备
    public static final String KEY_IS_IN_INTERFLOWFRAGMENT = "key_is_in_interflowfragment";//是否在码上飞页面
    public static final String KEY_NEWS_STOCK = "key_news_stock";//冰柜低库存是否通知过
    public static final String KEY_COURSE_ID = "key_course_id";//操作指示图id
    public static final String KEY_OSS_INIT_CONFIG = "key_oss_init_config";//oss秘钥配置
    public static final String KEY_SOFTINPUT = "key_softinput";//软键盘是否开启
    public static final String KEY_PACK_TASK_ID = "key_pack_task_id";//缓存打包任务id
    public static final String KEY_START_PICKING_TIME = "key_start_picking_time";//缓存开始拣货时间
    /**
     * As with KEY_YUN_PRINT_MODE, the stored string differs from the constant's name, and only the
     * string decides which entry is used.
     */
    public static final String KEY_COVER_ENTITY = "key_conver_entity";//码上飞commenParam设置缓存

    ///包装策略
    public static final String KEY_STORE_INFO = "key_store_info";
    public static final String KEY_TREASURY_INFO = "key_treasury_info";


    /**
     * Unbind and bind each use a count key and a result key. The stored strings carry a key_gt_
     * prefix that the constant names lack.
     */
    public static final String KEY_UNBIND_ALIAS_COUNT = "key_gt_unbind_alias_count";        //待解绑的别名的数量 int
    public static final String KEY_UNBIND_ALIAS_RESULT = "key_gt_unbind_alias_result";        //解绑别名的结果 String 用","分隔
    public static final String KEY_BIND_ALIAS_COUNT = "key_gt_bind_alias_count";        //待绑定的别名的数量 int
    public static final String KEY_BIND_ALIAS_RESULT = "key_gt_bind_alias_result";        //绑定别名的结果 String 用","分隔

    public static final String KEY_USER_INFOMATION = "key_user_infomation";//用户手机型号、手机尺寸、分辨率、网络质量、网络状态、手机存储情况、网络类型
    public static final String KEY_WINDOE_LOG = "key_window_log";//弹窗日志
    public static final String KEY_WINDOW_PERFORMANCE = "key_window_performance";//拣货耗时

    public static final String KEY_ISCANTUICHA="key_isCanTuiCha";//是否可以退柴
    public static final String KEY_ISCANEXCHANGE="key_isCanExchange";
    public static final String KEY_ISCANADJUSTORDER="key_isCanAdjustOrder";//拣货页查看是否可以调序入口
    public static final String KEY_SHOW_ORDER="key_show_order";//返回计算出是否显示调序入口，并在拣货页展示标灰入口
    public static final String KEY_SHOW_ORDER_ADJUST="key_show_order_adjust";//拣货页调序后标识，以更新拣货中订单，
    public static final String KEY_ROLE_UPDATE_TIME="key_role_update_time";
    public static final String KEY_USERTYPE="key_userType";//用户性质
    public static final String KEY_LOGIN_USER_TYPE="key_login_user_type";//登录用户性质 用来区分界面展示的一些状态
    public static final String KEY_ORG_BECOME_PRIVILEGED_CONFIG="key_org_become_privileged_config";//是否显示登录界面升级特权入口
    public static final String KEY_PDA_DEVICE = "key_isPdaDevice";
    public static final String KEY_IS_MULTI_STORE_ACCOUNT = "key_is_multi_store_account";
    /**
     * The channel id and name are fixed strings, and NOTIFICATION_ID is final, unlike
     * Notification_ID_BASE above.
     */
    public final static String NOTIFICATIONCHANNEL_ID = "djzs";
    public final static String NOTIFICATIONCHANNEL_NAME = "达达海博助手";
    public final static int NOTIFICATION_ID = 13691;

    public static final String KEY_MESSAGE_ID="key_message_id";//跳转拣货页的消息id

    public static final String KEY_IS_AGREE_PRIVACY_POLICY="key_is_agree_privacy_policy";

    public static final String KEY_IS_WORKING="key_is_working";
    public static final String KEY_ISOPENHIDE_PICKEDPRODUCT="key_isOpenHidePickedProduct";//是否打开拣货隐藏
    //信息详情页
    public static final String KEY_INFORMATION_DETAIL_PAGE = "key_information_detail_page";
    //最新消息是否未读
    public static final String KEY_IS_HAS_UNREAD_INFORMATION = "key_is_has_unread_information";
    /**
     * KEY_SOFT_PUSH_TIME, KEY_DICTIONARY_ENUM and, below, KEY_FLUTTER_START_MOCK_SWITCH are not
     * final. Any assignment changes the key used by every later lookup in the process.
     */
    public static String KEY_SOFT_PUSH_TIME = "key_soft_push_time";
    public static String KEY_DICTIONARY_ENUM = "key_DictionaryEnum";//各种枚举数据表

    public static final String KEY_POSTER_FLAG = "key_poster_flag";
    public static final String KEY_POSTER_URL = "key_poster_url";
    public static final String KEY_POSTER_ACTION_URL = "key_poster_action_url";

    /**
     * These keys begin with flutter. while most others begin with key_. The prefix is part of the
     * stored name, so a lookup without it misses the entry.
     */
    public static String KEY_FLUTTER_START_MOCK_SWITCH = "flutter.net_monitor";//flutter 设置mock开关
    public static final String KEY_DYNAMIC_URL = "flutter.dynamicServerUrl";//flutter 动态域名
    public static final String KEY_FLUTTER_HOTFIX_FILEPATH = "key_flutter_hotfix_filepath";//flutter 热修复本地文件路径

    public static final String KEY_PICKING_ORDER_NEW = "key_picking_order_new"; // 拣货新流程的任务订单
    public static final String KEY_PRINTER_MAC="key_printer_mac";
    public static final String KEY_PRINTER_NAME="key_printer_name";
    public static final String KEY_MULTITASK_SEARCH_SCAN_BAG_RESULT="key_multitask_search_scan_bag_result";
    public static final String KEY_MULTITASK_SEARCH_SCAN_TYPE="key_multitask_search_scan_type";//记录当前扫码用处，流程是,分拣页面、多订单页面
    /**
     * Its string is the constant's own name, casing included, unlike the lowercase key_ strings
     * around it.
     */
    public static final String KEY_Delivery_Callback_surplustime="KEY_Delivery_Callback_surplustime";//缓存回龙骑手剩余运送时间
    public static final String KEY_ONEKEY="key_onekey";//一键合单

    public static final String KEY_MODE456_PICKINGAREANOS="key_mode456_pickingAreaNos";
    public static final String KEY_MODE456_GROUPSITEIDS="key_mode456_groupSiteIds";

    public static final String KEY_MODE456_ORDERSTATEFILTERS="key_mode456_orderstatefilters";
    public static final String KEY_MODE456_ISTIMEOUT="key_mode456_istimeout";

    public static final String KEY_BLUETOOTH_DEVICE="key_bluetooth_device";//绑定的蓝牙设备
    public static final String KEY_BH_TC_MODE="key_bh_tc_setting"; //组织架构： 组网供 （海博）/挑代接 （淘菜）

    /**
     * KEY_GUIDE_MAIN_LVDATA and KEY_GUIDE_MANAGE_LVDATA carry the same note but have distinct
     * strings, so they track separate entries.
     */
    public static final String KEY_GUIDE_MAIN_LVDATA="key_guide_main_lv_data"; //记录蓝色最新任务的已完成引导
    public static final String KEY_GUIDE_MAIN_LVDATA_SHOWING="key_guide_main_lv_data_showing"; //记录蓝色最新任务正在显示的引导
    public static final String KEY_GUIDE_MANAGE_LVDATA="key_guide_manage_lv_data"; //记录蓝色最新任务的已完成引导

    public static final String KEY_GUIDE_MODE1_JHTAB="key_guide_mode1_jhtab" ;  //1-2拣货页面-框框引导3个
    public static final String KEY_GUIDE_MODE1_GRABORDER="key_guide_mode1_graborder"; //1-2还有新单可领取引导3个
    public static final String KEY_GUIDE_MODE1_MERGEJH="key_guide_mode1_mergejh"; //1-2是否支持合单模式引导3个
    public static final String KEY_GUIDE_MODE1_STARTJH="key_guide_mode1_startjh";  //手机端拣货的引导对应点击开始拣货
    public static final String KEY_GUIDE_MODE1_FINISHJH="key_guide_mode1_finishjh"; //手机端拣货的引导对应点击完成拣货


    public static final String KEY_GUIDE_MODE6_MERGEJH="key_guide_mode6_mergejh"; //1-6是否支持合单模式引导3个
    public static final String KEY_GUIDE_MODE6_STARTJH="key_guide_mode6_startjh";  //手机端拣货的引导对应点击开始拣货
    public static final String KEY_GUIDE_MODE6_FINISHJH="key_guide_mode6_finishjh"; //手机端拣货的引导对应点击完成拣货
    public static final String KEY_GUIDE_MODE6_GRABORDER="key_guide_mode6_graborder"; //模式6还有新单可领取引导3个
    public static final String KEY_GUIDE_MODE6_INTERFLOW_STARTMARK="key_guide_mode6_interflow_startmark";  //码上飞开始标记
    public static final String KEY_GUIDE_MODE6_STARTINTERFLOW="key_guide_mode6_startinterflow";  //码上飞开始配送
    public static final String KEY_GUIDE_MODE6_INTERFLOW_FINISH="key_guide_mode6_interflow_finish"; //码上飞完成配送

    public static final String KEY_FLUTTER_SEND_NET_LOG_DISABLE= "flutter.send_net_log_disable";//flutter 是否发送网络日志

    public static final String KEY_ASSIGN_LOCATION = "flutter.assignLocation";
    public static final String KEY_PAGE_SIZE = "flutter.pageSize";
    /**
     * Same string as KEY_ASSIGN_LOCATION above, so the two constants address one entry and a write
     * under either is read under both.
     */
    public static final String KEY_PICK_ASSGIN_LOCATION = "flutter.assignLocation";

}
