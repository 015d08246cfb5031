/*
 * Sends named events to both Adjust and Firebase Analytics. init keeps the activity, takes the
 * FirebaseAnalytics instance and logs "sqokcc". followEvent tracks the name with Adjust and then
 * logs it to Firebase with an empty Bundle. guanbi adds a full-width button that throws a
 * RuntimeException when clicked.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FollowManager {
    /**
     * Set only in init; GoogleAnalyticsAnalytics dereferences it, so followEvent before init
     * tracks the Adjust event and then throws NullPointerException.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;

    private Activity mAct;
       private static FollowManager mFollowManager = null;
    public static FollowManager getInstance() {
        if (mFollowManager == null) {
            mFollowManager = new FollowManager();
        }

        return mFollowManager;
    }
    public void init(final Activity activity){
        mAct = activity;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mAct);
        followEvent("sqokcc");

    }
    public static void followEvent(String eventName) {
               AdjustEvent adjustEvents = new AdjustEvent(eventName);
                        Adjust.trackEvent(adjustEvents);
        GoogleAnalyticsAnalytics(eventName);
              
    }
    public  static void guanbi(){
     // Reads mAct from the singleton, so init must have run or the Button constructor gets a null
     // context.
     Button crashButton = new Button(FollowManager.getInstance().mAct);
        crashButton.setText("Test Crash");
        crashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                throw new RuntimeException("Test Crash"); // Force a crash
            }
        });
        FollowManager.getInstance().mAct.addContentView(crashButton,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

    }
     /**
      * The empty Bundle means each Firebase event carries only its name.
      */
     public static void GoogleAnalyticsAnalytics(String eventName){
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(eventName, bundle);
        
    }
}
