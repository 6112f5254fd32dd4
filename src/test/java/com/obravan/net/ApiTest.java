/*
 * Tests the request layer: the location that Lua reads and login sends, and Api's order calls with
 * their answers. Api answers on other threads through ApiRequestListener, so Answers queues each
 * answer and the test blocks on the queue. The location comes from Robolectric's LocationManager
 * shadow and from PlaceLookup standing in for Geocoder.
 */
package com.obravan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.obravan.GameTestBase;
import com.obravan.app.ExBaseGame;
import com.obravan.app.GameActivity;
import com.obravan.games.landlord.Landlord;
import com.obravan.sdk.common.net.ApiRequestListener;
import com.obravan.stub.GameServerStub;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class ApiTest extends GameTestBase {

    /** Hands each answer over as "ok" and the result map, or "error" and the code. */
    private static class Answers implements ApiRequestListener {
        /**
         * add throws when the queue is full instead of waiting, so no test may leave more than
         * four answers unread.
         */
        final BlockingQueue<Object[]> answers = new ArrayBlockingQueue<Object[]>(4);

        public boolean onSuccess(int method, Object result) {
            // add returns true or throws, so the listener always reports the answer as handled.
            return answers.add(new Object[] {"ok", method, result});
        }

        public boolean onError(int method, int statusCode) {
            return answers.add(new Object[] {"error", method, statusCode});
        }

        Object[] next() throws InterruptedException {
            // Ten seconds covers a request thread's round trip; a null means no answer arrived,
            // and the test fails with "no answer".
            Object[] answer = answers.poll(10, TimeUnit.SECONDS);
            assertTrue("no answer", answer != null);
            return answer;
        }
    }

    /** Robolectric's Geocoder answers per instance; this one answers every instance alike. */
    @Implements(Geocoder.class)
    public static class PlaceLookup {
        /**
         * Static, so one setting reaches whatever Geocoder GEOUtils creates; empty by default, so
         * lookups find no place.
         */
        static List<Address> places = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return places;
        }
    }

    @Test
    @Config(shadows = PlaceLookup.class)
    public void locationGoesToLuaAndLogin() throws Exception {
        Landlord game = launch();
        // No fix is known yet, so the location is an empty string and the login carries no l_
        // fields.
        assertEquals("", GameActivity.getUserLocation());
        ExBaseGame.login("m1", "carol", "pw", 0, 1);
        luaAnswer(1);
        assertFalse(GameServerStub.lastRequest("/validate").containsKey("l_t"));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // A current time makes this fix the newest, and GEOUtils keeps the newest one.
        fix.setTime(System.currentTimeMillis());
        shadowOf(game.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address place = new Address(Locale.CHINA);
        place.setLocality("北京");
        place.setAdminArea("北京市");
        // An all-digit postal code, so GEOUtils turns it into cityCode 100000, which login sends
        // as l_cc.
        place.setPostalCode("100000");
        place.setAddressLine(0, "北京市东城区");
        PlaceLookup.places = Collections.singletonList(place);

        JSONObject location = new JSONObject(GameActivity.getUserLocation());
        // Type 1 is GEO_TYPE_GPS, because the fix came from the GPS provider.
        assertEquals(1, location.getInt("type"));
        assertEquals(39.9, location.getDouble("latitude"), 1e-9);
        assertEquals("北京", location.getString("city"));

        ExBaseGame.login("m1", "carol", "pw", 0, 2);
        luaAnswer(2);
        Map<String, String> sent = GameServerStub.lastRequest("/validate");
        // Once a fix exists, login adds it under l_ keys, with the numbers sent as text.
        assertEquals("1", sent.get("l_t"));
        assertEquals("39.9", sent.get("l_la"));
        assertEquals("116.4", sent.get("l_lo"));
        assertEquals("100000", sent.get("l_cc"));
        assertEquals("北京", sent.get("l_cn"));
        assertEquals("北京市", sent.get("l_pn"));
    }

    @Test
    public void getOrderFollowsChannelAndExtraParams() throws Exception {
        Landlord game = launch();
        Answers answers = new Answers();
        HashMap<String, String> extra = new HashMap<String, String>();
        extra.put("p", "8.0");
        extra.put("carrier", "35");
        // Channel 0 and the extra params p and carrier are sent with the order, and the reply
        // carries the server's own numeric oid.
        Api.getOrder(game, 0, answers, "G1", "101", "金币", 6.0, extra);

        Object[] answer = answers.next();
        assertEquals("ok", answer[0]);
        assertEquals(Api.ACTION_GET_BAIDU_ORDER, answer[1]);
        String oid = (String) ((Map<?, ?>) answer[2]).get("oid");
        assertTrue(oid, oid.matches("\\d+"));
        Map<String, String> sent = GameServerStub.lastRequest("/getBaiduOrder");
        assertEquals("8.0", sent.get("p"));
        assertEquals("35", sent.get("carrier"));
        // cpid is added from the channel meta-data, and the oid sent is the game order id; the oid
        // in the reply is the server's own.
        assertEquals("b3_a", sent.get("cpid"));
        assertEquals("G1", sent.get("oid"));

        // An empty game order id is refused with RC_BAD_ORDER, which arrives through onError.
        Api.getOrder(game, 0, answers, "", "101", "金币", 6.0, null);
        answer = answers.next();
        assertEquals("error", answer[0]);
        assertEquals(GameServerStub.RC_BAD_ORDER, answer[2]);
    }

    @Test
    public void aliPayOrderGivesOidAndPayString() throws Exception {
        Landlord game = launch();
        Answers answers = new Answers();
        Api.getAliPayOrder(game, "tok1", answers, "G2", 3.0, "金币", "30 金币", "pldb3_a");

        Object[] answer = answers.next();
        assertEquals("ok", answer[0]);
        Map<?, ?> result = (Map<?, ?>) answer[2];
        // The pay string embeds the server's oid as out_trade_no.
        assertTrue(((String) result.get("ap")).contains("out_trade_no=" + result.get("oid")));
        Map<String, String> sent = GameServerStub.lastRequest("/getAliPayOrder");
        assertEquals("pldb3_a", sent.get("cpid"));
        assertEquals("tok1", sent.get("at"));
        // type 2 is added inside getAliPayOrder, while the cpid is the one passed in.
        assertEquals("2", sent.get("type"));

        // A null token, zero amount and null cpid still produce an answer, an error, and the
        // request goes out with no at parameter.
        Api.getAliPayOrder(game, null, answers, "G3", 0, "金币", "", null);
        assertEquals("error", answers.next()[0]);
        assertNull(GameServerStub.lastRequest("/getAliPayOrder").get("at"));
    }
}
