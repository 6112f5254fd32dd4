/*
 * Builds request parameter maps for login validation and for payment orders, and hands each map to
 * an ApiAsyncTask started on a new Thread, so every public call returns without waiting for the
 * network. validate collects credentials, versions, a numeric login type, and channel-specific
 * values chosen by the channel id from BaseUtils.getCPID, then adds device fields and the last
 * known location. getOrder and getAliPayOrder start from the device and token map made by
 * generateDefaultParams and add order fields. The ACTION_ codes tag each request so
 * ApiResponseFactory can pick a parser. The game version stored through setGameVersion is static
 * state that validate reads.
 */
package com.obravan.net;

import android.content.Context;
import android.text.TextUtils;

import com.obravan.sdk.common.net.ApiRequestListener;
import com.obravan.sdk.common.utils.BaseUtils;
import com.obravan.sdk.common.utils.GEOInfo;
import com.obravan.sdk.common.utils.GEOUtils;
import com.obravan.sdk.common.utils.PrefUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Api {
    public static final String TAG = "Api";
    /**
     * Action codes count up from 0, so ACTION_GET_ELU_ORDER is 6 and ACTION_GET_DDDXAYX_ORDER is
     * 12.
     */
    public static final int ACTION_VALIDATE = 0;
    public static final int ACTION_GET_MMY_ORDER = ACTION_VALIDATE + 1;
    public static final int ACTION_GET_OPPO_ORDER = ACTION_GET_MMY_ORDER + 1;
    public static final int ACTION_GET_SKY_ORDER = ACTION_GET_OPPO_ORDER + 1;
    public static final int ACTION_GET_POP_ORDER = ACTION_GET_SKY_ORDER + 1;
    public static final int ACTION_GET_PADA_ORDER = ACTION_GET_POP_ORDER + 1;
    public static final int ACTION_GET_ELU_ORDER = ACTION_GET_PADA_ORDER + 1;

    public static final int ACTION_GET_LS_ORDER = ACTION_GET_ELU_ORDER + 1;
    public static final int ACTION_GET_MM_ORDER = ACTION_GET_LS_ORDER + 1;
    public static final int ACTION_GET_WIYUN_ORDER = ACTION_GET_MM_ORDER + 1;
    public static final int ACTION_GET_DDYDJD_ORDER = ACTION_GET_WIYUN_ORDER + 1;
    public static final int ACTION_GET_DDMM_ORDER = ACTION_GET_DDYDJD_ORDER + 1;
    public static final int ACTION_GET_DDDXAYX_ORDER = ACTION_GET_DDMM_ORDER + 1;
    /**
     * These two break declaration order. ACTION_GET_UPAY_ORDER is 12 + 2 = 14 and
     * ACTION_GET_ALIPAY_ORDER is 12 + 1 = 13, so 13 belongs to the getAliPayOrder request and the
     * chain below resumes from 14.
     */
    public static final int ACTION_GET_UPAY_ORDER = ACTION_GET_DDDXAYX_ORDER + 2;
    public static final int ACTION_GET_ALIPAY_ORDER = ACTION_GET_DDDXAYX_ORDER + 1;
    /**
     * Continues from 14: ACTION_GET_AIWANQQ_ORDER is 15, ACTION_GET_CARRIER_ORDER is 16, and so on
     * up to ACTION_GET_UC_ORDER at 26. getOrder depends on these being consecutive because it
     * sends its chosen value plus one.
     */
    public static final int ACTION_GET_AIWANQQ_ORDER = ACTION_GET_UPAY_ORDER + 1;
    public static final int ACTION_GET_CARRIER_ORDER = ACTION_GET_AIWANQQ_ORDER + 1;
    public static final int ACTION_GET_360_ORDER = ACTION_GET_CARRIER_ORDER + 1;
    public static final int ACTION_GET_TUYOO_ORDER = ACTION_GET_360_ORDER + 1;
    public static final int ACTION_GET_SOHU_ORDER = ACTION_GET_TUYOO_ORDER + 1;
    public static final int ACTION_GET_JINLI_ORDER = ACTION_GET_SOHU_ORDER + 1;
    public static final int ACTION_GET_BAIDU_ORDER = ACTION_GET_JINLI_ORDER + 1;
    public static final int ACTION_GET_VIVO_ORDER = ACTION_GET_BAIDU_ORDER + 1;
    public static final int ACTION_GET_NUBIA_ORDER = ACTION_GET_VIVO_ORDER + 1;
    public static final int ACTION_GET_QQ_ORDER = ACTION_GET_NUBIA_ORDER + 1;
    public static final int ACTION_GET_IPAYNOW_ORDER = ACTION_GET_QQ_ORDER + 1;
    public static final int ACTION_GET_UC_ORDER = ACTION_GET_IPAYNOW_ORDER + 1;

    /**
     * Short wire keys for the request map. RENAME, APPID and TYPE are package-private, so only
     * classes in com.obravan.net can see them.
     */
    static final String RENAME = "re";
    static final String APPID = "t_appId";
    static final String TYPE = "t_from";


    static final String GAME_VERSION = "v_g";
    /**
     * Static and shared by every later validate call. It stays 0 until setGameVersion runs, so
     * calling validate first sends "0" as the game version.
     */
    private static int _GAMEVERSION = 0;
    public static void setGameVersion(int version) {
        _GAMEVERSION = version;
    }

    static final String CLIENT_VERSION = "v_c";
    static final String UID = "t_uid";
    static final String USER_NAME = "t_u";
    static final String USER_PASSWORD = "t_p";
    static final String CPID = "pid";
    /**
     * Public keys can be used outside this package. ORDER_ID also serves ApiResponseFactory as
     * both the response JSON key and its result map key.
     */
    public static final String IP = "ip";
    public static final String CLIENT_ID = "cid";
    public static final String TIMESTAMP = "t_at";
    static final String REFRESH_TOKEN = "refresh_token";
    static final String ACCESS_TOKEN = "t_token";
    static final String TIME_STAMP = "t_ts";
    static final String EMAIL = "email";
    static final String AUTH_CODE = "t_code";
    static final String OPPO_TOKEN = "access_token";
    static final String OPPO_TOKEN_SECRET = "token_secret";
    static final String VALIDATE_MODE = "t_m";

    /**
     * These share strings with the PAY_ keys below: PAYMENT_NAME and PAY_NAME are both "pn", and
     * MONEY and PAY_MONEY are both "p". Either set therefore writes the same request field.
     */
    public static final String ORDER_ID = "oid";
    public static final String PAYMENT_ID = "pi";
    public static final String PAYMENT_NAME = "pn";
    public static final String MONEY = "p";
    static final String DID = "did";
    public static final String SIGN = "s";

    public static final String PAY_NAME = "pn";
    public static final String PAY_MONEY = "p";
    public static final String PAY_DESC = "pd";
    static final String ALI_TYPE = "type";
    static final String PAY_ACCESS_TOKEN = "at";
    public static final String OS = "os";
    static final String MOBILE_BRAND = "mb";
    static final String MOBILE_MODELS = "mm";
    static final String SDK_VERSION = "t_version";
    static final String CPID_PAY = "cpid";
    static final String THIRD_UID = "t_tuid";
    /**
     * Only validate sends the location keys, so they are private.
     */
    private static final String LOCATION_TYPE = "l_t";
    private static final String LOCATION_CITYCODE = "l_cc";
    private static final String LOCATION_LATITUDE = "l_la";
    private static final String LOCATION_LONGITUDE = "l_lo";
    private static final String LOCATION_CITY = "l_cn";
    private static final String LOCATION_PROVINCE = "l_pn";
    private static final String LOCATION_ADDRESS = "l_addr";

    /**
     * Each channel branch below reads a fixed number of trailing arrays values by index: three for
     * "tx_a" and the "oppo_a" group, none for ids starting with "18". A caller passing fewer than
     * its branch reads gets an ArrayIndexOutOfBoundsException before any thread starts.
     */
    public static void validate(Context context, ApiRequestListener listener, String username, String uid, String pwd, String appId, int mode,
                                String... arrays) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(USER_NAME, username);
        params.put(UID, uid);
        params.put(USER_PASSWORD, pwd);
        params.put(APPID, appId);
        // Mode and both version numbers are sent as strings, while TYPE and RENAME further down go
        // in as Integer objects.
        params.put(VALIDATE_MODE, String.valueOf(mode));
        params.put(GAME_VERSION, String.valueOf(_GAMEVERSION));
        params.put(CLIENT_VERSION, String.valueOf(BaseUtils.getVersionCode(context)));
        // type stays 0, and arrays is never read, when the channel id matches none of the branches
        // below.
        int type = 0;
        String channelId = BaseUtils.getCPID(context);

        // Branches are tested top to bottom and the first match wins. The prefix tests for "tyc",
        // "tkxc", "18" and "13" therefore claim every id with those starts that no earlier exact
        // name caught.
        if ("360_a".equals(channelId) || "zl360_a".equals(channelId) || "jm360_a".equals(channelId) || "jmsd360_a".equals(channelId) || "tkx360_a".equals(channelId)) {
            type = 360;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put("SDK_VERSION", arrays[1]);
        } else if ("ycmi_a".equals(channelId) || "pldmi_a".equals(channelId) || "jmsdmi_a".equals(channelId) || "miol_a".equals(channelId)) {
            type = 27;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if ("bdo_a".equals(channelId)) {
            type = 29;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if ("lx_a".equals(channelId) || "pldlx_a".equals(channelId)) {
            type = 30;
            params.put(ACCESS_TOKEN, arrays[0]);
        } else if ("tx_a".equals(channelId)) {
            type = 31;
            params.put(THIRD_UID, arrays[0]);
            params.put(ACCESS_TOKEN, arrays[1]);
            params.put("pf", arrays[2]);
        } else if ("hw_a".equals(channelId) || "pldhw_a".equals(channelId) || "tyhw_a".equals(channelId) || "jmsdhw_a".equals(channelId) || "tkxhw_a".equals(channelId)) {
            type = 28;
            // These channels accept two layouts. Exactly four values send uid, timestamp,
            // "game_auth_sign" and "vmode"; any other count sends only arrays[0] as the access
            // token.
            if (arrays.length == 4) {
                params.put(THIRD_UID, arrays[0]);
                params.put(TIME_STAMP, arrays[1]);
                params.put("game_auth_sign", arrays[2]);
                params.put("vmode", arrays[3]);
            } else {
                params.put(ACCESS_TOKEN, arrays[0]);
            }
        } else if ("tykg_a".equals(channelId)) {
            type = 33;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
            params.put(TIME_STAMP, arrays[2]);
        } else if ("4399_a".equals(channelId)) {
            type = 35;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("tkx2345_a") || channelId.equals("tyjs_a") || channelId.equals("tyqn_a") ||
                channelId.equals("tyky_a") || channelId.startsWith("tyc") || channelId.startsWith("tkxc") || channelId.equals("tkxxlj_a")) {
            // Every id beginning with "tyc" or "tkxc" lands here as type 36 and sends a single
            // token.
            type = 36;
            params.put(ACCESS_TOKEN, arrays[0]);
        } else if (channelId.equals("tywdj_a") || channelId.equals("pldw_a")) {
            type = 37;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("tymz_a")) {
            type = 38;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("tyuc_a")) {
            type = 39;
            params.put(ACCESS_TOKEN, arrays[0]);
        } else if (channelId.equals("ls_a") || channelId.equals("lsddz_a")) {
            type = 7;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("wh_a") || channelId.equals("ss_a")) {
            type = 40;
            params.put(ACCESS_TOKEN, arrays[0]);
        } else if (channelId.equals("pldpyw_a") || channelId.equals("pyw_a") || channelId.equals("tkxpyw_a")) {
            type = 41;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("pldbsj_a")) {
            type = 42;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("pldlt_a")) {
            type = 43;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("plddt_a")) {
            type = 44;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("pldnba_a")) {
            type = 45;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("nghky_a")) {
            type = 46;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
            params.put("KY_CHANNEL", arrays[2]);
        } else if (channelId.equals("hmq_a")) {
            type = 47;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
            params.put("QCHANNEL", arrays[2]);
        } else if (channelId.equals("jmpapa_a")) {
            type = 48;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("jmsdwfk_a")) {
            type = 49;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(TIME_STAMP, arrays[1]);
        } else if (channelId.equals("jmsdgm_a")) {
            // Sends only a third-party uid, with no access token.
            type = 50;
            params.put(THIRD_UID, arrays[0]);
        } else if (channelId.equals("jmsdmp_a")) {
            type = 51;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("pldhtc_a")) {
            // Sends three values: the uid, then "htc_account" and its signature
            // "htc_account_sign".
            type = 52;
            params.put(THIRD_UID, arrays[0]);
            params.put("htc_account", arrays[1]);
            params.put("htc_account_sign", arrays[2]);
        } else if (channelId.equals("jmsdkp_a")) {
            // Sends the single value as an auth code under "t_code" instead of a token.
            type = 53;
            params.put(AUTH_CODE, arrays[0]);
        } else if (channelId.equals("pdjayx_a")) {
            type = 54;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("pldtcl_a")) {
            type = 55;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.equals("jmsdmt1_a") || channelId.equals("jmsdmt2_a")) {
            type = 56;
            params.put(ACCESS_TOKEN, arrays[0]);
        } else if (channelId.equals("jmdjswy_a")) {
            type = 57;
            params.put(ACCESS_TOKEN, arrays[0]);
            params.put(THIRD_UID, arrays[1]);
        } else if (channelId.startsWith("18")) {
            // Ids starting with "18" get type 22 and send no extra values. Ids starting with "13"
            // send arrays[0] as an auth code.
            type = 22;
        } else if (channelId.startsWith("13")) {
            type = 21;
            params.put(AUTH_CODE, arrays[0]);
        } else if ("mmy_a".equals(channelId)) {
            type = 1;
            params.put(ACCESS_TOKEN, arrays[0]);
        } else if ("oppo_a".equals(channelId) || "pklo_a".equals(channelId) || "jmsdoppo_a".equals(channelId) || "pldo_a".equals(channelId)) {
            type = 2;
            params.put(OPPO_TOKEN, arrays[0]);
            params.put(OPPO_TOKEN_SECRET, arrays[1]);
            params.put(SDK_VERSION, arrays[2]);
        }
        // type goes in as an Integer, and RENAME is always 0.
        params.put(TYPE, type);
        params.put(RENAME, 0);
        // Under "pid" this repeats the channel id that chose the branch above. The payment
        // requests send the same id under "cpid" instead.
        params.put(CPID, BaseUtils.getCPID(context));
        params.put(DID, BaseUtils.getDid(context));
        params.put(CLIENT_ID, BaseUtils.getAppKey(context));
        params.put(MOBILE_BRAND, BaseUtils.getBrand());
        params.put(MOBILE_MODELS, BaseUtils.getModel());

        // Location fields are added only when a last location exists with a positive GEO type.
        // Within that, each field is added only when positive or non-empty, so a latitude,
        // longitude or city code of 0 or below is left out.
        GEOInfo position = GEOUtils.getLatestLocation(context);
        if (position != null && position.getGEOType() > 0) {
            params.put(LOCATION_TYPE, String.valueOf(position.getGEOType()));
            if (position.getCityCode() > 0) {
                params.put(LOCATION_CITYCODE, String.valueOf(position.getCityCode()));
            }
            if (position.getLatitude() > 0) {
                params.put(LOCATION_LATITUDE, String.valueOf(position.getLatitude()));
            }
            if (position.getLongitude() > 0) {
                params.put(LOCATION_LONGITUDE, String.valueOf(position.getLongitude()));
            }
            if (!TextUtils.isEmpty(position.getCityName())) {
                params.put(LOCATION_CITY, position.getCityName());
            }
            if (!TextUtils.isEmpty(position.getProvinceName())) {
                params.put(LOCATION_PROVINCE, position.getProvinceName());
            }
            if (!TextUtils.isEmpty(position.getAddress())) {
                params.put(LOCATION_ADDRESS, position.getAddress());
            }
        }
        params.put(OS, "a");
        // The map is handed to a new Thread, so validate returns before the request runs.
        // ACTION_VALIDATE is the code ApiResponseFactory matches to its login parser.
        new Thread(new ApiAsyncTask(context, ACTION_VALIDATE, listener, params)).start();
    }

    /**
     * 获取订单id
     *
     * @param payment_id        支付方式
     * @param payment_name      支付方式名称
     * @param money             金额
     */

    public static void getOrder(Context context, int actionId, ApiRequestListener listener, String orderId, String payment_id, String payment_name, double money, HashMap<String, String> extraParams) {
        // Starts from the shared device map, using the access token PrefUtil holds. money is
        // stored as a Double rather than as a string.
        HashMap<String, Object> params = generateDefaultParams(context, PrefUtil.getAccessToken(context));
        params.put(ORDER_ID, orderId);
        params.put(PAYMENT_ID, payment_id);
        params.put(PAYMENT_NAME, payment_name);
        params.put(MONEY, money);
        // The default is ACTION_GET_AIWANQQ_ORDER (15). Ids starting with "12" and any unmatched
        // id keep it, so they send action 16, ACTION_GET_CARRIER_ORDER.
        int action = ACTION_GET_AIWANQQ_ORDER;
        String channelId = BaseUtils.getCPID(context);
        if (channelId.startsWith("12")) {
            action = ACTION_GET_AIWANQQ_ORDER;
        } else if ("mmy_a".equals(channelId)) {
            // Worked example of the +1 below: "mmy_a" picks ACTION_VALIDATE (0) and sends 1,
            // ACTION_GET_MMY_ORDER. "oppo_a" picks 1 and sends 2, and "tyuc_a" picks 25 and sends
            // 26, ACTION_GET_UC_ORDER.
            action = ACTION_VALIDATE;
        } else if ("oppo_a".equals(channelId)) {
            action = ACTION_GET_MMY_ORDER;
        } else if ("360_a".equals(channelId) || "zl360_a".equals(channelId)) {
            // Only "360_a" and "zl360_a" match here, a smaller set than the 360 login group in
            // validate.
            action = ACTION_GET_CARRIER_ORDER;
        } else if ("sohu_a".equals(channelId)) {
            action = ACTION_GET_TUYOO_ORDER;
        } else if ("jinli_a".equals(channelId)) {
            action = ACTION_GET_SOHU_ORDER;
        } else if ("b1_a".equals(channelId) || "b3_a".equals(channelId) || "b2_a".equals(channelId) ||
                "b4_a".equals(channelId) || "jmsdbd91_a".equals(channelId) || "jmsdbddk_a".equals(channelId) || "jmsdbdzs_a".equals(channelId) ||
                "jmsdbdtb_a".equals(channelId) || "pldb1_a".equals(channelId) || "pldb3_a".equals(channelId) ||
                "pldb2_a".equals(channelId) || "pldb4_a".equals(channelId) || "pklb1_a".equals(channelId) || "pklb3_a".equals(channelId) ||
                "pklb2_a".equals(channelId) || "pklb4_a".equals(channelId) || "tkxb3_a".equals(channelId) || "tkxb1_a".equals(channelId) ||
                "tkxb2_a".equals(channelId) || "tkxb4_a".equals(channelId)) {
            action = ACTION_GET_JINLI_ORDER;
        } else if ("pldv_a".equals(channelId) || "jmsdvivo_a".equals(channelId) || "tkxv_a".equals(channelId)) {
            action = ACTION_GET_BAIDU_ORDER;
        } else if ("pldnba_a".equals(channelId)) {
            action = ACTION_GET_VIVO_ORDER;
        } else if ("q1_a".equals(channelId) || "q2_a".equals(channelId) || "q3_a".equals(channelId) ||
                "q4_a".equals(channelId) || "q5_a".equals(channelId)) {
            action = ACTION_GET_NUBIA_ORDER;
        } else if (channelId.startsWith("jmxsrcps")) {
            action = ACTION_GET_QQ_ORDER;
        } else if (channelId.equals("tyuc_a")) {
            action = ACTION_GET_IPAYNOW_ORDER;
        }

        // Extra entries are copied after the standard fields, so an extra key that equals one of
        // them, such as "oid", replaces the value set above.
        if (extraParams != null) {
            Iterator<Map.Entry<String, String>> iter = extraParams.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> item = iter.next();
                params.put(item.getKey(), item.getValue());
            }
        }

        // the request action is one past the value chosen above
        new Thread(new ApiAsyncTask(context, action + 1, listener, params)).start();
    }

    /**
     * 获取支付宝安全支付快
     *
     * @param orderId        订单ID
     * @param money        money
     * @param payment_name  payment_name
     * @param pay_desc  pay_desc
     */
    public static void getAliPayOrder(Context context, String accessToken, ApiRequestListener listener, String orderId,
                                      double money, String payment_name, String pay_desc, String channelId) {
        // Unlike getOrder, this takes the access token from the caller instead of from PrefUtil.
        HashMap<String, Object> params = generateDefaultParams(context, accessToken);
        // A non-empty channelId replaces the "cpid" value that generateDefaultParams filled from
        // BaseUtils.getCPID. A null or empty channelId keeps the device's own id.
        if (!TextUtils.isEmpty(channelId)) {
            params.put(CPID_PAY, channelId);
        }
        params.put(ORDER_ID, orderId);
        params.put(PAY_MONEY, money);
        params.put(PAY_NAME, payment_name);
        params.put(PAY_DESC, pay_desc);
        // type is sent as the Integer 2, and the action is always ACTION_GET_ALIPAY_ORDER (13),
        // with no channel-based choice.
        params.put(ALI_TYPE, 2);
        new Thread(new ApiAsyncTask(context, ACTION_GET_ALIPAY_ORDER, listener, params)).start();
    }

    /**
     * 获取默认的参数设置
     */
    private static HashMap<String, Object> generateDefaultParams(Context context, String accessToken) {

        // Called by getOrder and getAliPayOrder. It returns a new map on each call, so callers can
        // add or overwrite keys without affecting other requests. Note the channel id goes under
        // "cpid" here, not validate's "pid".
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put(CPID_PAY, BaseUtils.getCPID(context));
        params.put(DID, BaseUtils.getDid(context));
        params.put(CLIENT_ID, BaseUtils.getAppKey(context));
        params.put(MOBILE_BRAND, BaseUtils.getBrand());
        params.put(MOBILE_MODELS, BaseUtils.getModel());
        params.put(OS, "a");
        params.put(PAY_ACCESS_TOKEN, accessToken);

        return params;
    }
}
