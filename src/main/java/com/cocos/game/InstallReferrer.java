/*
 * Reads the Play install referrer and tells the JS layer whether the install was organic. init
 * connects an InstallReferrerClient; on OK it sets the static source to true when the referrer is
 * null or contains "organic", and then ends the connection. getSourceType later turns source into
 * cc.APK.sourceType(0) for true or (1) for false, posted to the game thread. test cuts a fixed
 * string into three ids and logs them.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class InstallReferrer {

    private static InstallReferrer mInstallReferrer = null;
    private static InstallReferrerClient mInstallReferrerClient;
    /**
     * Boxed and null until the OK branch of init sets it.
     */
    public static Boolean source;
    public static Activity mActs;

    public static InstallReferrer getInstance() {
        if (mInstallReferrer == null) {
            mInstallReferrer = new InstallReferrer();
        }
        return mInstallReferrer;
    }

    public static void getSourceType(){
        // Only makes sure the singleton exists; it does not fill in source.
        getInstance();
        Log.i("jsw","getSourceType: "+source);
        // Unboxing source here throws NullPointerException if the referrer callback has not set it
        // yet, or if it ended with FEATURE_NOT_SUPPORTED or SERVICE_UNAVAILABLE.
        CocosHelper.runOnGameThread(source ? new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("cc.APK.sourceType(0)");
            }
        } : new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("cc.APK.sourceType(1)");
            }
        });
    }

    public void init(final AppActivity activity) {
        mActs=activity;
        mInstallReferrerClient= InstallReferrerClient.newBuilder(activity).build();
        if (mInstallReferrerClient != null) {
            mInstallReferrerClient.startConnection(new InstallReferrerStateListener(){
                @Override
                public void onInstallReferrerSetupFinished(int responseCodes) {
                    switch (responseCodes) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            Log.i("TAG", "onInstallReferrerSetupFinished: "+"Connection established.");
                            try {
                                String installReferrer = mInstallReferrerClient.getInstallReferrer().getInstallReferrer();
                                if (installReferrer != null) {
                                    // A plain substring test: a referrer like "utm_medium=organic"
                                    // gives true, and any referrer without that word gives false.
                                    boolean organic = installReferrer.contains("organic");
                                    getInstance();
                                    source = organic;
                                } else {
                                    // A null referrer string is counted as organic, the same as
                                    // one containing "organic".
                                    source = true;
                                }
                                // The connection is closed only on this path; the other response
                                // codes, and a RemoteException thrown before this line, leave it
                                // open.
                                mInstallReferrerClient.endConnection();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            break;
                        // Both unavailable codes are only logged, so source stays null.
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            Log.i("TAG", "onInstallReferrerSetupFinished: "+"API not available on the current Play Store app.");
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            Log.i("TAG", "onInstallReferrerSetupFinished: "+"Connection couldn't be established.");
                            break;
                    }
                }
                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });
        }
    }

    public static  void test(){
        String [] ids=new String[]{"","",""};
        String text="b";
        Log.i("TAG", "testguanggao: "+text);
        // Both operands are the same interned literal, so the reference comparison is true and the
        // log shows "trueb".
        Log.i("TAG", "testguanggao: "+(text=="b")+"b");
        Log.i("TAG", "test: "+"jinlaile");

        String s="bca-app-pub-0000000000000000/0000000001ca-app-pub-0000000000000000/0000000002ca-app-pub-0000000000000000/0000000003";

        // after the leading marker character, each id takes 38 characters
        for (int i1 = 0; i1 < 3; i1++) {
            // Each id is 38 characters long and starts one character after the previous id ends,
            // so the three ranges are [1,39), [39,77) and [77,115).
            ids[i1] = s.substring(i1*38+1, i1*38+39);
            Log.i("TAG", "testguanggao: "+s.substring(i1*38+1, i1*38+39));
        }
        // Logs the stored ids again to confirm they were saved in the array.
        for (int i1 = 0; i1 < 3; i1++) {
            Log.i("TAG", "testguanggao1: "+ids[i1]);
        }
    }
}
