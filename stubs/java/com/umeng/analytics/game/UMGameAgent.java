/*
 * Every entry point funnels into record, which appends each argument after a space; a Map argument
 * is first copied into a TreeMap, so its keys print sorted, e.g. {b=2, a=1} is recorded as {a=1,
 * b=2}.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for UMeng's game analytics SDK (outside code): it sends nothing, and records each call
 * it is told as one line, "name arg1 arg2 ...", in the order told.
 */
public class UMGameAgent {

    public static final List<String> recorded = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String name, Object... args) {
        StringBuilder line = new StringBuilder(name);
        for (Object arg : args) {
            line.append(' ').append(arg instanceof Map ? new TreeMap<Object, Object>((Map<?, ?>) arg) : arg);
        }
        Log.d("UMGameAgent", line.toString());
        recorded.add(line.toString());
    }

    public static void startWithConfigure(MobclickAgent.UMAnalyticsConfig config) {
        record("start", config.appKey, config.channelId);
    }

    public static void setDebugMode(boolean debug) {
        record("debug", debug);
    }

    public static void init(Context context) {
        record("init");
    }

    public static void onResume(Context context) {
        record("resume");
    }

    public static void onPause(Context context) {
        record("pause");
    }

    public static void onEvent(Context context, String eventId) {
        record("event", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event", eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record("event", eventId, map);
    }

    public static void bonus(String item, int number, double price, int trigger) {
        record("bonus", item, number, price, trigger);
    }

    public static void use(String item, int number, double price) {
        record("use", item, number, price);
    }

    public static void buy(String item, int number, double price) {
        record("buy", item, number, price);
    }

    public static void startLevel(String level) {
        record("startLevel", level);
    }

    public static void finishLevel(String level) {
        record("finishLevel", level);
    }

    public static void failLevel(String level) {
        record("failLevel", level);
    }

    public static void reportError(Context context, String error) {
        record("error", error);
    }

    public static void onProfileSignIn(String id) {
        record("signIn", id);
    }

    public static void onProfileSignOff() {
        record("signOff");
    }

    public static void pay(double money, String item, int number, double price, int source) {
        record("pay", money, item, number, price, source);
    }
}
