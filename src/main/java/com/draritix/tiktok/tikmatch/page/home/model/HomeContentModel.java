/*
 * Home page model with one final list of home items, initialised to null.
 */
package com.draritix.tiktok.tikmatch.page.home.model;

import items.HomeItem;

import java.util.List;

public final class HomeContentModel {
    
    public final List<HomeItem> items = null;
}
