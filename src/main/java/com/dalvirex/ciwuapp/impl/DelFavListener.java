/*
 * Declares one callback that takes a string id to delete a favourite.
 */
package com.dalvirex.ciwuapp.impl;

public interface DelFavListener {
    void deleteFav(String id);
}
