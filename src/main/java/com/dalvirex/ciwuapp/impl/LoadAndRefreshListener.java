/*
 * Declares two no-argument callbacks, one to refresh and one to load more.
 */
package com.dalvirex.ciwuapp.impl;

public interface LoadAndRefreshListener {
    public void onRefresh();
    public void onLoadMore();
}
