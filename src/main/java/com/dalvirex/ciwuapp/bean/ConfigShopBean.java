package com.dalvirex.ciwuapp.bean;

/**
 * Held by Config; no request fills it yet.
 */
public class ConfigShopBean {
}
