package com.cocos.game;

/**
 * What DingYueManager tells the caller of a purchase: paid, or not.
 */
public interface DyResultListen {
    void onSucess();

    void onFailed();
}
