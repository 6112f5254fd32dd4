/*
 * Collects string constants: keys for server parameters such as the result code, tokens, data,
 * order number, payment and user fields, then channel ID prefixes and full channel IDs. Interface
 * fields are implicitly public, static and final, so an implementing class can use them
 * unqualified. As compile-time constants their values are copied into each class that reads them,
 * so a changed value takes effect there only after that class is recompiled.
 */
package com.obravan.sdk.common.utils;

/**
 * SDK服务器参数
 */
public interface BaseConstant {
    /**
     * result_code，SDK错误码
     */
    public static final String RESULT_CODE = "rc";

    /**
     * access_token
     */
    public static final String ACCESSTOKEN = "access_token";

    /**
     * refresh_token
     */
    public static final String REFRESHTOKEN = "refresh_token";

    /**
     * data
     */
    public static final String DATA = "data";

    public static final String GAME_CONFIG = "config";

    /**
     * 订单号
     */
    public static final String ORDERNO = "oid";

    /**
     * 支付宝参数
     */
    public static final String ALIPAY_PARAM = "ap";

    /**
     * QQ订单的Token
     */
    public static final String QQ_MIDAS_TOKEN = "token";

    /**
     * QQ米大师订单参数
     */
    public static final String QQ_MIDAS_URL_PARAM = "url_params";

    public static final String USERNAME = "u";

    public static final String UID = "uid";

    public static final String IS_REG = "isreg";

    /**
     * 第三方来源ID
     */
    public static final String THIRD_UID = "t_uid";

    /**
     * 第三方来源用户名
     */
    public static final String THIRD_UNAME = "t_uname";

    /**
     * 第三方来源头像
     */
    public static final String THIRD_UAVATAR = "t_uavatar";

    /**
     * The three numeric prefixes are two-digit strings, and none of the full channel IDs below
     * begin with the digit 1, so these never overlap with the "_a" IDs.
     */
    public static final String BASE_CHANNEL_PREFIX = "18";
    public static final String EGAME_CHANNEL_PREFIX = "13";
    public static final String WO_CHANNEL_PREFIX = "12";
    /**
     * These prefixes have no "_a" ending, and no full ID listed here starts with any of them; for
     * example the Tianyi IDs begin "ty" but none begin "tyc", and the TKX IDs begin "tkx" but none
     * begin "tkxc".
     */
    public static final String JM_CPS_XSR_CHANNEL_PREFIX = "jmxsrcps";
    public static final String TIANYI_CPS_CHANNEL_ID_PREFIX = "tyc";
    /**
     * Despite its _PREFIX name, this value ends in "_a" like the full IDs below, so it has the
     * same shape as a complete channel ID.
     */
    public static final String TIANYI_KX_XLJ_CHANNEL_ID_PREFIX = "tkxxlj_a";
    public static final String TIANYI_KX_CPS_CHANNEL_ID_PREFIX = "tkxc";

    /**
     * Full channel IDs follow; each value is lowercase letters or digits ending in "_a", and most
     * groups share a leading tag such as "tkx", "jmsd", "pld", "pkl", "ty" or "q".
     */
    public static final String HM_QUICK_CHANNEL_ID = "hmq_a";
    public static final String TKX_QH360_CHANNEL_ID = "tkx360_a";
    /**
     * The digit after "b" in the Baidu IDs does not mean the same sub-channel in every group: DK
     * is "tkxb1_a" here but "pldb3_a", "pklb3_a" and "b3_a" elsewhere, and 91 is "tkxb3_a" here
     * but uses "b1" in the other groups, so look each ID up rather than deriving it.
     */
    public static final String TKX_BAIDU_DK_CHANNEL_ID = "tkxb1_a";
    public static final String TKX_BAIDU_TB_CHANNEL_ID = "tkxb4_a";
    public static final String TKX_BAIDU_91_CHANNEL_ID = "tkxb3_a";
    public static final String TKX_BAIDU_BY_CHANNEL_ID = "tkxb2_a";
    public static final String TKX_PYW_CHANNEL_ID = "tkxpyw_a";
    public static final String TKX_2345_CHANNEL_ID = "tkx2345_a";
    public static final String TKX_HUAWEI_CHANNEL_ID = "tkxhw_a";
    public static final String TKX_VIVO_CHANNEL_ID = "tkxv_a";
    public static final String JMSD360_CHANNEL_ID = "jmsd360_a";
    public static final String JMSD_COOLPAD_CHANNEL_ID = "jmsdkp_a";
    public static final String JM360_CHANNEL_ID = "jm360_a";
    public static final String ZL360_CHANNEL_ID = "zl360_a";
    /**
     * The JMSD Baidu IDs spell out the sub-channel ("bddk", "bdtb", "bd91", "bdzs") instead of
     * using a digit, and include a ZS entry but no BY entry, unlike the other Baidu groups.
     */
    public static final String JMSD_BAIDU_DK_CHANNEL_ID = "jmsdbddk_a";
    public static final String JMSD_BAIDU_TB_CHANNEL_ID = "jmsdbdtb_a";
    public static final String JMSD_BAIDU_91_CHANNEL_ID = "jmsdbd91_a";
    public static final String JMSD_BAIDU_ZS_CHANNEL_ID = "jmsdbdzs_a";
    public static final String JMSD_HUAWEI_CHANNEL_ID = "jmsdhw_a";
    public static final String JMSD_OPPO_CHANNEL_ID = "jmsdoppo_a";
    public static final String JMSD_MT1_CHANNEL_ID = "jmsdmt1_a";
    public static final String JMSD_MT2_CHANNEL_ID = "jmsdmt2_a";
    public static final String JMSD_MI_CHANNEL_ID = "jmsdmi_a";
    public static final String JMSD_VIVO_CHANNEL_ID = "jmsdvivo_a";
    public static final String JMSD_MP_CHANNEL_ID = "jmsdmp_a";
    public static final String JM_WIFIKEY_CHANNEL_ID = "jmsdwfk_a";
    public static final String JM_WACGGAME_CHANNEL_ID = "jmsdgm_a";
    public static final String JM_PAPA_CHANNEL_ID = "jmpapa_a";
    public static final String NGH_KUAIYA_CHANNEL_ID = "nghky_a";
    public static final String JMDJS_WY_CHANNEL_ID = "jmdjswy_a";
    public static final String LSDDZ_CHANNEL_ID = "lsddz_a";
    public static final String LS_CHANNEL_ID = "ls_a";
    public static final String TUYOO_CHANNEL_ID = "tuyoo_a";
    public static final String TIANYI_WDJ_CHANNEL_ID = "tywdj_a";
    public static final String TIANYI_UC_CHANNEL_ID = "tyuc_a";
    public static final String TIANYI_MEIZU_CHANNEL_ID = "tymz_a";
    /**
     * The five QQ IDs run q1_a to q5_a in declaration order; the number is the only part that
     * tells them apart.
     */
    public static final String QQ_YYB_CHANNEL_ID = "q1_a";
    public static final String QQ_APPMARKET_CHANNEL_ID = "q2_a";
    public static final String QQ_GAMECENTER_CHANNEL_ID = "q3_a";
    public static final String QQ_BROWSER_CHANNEL_ID = "q4_a";
    public static final String QQ_GJ_CHANNEL_ID = "q5_a";

    public static final String PDJ_AYX_CHANNEL_ID = "pdjayx_a";
    public static final String PYW_CHANNEL_ID = "pyw_a";
    public static final String M4399_CHANNEL_ID = "4399_a";
    public static final String KUWO_CHANNEL_ID = "kuwo_a";
    public static final String YY_CHANNEL_ID = "wh_a";
    public static final String MMY_CHANNEL_ID = "mmy_a";
    public static final String PLD_WDJ_CHANNEL_ID = "pldw_a";
    public static final String PLD_MI_CHANNEL_ID = "pldmi_a";
    public static final String MI_CHANNEL_ID = "miol_a";
    public static final String QH360_CHANNEL_ID = "360_a";
    public static final String HUAWEI_CHANNEL_ID = "hw_a";
    public static final String OPPO_CHANNEL_ID = "oppo_a";
    public static final String PLD_DT_CHANNEL_ID = "plddt_a";
    public static final String PLD_LT_CHANNEL_ID = "pldlt_a";
    public static final String PLD_LENOVO_CHANNEL_ID = "pldlx_a";
    public static final String LENOVO_CHANNEL_ID = "lx_a";
    public static final String PLD_VIVO_CHANNEL_ID = "pldv_a";
    public static final String PLD_NUBIA_CHANNEL_ID = "pldnba_a";
    public static final String PLD_TCL_CHANNEL_ID = "pldtcl_a";
    public static final String PLD_HTC_CHANNEL_ID = "pldhtc_a";
    public static final String PLD_HUAWEI_CHANNEL_ID = "pldhw_a";
    public static final String PLD_PYW_CHANNEL_ID = "pldpyw_a";
    public static final String PLD_BSJ_CHANNEL_ID = "pldbsj_a";
    public static final String PLD_BAIDU_DK_CHANNEL_ID = "pldb3_a";
    public static final String PLD_BAIDU_TB_CHANNEL_ID = "pldb4_a";
    public static final String PLD_BAIDU_91_CHANNEL_ID = "pldb1_a";
    public static final String PLD_BAIDU_BY_CHANNEL_ID = "pldb2_a";

    public static final String PKL_BAIDU_TB_CHANNEL_ID = "pklb4_a";
    public static final String PKL_BAIDU_BY_CHANNEL_ID = "pklb2_a";
    public static final String PKL_BAIDU_DK_CHANNEL_ID = "pklb3_a";
    public static final String PKL_BAIDU_91_CHANNEL_ID = "pklb1_a";

    public static final String TY_KUGOU_CHANNEL_ID = "tykg_a";
    /**
     * The two OPPO IDs differ only in their leading tag, "pld" versus "pkl", the same tags used by
     * the PLD and PKL Baidu groups above.
     */
    public static final String OPPO_PLD_HL_CHANNEL_ID = "pldo_a";
    public static final String OPPO_PLD_KL_CHANNEL_ID = "pklo_a";// 卡乐

    public static final String TY_QN_CHANNEL_ID = "tyqn_a";
    public static final String TY_KUYU_CHANNEL_ID = "tyky_a";
    public static final String TY_HUAWEI_CHANNEL_ID = "tyhw_a";
    public static final String YC_MI_CHANNEL_ID = "ycmi_a";
    public static final String BAIDUONLINE_CHANNEL_ID = "bdo_a";// 百度网游渠道
    public static final String TENCENT_CHANNEL_ID = "tx_a";// 腾讯渠道
    public static final String JINLI_CHANNEL_ID = "jinli_a";// 金立
    public static final String SOHU_CHANNEL_ID = "sohu_a";// 搜狐
    public static final String SS_CHANNEL_ID = "ss_a";
    public static final String TY_JS_CHANNEL_ID = "tyjs_a";
    public static final String BAIDU_TB_CHANNEL_ID = "b4_a";// 百度贴吧渠道
    public static final String BAIDU_BY_CHANNEL_ID = "b2_a";// 百度百游渠道
    public static final String BAIDU_DK_CHANNEL_ID = "b3_a";// 百度多酷渠道
    public static final String BAIDU_91_CHANNEL_ID = "b1_a";// 百度91渠道
}
