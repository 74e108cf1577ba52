/*
 * Holds the server endpoint strings as static final constants, plus one helper that builds a full
 * URL. Some constants are complete URLs. Some are format templates whose %s slots take the base
 * URL and then an id. The rest are bare paths, with or without a leading slash, that a caller
 * joins onto a base. getApiWebUrl is the only method; it fills API_IFS with API_WEB_URL and the
 * given path. Nothing here changes at run time.
 */
package biz.minomex.emergency.common;

public class APICommon {
    /**
     * A complete URL with its own scheme and path, not built from API_WEB_URL, so changing
     * API_WEB_URL leaves it untouched.
     */
    public static final String WX_API_PAY = "http://203.0.113.10/v1/weixin/apppay.json";
    /**
     * Scheme, host and port of the server with no trailing slash; the '/' comes from API_IFS in
     * getApiWebUrl, and _WEB_ repeats the host and port without the scheme.
     */
    public static final String API_WEB_URL = "http://203.0.113.10:8080";
    /**
     * Takes two arguments in order, the base URL and then a path, each inserted as given, so a
     * path that starts with '/' yields a double slash after ifs.
     */
    public static final String API_IFS = "%s/ifs/%s";

    /**
     * Example: getApiWebUrl("seekHelp/info") gives API_WEB_URL followed by "/ifs/seekHelp/info". A
     * null url comes out as the text "null", since String.format prints null that way rather than
     * throwing.
     */
    public static String getApiWebUrl(String url) {
        return String.format(API_IFS, API_WEB_URL, url);
    }


    /**
     * API_EXTRACT and API_SAVE each take one argument, the base URL, placed before /wos;
     * formatting them with no argument throws MissingFormatArgumentException.
     */
    public static final String API_EXTRACT = "%s/wos/extract";
    public static final String API_SAVE = "%s/wos/save";
    /**
     * A relative folder ending in '/', so a file name can be appended directly.
     */
    public static final String API_IMAGES = "images/user/";

    /**
     * From here to API_WAREHOUSINGLIST the /wos paths start with '/', so they join onto a base
     * with no trailing slash, such as API_WEB_URL, without an added separator.
     */
    public static final String API_GOOD = "/wos/good";

    public static final String API_UPLOAD_ = "/wos/Upload";

    public static final String API_WOS_WAREHOUSING = "/wos/warehousing";//运行数据查询

    public static final String API_WOS_WO = "/wos/wo";//运行数据明细

    public static final String API_WOS_WOS = "/wos/wos";//运行数据列表

    public static final String API_WOS_ADD = "/wos/add";//报障添加

    public static final String API_WOS_COMMENT = "/wos/comment";//评论添加

    public static final String API_WOS_COMMENTINFO = "/wos/commentInfo";//评论列表

    public static final String API_WOS_INFO = "/wos/info";//运行数据列表

    public static final String API_WOS_REPAIR = "/wos/repair";//维修信息列表

    public static final String API_WOS_WAREHOUSINGUP = "/wos/warehousingUp";//入库统计修改

    public static final String API_SITE = "/wos/site";//站点

    public static final String API_SITEUP = "/wos/siteUp";//更改站点信息

    public static final String API_WAREHOUSINGLIST = "/wos/warehousingList";//暂购列表


    public static final String _WEB_ = "203.0.113.10:8080";


    /**
     * These seekHelp paths have no leading slash, so the base they are appended to must end in
     * '/', as API_IFS supplies through getApiWebUrl.
     */
    public static final String API_UPLOAD = "seekHelp/upload";

    public static final String API_UPLOAD_FORBASE64 = "UploadForbase64";

    public static final String API_GNOTICEDEL = "seekHelp/gnoticeDel";

    public static final String API_GNOTICEDELID = "seekHelp/gnoticeDelId";

    public static final String API_HEIP = "seekHelp/heip";

    public static final String API_EEND = "seekHelp/eend";

    public static final String API_SH = "seekHelp/sh";

    public static final String API_GOODS = "seekHelp/goods";

    public static final String API_EQUIPMENT = "seekHelp/equipment";

    public static final String API_POSITION = "seekHelp/Position";

    public static final String API_INTRODUCE = "seekHelp/introduce";

    public static final String API_YZ = "seekHelp/yz";

    public static final String API_LOCATION = "seekHelp/Location";

    public static final String API_OFTEN = "seekHelp/often";


    public static final String API_RESPONSE = "seekHelp/response";


    public static final String API_ASSISTEND = "seekHelp/assistEnd";

    public static final String API_RESPONSEEND = "seekHelp/responseEnd";

    public static final String API_RESCUE = "seekHelp/rescue";

    public static final String API_SYNCHRO = "seekHelp/synchro";

    public static final String API_INFO = "seekHelp/info";

    public static final String API_AD = "seekHelp/ad";

    public static final String API_AD1 = "seekHelp/ad1";

    public static final String API_AD2 = "seekHelp/ad2";

    public static final String API_ADDPEOPLE = "seekHelp/addPeople";

    /**
     * Same string as API_ADDPEOPLE, so both names reach one endpoint.
     */
    public static final String API_ADD_PEOPLE = "seekHelp/addPeople";

    public static final String API_ADD = "seekHelp/add";

    public static final String API_CID = "seekHelp/cid";

    public static final String API_NEW_PHONE = "seekHelp/newPhone";

    public static final String API_EVALUATE = "seekHelp/evaluate";

    public static final String API_APPLY = "seekHelp/apply";

    public static final String API_UPAPPLY = "seekHelp/upApply";

    /**
     * API_ISAPPOVAL and API_CF start with '/', unlike the seekHelp paths around them, so passing
     * them to getApiWebUrl gives a double slash after ifs.
     */
    public static final String API_ISAPPOVAL = "/seekHelp/isAppoval";

    public static final String API_CF = "/seekHelp/cf";

    public static final String API_EXIT_USER = "seekHelp/exitUser";

    public static final String API_LEAVE = "seekHelp/leave";

    public static final String API_UPROLE = "seekHelp/upRole";

    public static final String API_CONFIRM = "seekHelp/confirm";

    /**
     * The /good prefix makes this a different path from API_INTRODUCE, though both end in
     * seekHelp/introduce.
     */
    public static final String API_HELP_INTRODUCE = "/good/seekHelp/introduce";

    /**
     * 验证 V
     */
    public static final String API_LOGIN = "login";
    /**
     * 获取 验证码 V
     */
    public static final String API_CODE = "getCode";
    /**
     * 退出时获取 验证码 V
     */
    public static final String API_GETEXIT_PHONECODE = "getExitPhoneCode";
    /**
     * 大区 V
     */
    public static final String API_SITE_INFO = "site/info";
    /**
     * 报警 V
     */
    public static final String API_INDEX = "%s/certification/index/%s";
    /**
     * 公共字典表 V
     */
    public static final String API_DICTS = "%s/dicts";

    /**
     * user jifen v
     */

    public static final String API_USER_JIFEN = "user/jifen";

    /**
     * 头部V
     */
    public static final String API_COUNT_INFO = "/count/info";

    /**
     * 运行 V
     */

    public static final String API_COUNT_SITE = "/count/site";

    /**
     * 人力 V
     */


    public static final String API_COUNT_USER = "/count/user";

    /**
     * 救援 V
     */

    public static final String API_COUNT_SEEK = "/count/seek";
    /**
     * 用户行为 V
     */


    public static final String API_COUNT_SEEKUSER = "/count/seekUser";

    /**
     * 报警 V
     */
    public static final String API_MESSAGE_LIST = "%s/message/list/%s"; //message/list/92?size=15&page=0

    /**
     * 锁 v
     */
    public static final String API_LOCK_INFO = "lock/info";


    /**
     * 维修公告列表
     */
    public static final String API_ACTIVITYS = "%s/activitys";

    /**
     * 学习 V
     */
    public static final String API_STUDY_INDEX = "%s/study/index/";

    /**
     * 学习详情
     */
    public static final String API_STUDY_INFO = "%s/study/info/";

    /**
     * 学习列表
     */
    public static final String API_STUDY_LIST = "%s/study/list";

    /**
     * 评论列表
     */
    public static final String API_COMMENT_INFO = "comment/info";

    /**
     * 列表
     */

    public static final String API_COMMENT = "comment";
    /**
     * 商城
     */
    public static final String API_MALL_LIST = "%s/mall/list";
    /**
     * 商城 今日
     */
    public static final String API_MALL_INFO = "%s/mall/info";
    /**
     * 商城 购买
     */
    public static final String API_MALL_BUY = "%s/mall/buy";
    /**
     * 支付
     */
    public static final String API_MALL_PAY = "%s/mall/pay";
    /**
     * 订单
     */
    public static final String API_MALL_ORDER = "%s/mall/order/%s";
    /**
     * 使用商品
     */
    public static final String API_MALL_GOODS = "%s/mall/goods";
    /**
     * 社区 <!-- 普通用户获取列表-->
     */
    public static final String API_COMMUNITY_USER_LIST = "/community/user/list";
    /**
     * 社区 <!-- 管理员获取列表-->
     */
    public static final String API_COMMUNITY_LIST = "/community/list";
    /**
     * 社区 <!-- 附近获取列表-->
     */
    public static final String API_COMMUNITY_NEARBY_LIST = "/community/nearby/list";
    /**
     * 社区 <!-- 管理员获取单条数据信息-->
     */
    public static final String API_COMMUNITY_INFO = "/community/info";
    /**
     * 社区 <!-- 普通用户获取单条数据信息-->
     */
    public static final String API_COMMUNITY_USER = "/community/user";
    /**
     * 社区 <!-- 附近获取单条数据信息-->
     */
    public static final String API_COMMUNITY_NEARBY = "/community/nearby";
    /**
     * 社区 <!-- 新增、修改、删除数据-->
     */
    public static final String API_COMMUNITY_ADD = "/community/add";
}
