package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's script bridge (the engine is not rebuilt here): instead of
 * running the script it writes it to the log under tag "evalString", what the game would receive.
 */
public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
