/*
 * Three states, each declared with an int code starting at zero.
 */
package com.dalvirex.ciwuapp.enu;

public enum  STATE {
    NORMAL(0),STARTED(1),STOPED(2);
    STATE(int state){

    }
}
