/*
 * Receives an index, a show flag and a url; SingleListFragment passes index 0 and the favourite
 * state.
 */
package com.dalvirex.ciwuapp.impl;

public interface ShowNoteListener {

    void showNote(int index, boolean showflag, String url);

}
