/*
 * Connects a Cocos game to the Google Mobile Ads SDK and Adjust. It loads ads for six unit IDs:
 * banner, interstitial, rewarded, native and two rewarded-interstitial units, named by their
 * fields. It shows them when the game asks through showVideo and reports outcomes back to
 * JavaScript. init must run first: it stores the activity in mAct and mActs and adds the native
 * container, and once the SDK finishes initializing it starts every loader except the native one.
 * Loaded ads live in shared static fields that showVideo reads and each load callback replaces,
 * and most show paths start the next load straight away. Results reach the game as cc.APK.adResult
 * and cc.APK.loadVideo calls queued on the game thread, while load, show and click-style events go
 * to MyApplication.setevent under the ppad, qqad and djad names.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.b0.a;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f0.b_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.c_2;
import com.google.android.gms.ads.q;
import com.mi.cutebird1.R;

import java.util.Map;

/**
 * The class is used as a lazily created singleton, but nearly all of its state is static.
 * showVideo and the banner methods work through the instance that getInstance stored, so calling
 * them before getInstance and init leaves mAdMobManager or mActs null.
 */
public class AdMobManager {
    /**
     * The single instance. Static methods such as showVideo and showBanner call the private
     * loaders through it.
     */
    private static AdMobManager mAdMobManager;

    /**
     * Set together with mActs in init to the same activity. The instance loaders pass mAct to the
     * SDK, while the static paths use mActs for runOnUiThread and for showing ads.
     */
    Activity mAct;
    /**
     * Banner view built by loadBanner. showBanner and closeBanner only switch its visibility, and
     * each loadBanner call replaces it with a new view.
     */
    public static  i   mAdView;
    public static Activity mActs;
    /**
     * Each ad field below stays null until its load succeeds and is set back to null when a load
     * fails. showVideo checks the fields to choose between showing an ad and requesting a new one.
     */
    public static a mInterstitialAd;
    public static com.google.android.gms.ads.e0.c_2 mRewardedAd;
    /**
     * The two rewarded-interstitial fields are also cleared by their listeners once the ad is
     * shown or fails to show, so each loaded ad is offered once.
     */
    public static com.google.android.gms.ads.f0.a mrewardedInterstitialAd;
    public static com.google.android.gms.ads.f0.a mrewardedInterstitialAd2;
    /**
     * Built by loadNativeAds, which issues no request itself. Only showVideo(4) asks it for an ad.
     */
    public static     f_2        mAdLoader;
    /**
     * The most recently delivered native ad, used for the adapter name in showVideo(4) and in the
     * native listener's q0 event.
     */
    public static c_2 mNativeAd;
    /**
     * Each unit ID is passed to its load call and sent as the first value of every event array for
     * that format.
     */
    private static String       mBanner = "YOUR_BANNER_AD_UNIT_ID";
    private static String       mInters = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static String       mReward = "YOUR_REWARDED_AD_UNIT_ID";
    private static String       mNativeAds = "YOUR_NATIVE_AD_UNIT_ID";
    private static String       mIntersReward = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID_1";
    private static String       mIntersReward2 = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID_2";
    /**
     * Picks the unit for showVideo(3): false uses mrewardedInterstitialAd, true uses
     * mrewardedInterstitialAd2. Each successful show flips it.
     */
    private static  Boolean  intersRewardChoose = false;
    /**
     * Set when the viewer earns the reward of the rewarded ad on screen; its dismissal reads and
     * clears it.
     */
    private static boolean rewardEarned = false;
    /**
     * Container at the bottom of the window, created by initNavRoot. disPlayANativeAd replaces its
     * content with each native ad.
     */
    FrameLayout navRoot;

    /**
     * Event names for MyApplication.setevent. ppad is sent when a load succeeds (for banners, when
     * the request is made) and qqad from showVideo. djad comes from the a() callback of each l
     * listener, the banner listener's h() and the native listener's q0().
     */
    private static String  ppad ="jzobmz";
    private static String  qqad ="hot2mj";
    private static String  djad ="kbtrea";


    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static AdMobManager getInstance() {
        if (mAdMobManager == null) {
            mAdMobManager = new AdMobManager();
        }
        return mAdMobManager;
    }
    /**
     * When a banner view exists this only makes it visible and requests nothing new. When mAdView
     * is still null it builds one through loadBanner, which leaves the view GONE, so that call
     * shows nothing and the next call reveals it.
     */
    public static void showBanner() {
        Log.e("TAG", "Showbanner");
        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
        }else {
            mActs.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdMobManager.loadBanner();
                }
            });
        }
    }
    /**
     * Posts to the UI thread and uses GONE so the hidden banner takes no layout space. The view
     * and its ad stay attached for the next showBanner.
     */
    public static void closeBanner() {
        mActs.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdView != null) {
                    mAdView.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Calls mAdView.a() on the calling thread with no null check, so loadBanner must have run
     * before this.
     */
    public static void CloseAdView() {
        mAdView.a();
    }



    /**
     * Each branch builds a Runnable, and the last line posts it to mActs's UI thread; any type
     * other than 0 to 4 returns without doing anything. Example: with both rewarded-interstitial
     * ads loaded and intersRewardChoose false, showVideo(3) shows the first unit and sets the flag
     * true, and the next showVideo(3) shows the second unit and sets it false again.
     */
    public static void showVideo(int type) {
       Log.i("TAG", "showVideo: ");
        Activity        act = null;
        Runnable        run = null;
        // The banner path sends qqad with an empty adapter name, since no loaded ad object exists
        // to read one from.
        if (type == 0) {   //banner
            act = mActs;
            run = new Runnable() {
                @Override
                public void run() {
                    showBanner();
                    String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                    String[]     values = {mBanner, "", "banner"};
                    MyApplication.setevent(qqad, optional, values);
                }
            };
        } else if (type == 1) { //插屏广告
            act = mActs;
            run = new Runnable() {
                @Override
                public void run() {
                    // The check runs inside the Runnable, so it sees the field as it is when the
                    // UI thread runs, not when the game called.
                    if (mInterstitialAd != null) {
                        Log.d("vedio", "bofangover");
                        // loadInterstitial starts the replacement right after the call to g. The
                        // b() and c() handlers set in loadInterstitial are what send adResult to
                        // the game for this ad.
                        mInterstitialAd.g(mActs);
                        mAdMobManager.loadInterstitial();
                        String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                        String      mediationAdapterClassName =  mInterstitialAd==null?"":mInterstitialAd.b().a();
                        String[]     values = {mInters, mediationAdapterClassName, "Interstitial"};
                        MyApplication.setevent(qqad, optional, values);
                    } else { //当广告没准备好的时候回
                        mActs.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdMobManager.loadInterstitial();
                            }
                        });
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            };
        } else if (type == 2) {//激励视屏
            // Unlike type 1, readiness is checked when showVideo is called, and checked again
            // inside the Runnable because a load failure can null the field before it runs.
            if (mRewardedAd != null) {
                act = mActs;
                run = new Runnable() {
                    @Override
                    public void run() {
                        if ( mRewardedAd ==null)return;
                        String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                       String mediationAdapterClassName =  mRewardedAd!=null?mRewardedAd.b().a():"";
                        String[]     values = {mReward, mediationAdapterClassName, "reward"};
                        MyApplication.setevent(qqad, optional, values);
                        // For this format the earn callback only logs and marks the reward earned.
                        // The game's adResult comes from the dismiss handler set in loadReward.
                        mRewardedAd.f(mActs, new q() {
                            @Override
                            public void a(@NonNull com.google.android.gms.ads.e0.b_2 arg0) {
                                rewardEarned = true;
                                Log.i("TAG", "onUserEarnedReward: " + arg0);
                                Log.i("TAG", "onUserEarnedReward: " +  (mRewardedAd!=null?mRewardedAd.b().a():""));
                            }
                        });
                        // Starting the next load here can point mRewardedAd at a new ad while the
                        // shown one is still open. rewardEarned is static, so the old ad's
                        // dismissal handler still reads the flag its own earn callback set.
                        mAdMobManager.loadReward();
                    }
                };
            } else {
                act = mActs;
                run = new Runnable() {
                    @Override
                    public void run() {
                        mAdMobManager.loadReward();
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run() {
                                CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                            }
                        });
                    }
                };
            }
        }else if (type == 3) {
           // The flag decides which unit is tried. Example: if intersRewardChoose is true but
           // mrewardedInterstitialAd2 is null, only loadInterReward2 runs and the flag stays true,
           // so the next call tries unit 2 again.
           Log.i("TAG", "showVideo: "+ intersRewardChoose);
            if (intersRewardChoose) {
                if (mrewardedInterstitialAd2!=null)
                {
                    act = mActs;
                    run = new Runnable() {
                        @Override
                        public void run() {
                            // For these units, adResult(1) and the FollowManager event are sent
                            // from the q callback passed here. The listeners set in
                            // loadInterReward2 send nothing to the game.
                            mrewardedInterstitialAd2.f(mActs, new q() {
                                @Override
                                public void a(@NonNull com.google.android.gms.ads.e0.b_2 rewardItem) {
                                    // Handle the reward.
                                    CocosHelper.runOnGameThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                            FollowManager.followEvent("a1630e");
                                        }
                                    });
                                }
                            });
                            // The e() handler in loadInterReward2 nulls mrewardedInterstitialAd2,
                            // so if it has already run, the adapter name read below is empty.
                            mAdMobManager.loadInterReward2();
                            String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                            String mediationAdapterClassName =  mrewardedInterstitialAd2!=null?mrewardedInterstitialAd2.b().a():"";
                            String[]     values = {mIntersReward2, mediationAdapterClassName, "int-reward-2"};
                            MyApplication.setevent(qqad, optional, values);
                            // Flipped only after a show. The not-loaded branch below leaves it as
                            // it is.
                            intersRewardChoose = false;
                        }
                    };
                }else
                {
                    act = mActs;
                    run = new Runnable() {
                        @Override
                        public void run() {
                            mAdMobManager.loadInterReward2();
                        }
                    };
                }

            }else
            {
                if (mrewardedInterstitialAd!=null)
                {
                    act = mActs;
                    run = new Runnable() {
                        @Override
                        public void run() {
                            // Mirror of the unit 2 path, with the first unit's field, loader and
                            // FollowManager event name.
                            mrewardedInterstitialAd.f(mActs, new q() {
                                @Override
                                public void a(@NonNull com.google.android.gms.ads.e0.b_2 rewardItem) {
                                    // Handle the reward.
                                    CocosHelper.runOnGameThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                            FollowManager.followEvent("vwa1yv");
                                        }
                                    });
                                }
                            });
                            mAdMobManager.loadInterReward();
                            String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                            String mediationAdapterClassName =  mrewardedInterstitialAd!=null?mrewardedInterstitialAd.b().a():"";
                            String[]     values = {mIntersReward, mediationAdapterClassName, "int-reward-1"};
                            MyApplication.setevent(qqad, optional, values);
                            // The next showVideo(3) moves on to the second unit.
                            intersRewardChoose = true;
                        }
                    };
                }else
                {
                    act = mActs;
                    run = new Runnable() {
                        @Override
                        public void run() {
                            mAdMobManager.loadInterReward();
                        }
                    };
                }
            }

        } else if (type == 4) {
            // mAdLoader exists only after an earlier showVideo(4) built it. Ads from this request
            // arrive in the c_3 callback in loadNativeAds, so the event below reports whatever ad
            // mNativeAd held before.
            if (mAdLoader != null) {
                act = mActs;
                run = new Runnable() {
                    @Override
                    public void run() {
                        mAdLoader.b(new AdRequest.a().c());
                        String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                        String[]     values = {mNativeAds, mNativeAd!=null?mNativeAd.j().a():"", "native"};
                        MyApplication.setevent(qqad, optional, values);
                    }
                };
            } else {
                // Example: the first showVideo(4) only builds the loader, the second issues the
                // first request, and the resulting ad then fills navRoot.
                act = mActs;
                run = new Runnable() {
                    @Override
                    public void run() {
                        mAdMobManager.loadNativeAds();
                    }
                };
            }
        } else
            return;
        // Every branch that reaches here has set act to mActs, so the Runnable runs on that
        // activity's UI thread.
        act.runOnUiThread(run);
    }

    /**
     * initNavRoot runs before SDK initialization so navRoot exists before any native ad can be
     * displayed. No ad is requested until the completion callback runs.
     */
    public void init(AppActivity act) {
        mAct = act;
        mActs = act;
        initNavRoot();
        MobileAds.initialize(mAct, new OnInitializationCompleteListener() {
            @Override
            public void a(@NonNull InitializationStatus initializationStatus) {
                // Logs each adapter class in the status map with the two values read from its
                // entry.
                Map<String, com.google.android.gms.ads.initialization.a> statusMap = initializationStatus.a();
                for (String adapterClass : statusMap.keySet()) {
                    com.google.android.gms.ads.initialization.a status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.c(),
                            status.b()));
                }
                // Start loading ads here...
                loadInterstitial();
                // The native loader is not started here. It waits for showVideo(4).
                loadReward();
                loadBanner();
                loadInterReward();
                loadInterReward2();
            }
        });
    }


    /**
     * Requests an ad for mInters. The callback's a() handles a failed load and b() receives the
     * loaded ad.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.a().c();
        a.c(mAct, mInters, adRequest,
                new com.google.android.gms.ads.b0.b_2() {
                    @Override
                    public void a(@NonNull m loadAdError) {
                        // Handle the error
                        Log.d("TAG", loadAdError.toString());
                        // Clears the field and requests again at once, so each failed load leads
                        // to exactly one more request.
                        mInterstitialAd = null;
                        loadInterstitial();

                    }

                    @Override
                    public void b(@NonNull a interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        if (mInterstitialAd != null) {
                            // The same AdMobListener setup recurs in each loader: the adapter name
                            // and unit ID are copied in before the listener is attached to the ad.
                            AdMobListener mAdMobListener = new AdMobListener();
                            mAdMobListener.mediationAdapterClassName = mInterstitialAd.b().a();
                            mAdMobListener.adUnid = mInterstitialAd.a();
                           mInterstitialAd.f(mAdMobListener);
                        }
                        String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                        String mediationAdapterClassName =  mInterstitialAd!=null?mInterstitialAd.b().a():"";
                        String[]     values = {mInters, mediationAdapterClassName, "interstitial"};
                        // The load event uses the label "interstitial", while showVideo reports
                        // the same unit as "Interstitial".
                        MyApplication.setevent(ppad, optional, values);
                        Log.i("TAG", "onAdLoaded");
                        // loadInterstitial is the only loader that sends cc.APK.loadVideo, so the
                        // game gets a ready signal only for this format.
                        if (mInterstitialAd != null) {
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("cc.APK.loadVideo(1)");
                                }
                            });
                        } else {
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("cc.APK.loadVideo(0)");
                                }
                            });
                        }

                        // Of this listener's handlers, a() sends djad, b() reports adResult(1),
                        // c() reports adResult(0), and d() and e() only call super.
                        mInterstitialAd.d(new l() {
                            @Override
                            public void a( ) {
                                // Called when ad is clicked.
                                String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                                String mediationAdapterClassName =  mInterstitialAd!=null?mInterstitialAd.b().a():"";
                                String[]     values = {mInters, mediationAdapterClassName, "interstitial"};
                                MyApplication.setevent(djad, optional, values);
                                super.a();
                            }

                            @Override
                            public void b() {
                                // Called when ad is dismissed.
                                super.b();
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Any dismissal counts as success for this format,
                                        // whatever the viewer did.
                                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(1)");
                                    }
                                });
                            }

                            @Override
                            public void c(@NonNull com.google.android.gms.ads.a adError) {
                                // Called when ad fails to show.
                                super.c(adError);
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                                    }
                                });
                            }

                            @Override
                            public void d() {
                                // Called when an impression is recorded for an ad.
                                super.d();
                            }

                            @Override
                            public void e() {
                                // Called when ad is shown.
                                super.e();
                            }

                        });
                    }
                });
    }


    /**
     * Requests an ad for mReward. Failure and success are handled by a() and b() of the d_2
     * callback.
     */
    private void loadReward() {

        AdRequest adRequest = new AdRequest.a().c();
        com.google.android.gms.ads.e0.c_2.c(
                mAct,
                mReward,
                adRequest,
                new com.google.android.gms.ads.e0.d_2() {
                    @Override
                    public void a(@NonNull m loadAdError) {
                        super.a(loadAdError);
                        // Clears the ad, tells the game adResult(0) and retries. A failed
                        // background reload therefore also sends adResult(0), even when no show is
                        // pending.
                        mRewardedAd = null;
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run() {
                                CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                            }
                        });
                        loadReward();
                        Log.i("TAG", "onAdFailedToLoad: " + "RewardedAd:" + loadAdError.a());
                    }

                    @Override
                    public void b(@NonNull com.google.android.gms.ads.e0.c_2 rewardedAd) {
                        super.b(rewardedAd);




                        Log.i("TAG", "onAdLoaded: " + "RewardedAd:");
                        // Stored before the listeners are attached, so showVideo(2) can show the
                        // ad as soon as this field is set.
                        mRewardedAd = rewardedAd;
                        mRewardedAd.b().c();
                        if (mRewardedAd != null) {
                            AdMobListener mAdMobListener = new AdMobListener();
                            mAdMobListener.mediationAdapterClassName = mRewardedAd.b().a();
                            mAdMobListener.adUnid = mRewardedAd.a();
                            mRewardedAd.e(mAdMobListener);
                        } else {
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                                }
                            });
                        }
                        String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                        String mediationAdapterClassName =  mRewardedAd!=null?mRewardedAd.b().a():"";
                        String[]     values = {mReward, mediationAdapterClassName, "reward"};
                        // Load event for the rewarded unit with the label "reward", matching the
                        // label showVideo uses.
                        MyApplication.setevent(ppad, optional, values);

                        // Of this listener's handlers, a() sends djad, b() sends adResult(1) or
                        // adResult(0) depending on rewardEarned, c() sends adResult(0), and d()
                        // and e() only call super.
                        mRewardedAd.d(new l() {
                            @Override
                            public void a() {
                                // Called when ad is clicked.
                                Log.i("aad", "onAdClicked: ");
                                String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                                String mediationAdapterClassName =  mRewardedAd!=null?mRewardedAd.b().a():"";
                                String[]     values = {mReward, mediationAdapterClassName, "reward"};
                                MyApplication.setevent(djad, optional, values);
                                super.a();

                            }

                            @Override
                            public void b() {
                                // Called when ad is dismissed.
                                Log.i("aad", "1234: ");
                                // This is the only adResult(1) path for rewarded ads, and it fires
                                // on dismiss once the earn callback passed in showVideo has marked
                                // the reward earned; an ad closed before it answers adResult(0).
                                final boolean earned = rewardEarned;
                                // The flag is copied into a final local for the game-thread
                                // Runnable and reset here, so the next ad starts from false.
                                // Example: earn fires and sets true, then dismissal reads true,
                                // resets the flag and posts adResult(1); an ad closed before
                                // earning reads false and posts adResult(0).
                                rewardEarned = false;
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CocosJavascriptJavaBridge.evalString(earned ? "cc.APK.adResult(1)" : "cc.APK.adResult(0)");

                                    }
                                });
                                super.b();
                            }

                            @Override
                            public void c(@NonNull com.google.android.gms.ads.a adError) {
                                // Called when ad fails to show.
                                super.c(adError);
                                // A show failure answers adResult(0) without touching
                                // rewardEarned.
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                                    }
                                });
                            }

                            @Override
                            public void d() {
                                // Called when an impression is recorded for an ad.
                                super.d();
                            }

                            @Override
                            public void e() {
                                // Called when ad is shown.
                                super.e();
                            }
                        });
                    }
                }
        );
    }
    /**
     * Same shape as loadReward, for mIntersReward and mrewardedInterstitialAd. A failed load only
     * retries and sends nothing to the game, because showVideo(3) sends adResult(1) itself from
     * the reward callback.
     */
    private  void loadInterReward() {

        AdRequest adRequest = new AdRequest.a().c();
        com.google.android.gms.ads.f0.a.c(
                mAct,
                mIntersReward,
                adRequest,
                new b_2() {
                    @Override
                    public void a(@NonNull m loadAdError) {
                        super.a(loadAdError);
                        // Clears the field and requests again immediately, one new request per
                        // failure.
                        mrewardedInterstitialAd = null;
                        loadInterReward();
                    }
                    @Override
                    public void b(@NonNull com.google.android.gms.ads.f0.a rewardedAd) {
                        super.b(rewardedAd);
                        mrewardedInterstitialAd = rewardedAd;
                        if (mrewardedInterstitialAd!= null) {
                            AdMobListener mAdMobListener = new AdMobListener();
                            mAdMobListener.mediationAdapterClassName = mrewardedInterstitialAd.b().a();
                            mAdMobListener.adUnid = mrewardedInterstitialAd.a();
                           mrewardedInterstitialAd.e(mAdMobListener);
                        } else {
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                                }
                            });
                        }
                        String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                        String mediationAdapterClassName =  mrewardedInterstitialAd!=null?mrewardedInterstitialAd.b().a():"";
                        String[]     values = {mIntersReward, mediationAdapterClassName, "int-reward-1"};
                        MyApplication.setevent(ppad, optional, values);
                        // Here only a() does more than super: it sends djad. c() and e() null the
                        // field so showVideo(3) won't reuse an ad that was shown or failed to
                        // show.
                        mrewardedInterstitialAd.d(new l() {
                            @Override
                            public void a() {
                                // Called when ad is clicked.
                                String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                                String mediationAdapterClassName =  mrewardedInterstitialAd!=null?mrewardedInterstitialAd.b().a():"";
                                String[]     values = {mIntersReward, mediationAdapterClassName, "int-reward-1"};
                                MyApplication.setevent(djad, optional, values);
                                super.a();
                            }

                            @Override
                            public void b() {
                                // Called when ad is dismissed.
                                super.b();
                            }

                            @Override
                            public void c(@NonNull com.google.android.gms.ads.a adError) {
                                // Called when ad fails to show.
                                mrewardedInterstitialAd = null;
                                super.c(adError);
                            }

                            @Override
                            public void d() {
                                // Called when an impression is recorded for an ad.
                                super.d();
                            }

                            @Override
                            public void e() {
                                // Called when ad is shown.
                                mrewardedInterstitialAd = null;
                                super.e();

                            }
                        });
                    }
                }
        );
    }
    /**
     * Mirror of loadInterReward for mIntersReward2 and mrewardedInterstitialAd2, with the label
     * "int-reward-2". The two units share only intersRewardChoose, which showVideo uses.
     */
    private  void loadInterReward2() {

        AdRequest adRequest = new AdRequest.a().c();
        com.google.android.gms.ads.f0.a.c(
                mAct,
                mIntersReward2,
                adRequest,
                new b_2() {
                    @Override
                    public void a(@NonNull m loadAdError) {
                        super.a(loadAdError);
                        mrewardedInterstitialAd2 = null;
                        loadInterReward2();
                    }
                    @Override
                    public void b(@NonNull com.google.android.gms.ads.f0.a rewardedAd) {
                        super.b(rewardedAd);
                        mrewardedInterstitialAd2 = rewardedAd;
                        if (mrewardedInterstitialAd2!= null) {
                            AdMobListener mAdMobListener = new AdMobListener();
                            mAdMobListener.mediationAdapterClassName = mrewardedInterstitialAd2.b().a();
                            mAdMobListener.adUnid = mrewardedInterstitialAd2.a();
                            mrewardedInterstitialAd2.e(mAdMobListener);
                        } else {
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("cc.APK.adResult(0)");
                                }
                            });
                        }
                        String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                        String mediationAdapterClassName =  mrewardedInterstitialAd2!=null?mrewardedInterstitialAd2.b().a():"";
                        String[]     values = {mIntersReward2, mediationAdapterClassName, "int-reward-2"};
                        MyApplication.setevent(ppad, optional, values);
                        mrewardedInterstitialAd2.d(new l() {
                            @Override
                            public void a() {
                                // Called when ad is clicked.
                                String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                                String mediationAdapterClassName =  mrewardedInterstitialAd2!=null?mrewardedInterstitialAd2.b().a():"";
                                String[]     values = {mIntersReward2, mediationAdapterClassName, "int-reward-2"};
                                MyApplication.setevent(djad, optional, values);
                                super.a();
                            }

                            @Override
                            public void b() {
                                // Called when ad is dismissed.
                                super.b();
                            }

                            @Override
                            public void c(@NonNull com.google.android.gms.ads.a adError) {
                                // Called when ad fails to show.
                                mrewardedInterstitialAd2 = null;
                                super.c(adError);
                            }

                            @Override
                            public void d() {
                                // Called when an impression is recorded for an ad.
                                super.d();
                            }

                            @Override
                            public void e() {
                                // Called when ad is shown.
                                mrewardedInterstitialAd2 = null;
                                super.e();

                            }
                        });
                    }
                }
        );
    }
    /**
     * Each call builds a fresh banner view, requests an ad and adds the view to the activity
     * content. mAdView then points at the newest view, which starts hidden.
     */
    private void loadBanner() {
        mAdView = new i(mAct);
        mAdView.setAdSize(g_2.i);
        mAdView.setAdUnitId(mBanner);
        String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
        String[]     values = {mBanner, "", "banner"};
        // For banners the ppad event is sent when the request is made, with an empty adapter name,
        // not on load success as with the other formats.
        MyApplication.setevent(ppad, optional, values);
        // A plain AdMobListener with no adapter name or unit ID. r() replaces it with one that
        // carries both.
        mAdView.setOnPaidEventListener(new AdMobListener(){
            @Override
            public void onPaidEvent(@NonNull h adValue) {
                super.onPaidEvent(adValue);
            }
        });
        AdRequest adRequest = new AdRequest.a().c();
        mAdView.b(adRequest);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // Bottom-center placement, sized to the ad's content.
        bannerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        mAct.addContentView(mAdView,bannerLayoutParams);
        // Hidden until showBanner makes it visible.
        mAdView.setVisibility(View.GONE);
        // Of these overrides, only h() and r() do more than call super.
        mAdView.setAdListener(new d_2() {
            @Override
            public void h() {
                // Sends djad with an empty adapter name, as the banner request event does.
                String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                String[]     values = {mBanner, "", "banner"};
                MyApplication.setevent(djad, optional, values);

                super.h();
            }

            @Override
            public void j(@NonNull m adError) {

                super.j(adError);
            }

            @Override
            public void m() {

                super.m();
            }

            @Override
            public void q0() {
                super.q0();
            }

            @Override
            public void r() {

                super.r();
                // Installs a paid-event listener carrying the adapter name from the response info
                // (empty when there is none) and the view's unit ID, replacing the plain one set
                // in loadBanner.
                AdMobListener mAdMobListener = new AdMobListener();
                mAdMobListener.mediationAdapterClassName = mAdView.getResponseInfo() == null ? "" : mAdView.getResponseInfo().a();
                mAdMobListener.adUnid = mAdView.getAdUnitId();
                mAdView.setOnPaidEventListener(mAdMobListener);
            }

            @Override
            public void s() {
                super.s();
            }
        });

    }
    /**
     * Only configures the native loader for mNativeAds and stores it in mAdLoader. Requests are
     * made later by showVideo(4).
     */
    private void loadNativeAds() {

        f_2.a loader = new f_2.a(mActs,mNativeAds);
        loader.c(new c_2.c_3() {
            @Override
            public void a(@NonNull c_2 nativeAd) {
                String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                // Adapter name for the load event, empty only when the delivered ad is null.
                String adpID =   nativeAd!=null?nativeAd.j().a():"";
                String[]     values = {mNativeAds, adpID, "native"};
                MyApplication.setevent(ppad, optional, values);

                // Kept so showVideo(4) and q0() can report the adapter name of the last loaded ad.
                // The ad it replaces is destroyed first.
                if (mNativeAd != null) mNativeAd.a();
                mNativeAd =nativeAd;
                Log.i("kkkkk", "onNativeAdLoaded: loadover");
                // If the activity is gone, the new ad is released with a() and not displayed,
                // though mNativeAd still refers to it.
                if (mActs.isDestroyed()) {
                    nativeAd.a();
                    return;
                }
                AdMobListener mAdMobListener = new AdMobListener();
                mAdMobListener.mediationAdapterClassName = nativeAd.j()==null?"":nativeAd.j().a();
                // Unlike the other formats, the paid listener gets a place value from nativeAd.i()
                // instead of an ad unit ID.
                mAdMobListener.place = nativeAd.i();
                nativeAd.m(mAdMobListener);
                // Displays only when mAdLoader.a() returns false. mAdLoader is assigned when
                // loadNativeAds ends, before any request, so it is set by the time this callback
                // runs.
                if (!mAdLoader.a()) {
                    disPlayANativeAd(navRoot,nativeAd);
                }
            }
        });
        // Native ad options built with the builder's defaults.
        com.google.android.gms.ads.nativead.d_2 nativeAdOptions = new com.google.android.gms.ads.nativead.d_2.a().a();
        loader.g(nativeAdOptions);
        // Of this listener's overrides, only q0() does more than call super.
        loader.e(new d_2(){
            @Override
            public void h() {

                super.h();
            }


            @Override
            public void j(@NonNull m i) {

                super.j(i);
            }

            @Override
            public void m() {

                super.m();
            }

            @Override
            public void q0() {
                String[]     optional = {"dyadurl", "sradurl", "wzadurl"};
                // Reads the adapter name from the last stored native ad, or uses empty text when
                // none has arrived.
                String adpID =   mNativeAd!=null?mNativeAd.j().a():"";
                String[]     values = {mNativeAds, adpID, "native"};
                MyApplication.setevent(djad, optional, values);
                super.q0();
            }

            @Override
            public void r() {

                super.r();
            }

            @Override
            public void s() {

                super.s();
            }

            @Override
            public void w() {

                super.w();
            }
        });
        // Building the loader here issues no request. showVideo(4) uses the stored loader to ask
        // for an ad.
        mAdLoader = loader.a();
    }

    /**
     * Inflating with a null parent drops the layout attributes of the XML root, so the view takes
     * FrameLayout's default parameters when added to navRoot.
     */
    private void disPlayANativeAd(ViewGroup adPlaceholder, c_2 ad) {
        LayoutInflater inflater = (LayoutInflater) adPlaceholder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 加载广告视图

        NativeAdView adView  = (NativeAdView) inflater.inflate(R.layout.native_xml, null);

        // 绑定资产视图到NativeAdView
        adView.setIconView(adView.findViewById(R.id.icon_image_view));
        // Asset views are registered with the ad view before being read back. An ID missing from
        // the layout gives null, and the instanceof checks below then skip that asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_title_text_view));
        adView.setBodyView(adView.findViewById(R.id.body_text_view));
        adView.setCallToActionView(adView.findViewById(R.id.cta_button));

        View iconView = adView.getIconView();
        View headlineView = adView.getHeadlineView();
        View bodyView = adView.getBodyView();
        View ctaButtonView = adView.getCallToActionView();


        // The headline is set without an empty check, unlike the body and call-to-action text.
        if (headlineView instanceof TextView) {
            ((TextView) headlineView).setText(ad.e());
        }


        String bodyText = ad.c();
        if (bodyView instanceof TextView) {
            // INVISIBLE instead of GONE keeps the body's space, so the layout does not shift when
            // an ad has no body text.
            bodyView.setVisibility(!TextUtils.isEmpty(bodyText) ? View.VISIBLE : View.INVISIBLE);
            if (!TextUtils.isEmpty(bodyText)) {
                ((TextView) bodyView).setText(bodyText);
            }
        }


        String ctaText = ad.d();
        if (ctaButtonView instanceof TextView) {
            // Same rule as the body: empty call-to-action text hides the button but keeps its
            // space.
            ctaButtonView.setVisibility(!TextUtils.isEmpty(ctaText) ? View.VISIBLE : View.INVISIBLE);
            if (!TextUtils.isEmpty(ctaText)) {
                ((TextView) ctaButtonView).setText(ctaText);
            }
        }


        c_2.b_2 icon = ad.f();
        if (iconView instanceof ImageView) {
            // An ad without an icon leaves the icon slot INVISIBLE. Otherwise the drawable from
            // icon.a() is shown.
            if (icon == null) {
                iconView.setVisibility(View.INVISIBLE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                Drawable drawable = icon.a();
                ((ImageView) iconView).setImageDrawable(drawable);
            }
        }

        // setNativeAd runs after every asset view is filled. Clearing the placeholder first means
        // it only ever holds the latest ad.
        adView.setNativeAd(ad);
        adPlaceholder.removeAllViews();
        adPlaceholder.addView(adView);
    }
    /**
     * Casts the window's decor view to FrameLayout and adds navRoot as its last child: full width,
     * sized to its content, anchored to the bottom and drawn over the activity content.
     */
    private void initNavRoot() {
        FrameLayout decorView = (FrameLayout) mAct.getWindow().getDecorView();
        navRoot = new FrameLayout(mAct);
        FrameLayout.LayoutParams hotAreaViewParams = new
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        decorView.addView(navRoot, hotAreaViewParams);
    }

    /**
     * Sends one ad revenue record to Adjust with source "admob_sdk", using the adapter class name
     * as the network and filling in placement and unit from the arguments.
     */
    public void  upLoadAdjustAdValue(long revenue, String currency, String adapterClassName, String adUnid, String placement) {
        AdjustAdRevenue publisherAdjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        publisherAdjustAdRevenue.setAdRevenueNetwork(adapterClassName);
        // revenue arrives in micros
        publisherAdjustAdRevenue.setRevenue(revenue / 1000000d, currency);
        publisherAdjustAdRevenue.setAdRevenuePlacement(placement);
        publisherAdjustAdRevenue.setAdRevenueUnit(adUnid);
        Adjust.trackAdRevenue(publisherAdjustAdRevenue);
    }

}
