/*
 * Three sort callbacks: a reset taking an id, and sorting up or down.
 */
package com.dalvirex.ciwuapp.impl;

public interface onSortListener {
    void onReset(int id);
    void onSortUp();
    void onSortDown();
}
