/*
 * Static, so the flag is shared process-wide.
 */
package com.duoku.platform.single.item;

/**
 * Stand-in for the Baidu pay SDK's card game switch; it only keeps the flag.
 */
public class DKCMMdoData {

    public static boolean cardgameFlag = false;

    public static void setCardgameFlag(boolean flag) {
        cardgameFlag = flag;
    }
}
