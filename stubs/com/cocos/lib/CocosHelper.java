package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos engine's CocosHelper (the engine is not rebuilt here): the game thread is
 * the main looper, so runOnGameThread posts the runnable there.
 */
public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
