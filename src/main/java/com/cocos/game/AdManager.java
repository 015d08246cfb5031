/*
 * Bridges game-side ad requests to per-slot ad objects held in the static map of AdStateManager
 * entries, keyed by names such as "inter1", "reward2" or "open". checkAdLoader starts a reload for
 * a slot, guarded by that slot's loader flag. The show methods pick a ready slot, run it on the UI
 * thread, clear the flag and start the next load at once. All entry points are static and read
 * mAct, mAapp and the singleton's navRoot, so init must run on getInstance() before any load or
 * show. Results return to the script on the game thread, and each show passes qqad, the slot's id
 * and a kind string to MyApplication.setevent.
 */
package com.cocos.game;

import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes game requests to the ad slots kept in map. It keeps each slot loaded, shows ads on the UI
 * thread and reports the outcome to the Cocos script through cc.APK.adResult: 1 when a reward is
 * earned, 0 when no ad was available or it was closed before its reward.
 */
public class AdManager {
    /**
     * Singleton created lazily by getInstance; checkAdLoader reads its navRoot through this field,
     * so that access fails until getInstance has run.
     */
    private static AdManager mAdManager;
    /**
     * Set by init and used by every load and show as the host activity and UI-thread runner; calls
     * made before init find it null.
     */
    public static AppActivity mAct;
    /**
     * Passed in by init and used here only to load the "open" slot and for AdRemoteConfig.init.
     */
    public static Application mAapp;
    /**
     * Container that initNavRoot adds over the window's decor view; native ads are loaded and laid
     * out into it.
     */
    FrameLayout navRoot;
    /**
     * Ad unit id lists, each handed whole to its slot's loader in checkAdLoader: startId feeds
     * "inter1" and interId feeds "inter2", rewardId, reward2 and reward3 feed the three reward
     * slots, and interRewardId, bannerId, nativeId and openId feed "interReward", "banner",
     * "native" and "open".
     */
    public static String[] startId = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] interId = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] rewardId = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] reward2 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] reward3 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] bannerId = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] interRewardId = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] openId = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] nativeId = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] interId2 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static int index = 0;
    /**
     * adindex counts the ready reward slots found by showReward, and adarr holds their 1-based
     * slot numbers in order; for example, reward1 empty and the other two ready give adarr {2, 3,
     * 0} and adindex 2.
     */
    public static int adindex = 0;
    public static int adarr[] = {0, 0, 0};
    /**
     * Same scheme as adindex and adarr, applied to the two interstitial slots in showInter.
     */
    public static int interindex = 0;
    public static int interarr[] = {0, 0};
    public static String ppad = "fd5qcr";
    public static String qqad = "bql1f5";
    public static String djad = "4l1hmj";
    public static boolean isjinru = false;
    /**
     * False until the first native ad is laid out in navRoot; after that, showVideo(5) calls
     * showNativeAd instead of laying the ad out again.
     */
    public static boolean nativeshow = false;
    /**
     * Set when the viewer earns the reward of the rewarded ad on screen; its dismissal reads and
     * clears it, answering adResult(0) for an ad closed before its reward.
     */
    public static boolean rewardEarned = false;

    /**
     * One state object per slot name; each carries a loader flag that blocks a second load while
     * one is pending, plus the slot's ad, counter and id fields. Every key a method reads must be
     * present, since a missing key makes map.get return null and the field access throw.
     */
    public static Map<String, AdStateManager> map = new HashMap<>();

    /**
     * Creates the instance on the first call and returns that same one afterwards; init is called
     * on it.
     */
    public static AdManager getInstance() {
        if (mAdManager == null) {
            mAdManager = new AdManager();
        }
        return mAdManager;
    }

    /**
     * Needs mAct already set, which is why init assigns it before calling this.
     */
    private void initNavRoot() {
        // The cast assumes the window's decor view is a FrameLayout; any other view type throws
        // ClassCastException here.
        FrameLayout decor = (FrameLayout) mAct.getWindow().getDecorView();
        navRoot = new FrameLayout(mAct);
        // Full width, only as tall as its content, centred in the decor view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Margins on LayoutParams are in pixels, so this offset is not scaled by screen density.
        layoutParams.bottomMargin = -260;
        decor.addView(navRoot, layoutParams);
    }

    /**
     * Stores the activity and application for the static methods, creates navRoot, then starts
     * Mobile Ads initialization; the remote ad config is initialized only inside the completion
     * callback, once the SDK reports its adapters.
     */
    public void init(AppActivity app, Application myAapp) {
        mAct = app;
        mAapp = myAapp;
        initNavRoot();
        // No ad loads start from this method; the callback itself only logs adapters and
        // initializes the remote config.
        MobileAds.initialize(mAct, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap =
                        initializationStatus.getAdapterStatusMap();
                // Logs one line per adapter entry the SDK reports.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.c(),
                            status.b()));
                }
                AdRemoteConfig.getInstance();
                AdRemoteConfig.init(mAct,mAapp);
            }
        });
    }

    // Starts reloading the ad of the given type unless a load is already in progress.
    public static void checkAdLoader(int index) {
        // Each branch keeps the same order: return if the slot's loader flag is set, set it, then
        // post the load to the UI thread. Setting the flag before posting means a second call made
        // before the post runs returns early instead of queuing a duplicate load. Indexes outside
        // 0 to 8 do nothing.
        if (index == 0) {
            if (map.get("inter1").loader) {
                return;
            }
            map.get("inter1").loader = true;
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Counter and ad reference are cleared on the UI thread just before the new
                    // load starts, so showInter treats this slot as empty from here on.
                    map.get("inter1").inter1 = 0;
                    map.get("inter1").interstitialAd1 = null;
                    // The "inter1" slot loads from startId through loadInterAd2, while "inter2"
                    // below uses interId and loadInterAd.
                    InterAdManager.loadInterAd2(startId, mAct);
                }
            });

        } else if (index == 1) {
            if (map.get("inter2").loader) {
                return;
            }
            map.get("inter2").loader = true;

            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    map.get("inter2").inter2 = 0;
                    map.get("inter2").interstitialAd2 = null;
                    InterAdManager.loadInterAd(interId, mAct);
                }
            });

        } else if (index == 2) {
            if (map.get("reward1").loader) {
                return;
            }
            map.get("reward1").loader = true;

            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    map.get("reward1").adCounter1 = 0;
                    map.get("reward1").rewardedAd1 = null;
                    RewardAdManager.loadRewardAd(rewardId, mAct);
                }
            });

        } else if (index == 3) {
            if (map.get("interReward").loader) {
                return;
            }
            map.get("interReward").loader = true;
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike the interstitial and reward branches, this one and the banner, native
                    // and open branches start a load without clearing the slot's ad or counter
                    // first.
                    InterRewardAdManager.loadInterRewardAd(interRewardId, mAct);
                }
            });

        } else if (index == 4) {
            if (map.get("banner").loader) {
                return;
            }
            map.get("banner").loader = true;

            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BannerAdManager.loadBannerAd(bannerId, mAct);
                }
            });

        } else if (index == 5) {
            if (map.get("native").loader) {
                return;
            }
            map.get("native").loader = true;
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds the native loader into navRoot through mAdManager, then calls b on
                    // that loader with a fresh AdRequest.
                    NativeAdManager.loadNativeAd(nativeId, mAct, mAdManager.navRoot);
                    NativeAdManager.mAdLoader.b(new AdRequest.Builder().build());
                }
            });

        } else if (index == 6) {
            if (map.get("reward2").loader) {
                return;
            }
            map.get("reward2").loader = true;

            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    map.get("reward2").adCounter2 = 0;
                    map.get("reward2").rewardedAd2 = null;
                    RewardAdManager.loadReward2Ad(reward2, mAct);
                }
            });

        } else if (index == 7) {
            if (map.get("reward3").loader) {
                return;
            }
            map.get("reward3").loader = true;

            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    map.get("reward3").adCounter3 = 0;
                    map.get("reward3").rewardedAd3 = null;
                    RewardAdManager.loadReward3Ad(reward3, mAct);
                }
            });

        } else if (index == 8) {
            if (map.get("open").loader) {
                return;
            }
            map.get("open").loader = true;

            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The open slot loads with the Application rather than the activity.
                    OpenAdManager.loadOpenAd(openId, mAapp);
                }
            });

        }
    }

    /**
     * Shows one of the two interstitial slots. When neither holds an ad, nothing is shown and,
     * unlike showReward, no adResult is sent to the script.
     */
    public static void showInter() {

        // interindex and interarr are rebuilt from scratch on each call.
        interindex = 0;
        interarr[0] = 0;
        interarr[1] = 0;

        String[] adArr = {"0", "0"};
        int[] adCounterArr = {0, 0};
        if (map.get("inter1").interstitialAd1 != null) {
            adArr[0] = "1";
            adCounterArr[0] = map.get("inter1").inter1;
        }
        if (map.get("inter2").interstitialAd2 != null) {
            adArr[1] = "1";
            adCounterArr[1] = map.get("inter2").inter2;
        }
        // Collects the 1-based numbers of ready slots; with only "inter2" ready, interarr becomes
        // {2, 0} and interindex 1.
        for (int i = 0; i < 2; i++) {
            if (adArr[i] == "1") {
                interarr[interindex] = i + 1;
                interindex = interindex + 1;
                Log.i("TAG", "showRewardAd: " + interindex);
            }
        }

        // One ready slot: interarr[0] - 1 turns its number back into the index showInterAd takes.
        if (interindex == 1) {
            switch (interarr[0] - 1) {
                case 0:
                    showInterAd(0);
                    break;
                case 1:
                    showInterAd(1);
                    break;
            }
        } else if (interindex == 2) {

            // The smaller of the two load counters selects the ad to show.
            int ad1 = map.get("inter1").inter1;
            int ad2 = map.get("inter2").inter2;
            int minResult = 0;
            if (ad1 > ad2) {
                minResult = ad2;
            } else if (ad1 == ad2) {
                minResult = ad1;
            } else if (ad1 < ad2) {
                minResult = ad1;
            }
            switch (minResult) {
                case 0:
                    showInterAd(0);
                    break;
                case 1:
                    showInterAd(1);
                    break;
            }
        }
    }


    /**
     * Index 0 is "inter1" and 1 is "inter2"; other values and empty slots return without posting
     * anything.
     */
    public static void showInterAd(int index) {

        if (index == 0) {
            if (map.get("inter1").interstitialAd1 == null) {
                return;
            }
            // The ad is checked again inside the posted task because the slot may be cleared
            // between posting and running, for example by a reload started from another show.
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (map.get("inter1").interstitialAd1 == null) {
                        return;
                    }
                    map.get("inter1").interstitialAd1.g(mAct);
                    // The flag must be cleared before checkAdLoader, which otherwise returns at
                    // once and starts no replacement load.
                    map.get("inter1").loader = false;
                    // Already on the UI thread here, so runOnUiThread inside checkAdLoader runs
                    // its body at once: interstitialAd1 and inter1 are cleared and the next load
                    // begins before the event below is sent.
                    checkAdLoader(0);
                    // This slot reports its interid1 field, while "inter2" reports its id field.
                    MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("inter1").interid1, "start"});
                }
            });
        } else if (index == 1) {

            if (map.get("inter2").interstitialAd2 == null) {
                return;
            }
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (map.get("inter2").interstitialAd2 == null) {
                        return;
                    }
                    map.get("inter2").interstitialAd2.g(mAct);
                    map.get("inter2").loader = false;
                    checkAdLoader(1);
                    MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("inter2").id, "start"});
                }
            });
        }
    }

    /**
     * Picks one of the three rewarded slots, favouring the ready slot with the lowest counter, and
     * answers adResult(0) at once when none is ready, without starting any reload.
     */
    public static void showReward() {
        adindex = 0;
        adarr[0] = 0;
        adarr[1] = 0;
        adarr[2] = 0;
        // adCounterArr keeps counters for ready slots only; entries for empty slots stay 0 and are
        // never read below, since adarr lists ready slots only.
        String[] adArr = {"0", "0", "0"};
        int[] adCounterArr = {0, 0, 0};
        Log.i("TAG", "showRewardAd: " + map);
        if (map.get("reward1").rewardedAd1 != null) {
            adArr[0] = "1";
            adCounterArr[0] = map.get("reward1").adCounter1;
        }
        if (map.get("reward2").rewardedAd2 != null) {
            adArr[1] = "1";
            adCounterArr[1] = map.get("reward2").adCounter2;
        }
        if (map.get("reward3").rewardedAd3 != null) {
            adArr[2] = "1";
            adCounterArr[2] = map.get("reward3").adCounter3;
        }
        for (int i = 0; i < 3; i++) {
            if (adArr[i] == "1") {
                adarr[adindex] = i + 1;
                adindex = adindex + 1;
                Log.i("TAG", "showRewardAd: " + adindex);
            }
        }

        // Only the no-ad case answers the script here; a reward is answered from the earned-reward
        // listener in showRewardAd.
        if (adindex == 0) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                }
            });
        }
        Log.i("TAG", "showRewardAd: " + adArr[0] + adArr[1] + adArr[2] + adindex);
        // Exactly one ready slot: adarr[0] - 1 is its index, so adarr {3, 0, 0} runs
        // showRewardAd(2).
        if (adindex == 1) {
            switch (adarr[0] - 1) {
                case 0:
                    showRewardAd(0);
                    break;
                case 1:
                    showRewardAd(1);
                    break;
                case 2:
                    showRewardAd(2);
                    break;
            }
        } else if (adindex == 2) {

            // adCounterArr is indexed by slot number minus one, and adarr holds the two ready slot
            // numbers.
            int minResult = 0;
            if (adCounterArr[adarr[0] - 1] > adCounterArr[adarr[1] - 1]) {
                minResult = adarr[1] - 1;
            } else if (adCounterArr[adarr[0] - 1] == adCounterArr[adarr[1] - 1]) {
                minResult = adarr[0] - 1;
            } else if (adCounterArr[adarr[0] - 1] < adCounterArr[adarr[1] - 1]) {
                minResult = adarr[0] - 1;
            }
            // minResult is the slot index (0 to 2) of the ready slot with the smaller counter, the
            // first one on a tie. For example, with only reward2 and reward3 ready and counters 4
            // and 1, minResult is 2 and showRewardAd(2) runs.
            switch (minResult) {
                case 0:
                    showRewardAd(0);
                    break;
                case 1:
                    showRewardAd(1);
                    break;
                case 2:
                    showRewardAd(2);
                    break;
            }
        } else if (adindex == 3) {
            // All three slots are ready in this branch, so adCounterArr matches ad1, ad2 and ad3.
            int ad1 = map.get("reward1").adCounter1;
            int ad2 = map.get("reward2").adCounter2;
            int ad3 = map.get("reward3").adCounter3;
            int minResult = 0;
            // minResult first holds the lower-counter slot of 0 and 1, slot 0 on a tie; counters
            // 1, 1 and 1 end on slot 0, because the check below needs ad3 to be strictly smaller.
            if (ad1 > ad2) {
                minResult = 1;
            } else if (ad1 == ad2) {
                minResult = 0;
            } else if (ad1 < ad2) {
                minResult = 0;
            }

            // The slot with the smallest of all three counters, the earlier one on a tie. For
            // example, counters 2, 1 and 3 show the "reward2" slot.
            if (adCounterArr[minResult] > ad3) {
                minResult = 2;
            }
            switch (minResult) {
                case 0:
                    showRewardAd(0);
                    break;
                case 1:
                    showRewardAd(1);
                    break;
                case 2:
                    showRewardAd(2);
                    break;
            }
        }

    }

    /**
     * Indexes 0, 1 and 2 map to "reward1", "reward2" and "reward3", and after a show each slot
     * reloads through checkAdLoader 2, 6 and 7 respectively.
     */
    public static void showRewardAd(int index) {
        // Clears the ready count left by showReward.
        adindex = 0;

        Log.i("TAG", "showRewardAd: " + index);
        Log.i("TAG", "showRewardAd1: " + map.get("reward1").rewardedAd1);
        Log.i("TAG", "showRewardAd2: " + map.get("reward2").rewardedAd2);
        Log.i("TAG", "showRewardAd3: " + map.get("reward3").rewardedAd3);

        if (index == 0) {
            if (map.get("reward1").rewardedAd1 == null) {
                return;
            }
            // Same post-and-recheck order as showInterAd: an empty slot returns, before posting or
            // inside the posted task, without answering the script.
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (map.get("reward1").rewardedAd1 == null) {
                        return;
                    }
                    // The listener passed to f is the only place this slot answers adResult(1); it
                    // sets rewardEarned, then queues the answer on the game thread, where the
                    // script bridge is evaluated.
                    map.get("reward1").rewardedAd1.f(mAct, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            rewardEarned = true;
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                }
                            });
                        }
                    });
                    // The flag is cleared first so checkAdLoader(2) is not blocked; since this
                    // runs on the UI thread, the reload clears rewardedAd1 and adCounter1 at once.
                    map.get("reward1").loader = false;
                    checkAdLoader(2);
                    MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("reward1").rewardid1, "reward"});
                }
            });
        } else if (index == 1) {
            if (map.get("reward2").rewardedAd2 == null) {
                return;
            }
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (map.get("reward2").rewardedAd2 == null) {
                        return;
                    }
                    map.get("reward2").rewardedAd2.f(mAct, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            rewardEarned = true;
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                }
                            });
                        }
                    });
                    map.get("reward2").loader = false;
                    checkAdLoader(6);
                    MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("reward2").rewardid2, "reward"});
                }
            });
        } else if (index == 2) {
            if (map.get("reward3").rewardedAd3 == null) {
                return;
            }
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (map.get("reward3").rewardedAd3 == null) {
                        return;
                    }
                    map.get("reward3").rewardedAd3.f(mAct, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            rewardEarned = true;
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                }
                            });
                        }
                    });
                    map.get("reward3").loader = false;
                    checkAdLoader(7);
                    MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("reward3").rewardid3, "reward"});
                }
            });
        }
    }


    /**
     * Entry point by ad type: 0 and 1 go to showInter, 2 to showReward, and 3 to 8 each to a
     * single slot. For 3 to 8, a ready slot is run on the UI thread, its loader flag cleared and a
     * reload started; an empty slot starts a reload and answers adResult(0).
     */
    public static void showVideo(int index) {

        // Reads the "start" slot on every call, so that key must be in map even for other indexes.
        Log.i("TAG", "showVideo: " + map.get("start").loader + map.get("start").id);
        if (index == 0) {
            showInter();

        } else if (index == 1) {
            showInter();

        } else if (index == 2) {
            showReward();

        } else if (index == 3) {
            if (map.get("interReward").rewardedInterstitialAd != null) {
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        map.get("interReward").rewardedInterstitialAd.f(mAct, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                rewardEarned = true;
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                    }
                                });
                            }
                        });
                        // Same clear-then-reload order as the reward slots, so checkAdLoader(3) is
                        // not skipped by a set flag.
                        map.get("interReward").loader = false;
                        checkAdLoader(3);
                        MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("interReward").id, "inter-reward"});
                    }
                });

            } else {
                // The reload is requested before the adResult(0) answer is queued.
                checkAdLoader(index);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                    }
                });
            }
        } else if (index == 4) {
            // Banner: a loaded view is only made visible; no reload is started and nothing is sent
            // to the script on success.
            if (map.get("banner").adView != null) {
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        map.get("banner").adView.setVisibility(View.VISIBLE);
                        MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("banner").id, "banner"});

                    }
                });
            } else {
                checkAdLoader(index);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                    }
                });
            }
        } else if (index == 5) {

            Log.i("TAG", "showVideo native: " + map.get("native").mAdLoader);
            // This tests the static NativeAdManager.mAdLoader, while the log above reads the
            // "native" slot's field.
            if (NativeAdManager.mAdLoader != null) {
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A loaded native ad is laid out in navRoot the first time and passed to
                        // showNativeAd after that; with no ad yet, a new loader is built and a
                        // request made, and the event below is still sent.
                        if (NativeAdManager.mnativeAd != null) {
                            if (!nativeshow) {
                                NativeAdManager.disPlayANativeAd(getInstance().navRoot, NativeAdManager.mnativeAd);
                                nativeshow = true;
                            } else {
                                NativeAdManager.showNativeAd();
                            }
                        } else {
                            NativeAdManager.loadNativeAd(nativeId, mAct, getInstance().navRoot);
                            NativeAdManager.mAdLoader.b(new AdRequest.Builder().build());
                        }
                        MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("native").id, "native"});
                    }
                });
            } else {
                checkAdLoader(index);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                    }
                });
            }

        } else if (index == 6) {
            // Reads the "box" slot's rewardedAd2; both the reload here and the one in the else
            // branch go through checkAdLoader(6), which checks and sets the "reward2" slot's
            // loader flag.
            if (map.get("box").rewardedAd2 != null) {
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (map.get("box").rewardedAd2 == null) {
                            return;
                        }
                        map.get("box").rewardedAd2.f(mAct, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                rewardEarned = true;
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                    }
                                });
                            }
                        });
                        map.get("box").loader = false;
                        checkAdLoader(6);
                        MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("box").id, "reward"});
                    }
                });
            } else {
                checkAdLoader(index);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                    }
                });
            }
        } else if (index == 7) {
            // Same pattern with the "coin" slot's rewardedAd3; checkAdLoader(7) reloads the
            // "reward3" slot.
            if (map.get("coin").rewardedAd3 != null) {
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (map.get("coin").rewardedAd3 == null) {
                            return;
                        }
                        map.get("coin").rewardedAd3.f(mAct, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                rewardEarned = true;
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                    }
                                });
                            }
                        });
                        map.get("coin").loader = false;
                        checkAdLoader(7);
                        MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("coin").id, "reward"});
                    }
                });
            } else {
                checkAdLoader(index);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                    }
                });
            }
        } else if (index == 8) {
            // The open slot clears its loader flag before checkAdLoader(8) for the same reason as
            // the other slots, so its reload is not skipped.
            if (map.get("open").appOpenAd != null) {
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        map.get("open").appOpenAd.f(mAct);
                        map.get("open").loader = false;
                        checkAdLoader(8);
                        MyApplication.setevent(qqad, new String[]{"dyadurl", "wzadurl"}, new String[]{map.get("open").id, "open"});
                    }
                });

            } else {
                // An empty open slot also answers adResult(0), the same answer the script gets
                // from an empty rewarded slot.
                checkAdLoader(index);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                    }
                });

            }
        }
    }

}
