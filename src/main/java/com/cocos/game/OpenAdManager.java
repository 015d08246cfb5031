/*
 * Loads an app-open ad by trying a list of ad unit ids in turn. Each load failure advances the
 * static index, wrapping to 0 after the last id, and calls loadOpenAd again, so attempts run one
 * after another until one fills. On success the ad and its id go into the shared adStateManager,
 * which is stored in AdManager.map under "open", and index resets to 0. A load event is then
 * reported and cc.APK.ADOPEN(1) is sent to the script. The full-screen callback reports a djad
 * event and passes results to the script as cc.APK.adResult.
 */
package com.cocos.game;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class OpenAdManager {
    /**
     * The callbacks read this field when they run instead of capturing it, so they see the id of
     * the most recent load request.
     */
    public static String OpenId;
    /**
     * One state object is reused for every fill, so each newly loaded ad overwrites the previous
     * one in the same object and the same map entry.
     */
    public static AdStateManager adStateManager = new AdStateManager();
    public static int index = 0;

    public static void loadOpenAd(String[] adUnitIds, Application application) {
        // 使用广告单元ID列表中的当前广告单元ID进行广告加载
        AdRequest request = new AdRequest.Builder().c();
        // adUnitIds must be non-empty and index must be in range, because the array is indexed
        // directly.
        OpenId = adUnitIds[index];
        AppOpenAd.load(application, OpenId, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Example: with three ids, a failure at index 0 moves to 1, and a failure at index 2
            // wraps back to 0.
            if (index<adUnitIds.length-1){
                index++;

            }else {
                index=0;
            }
                // The retry starts from inside the failure callback, so a new request is made only
                // after the previous one has failed and requests never overlap.
                loadOpenAd(adUnitIds, application);
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                if (ad!=null){
                    adStateManager.appOpenAd=ad;
                    adStateManager.id=OpenId;
                    adStateManager.loader=false;
                    AdManager.map.put("open",adStateManager);
                    // Resetting here makes the next load start again from the first id in the
                    // list.
                    index=0;
                    AdMobListener adMobListener=new AdMobListener();
                    adMobListener.adUnid=OpenId;
                    adMobListener.mediationAdapterClassName=ad.a() == null ? "" :ad.a().a();
                    adMobListener.place="open";
                    ad.e(adMobListener);
                    String[] keys = {"dyadurl", "sradurl", "wzadurl"};
                    // The name falls back to "" when ad.a() returns null, so the event always gets
                    // three values.
                    String name=ad.a() != null ?  ad.a().a() : "";
                    String[]values={OpenId,name,"open"};
                    MyApplication.setevent(AdManager.ppad,keys,values);
                    // evalString is posted to the game thread with runOnGameThread instead of
                    // being called directly from the ad callback.
                    CocosHelper.runOnGameThread(new Runnable() {
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("cc.APK.ADOPEN(1)");
                        }
                    });
                }

                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void a() {
                        if (ad!=null){
                            String[] keys = {"dyadurl", "sradurl", "wzadurl"};
                            String name= ad.a() == null ? "" :ad.a().a();
                            String[]values={OpenId,name,"open"};
                            MyApplication.setevent(AdManager.djad,keys,values);
                        }
                        super.a();
                    }

                    @Override
                    public void b() {
                        CocosHelper.runOnGameThread(new Runnable() {
                            public void run() {
                                // Open ads always send adResult(1) here, whereas the rewarded
                                // slots check AdManager.rewardEarned.
                                CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                            }
                        });
                        super.b();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        CocosHelper.runOnGameThread(new Runnable() {
                            public void run() {
                                // A show failure reports adResult(0) to the script.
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
                super.onAdLoaded(ad);

            }
        });

    }
}
