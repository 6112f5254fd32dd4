/*
 * Only thirdPay can change after construction.
 */
package com.duoku.platform.single.item;

/**
 * Stand-in for the Baidu pay SDK's item to pay for, as the gateway fills it.
 */
public class GamePropsInfo {

    public final String propsId;
    public final String price;
    public final String title;
    public final String userData;
    public String thirdPay = null;

    public GamePropsInfo(String propsId, String price, String title, String userData) {
        this.propsId = propsId;
        this.price = price;
        this.title = title;
        this.userData = userData;
    }

    public void setThirdPay(String thirdPay) {
        this.thirdPay = thirdPay;
    }
}
