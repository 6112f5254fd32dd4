/*
 * Each call returns 0 without running Lua; released holds the handles that AppStart polls to tell
 * that a callback has been answered.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the cocos2d-x engine's Lua bridge (the engine is not rebuilt here). There are no
 * Lua scripts: it logs and keeps what Java sent to Lua, so a run can read it.
 */
public class Cocos2dxLuaJavaBridge {

    /** "handle:value" for a Lua function, "name:value" for a global one, in the order sent. */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    public static final List<Integer> released = Collections.synchronizedList(new ArrayList<Integer>());

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.d("Lua", "function " + luaFunctionId + " <= " + value);
        sent.add(luaFunctionId + ":" + value);
        return 0;
    }

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.d("Lua", "global " + luaFunctionName + " <= " + value);
        sent.add(luaFunctionName + ":" + value);
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        released.add(luaFunctionId);
        return 0;
    }
}
