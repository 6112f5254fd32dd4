package com.obravan.net;

public class Hosts {

    /**
     * These fields are public and not final, so any code can repoint them at runtime. Only
     * API_SERVER and PAY_SERVER feed the URL table in this class, and only until the table is
     * first built.
     */
    public static String API_SERVER                 = "api.game-vendor.example";                 // UCenter服务器域名
    public static String PAY_SERVER                 = "pay.game-vendor.example";                 // 支付服务器域名
    public static String AVATAR_UPLOAD_URL          = "http://upload.ddz.game-vendor.example/avatar";         // 头像上传Url

    public static String GAME_SERVER                = "game.ddz.game-vendor.example";            // 游戏服务器域名

    public static String GAMESERVER_UNI             = "unigame.ddz.game-vendor.example";         // 游戏服务器联通
    public static String GAMESERVER_TEL             = "telgame.ddz.game-vendor.example";         // 游戏服务器电信

    public static String PATCH_SERVER               = "patch.ddz.game-vendor.example";           // 补丁管理服务器域名
    public static String PATCH_SERVER_UNI           = "uni.ddz.game-vendor.example";             // 补丁管理服务器联通
    public static String PATCH_SERVER_TEL           = "tel.ddz.game-vendor.example";             // 补丁管理服务器电信

    /**
     * Stays null until the first getApiUrls call. It is package-private, so other classes in this
     * package can read or replace it.
     */
    static String[] API_URLS = null;

    /**
     * The index selects an entry according to the numbered comments in initUrls: 0 gives the
     * validate URL on the API host, and 13 gives getAliPayOrder on the pay host. An index outside
     * 0..26 throws ArrayIndexOutOfBoundsException. The null check and the fill are not
     * synchronized, so two first calls on different threads may each build an array; both arrays
     * have the same contents.
     */
    public static String getApiUrls(int index) {
        if(API_URLS == null) {
            initUrls();
        }

        return API_URLS[index];
    }

    private static void initUrls() {
        String API_UCENTER_HOST = "http://" + API_SERVER + "/";
        String API_PAY_HOST = "http://" + PAY_SERVER + "/";

        API_URLS = new String[]{
                API_UCENTER_HOST + "validate",                  // 0. Uid校验
                API_PAY_HOST     + "getMmyOrder",               // 1. 移动基地订单号
                API_PAY_HOST     + "getKekeOrder",              // 2. 移动MM订单号
                API_PAY_HOST     + "getSkyOrder",               // 3. 天翼空间订单号
                API_PAY_HOST     + "getPopOrder",               // 4. 泡椒订单号
                API_PAY_HOST     + "getPadaOrder",              // 5. 帕达订单号
                API_PAY_HOST     + "getEluOrder",               // 6. 易乐XMP订单号
                API_PAY_HOST     + "getLetvOrder",              // 7. 乐视订单号
                API_PAY_HOST     + "getMmOrder",                // 8. 电信MM订单号
                API_PAY_HOST     + "getWipayOrder",             // 9. WiPay订单号
                API_PAY_HOST     + "getDdydjdOrder",            // 10. 当贷移动基地订单号
                API_PAY_HOST     + "getDdMmOrder",              // 11. 当贷MM订单号
                API_PAY_HOST     + "getDdDxayxOrder",           // 12. 当贷电信爱游戏订单号
                API_PAY_HOST     + "getAliPayOrder",            // 13. 支付宝订单号
                API_PAY_HOST     + "getUpayOrder",              // 14. U付订单号
                API_PAY_HOST     + "getAiWanQQOrder",           // 15. 爱玩Q点订单号
                API_PAY_HOST     + "getCarrierOrder",           // 16. 运营商SDK订单号
                API_PAY_HOST     + "getQH360Order",             // 17. 360订单号
                API_PAY_HOST     + "getTuyooOrder",             // 18. 途游订单号
                API_PAY_HOST     + "getSOHUOrder",              // 19. 搜狐订单号
                API_PAY_HOST     + "getJINLIOrder",             // 20. 金立订单号
                API_PAY_HOST     + "getBaiduOrder",             // 21. 百度订单号
                API_PAY_HOST     + "getVivoOrder",              // 22. vivo订单号
                API_PAY_HOST     + "getNubiaOrder",             // 23. nubia订单号
                API_PAY_HOST     + "getQQOrder",                // 24. QQ平台订单号
                API_PAY_HOST     + "getIPayNowOrder",           // 25. IPayNow订单号
                API_PAY_HOST     + "getUCOrder",                // 26. UC订单号
        };
    }
}
