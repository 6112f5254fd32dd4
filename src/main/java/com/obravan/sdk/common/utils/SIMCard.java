/*
 * A plain holder for a SIM's IMSI and ICCID and the device's IMEI. Every value starts null, stays
 * null until its setter is called, and is stored without any check.
 */
package com.obravan.sdk.common.utils;

public class SIMCard
{
    private String mIMSI  = null;
    private String mICCID = null;
    private String mIMEI  = null;

    public String getIMSI()
    {
        return mIMSI;
    }

    public void setIMSI(String imsi)
    {
        mIMSI = imsi;
    }

    public String getICCID()
    {
        return mICCID;
    }

    public void setICCID(String iccid)
    {
        mICCID = iccid;
    }

    public String getIMEI()
    {
        return mIMEI;
    }

    public void setIMEI(String imei)
    {
        mIMEI = imei;
    }
}
