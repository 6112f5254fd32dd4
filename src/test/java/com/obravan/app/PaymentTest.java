/*
 * Exercises the payment path Lua starts with ExBaseGame.pay or fastPay. A pay code is looked up
 * for the item, an order is fetched from GameServerStub, DKPlatform is asked to pay, and the
 * outcome is mapped to the string Lua's handle receives. A GATEWAY_SWITCH in the config puts a
 * BaiduConfirmDialog in front to pick a channel, until a paid channel is kept. Each test picks the
 * outcome by setting DKPlatform's next pay status, and reads the analytics events back from
 * UMGameAgent.recorded.
 */
package com.obravan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.duoku.platform.single.DKPlatform;
import com.obravan.GameTestBase;
import com.obravan.games.landlord.Landlord;
import com.obravan.payment.GWConstants;
import com.obravan.payment.OrderInfo;
import com.obravan.payment.gateway.BaiduConfirmDialog;
import com.obravan.sdk.common.codec.NumEncoding;
import com.obravan.stub.GameServerStub;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends GameTestBase {

    private static void pay(String orderId, double amount, String itemId, int handle) {
        // Only the order id, amount, item id and handle vary; the user id, name, item name and
        // token are fixed, which is why the events below show itemname=金币.
        ExBaseGame.pay(orderId, amount, "10001", "alice", "金币", "tok", itemId, handle);
    }

    private static BaiduConfirmDialog waitForDialog(int shown) throws InterruptedException {
        // Waits on the count of dialogs ever shown, so passing 2 waits for the second dialog
        // rather than finding an earlier one.
        waitFor("pay dialog " + shown, () -> ShadowDialog.getShownDialogs().size() == shown);
        return (BaiduConfirmDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void payIsUnpaidUnlessTheSdkSaysPaid() throws Exception {
        launch();
        pay("G100", 6.0, "lang101", 51);
        // With no status set the SDK does not report a payment, so Lua gets -1, yet the order, the
        // SDK call and both events still happen.
        assertEquals("-1", luaAnswer(51));
        // The SDK's user data is the server's order id packed by NumEncoding.CompressNumber, not
        // the game's G100.
        assertEquals(NumEncoding.CompressNumber(Long.parseLong(GameServerStub.lastOrderId())), DKPlatform.lastProps.userData);
        // Item lang101 maps to pay code 5001.
        assertEquals("5001", DKPlatform.lastProps.propsId);
        assertNull("switch off leaves the channel to the SDK", DKPlatform.lastPayChannel);
        assertTrue(UMGameAgent.recorded.contains("event payment_start {amount=6.0, cpid=b3_a, itemid=lang101, itemname=金币, paytype=35}"));
        // This unpaid outcome is recorded as result=3 in payment_end, and no pay record is
        // written.
        assertTrue(UMGameAgent.recorded.contains("event payment_end {amount=6.0, cpid=b3_a, itemid=lang101, itemname=金币, paytype=35, result=3}"));
        assertFalse(UMGameAgent.recorded.toString().contains("pay "));

        DKPlatform.setNextPayStatus(3010);
        pay("G101", 6.0, "lang101", 52);
        // A paid answer joins 1, the game order id, the item id and 35, the paytype seen in the
        // events.
        assertEquals("1,G101,lang101,35", luaAnswer(52));
        assertTrue(UMGameAgent.recorded.contains("pay 6.0 lang101 1 6.0 35"));
    }

    @Test
    public void noPayCodeOrRefusedOrderFails() throws Exception {
        launch();
        int sdkPays = DKPlatform.payCount;
        // lang999 has no pay code, so the pay fails before any order request is sent.
        pay("G102", 6.0, "lang999", 53);
        assertEquals("-1", luaAnswer(53));
        assertNull("no order request", GameServerStub.lastRequest("/getBaiduOrder"));

        // An amount of 0 still sends the order request, yet the unchanged payCount shows the
        // failure happens before the SDK is reached.
        pay("G103", 0, "lang101", 54);
        assertEquals("-1", luaAnswer(54));
        assertNotNull(GameServerStub.lastRequest("/getBaiduOrder"));
        assertEquals(sdkPays, DKPlatform.payCount);
    }

    @Test
    public void gatewaySwitchShowsDialogUntilAPaidChannelIsKept() throws Exception {
        JSONObject config = shippedConfig();
        config.getJSONObject("PAYMENT").put("SMS_PAYMENT", 1);
        // GATEWAY_SWITCH 1 on the first gateway turns the dialog on, and SMS_PAYMENT 1 allows its
        // SMS row; restartApp reruns startup so both settings take effect.
        config.getJSONObject("PAYMENT").getJSONArray("GATEWAYS").getJSONObject(0)
                .getJSONObject("CONFIG").put("GATEWAY_SWITCH", "1");
        restartApp(config);
        launch();

        pay("G199", 6.0, "lang102", 60);
        BaiduConfirmDialog dialog = waitForDialog(1);
        dialog.getCloseButton().performClick();
        // Closing the dialog answers -9, the same answer status 3012 gives below.
        assertEquals("closing the dialog cancels", "-9", luaAnswer(60));

        pay("G200", 6.0, "lang102", 61);
        dialog = waitForDialog(2);
        assertEquals("商品名称 ：金币", dialog.getItemTextView().getText().toString());
        assertEquals("支付金额 ：6.0", dialog.getAmountTextView().getText().toString());
        // An ordinary pay hides the SMS row, while the fastPay below shows it.
        assertEquals("SMS only for a fast pay", View.GONE, dialog.getSmsLayout().getVisibility());
        dialog.getWechatLayout().performClick();
        // Picking a row hands its channel to the SDK. The result is unpaid here, so Lua gets -1
        // and the dialog appears again next time.
        assertEquals("tencentmm", DKPlatform.lastPayChannel);
        assertEquals("-1", luaAnswer(61));

        ExBaseGame.fastPay("G201", 6.0, "10001", "alice", "金币", "tok", "lang102", 62);
        dialog = waitForDialog(3);
        assertEquals(View.VISIBLE, dialog.getSmsLayout().getVisibility());
        DKPlatform.setNextPayStatus(3010);
        dialog.getAlipayLayout().performClick();
        assertEquals("alipay", DKPlatform.lastPayChannel);
        // Paying through alipay is the paid channel that the dialog keeps.
        assertEquals("1,G201,lang102,35", luaAnswer(62));

        // Cleared so the assert below proves the kept channel is passed again, not left over from
        // before.
        DKPlatform.lastPayChannel = null;
        pay("G202", 6.0, "lang102", 63);
        assertEquals("-1", luaAnswer(63));
        assertEquals("alipay", DKPlatform.lastPayChannel);
        // Still three dialogs: once a channel has paid, the pay goes straight to the SDK on that
        // channel.
        assertEquals("no dialog after a paid alipay order", 3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void paymentResultsMapToLua() throws Exception {
        Landlord game = launch();
        DKPlatform.setNextPayStatus(3012);
        pay("G300", 6.0, "lang101", 71);
        // Status 3012 gives -9 and 3014 gives -3, while 3010 gave the paid line above.
        assertEquals("-9", luaAnswer(71));
        DKPlatform.setNextPayStatus(3014);
        pay("G301", 6.0, "lang101", 72);
        assertEquals("-3", luaAnswer(72));

        OrderInfo order = new OrderInfo();
        order.orderId = "G302";
        // LuaCallback is set directly because the callback below is invoked without a pay call.
        game.LuaCallback = 73;
        // An expired session shows a toast, asks Lua to log in again through forceRelogin and
        // keeps the order in orderAfterLogin, while handle 73 gets nothing.
        game.onPaymentCallback(GWConstants.SESSION_EXPIRED, GWConstants.GW_BAIDU, order);
        idle();
        assertEquals("用户登录信息已过期，请重新登录。", ShadowToast.getTextOfLatestToast());
        assertTrue(Cocos2dxLuaJavaBridge.sent.contains("forceRelogin:"));
        assertSame(order, game.orderAfterLogin);
        assertFalse(Cocos2dxLuaJavaBridge.sent.toString().contains("73:"));
    }

    @Test
    public void payQueriesFollowGatewaysAndConfig() throws Exception {
        launch();
        // With the shipped gateways the confirm mode is 2, online payment is on and SMS payment is
        // off.
        assertEquals(2, ExBaseGame.getPayConfirmMode());
        assertEquals(1, ExBaseGame.isOnlinePaymentSupported());
        assertEquals(0, ExBaseGame.isSmsPaymentSupported());

        JSONObject config = shippedConfig();
        config.getJSONObject("PAYMENT").remove("GATEWAYS");
        // Without GATEWAYS the mode is 0, online payment is off, and every pay fails with -1.
        restartApp(config);
        launch();
        assertEquals(0, ExBaseGame.getPayConfirmMode());
        assertEquals(0, ExBaseGame.isOnlinePaymentSupported());
        pay("G400", 6.0, "lang101", 81);
        assertEquals("no gateway can pay", "-1", luaAnswer(81));
    }
}
