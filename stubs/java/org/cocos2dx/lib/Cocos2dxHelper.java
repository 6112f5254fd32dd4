/*
 * Ends its own process by pid.
 */
package org.cocos2dx.lib;

/**
 * Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt here).
 */
public class Cocos2dxHelper {

    public static void terminateProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
