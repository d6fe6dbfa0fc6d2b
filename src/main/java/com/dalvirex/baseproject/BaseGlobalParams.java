package com.dalvirex.baseproject;

/**
 * Base for the app's constant holder.
 */
public class BaseGlobalParams {
}
