/*
 * Four banner kinds, each declared with its event string.
 */
package com.dalvirex.ciwuapp.enu;

public enum BANNER {
    ACTIVITY("activity"),SHOP("shop"),EMPTY(""),TOPIC("topic");
    BANNER(String event){

    }
}
