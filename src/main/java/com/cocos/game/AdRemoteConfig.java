/*
 * Fetches remote config values that can replace ad unit IDs, then starts ad loading for eight
 * placements. init stores the activity and application, then starts eight independent fetches.
 * Each fetch applies its own XML defaults resource and reads one placement key in its completion
 * callback. An empty value or a failed fetch loads with the IDs already in the matching AdManager
 * array. A value starting with "b" is cut into fixed-width IDs that overwrite that array before
 * loading. Any other value loads nothing.
 */
package com.cocos.game;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.k;
import com.google.firebase.remoteconfig.p;
import com.mi.cutebird1.R;

public class AdRemoteConfig {


    public static boolean isBendi_start = true;
    public static boolean isBendi_reward = true;
    public static boolean isBendi_interreward = true;
    public static boolean isBendi_inter = true;
    public static boolean isBendi_banner = true;
    public static boolean isBendi_open = true;

    /**
     * Set by init. Used as the lifecycle scope of every completion listener and passed to the
     * interstitial, reward, banner and native loaders.
     */
    public static AppActivity mAct;
    /**
     * Set by init and passed only to the open-ad loader.
     */
    public static Application mApp;


    /**
     * Open-ad placement: refreshes AdManager.openId, then calls OpenAdManager.loadOpenAd with
     * those IDs. This is the only placement that gets the Application instead of the activity.
     */
    public static void gameLoadingRemoteConfig() {
        final k remoteConfig = k.e();
        p.b_2 builder = new p.b_2();
        builder.d(3600);
        remoteConfig.s(builder.c());
        remoteConfig.t(R.xml.remote_config_gameloading);
        remoteConfig.c()
                .addOnCompleteListener(mAct, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Log.i("RemoteConfigs", "onComplete: "+task.isSuccessful());
                        if (task.isSuccessful()) {
                            // The Task's Boolean result is only logged and does not affect which
                            // branch runs.
                            boolean updated = task.getResult();
                            // start is this placement's value; it selects one of the three
                            // outcomes below.
                            String start = remoteConfig.g("G303GameLoading");
                            Log.i("RemoteConfigs", "RemoteConfigsTESET: " + updated + start);
                            // An empty value keeps the current openId contents and loads with them
                            // immediately.
                            if ("".equals(start)) {
                                Log.i("TAG", "RemoteConfigsTESET: 123");
                                OpenAdManager.loadOpenAd(AdManager.openId,mApp);
                            } else {
                                // Only the first character decides the format. A value that does
                                // not start with "b" reaches the return below.
                                String prefix = start.substring(0, 1);
                                Log.i("TAG", "start: " + start+start.length());
                                if (prefix.contains("b")) {
                                    // Each ad unit id is 38 characters long, following the "b" prefix
                                    for (int i = 0; i < AdManager.openId.length; i++) {
                                        // ID i is taken from start[1 + 38·i, 1 + 38·(i+1)): for i
                                        // = 0 that is start[1,39), for i = 1 it is start[39,77).
                                        // The value must hold at least 1 + 38 × openId.length
                                        // characters, or substring throws
                                        // StringIndexOutOfBoundsException inside the callback.
                                        // Characters past that point are ignored.
                                        AdManager.openId[i] = start.substring(1 + 38 * i, 38 * (i + 1) + 1);
                                    }
                                    OpenAdManager.loadOpenAd(AdManager.openId,mApp);
                                } else {
                                    // A non-"b" value leaves the IDs untouched and skips loading
                                    // entirely, unlike the empty and failed cases, which both
                                    // load.
                                    return;
                                }
                            }
                        } else {
                            // A failed fetch still loads, using whatever IDs openId already held.
                            OpenAdManager.loadOpenAd(AdManager.openId,mApp);
                        }
                    }
                });

    }

    /**
     * Same flow for AdManager.startId, which feeds InterAdManager.loadInterAd2 with the activity;
     * this method uses the gameover1 defaults resource and key.
     */
    public static void gameOver1RemoteConfig() {
        final k remoteConfig = k.e();
        p.b_2 builder = new p.b_2();
        builder.d(3600);
        remoteConfig.s(builder.c());
        remoteConfig.t(R.xml.remote_config_gameover1);
        remoteConfig.c()
                .addOnCompleteListener(mAct, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Log.i("RemoteConfigs", "onComplete: "+task.isSuccessful());
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            String start = remoteConfig.g("G303GameOver1");
                            Log.i("RemoteConfigs", "RemoteConfigs: " + updated + start);
                            if ("".equals(start)) {
                                // Empty value: loads with the existing startId entries.
                                InterAdManager.loadInterAd2(AdManager.startId,mAct);
                            } else {
                                String prefix = start.substring(0, 1);
                                if (prefix.contains("b")) {
                                    // If startId had two entries, the value would need at least 77
                                    // characters: the "b" plus two 38-character IDs.
                                    for (int i = 0; i < AdManager.startId.length; i++) {
                                        AdManager.startId[i] = start.substring(1 + 38 * i, 38 * (i + 1) + 1);
                                    }
                                    InterAdManager.loadInterAd2(AdManager.startId,mAct);
                                } else {
                                    return;
                                }
                            }
                        } else {
                            // Fetch failure still triggers loadInterAd2 with the unchanged
                            // startId.
                            InterAdManager.loadInterAd2(AdManager.startId,mAct);
                        }
                    }
                });

    }

    /**
     * Refreshes AdManager.interId and loads it through InterAdManager.loadInterAd. Only the key,
     * defaults resource, array and loader differ from the sibling methods.
     */
    public static void gameOver2RemoteConfig() {
        final k remoteConfig = k.e();
        p.b_2 builder = new p.b_2();
        builder.d(3600);
        remoteConfig.s(builder.c());
        remoteConfig.t(R.xml.remote_config_gameover2);
        remoteConfig.c()
                .addOnCompleteListener(mAct, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Log.i("RemoteConfigs", "onComplete: "+task.isSuccessful());
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            String start = remoteConfig.g("G303GameOver2");
                            Log.i("RemoteConfigs", "RemoteConfigs: " + updated + start);
                            if ("".equals(start)) {
                                InterAdManager.loadInterAd(AdManager.interId,mAct);
                            } else {
                                String prefix = start.substring(0, 1);
                                if (prefix.contains("b")) {
                                    // Writes into the shared static interId array in place, so
                                    // every holder of that array reference sees the new IDs.
                                    for (int i = 0; i < AdManager.interId.length; i++) {
                                        AdManager.interId[i] = start.substring(1 + 38 * i, 38 * (i + 1) + 1);
                                    }
                                    InterAdManager.loadInterAd(AdManager.interId,mAct);
                                } else {
                                    return;
                                }
                            }
                        } else {
                            InterAdManager.loadInterAd(AdManager.interId,mAct);
                        }
                    }
                });

    }

    /**
     * First rewarded placement: refreshes AdManager.rewardId and passes it to
     * RewardAdManager.loadRewardAd with the activity.
     */
    public static void gameLevel1RemoteConfig() {
        final k remoteConfig = k.e();
        p.b_2 builder = new p.b_2();
        builder.d(3600);
        remoteConfig.s(builder.c());
        remoteConfig.t(R.xml.remote_config_gamelevel1);
        remoteConfig.c()
                .addOnCompleteListener(mAct, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Log.i("RemoteConfigs", "onComplete: "+task.isSuccessful());
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            String start = remoteConfig.g("G303GameLevel1");
                            Log.i("RemoteConfigs", "RemoteConfigs: " + updated + start);
                            if ("".equals(start)) {
                                RewardAdManager.loadRewardAd(AdManager.rewardId,mAct);
                            } else {
                                String prefix = start.substring(0, 1);
                                if (prefix.contains("b")) {
                                    // The slice count follows rewardId.length. With an empty array
                                    // the loop reads nothing, and loading runs with no IDs even
                                    // when the value is a bare "b".
                                    for (int i = 0; i < AdManager.rewardId.length; i++) {
                                        AdManager.rewardId[i] = start.substring(1 + 38 * i, 38 * (i + 1) + 1);
                                    }
                                    RewardAdManager.loadRewardAd(AdManager.rewardId,mAct);
                                } else {
                                    return;
                                }
                            }
                        } else {
                            RewardAdManager.loadRewardAd(AdManager.rewardId,mAct);
                        }

                    }
                });

    }

    /**
     * Second rewarded placement, using AdManager.reward2 and RewardAdManager.loadReward2Ad.
     */
    public static void gameLevel2RemoteConfig() {
        final k remoteConfig = k.e();
        p.b_2 builder = new p.b_2();
        builder.d(3600);
        remoteConfig.s(builder.c());
        remoteConfig.t(R.xml.remote_config_gamelevel2);
        remoteConfig.c()
                .addOnCompleteListener(mAct, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Log.i("RemoteConfigs", "onComplete: "+task.isSuccessful());
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            String start = remoteConfig.g("G303GameLevel2");
                            Log.i("RemoteConfigs", "RemoteConfigs: " + updated + start);
                            if ("".equals(start)) {
                                RewardAdManager.loadReward2Ad(AdManager.reward2,mAct);
                            } else {
                                String prefix = start.substring(0, 1);
                                if (prefix.contains("b")) {
                                    for (int i = 0; i < AdManager.reward2.length; i++) {
                                        // With three entries, the last ID (i = 2) covers
                                        // start[77,115), so the value needs at least 115
                                        // characters.
                                        AdManager.reward2[i] = start.substring(1 + 38 * i, 38 * (i + 1) + 1);
                                    }
                                    RewardAdManager.loadReward2Ad(AdManager.reward2,mAct);
                                } else {
                                    return;
                                }
                            }
                        } else {
                            RewardAdManager.loadReward2Ad(AdManager.reward2,mAct);
                        }
                    }
                });
    }
    /**
     * Third rewarded placement, using AdManager.reward3 and RewardAdManager.loadReward3Ad.
     */
    public static void gameLevel3RemoteConfig() {
        final k remoteConfig = k.e();
        p.b_2 builder = new p.b_2();
        builder.d(3600);
        remoteConfig.s(builder.c());
        remoteConfig.t(R.xml.remote_config_gamelevel3);
        remoteConfig.c()
                .addOnCompleteListener(mAct, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Log.i("RemoteConfigs", "onComplete: "+task.isSuccessful());
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            String start = remoteConfig.g("G303GameLevel3");
                            Log.i("RemoteConfigs", "RemoteConfigs: " + updated + start);
                            if ("".equals(start)) {
                                RewardAdManager.loadReward3Ad(AdManager.reward3,mAct);
                            } else {
                                String prefix = start.substring(0, 1);
                                if (prefix.contains("b")) {
                                    for (int i = 0; i < AdManager.reward3.length; i++) {
                                        // Entries are replaced in order. If substring throws
                                        // partway, the earlier entries are already overwritten and
                                        // loadReward3Ad is not reached.
                                        AdManager.reward3[i] = start.substring(1 + 38 * i, 38 * (i + 1) + 1);
                                    }
                                    RewardAdManager.loadReward3Ad(AdManager.reward3,mAct);
                                } else {
                                    return;
                                }
                            }
                        } else {
                            RewardAdManager.loadReward3Ad(AdManager.reward3,mAct);
                        }
                    }
                });

    }

    /**
     * Banner placement: refreshes AdManager.bannerId and loads it through
     * BannerAdManager.loadBannerAd with the activity.
     */
    public static void gameHomeRemoteConfig() {
        final k remoteConfig = k.e();
        p.b_2 builder = new p.b_2();
        builder.d(3600);
        remoteConfig.s(builder.c());
        remoteConfig.t(R.xml.remote_config_gamehome);
        remoteConfig.c()
                .addOnCompleteListener(mAct, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Log.i("RemoteConfigs", "onComplete: "+task.isSuccessful());
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            String start = remoteConfig.g("G303GameHome");
                            Log.i("RemoteConfigs", "RemoteConfigs: " + updated + start);
                            if ("".equals(start)) {
                                BannerAdManager.loadBannerAd(AdManager.bannerId,mAct);
                            } else {
                                String prefix = start.substring(0, 1);
                                if (prefix.contains("b")) {
                                    for (int i = 0; i < AdManager.bannerId.length; i++) {
                                        AdManager.bannerId[i] = start.substring(1 + 38 * i, 38 * (i + 1) + 1);
                                    }
                                    BannerAdManager.loadBannerAd(AdManager.bannerId,mAct);

                                } else {
                                    return;
                                }
                            }
                        } else {
                            BannerAdManager.loadBannerAd(AdManager.bannerId,mAct);
                        }
                    }
                });

    }

    /**
     * Native placement: refreshes AdManager.nativeId and calls NativeAdManager.loadNativeAd, which
     * also receives AdManager.getInstance().navRoot.
     */
    public static void gameNativeRemoteConfig() {
        final k remoteConfig = k.e();
        p.b_2 builder = new p.b_2();
        builder.d(3600);
        remoteConfig.s(builder.c());
        remoteConfig.t(R.xml.remote_config_gamenative);
        remoteConfig.c()
                .addOnCompleteListener(mAct, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Log.i("RemoteConfigs", "onComplete: "+task.isSuccessful());
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            String start = remoteConfig.g("G303GameNative");
                            Log.i("RemoteConfigs", "RemoteConfigs: " + updated + start);
                            if ("".equals(start)) {
                                // navRoot is read when the callback runs, not when the fetch
                                // starts, so the value present at completion is the one passed in.
                                NativeAdManager.loadNativeAd(AdManager.nativeId,mAct, AdManager.getInstance().navRoot);
                            } else {
                                String prefix = start.substring(0, 1);
                                if (prefix.contains("b")) {
                                    for (int i = 0; i < AdManager.nativeId.length; i++) {
                                        AdManager.nativeId[i] = start.substring(1 + 38 * i, 38 * (i + 1) + 1);
                                    }
                                    NativeAdManager.loadNativeAd(AdManager.nativeId,mAct, AdManager.getInstance().navRoot);

                                } else {
                                    return;
                                }
                            }
                        } else {
                            // A failed fetch still loads the native ad, using the existing
                            // nativeId entries and the current navRoot.
                            NativeAdManager.loadNativeAd(AdManager.nativeId,mAct, AdManager.getInstance().navRoot);
                        }
                    }
                });

    }

    /**
     * Every member shown is static, so this instance carries no state of its own.
     */
    private static AdRemoteConfig adRemoteConfig;

    /**
     * Creates the instance on the first call and returns the same object on later calls.
     */
    public static AdRemoteConfig getInstance() {
        if (adRemoteConfig == null) {
            adRemoteConfig = new AdRemoteConfig();
        }
        return adRemoteConfig;
    }

    public static void initAd() {

    }

    /**
     * Must run before any of the placement methods, because every callback uses mAct and the
     * open-ad path also uses mApp.
     */
    public static void init(AppActivity act, Application app) {
        mAct = act;
        mApp = app;
        // The eight fetches start back to back without waiting on each other. Their callbacks can
        // complete in any order, and each one loads only its own placement.
        gameLoadingRemoteConfig();
        gameOver1RemoteConfig();
        gameOver2RemoteConfig();

        gameLevel1RemoteConfig();
        gameLevel2RemoteConfig();
        gameLevel3RemoteConfig();

        gameHomeRemoteConfig();
        gameNativeRemoteConfig();
    }
}
