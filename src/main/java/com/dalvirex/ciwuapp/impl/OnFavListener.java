/*
 * Takes an adapter position to add or remove a favourite; SingleListFragment stores it for the
 * reply.
 */
package com.dalvirex.ciwuapp.impl;

public interface OnFavListener {
    void addFav(int position);
    void delFav(int position);
}
