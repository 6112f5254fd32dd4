/*
 * Integer codes shared across the payment code. The result codes SUCCESS to PROCESSING and UNKNOWN
 * are what gateways report through IPaymentCallback.onFinished; BaiduGateway, for example, sends
 * SUCCESS, CANCEL, FAIL or UNKNOWN. The GW_ IDs are what each gateway returns from getID, and that
 * ID travels as the second argument of every onFinished call. Gateways are told apart by comparing
 * these values with ==, so each ID must stay unique. The declaration order means nothing.
 */
package com.obravan.payment;

public class GWConstants {

    /**
     * Known outcomes use 1 to 5. UNKNOWN is -3, outside that range; BaiduGateway sends it when the
     * pay center is closed, which keeps that case apart from an explicit CANCEL.
     */
    public static final int SUCCESS             = 1;
    public static final int CANCEL              = 2;
    public static final int FAIL                = 3;
    public static final int SESSION_EXPIRED     = 4;
    public static final int PROCESSING          = 5;

    public static final int UNKNOWN             = -3;

    // 支付网关ID
    public static final int GW_YDMM             = 1;    // 移动MM网关ID
    public static final int GW_WO               = 2;    // 联通沃网关ID
    public static final int GW_EGAME            = 3;    // 电信E游虚拟网关ID
    public static final int GW_OURGAME          = 4;    // 电信爱游戏通用网关ID
    public static final int GW_TUYOO            = 5;    // 途游网关ID
    public static final int GW_SKY              = 6;    // 电信天翼网关ID
    public static final int GW_OURGAME_SMS      = 7;    // 短代版电信爱游戏网关ID
    public static final int GW_YDBASE           = 8;    // 移动MM基地网关ID

    /**
     * GW_ALIPAY (9) and GW_WEIXIN (21) double as the channel values BaiduGateway stores in
     * SharedPreferences after a success. If either number changes, a value saved earlier no longer
     * matches on the next payment and the choice dialog is shown instead.
     */
    public static final int GW_ALIPAY           = 9;    // 支付宝网关ID
    public static final int GW_UMPAY            = 11;   // U付网关ID
    public static final int GW_JIHUI            = 12;   // 极汇网关ID
    public static final int GW_UEPAY            = 13;   // U易付网关ID

    public static final int GW_WEIXIN           = 21;   // 微信网关ID
    public static final int GW_ALIWEXIN         = 22;   // 支付宝微信聚合网关ID
    public static final int GW_SWIFT            = 23;   // Swift网关ID

    public static final int GW_JINLI            = 31;   // 金立网关ID
    public static final int GW_MI               = 32;   // 小米网关ID
    public static final int GW_HUAWEI           = 33;   // 华为网关ID
    /**
     * BaiduGateway.getID returns this value, so 35 goes out both as the "carrier" order parameter
     * and in every result it reports.
     */
    public static final int GW_BAIDU            = 35;   // 百度网关ID
    public static final int GW_QH360            = 36;   // 360网关ID
    public static final int GW_OPPO             = 37;   // OPPO网关ID
    public static final int GW_LENOVO           = 38;   // 联想网关ID
    public static final int GW_IPAY             = 39;   // IPAY网关ID

    /**
     * 50 is declared after 51, and further down 88, 81, 89 and 90 also sit out of order. Several
     * values in the range are not used by any constant here, for example 10, 34 and 54. When
     * adding an ID, check the whole list for duplicates rather than only the neighbouring lines.
     */
    public static final int GW_4399             = 51;   // 4399网关ID
    public static final int GW_KUGOU            = 50;   // 酷狗网关ID
    public static final int GW_TIANYI           = 52;   // 天翼网关ID
    public static final int GW_COOLPAD          = 53;   // 酷派网关ID
    public static final int GW_LENOVO_PAY       = 55;   // LENOVO PAY
    public static final int GW_OPPO_SINGLE      = 56;   // OPPO Single网关ID
    public static final int GW_ZHUOYI           = 57;   // 卓易网关ID
    public static final int GW_WANDOUJIA        = 58;   // 豌豆荚网关ID
    public static final int GW_MEIZU            = 59;   // 魅族网关ID
    public static final int GW_UC               = 60;   // UC网关ID
    public static final int GW_VIVO             = 61;   // vivo网关ID
    public static final int GW_YYH              = 62;   // 应用汇网关ID
    public static final int GW_LESHI            = 63;   // 乐视网关ID
    public static final int GW_UCSINGLE         = 64;   // UC单机网关ID
    public static final int GW_DANGLE           = 65;   // 当乐游戏网关ID
    public static final int GW_MEIZU_OFFLINE    = 66;   // 魅族单机网关ID
    public static final int GW_YOUKU_OFFLINE    = 67;   // 优酷单机网关ID
    public static final int GW_PYW              = 68;   // PYW网关ID
    public static final int GW_ZWMOBI           = 69;   // ZWMOBI网关ID
    public static final int GW_JIMMEY           = 70;   // JIMMEY网关ID
    public static final int GW_BENSHOUJI        = 71;   // 奔手机游戏网关ID
    public static final int GW_LITIAN           = 72;   // 力天游戏网关ID
    public static final int GW_DATU             = 73;   // 大图游戏网关ID
    public static final int GW_NUBIA            = 74;   // 努比亚游戏网关ID
    public static final int GW_QQ               = 75;   // QQ平台网关ID
    public static final int GW_KUAIYA           = 76;   // 快鸭游戏网关ID
    public static final int GW_QUICK            = 77;   // Quick网关ID
    public static final int GW_SAMSUNG          = 78;   // 三星网关ID
    public static final int GW_PAPA             = 79;   // PAPA网关ID
    public static final int GW_IPAYNOW          = 80;   // IPayNow网关ID
    public static final int GW_OACGGAME         = 82;   // OACG网关ID
    public static final int GW_MOPOTEPAY        = 83;   // Mopote网关ID

    public static final int GW_HTC              = 84;   // HTC网关ID
    public static final int GW_DREAMPAY         = 85;   // DreamPay网关ID
    public static final int GW_DNPAY            = 86;   // DNPay网关ID
    public static final int GW_AYX              = 87;   // 爱游戏网关ID
    public static final int GW_MT               = 89;   // MT网关ID
    public static final int GW_WY               = 90;   // WY网关ID

    /**
     * TCL and WIFIKEY come after the 84–90 group, but 81 sits just below 82 and 88 lies between 87
     * and 89, so the numbering runs through both groups.
     */
    public static final int GW_TCL              = 88;   // TCL网关ID
    public static final int GW_WIFIKEY          = 81;   // WIFIKEY网关ID

}
