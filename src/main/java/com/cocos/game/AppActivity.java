package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: it keeps itself in mAppActivity and starts every part of the game's
 * Android side.
 */
public class AppActivity extends Activity {
    public static AppActivity mAppActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppActivity = this;
        AdManager.getInstance().init(this, getApplication());
        AdMobManager.getInstance().init(this);
        DingYueManager.getInstance().init(this);
        FollowManager.getInstance().init(this);
        InstallReferrer.getInstance().init(this);
        Notification.getInstance();
        Notification.init(this);
    }
}
