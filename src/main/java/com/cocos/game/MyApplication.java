/*
 * Application subclass that starts the Adjust SDK, forwards activity resume and pause to it, and
 * sends the game an index for the device language. It also offers static helpers used by the ad
 * code. setevent sends an Adjust event built from parallel key and value arrays. reportedData
 * reads the Play install referrer, reports it to Adjust, and tells the game whether the install
 * looks organic. The static mApp, set in onCreate, lets these helpers run without a context
 * argument.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.Locale;

public class MyApplication extends Application {
    /**
     * Set in onCreate and null before it.
     */
    public static MyApplication mApp;
    /**
     * Client of the latest reportedData call. Each call replaces it, and the listener reads this
     * field rather than a local.
     */
    public static InstallReferrerClient client;
     /**
      * Starts true and only gates setevent. reportedData sends its own Adjust event whether or not
      * this flag is set.
      */
     public static boolean needBi = true;
    public static InstallReferrerClient  inclient ;
    /**
     * Value sent to cc.APK.getLanguage. It is 0 for any language not matched in getLanguage.
     */
    private static int languageIndex;
    public static  String referrerUrl ;

    /**
     * Maps the default locale's language code to an index: in 1, th 2, de 3, es 4, ms 5, vi 6, fr
     * 7, and anything else 0. For example, a German locale gives "de", and the game receives
     * cc.APK.getLanguage(3).
     */
    private void getLanguage() {
        Locale locale = Locale.getDefault();

        String lid = locale.getLanguage();
        Log.i("language", "getLanguage: "+lid);
        switch (lid){
            case "in":languageIndex =1;
            break;
            case "th":languageIndex =2;
            break;
            case "de":languageIndex =3;
                break;
            case "es":languageIndex =4;
                break;
            case "ms":languageIndex =5;
                break;
            case "vi":languageIndex =6;
                break;
            case "fr":languageIndex =7;
                break;
            default:languageIndex =0;
                break;
        }
        // The result reaches the game through the JavaScript bridge, posted to the Cocos game
        // thread.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("cc.APK.getLanguage("+languageIndex+")");
            }
        });
    }


    /**
     * Keeps Adjust's session state in step with the app by forwarding every activity resume and
     * pause. Activity creation is only logged, and the other callbacks do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
            Log.i("TTT", "onActivityCreated: "+activity.getPackageName());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }
        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) { }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {}

    }

    /**
     * Needs mApp, so it must run after onCreate. Each call opens a new referrer connection and
     * reports the install referrer to Adjust and to the game.
     */
    public static void reportedData(){
       Log.i("TAG", "reportedData: reportedData");
         client = InstallReferrerClient.newBuilder(mApp).build();
         client.startConnection(new InstallReferrerStateListener() {
             @Override
             public void onInstallReferrerSetupFinished(int responseCode) {
                 // Only OK does any work. FEATURE_NOT_SUPPORTED, SERVICE_UNAVAILABLE and any other
                 // code fall through to endConnection.
                 switch (responseCode) {
                     case InstallReferrerClient.InstallReferrerResponse.OK:
                         ReferrerDetails response = null;
                         try {
                             response = client.getInstallReferrer();
                             String installReferrer = response.getInstallReferrer();

                             // The raw referrer string is sent as a callback parameter on a fixed
                             // Adjust event token.
                             AdjustEvent mAdjustEvent = new AdjustEvent("cfpodh");
                             mAdjustEvent.addCallbackParameter("feifanfb",installReferrer);

                             Adjust.trackEvent(mAdjustEvent);
                             // Organic is a plain substring test. A referrer such as
                             // "utm_medium=organic" gives cc.APK.sourceType(0), and any referrer
                             // without "organic" gives sourceType(1).
                             boolean isOrganic = installReferrer.contains("organic");
                             // cc.APK.maidian() is posted before the sourceType call, so the game
                             // receives both on every OK result.
                             CocosHelper.runOnGameThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     CocosJavascriptJavaBridge.evalString("cc.APK.maidian()");
                                 }
                             });

                             Log.i("TAG", "onInstallReferrerSetupFinished: "+isOrganic);
                             if (isOrganic){
                                 CocosHelper.runOnGameThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         CocosJavascriptJavaBridge.evalString("cc.APK.sourceType(0)");
                                     }
                                 });
                             }else{
                                 CocosHelper.runOnGameThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         CocosJavascriptJavaBridge.evalString("cc.APK.sourceType(1)");
                                     }
                                 });
                             }
                         } catch (RemoteException e) {
                             // A RemoteException skips the game notifications, but the connection
                             // is still closed below.
                             e.printStackTrace();
                         }
                         break;
                     case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                         break;
                     case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                         break;
                 }
                 // The connection is closed after every setup result, so each reportedData call
                 // performs a single referrer read.
                 client.endConnection();
             }

             @Override
             public void onInstallReferrerServiceDisconnected() {
             }
         });
    }

    /**
     * Sends one Adjust event with keys[i] mapped to values[i]. values must be at least as long as
     * keys. Nothing is sent while needBi is false.
     */
    public static void setevent(String token,String[] keys,String[] values){

        if (!needBi){
            return;
        }
        AdjustEvent mAdjustEvent = new AdjustEvent(token);
        // Parameters are paired by position. Values beyond keys.length are ignored, and a shorter
        // values array throws.
        for (int i=0;i<keys.length;i++){
            Log.i("set", "setevent: __"+token+" __ "+keys[i]);
            mAdjustEvent.addCallbackParameter(keys[i],    values[i]);
        }
        Adjust.trackEvent(mAdjustEvent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // mApp is set first so static helpers such as reportedData have a context.
        mApp=this;
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        // Adjust is configured for the production environment with warning-level logging, and is
        // started before the lifecycle callbacks are registered so that resume and pause reach a
        // started SDK.
        AdjustConfig config = new AdjustConfig(this, appToken, environment);

        config.setLogLevel(LogLevel.WARN);
        Adjust.onCreate(config);
        this.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        // Runs last and only queues the language report for the game thread.
        getLanguage();
    }
}
