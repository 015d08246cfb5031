/*
 * Loads AdMob interstitials for two slots, walking an array of ad unit ids until one loads. A
 * loaded ad is stored in its slot's AdStateManager and published in AdManager.map under "inter" or
 * "start". It also gets an AdMobListener for paid events, a load report through
 * MyApplication.setevent with the AdManager.ppad token, and a full-screen callback that sends
 * cc.APK.adResult to the game on the Cocos game thread. The index fields persist between calls. A
 * failure advances them, and a success or an exhausted chain resets them to 0. The id fields hold
 * the unit id of the latest request, which the callbacks read when they record or report the ad.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Two separate interstitial slots share this class. The "start" slot uses inter1AdStateManager,
 * index1, startId and loadInterAd2. The "inter" slot uses inter2AdStateManager, index2, interId and
 * loadInterAd. Each index picks the ad unit id tried next in its own array.
 */
public class InterAdManager {
    /**
     * State for the "start" slot. The same instance is reused on every successful load,
     * overwritten, and put back into AdManager.map.
     */
    public static AdStateManager inter1AdStateManager=new AdStateManager();

    /**
     * Position in the array passed to loadInterAd2 for the next "start" request. It is advanced on
     * each failure and reset to 0 on success or when the array runs out.
     */
    public static int index1=0;
    /**
     * Unit id of the latest "start" request. The callbacks read this static rather than a captured
     * value, so it reflects the most recent loadInterAd2 call.
     */
    public static String startId;
    /**
     * State for the "inter" slot, reused and overwritten on each successful loadInterAd.
     */
    public static AdStateManager inter2AdStateManager=new AdStateManager();
    /**
     * Next position in adIds for loadInterAd. It is 0 after a success or after the last id fails.
     */
    public static int index2=0;
    /**
     * Unit id of the latest "inter" request, read by the callbacks when they store and report the
     * ad.
     */
    public static String interId;
    /**
     * Loads one interstitial from adIds[index2]. adIds must be non-empty and index2 must be within
     * its bounds. Each failure retries with the next id, so one call can issue up to adIds.length
     * loads.
     */
    public static void loadInterAd(final String [] adIds, final AppActivity activity){

        AdRequest adRequest = new AdRequest.Builder().build();
        // Kept in the static so the load and full-screen callbacks can report which unit id was
        // requested.
        interId=adIds[index2];

        InterstitialAd.load(activity, interId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Try the next ad unit id; stop after the last one.
                        if(index2<adIds.length - 1) {
                            // For example, with three ids and index2 at 0, two failures load ids 1
                            // and 2. A third failure sets index2 back to 0 and makes no further
                            // request.
                            index2++;
                            loadInterAd(adIds, activity);
                        }else{
                            // Resetting here means the next loadInterAd call starts again from the
                            // first id.
                            index2=0;
                        }
                        super.onAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd2) {
                        if(interstitialAd2!=null) {
                            // The ad and its unit id are stored, and loader is set to false,
                            // before the manager is published.
                            inter2AdStateManager.interstitialAd2=interstitialAd2;
                            inter2AdStateManager.interid2=interId;
                            inter2AdStateManager.loader=false;
                            // Puts the same inter2AdStateManager object under "inter", replacing
                            // any earlier entry for that key.
                            AdManager.map.put("inter",inter2AdStateManager);
                            // Success resets the rotation, so the next load starts at adIds[0].
                            index2=0;

                            // The paid-event listener carries the adapter class name, which is an
                            // empty string when there is no response info, and the ad's unit id.
                            AdMobListener adMobListener = new AdMobListener();
                            adMobListener.mediationAdapterClassName = interstitialAd2.getResponseInfo() == null ? "" : interstitialAd2.getResponseInfo().a();
                            adMobListener.adUnid = interstitialAd2.getAdUnitId();
                            interstitialAd2.setOnPaidEventListener(adMobListener);


                            if(interstitialAd2!=null){
                                // Reports the load to Adjust with three parameters: the requested
                                // unit id, the adapter name and the slot label "interstitial".
                                String[] keys = new String[]{"dyadurl","sradurl","wzadurl"};
                                String adapter = interstitialAd2.getResponseInfo() == null ? "" : interstitialAd2.getResponseInfo().a();
                                String[] values = new String[]{interId,adapter,"interstitial"};
                                MyApplication.setevent(AdManager.ppad,keys,values);
                            }
                        }
                        super.onAdLoaded(interstitialAd2);
                        // The full-screen callback is attached to every loaded ad. Its handlers
                        // report to Adjust and to the game.
                        interstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void a() {
                                if(interstitialAd2!=null){
                                    String[] keys = new String[]{"dyadurl","sradurl","wzadurl"};
                                    String adapter = interstitialAd2.getResponseInfo() == null ? "" : interstitialAd2.getResponseInfo().a();
                                    String[] values = new String[]{interId,adapter,"interstitial"};
                                    // Sends the same three parameters as the load report, but with
                                    // the AdManager.djad token.
                                    MyApplication.setevent(AdManager.djad,keys,values);


                                }
                                super.a();
                            }

                            @Override
                            public void b() {
                                // The JavaScript call is posted to the Cocos game thread rather
                                // than evaluated inside this callback.
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                    }
                                });
                                super.b();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A show failure reports cc.APK.adResult(0) for this slot. The
                                // "start" slot sends nothing to the game in the same case.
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
                        });
                    }
                });
    }
    /**
     * Same flow as loadInterAd, but for the "start" slot. Running out of adIds switches to
     * AdManager.interId instead of stopping; running out of those stops.
     */
    public static void loadInterAd2(final String [] adIds, final AppActivity activity){
        Log.i("TAG", "loadInterAd2: "+index1);
        AdRequest adRequest = new AdRequest.Builder().build();
        // index1 is applied to whichever array is passed, including AdManager.interId once the
        // fallback has started.
        startId=adIds[index1];

        InterstitialAd.load(activity, startId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", "loadInterAd2: "+loadAdError);
                        // Try the next ad unit id; after the last one fall back to the interstitial ids.
                        if(index1<adIds.length - 1) {
                            // For example, with two start ids that both fail, index1 goes from 0
                            // to 1, then resets to 0, and the chain continues at
                            // AdManager.interId[0].
                            index1++;
                            loadInterAd2(adIds, activity);
                        }else{
                            // After this call, adIds is AdManager.interId, so later failures move
                            // index1 through that array, and a failure on its last id stops.
                            index1=0;
                            // The stop depends on reference identity, not equal contents. It holds
                            // only when the array passed in is the same object as
                            // AdManager.interId.
                            if (adIds != AdManager.interId) loadInterAd2(AdManager.interId, activity);
                        }
                        super.onAdFailedToLoad(loadAdError);
                    }


                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                        Log.i("TAG", "showVideo32: jinlai");
                        if(interstitialAd1!=null) {
                            // After a fallback, the stored id is a unit id from AdManager.interId,
                            // yet the ad is still kept under "start".
                            inter1AdStateManager.interstitialAd1=interstitialAd1;
                            inter1AdStateManager.interid1=startId;
                            inter1AdStateManager.loader=false;
                            Log.i("TAG", "showVideo3: "+interstitialAd1);
                            AdManager.map.put("start",inter1AdStateManager);
                            // Resetting on success means the next loadInterAd2 call starts at the
                            // first element of whatever array it receives.
                            index1=0;
                            AdMobListener adMobListener = new AdMobListener();
                            adMobListener.mediationAdapterClassName = interstitialAd1.getResponseInfo() == null ? "" : interstitialAd1.getResponseInfo().a();
                            adMobListener.adUnid = interstitialAd1.getAdUnitId();
                            interstitialAd1.setOnPaidEventListener(adMobListener);

                            if(interstitialAd1!=null){
                                String[] keys = new String[]{"dyadurl","sradurl","wzadurl"};
                                String adapter = interstitialAd1.getResponseInfo() == null ? "" : interstitialAd1.getResponseInfo().a();
                                // Reported with the slot label "start", where loadInterAd uses
                                // "interstitial".
                                String[] values = new String[]{startId,adapter,"start"};
                                MyApplication.setevent(AdManager.ppad,keys,values);
                            }
                        }
                        super.onAdLoaded(interstitialAd1);
                        interstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void a() {
                                if(interstitialAd1!=null){
                                    String[] keys = new String[]{"dyadurl","sradurl","wzadurl"};
                                    String adapter = interstitialAd1.getResponseInfo() == null ? "" : interstitialAd1.getResponseInfo().a();
                                    String[] values = new String[]{startId,adapter,"start"};
                                    // Same parameters as the load report, under the AdManager.djad
                                    // token.
                                    MyApplication.setevent(AdManager.djad,keys,values);

                                }

                                super.a();
                            }

                            @Override
                            public void b() {
                                // Posts cc.APK.adResult(1) to the game thread, as the "inter" slot
                                // does.
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                    }
                                });
                                super.b();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Only passes the error to the superclass. No adResult is sent to
                                // the game for this slot.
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
