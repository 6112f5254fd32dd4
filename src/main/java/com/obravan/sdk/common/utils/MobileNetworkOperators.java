package com.obravan.sdk.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public class MobileNetworkOperators
{

    public static final int Carrier_Unknown = 0; // 未知的移动运营商
    public static final int Carrier_10086   = 1; // 中国移动
    public static final int Carrier_10010   = 2; // 中国联通
    public static final int Carrier_10000   = 3; // 中国电信
    public static final int Carrier_10050   = 4; // 中国铁通

    /**
     * Call init before any getter. If a getter runs first, reading fails and gives an empty
     * SIMCard that is not cached, so the next read after init tries again.
     */
    private static Context s_Context             = null;
    /**
     * -1 means not yet resolved. Any negative value passed to setCurrentCarrier forces detection
     * again on the next read.
     */
    private static int     s_Carrier             = -1;
    private static SIMCard s_SimCard             = null;

    public static void init(Context context)
    {
        s_Context = context;
    }

    public static void setCurrentCarrier(int carrier)
    {
        s_Carrier = carrier;
    }

    public static int getCurrentCarrier()
    {
        if (s_Carrier < 0) {
            // The result is cached, including Carrier_Unknown, so a card inserted later is not
            // seen. After a failed read nothing is cached, and the next call detects again.
            int carrier = getCarrierByIMSI(getSimCard().getIMSI());
            if (s_SimCard == null) {
                return carrier;
            }
            s_Carrier = carrier;
        }

        return s_Carrier;
    }

    private static int getCarrierByIMSI(String imsi)
    {
        if (!TextUtils.isEmpty(imsi)) {
            // The IMSI begins with the country code 460 followed by the network code. A null,
            // empty or unlisted prefix yields Carrier_Unknown.
            if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
                Log.d("SIM", "中国移动 IMSI => " + imsi);
                return Carrier_10086;
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006") || imsi.startsWith("46009")) {
                Log.d("SIM", "中国联通 IMSI => " + imsi);
                return Carrier_10010;
            } else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
                Log.d("SIM", "中国电信 IMSI => " + imsi);
                return Carrier_10000;
            } else if (imsi.startsWith("46020")) {
                Log.d("SIM", "中国铁通 IMSI => " + imsi);
                return Carrier_10050;
            }
        }

        return Carrier_Unknown;
    }

    public static String getIssuerCodeFromIMSI(String imsi)
    {
        String issuerCode = null;
        // This returns the two characters after "460"; for example, "460011234567890" gives "01".
        // It returns null for anything shorter than 10 characters or with another prefix.
        if (!TextUtils.isEmpty(imsi) && (imsi.length() >= 10) && imsi.startsWith("460")) {
            issuerCode = imsi.substring(3, 5);
        }

        return issuerCode;
    }

    public static String getIssuerCodeFromICCID(String iccid)
    {
        String issuerCode = null;
        // This returns characters 4 and 5; for example, "898601..." gives "01". It returns null
        // for anything shorter than 12 characters or not starting with "8986".
        if (!TextUtils.isEmpty(iccid) && (iccid.length() >= 12) && iccid.startsWith("8986")) {
            issuerCode = iccid.substring(4, 6);
        }

        return issuerCode;
    }

    public static String getNativePhoneNumber(Context context)
    {
        String phoneNumber = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The result may be null or empty. Exceptions such as a missing permission are
            // swallowed and also give null.
            phoneNumber = telManager.getLine1Number();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return phoneNumber;
    }

    private static synchronized SIMCard readDefaultSimInfo(Context context)
    {
        SIMCard simCard = new SIMCard();

        try {
            TelephonyManager            telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = telManager.getSubscriberId();
            String iccid = telManager.getSimSerialNumber();
            // The IMEI is read from s_Context, not from the context parameter.
            String imei = BaseUtils.getIMEI(s_Context);

            Log.d("SIM", "IMSI (Single Card) => " + imsi);
            Log.d("SIM", "ICCID (Single Card) => " + iccid);
            Log.d("SIM", "IMEI  =>  " + imei);

            // The fields are filled only when an IMSI exists. Otherwise the card is returned with
            // nothing set, and it is still cached. A read that throws gives null.
            if (!TextUtils.isEmpty(imsi)) {
                simCard.setIMSI(imsi);
                simCard.setICCID(iccid);
                simCard.setIMEI(imei);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
        return simCard;
    }

    public static String getICCID()
    {
        return getSimCard().getICCID();
    }

    public static String getIMSI()
    {
        return getSimCard().getIMSI();
    }

    public static String getIMSCode()
    {
        return getIMSCodeByBaseStation();
    }

    public static String getIMEI()
    {
        return getSimCard().getIMEI();
    }

    private static SIMCard getSimCard()
    {
        // The first read that succeeds is cached for the whole process. A failed read gives an
        // empty card and is tried again on the next call.
        if (s_SimCard == null) {
            s_SimCard = readDefaultSimInfo(s_Context);
        }
        return (s_SimCard != null) ? s_SimCard : new SIMCard();
    }

    private static String getIMSCodeByBaseStation()
    {
        String networkOperator = null;

        try {
            TelephonyManager            telManager = (TelephonyManager) s_Context.getSystemService(Context.TELEPHONY_SERVICE);
            // This holds the registered network's code. It can be empty when no network is
            // registered, and it is null if the call throws.
            networkOperator = telManager.getNetworkOperator();
            Log.d("SIM", "IMS Code => " + networkOperator);
        } catch (Throwable throwable) {}
        return networkOperator;
    }
}
