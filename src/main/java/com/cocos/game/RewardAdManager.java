/*
 * Manages three independent rewarded ad slots. Each slot has its own id field, AdStateManager and
 * rotating index, and all three loaders follow the same pattern: a failed load advances that
 * slot's index, wrapping to 0, and reloads. On a fill the ad, its unit id and the filling index
 * are stored, the state object is put in AdManager.map under "reward1", "reward2" or "reward3",
 * and a load event is reported. The b() override in each slot's callback reads and clears the
 * shared AdManager.rewardEarned flag and sends adResult(1) or adResult(0) to the script, and a
 * show failure always sends adResult(0).
 */
package com.cocos.game;

import android.util.Log;

import androidx.annotation.NonNull;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardAdManager {
    /**
     * Assigned in the load call itself, so it already holds the requested id when the request
     * starts. Callbacks read it when they run.
     */
    public static String Id;
    /**
     * Each slot fills its own numbered fields of AdStateManager: rewardedAd1 and rewardid1 here,
     * the fields ending in 2 and 3 for the other slots.
     */
    public static AdStateManager adStateManager1 = new AdStateManager();
    /**
     * Rotating index for slot 1; index2 and index3 serve slots 2 and 3. The index that filled is
     * kept in the AdStateManager counters adCounter1 to adCounter3.
     */
    public static int index1 = 0;
    /**
     * Holds the id requested for slot 2, the same role Id plays for slot 1; CoinId does the same
     * for slot 3.
     */
    public static String BoxId;
    public static AdStateManager adStateManager2 = new AdStateManager();
    public static int index2 = 0;
    public static String CoinId;
    public static AdStateManager adStateManager3 = new AdStateManager();
    public static int index3 = 0;


    /**
     * adUnitIds must be non-empty and index1 must be within it, because the id is read by direct
     * indexing before any request is made.
     */
    public static void loadRewardAd(String[] adUnitIds, AppActivity appActivity) {
        AdRequest request = new AdRequest.Builder().c();
        Log.i("TAG", "showRewardAd: load1");
        RewardedAd.load(appActivity, Id = adUnitIds[index1], request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Example: with two ids the attempts alternate: index1 0 fails and becomes 1, then
                // 1 fails and wraps to 0.
                if (index1 < adUnitIds.length - 1) {
                    index1++;
                } else {
                    index1 = 0;
                }
                // Reloads with the same array and activity, so the whole id list is tried in order
                // until one fills.
                loadRewardAd(adUnitIds, appActivity);
                super.onAdFailedToLoad(loadAdError);

            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                if (ad != null) {
                    Log.i("tag", "showRewardAd1: " + ad + Id);
                    adStateManager1.rewardedAd1 = ad;
                    adStateManager1.rewardid1 = Id;
                    adStateManager1.loader = false;
                    // Stores the index that filled before index1 is reset to 0 below, so the state
                    // object keeps that position.
                    adStateManager1.adCounter1 = index1;
                    // Putting the same object in again under "reward1" replaces the earlier entry,
                    // so the map holds one state per slot.
                    AdManager.map.put("reward1", adStateManager1);
                    // Resetting here makes the next load of this slot start again from the first
                    // id.
                    index1 = 0;
                    AdMobListener adMobListener = new AdMobListener();
                    adMobListener.mediationAdapterClassName = ad.b() == null ? "" : ad.b().a();
                    adMobListener.adUnid = ad.a();
                    ad.e(adMobListener);
                    if (ad != null) {
                        String[] keys = {"dyadurl", "sradurl", "wzadurl"};
                        String name = ad.b() != null ? ad.b().a() : "";
                        String[] values = {Id, name, "interstitial"};
                        // The load event is reported with the values {unit id, adapter class name
                        // or "", label}. The name falls back to "" when ad.b() is null.
                        MyApplication.setevent(AdManager.ppad, keys, values);
                    }

                    // Of the three slots, only slot 1 signals the script after loading, through
                    // ADVIDEOREWARD(1).
                    CocosHelper.runOnGameThread(new Runnable() {
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("cc.APK.ADVIDEOREWARD(1)");
                        }
                    });
                }

                super.onAdLoaded(ad);
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void a() {
                        if (ad != null) {
                            String[] keys = {"dyadurl", "sradurl", "wzadurl"};
                            String name = ad.b() == null ? "" : ad.b().a();
                            // The djad event for this slot carries the same three-value shape as
                            // the load event, using the id field as it stands when the callback
                            // runs.
                            String[] values = {Id, name, "interstitial"};
                            MyApplication.setevent(AdManager.djad, keys, values);
                        }
                        super.a();
                    }

                    @Override
                    public void b() {
                        // The flag is copied into a final local before it is cleared, because the
                        // Runnable runs later on the game thread and must report the value read
                        // now. Example: if the flag is true, adResult(1) is queued and the flag
                        // becomes false, so a later ad in any slot reports adResult(0) unless the
                        // flag is set again.
                        final boolean earned = AdManager.rewardEarned;
                        AdManager.rewardEarned = false;
                        CocosHelper.runOnGameThread(new Runnable() {
                            public void run() {
                                CocosJavascriptJavaBridge.evalString(earned ? "cc.APK.adResult(1)" : "cc.APK.adResult(0)");
                            }
                        });
                        super.b();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // This path sends adResult(0) without touching AdManager.rewardEarned, so
                        // whatever value it holds carries over to the next b().
                        CocosHelper.runOnGameThread(new Runnable() {
                            public void run() {
                                CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                            }
                        });
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void d() {
                        super.d();
                    }

                    @Override
                    public void e() {
                        super.e();
                    }
                });
            }
        });

    }

    /**
     * Slot 2 follows the same pattern using index2 and BoxId. It sends nothing to the script after
     * loading, and its djad event is labelled "reward".
     */
    public static void loadReward2Ad(String[] adUnitIds, AppActivity appActivity) {
        Log.i("TAG", "showRewardAd: load2");
        AdRequest request = new AdRequest.Builder().c();
        // Same pattern as slot 1, with BoxId and index2 in place of Id and index1.
        RewardedAd.load(appActivity, BoxId = adUnitIds[index2], request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Example: with three ids, a failure at index2 2 wraps to 0 before the reload.
                if (index2 < adUnitIds.length - 1) {
                    index2++;
                } else {
                    index2 = 0;
                }
                loadReward2Ad(adUnitIds, appActivity);
                super.onAdFailedToLoad(loadAdError);

            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                if (ad != null) {
                    Log.i("TAG", "showRewardAd2: " + ad + BoxId);
                    // The fields ending in 2 keep this slot's ad separate from slots 1 and 3, even
                    // though all three state objects share one class.
                    adStateManager2.rewardedAd2 = ad;
                    adStateManager2.rewardid2 = BoxId;
                    // Saves the filling index before index2 is reset to 0.
                    adStateManager2.adCounter2 = index2;
                    adStateManager2.loader = false;
                    // Stored under "reward2", separate from the other two slots.
                    AdManager.map.put("reward2", adStateManager2);
                    index2 = 0;
                    AdMobListener adMobListener = new AdMobListener();
                    adMobListener.mediationAdapterClassName = ad.b() == null ? "" : ad.b().a();
                    adMobListener.adUnid = ad.a();
                    ad.e(adMobListener);
                    if (ad != null) {
                        String[] keys = {"dyadurl", "sradurl", "wzadurl"};
                        String name = ad.b() != null ? ad.b().a() : "";
                        String[] values = {BoxId, name, "interstitial"};
                        MyApplication.setevent(AdManager.ppad, keys, values);
                    }
                }
                super.onAdLoaded(ad);
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void a() {
                        if (ad != null) {
                            String[] keys = {"dyadurl", "sradurl", "wzadurl"};
                            String name = ad.b() == null ? "" : ad.b().a();
                            String[] values = {BoxId, name, "reward"};
                            MyApplication.setevent(AdManager.djad, keys, values);
                        }
                        super.a();
                    }

                    @Override
                    public void b() {
                        // Reads and clears the same shared flag as slots 1 and 3, so whichever
                        // slot's callback runs first after the flag is set reports it.
                        final boolean earned = AdManager.rewardEarned;
                        AdManager.rewardEarned = false;
                        CocosHelper.runOnGameThread(new Runnable() {
                            public void run() {
                                CocosJavascriptJavaBridge.evalString(earned ? "cc.APK.adResult(1)" : "cc.APK.adResult(0)");
                            }
                        });
                        super.b();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        CocosHelper.runOnGameThread(new Runnable() {
                            public void run() {
                                // A show failure always reports adResult(0), whatever the flag
                                // holds.
                                CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                            }
                        });
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void d() {
                        super.d();
                    }

                    @Override
                    public void e() {
                        super.e();
                    }
                });


            }
        });

    }

    /**
     * Slot 3 follows the same pattern using index3 and CoinId, and it also sends nothing to the
     * script after loading.
     */
    public static void loadReward3Ad(String[] adUnitIds, AppActivity appActivity) {
        Log.i("TAG", "showRewardAd: load3");
        AdRequest request = new AdRequest.Builder().c();
        // Same pattern again, with CoinId and index3.
        RewardedAd.load(appActivity, CoinId = adUnitIds[index3], request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The wrap rule matches the other slots: past the last id, index3 returns to 0.
                if (index3 < adUnitIds.length - 1) {
                    index3++;
                } else {
                    index3 = 0;
                }
                loadReward3Ad(adUnitIds, appActivity);
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                if (ad != null) {
                    Log.i("TAG", "showRewardAd3: " + ad + CoinId);
                    // The fields ending in 3 hold this slot's ad and id.
                    adStateManager3.rewardedAd3 = ad;
                    adStateManager3.rewardid3 = CoinId;
                    // Saves the filling index before index3 is reset to 0.
                    adStateManager3.adCounter3 = index3;
                    adStateManager3.loader = false;
                    // Stored under "reward3", so the slots do not replace each other's entries in
                    // the map.
                    AdManager.map.put("reward3", adStateManager3);
                    String id = adStateManager3.id;
                    Log.i("TAG", "showRewardAd3: " + id + "   -" + adStateManager3.id);
                    // Reset after adCounter3 has been saved, so the stored position is the one
                    // that filled.
                    index3 = 0;
                    AdMobListener adMobListener = new AdMobListener();
                    adMobListener.mediationAdapterClassName = ad.b() == null ? "" : ad.b().a();
                    adMobListener.adUnid = ad.a();
                    ad.e(adMobListener);
                    if (ad != null) {
                        String[] keys = {"dyadurl", "sradurl", "wzadurl"};
                        String name = ad.b() != null ? ad.b().a() : "";
                        String[] values = {CoinId, name, "interstitial"};
                        MyApplication.setevent(AdManager.ppad, keys, values);
                    }
                }
                super.onAdLoaded(ad);
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void a() {
                        if (ad != null) {
                            String[] keys = {"dyadurl", "sradurl", "wzadurl"};
                            String name = ad.b() == null ? "" : ad.b().a();
                            String[] values = {CoinId, name, "interstitial"};
                            MyApplication.setevent(AdManager.djad, keys, values);
                        }
                        super.a();
                    }

                    @Override
                    public void b() {
                        // Like the other slots, it reports the flag's value and leaves it false
                        // for the next ad.
                        final boolean earned = AdManager.rewardEarned;
                        AdManager.rewardEarned = false;
                        CocosHelper.runOnGameThread(new Runnable() {
                            public void run() {
                                CocosJavascriptJavaBridge.evalString(earned ? "cc.APK.adResult(1)" : "cc.APK.adResult(0)");
                            }
                        });
                        super.b();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        CocosHelper.runOnGameThread(new Runnable() {
                            public void run() {
                                CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                            }
                        });
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void d() {
                        super.d();
                    }

                    @Override
                    public void e() {
                        super.e();
                    }
                });


            }
        });

    }


}
