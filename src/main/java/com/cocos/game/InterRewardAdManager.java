/*
 * Loads an AdMob rewarded interstitial, rotating through an array of ad unit ids whenever a load
 * fails. A loaded ad is kept in adStateManager, published in AdManager.map under "interReward",
 * given a paid-event AdMobListener, and reported to Adjust through MyApplication.setevent. Its
 * full-screen callback reports the outcome to the game with cc.APK.adResult. One handler reads and
 * clears the shared AdManager.rewardEarned flag so that the flag does not carry over to the next
 * show. index and Id are static and shared with the callbacks.
 */
package com.cocos.game;

import androidx.annotation.NonNull;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class InterRewardAdManager {
    /**
     * A single instance reused for every load. Each success overwrites its ad and id and puts it
     * back under "interReward".
     */
    public static AdStateManager adStateManager=new AdStateManager();
    /**
     * Next position in adIds. It resets to 0 after a load succeeds and wraps to 0 after the last
     * id fails.
     */
    public static int index=0;
    /**
     * Unit id of the latest request, read by the callbacks when they record and report the ad.
     */
    public static String Id;
    /**
     * adIds must be non-empty and index must be within its bounds. Every failed load starts another
     * load.
     */
    public static void loadInterRewardAd(final String [] adIds, final AppActivity activity){

        AdRequest adRequest = new AdRequest.Builder().build();
        Id=adIds[index];
        RewardedInterstitialAd.load(activity, Id, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Cycle through the ad unit ids and retry.
                if(index<adIds.length - 1){
                    // For example, with three ids, index runs 0, 1, 2, 0, 1, ... across failures.
                    // There is no stop condition.
                    index = index+1;
                }else{
                    index = 0;
                }
                // The retry is issued from inside the failure callback, so repeated failures keep
                // requesting ads without any further call from the game.
                loadInterRewardAd(adIds,activity);
            }

            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                super.onAdLoaded(rewardedInterstitialAd);
                if(rewardedInterstitialAd!=null) {
                    // The ad, its unit id and loader=false are stored before the manager is
                    // published under "interReward".
                    adStateManager.rewardedInterstitialAd=rewardedInterstitialAd;
                    adStateManager.id=Id;
                    adStateManager.loader=false;
                    AdManager.map.put("interReward",adStateManager);
                    // Success resets the rotation, so the next load starts at adIds[0].
                    index=0;
                    AdMobListener adMobListener = new AdMobListener();
                    adMobListener.mediationAdapterClassName = rewardedInterstitialAd.getResponseInfo() == null ? "" : rewardedInterstitialAd.getResponseInfo().a();
                    adMobListener.adUnid = rewardedInterstitialAd.getAdUnitId();
                    rewardedInterstitialAd.setOnPaidEventListener(adMobListener);

                    if(rewardedInterstitialAd!=null){
                        String[] keys = new String[]{"dyadurl","sradurl","wzadurl"};
                        String adapter = rewardedInterstitialAd.getResponseInfo() == null ? "" : rewardedInterstitialAd.getResponseInfo().a();
                        // The load report uses the AdManager.ppad token with the unit id, the
                        // adapter name and the label "interReward".
                        String[] values = new String[]{Id,adapter,"interReward"};
                        MyApplication.setevent(AdManager.ppad,keys,values);
                    }
                }

                rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void a() {
                        if(rewardedInterstitialAd!=null){
                            String[] keys = new String[]{"dyadurl","sradurl","wzadurl"};
                            String adapter = rewardedInterstitialAd.getResponseInfo() == null ? "" : rewardedInterstitialAd.getResponseInfo().a();
                            String[] values = new String[]{Id,adapter,"interReward"};
                            // Same parameters as the load report, under the AdManager.djad token.
                            MyApplication.setevent(AdManager.djad,keys,values);
                        }
                        super.a();
                    }

                    @Override
                    public void b() {

                        // JS is evaluated on the Cocos game thread. adResult(1) here for an earned
                        // reward, and adResult(0) for an ad closed before it or a show failure, are
                        // the outcomes the game receives.
                        final boolean earned = AdManager.rewardEarned;
                        // The flag is copied and cleared before the runnable is posted, so the
                        // next show starts from false even though the JavaScript runs later on the
                        // game thread.
                        AdManager.rewardEarned = false;
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run() {

                                CocosJavascriptJavaBridge.evalString(earned ? "cc.APK.adResult(1)" : "cc.APK.adResult(0)");
                            }
                        });
                        super.b();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // A show failure always reports 0 and neither reads nor clears
                        // rewardEarned.
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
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
