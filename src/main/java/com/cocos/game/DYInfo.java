package com.cocos.game;

/**
 * One product of the catalogue, as DingYueManager lists it: description, price and currency.
 */
public class DYInfo {
    public String des;
    public String price;
    public String currency;
}
