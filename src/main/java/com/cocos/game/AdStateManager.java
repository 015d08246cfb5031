/*
 * Static fields hold ad objects, their ID strings, load flags and counters so other classes can
 * share them without an instance. The class has no methods, so every read and write happens in the
 * classes that use it.
 */
package com.cocos.game;

import com.google.android.gms.ads.b0.a;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.nativead.c_2;

import java.util.List;

/*广告状态管理类*/
public class AdStateManager {
    /**
     * Boxed Booleans that start as false rather than null.
     */
    public static Boolean haveAd = false;
    public static Boolean loader = false;
    public static String id = "";
    /**
     * Starts as an empty array, not null.
     */
    public static String[] idArr = new String[]{};

    public static String interid1 = "";
    public static String interid2 = "";
    public static a interstitialAd1;
    public static a interstitialAd2;
    /**
     * Six fixed slots, all null until something assigns them.
     */
    public static a[] interstitialAdArr = new a[6];
    public static c_2 mNativeAd;
    public static com.google.android.gms.ads.y.a appOpenAd;
    public static com.google.android.gms.ads.e0.c_2 rewardedAd1;
    public static com.google.android.gms.ads.e0.c_2 rewardedAd2;
    public static com.google.android.gms.ads.e0.c_2 rewardedAd3;
    public static String rewardid1 = "";
    public static String rewardid2 = "";
    public static String rewardid3 = "";

    /**
     * Unlike interstitialAdArr, this list starts as null.
     */
    public static List<a> interstitialAdArr2;
    /**
     * These int counters and indexes all start at zero.
     */
    public static int inter1 = 0;
    public static int inter2 = 0;
    public static int adCounter1 = 0;
    public static int adCounter2 = 0;
    public static int adCounter3 = 0;

    public static f_2 mAdLoader;
    public static com.google.android.gms.ads.f0.a rewardedInterstitialAd;

    public static i adView;
}
