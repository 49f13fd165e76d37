/*
 * Holds the history page's item list and an optional selection flag; either may be null.
 */
package com.draritix.tiktok.tikmatch.page.history.model;

import app.history.items.HistoryItem;

import java.util.List;

public final class HistoryContentModel {
    
    public final List<HistoryItem> items;
    
    public final Boolean selected;
    
    // bit 0 of defaultsMask leaves items null, bit 1 leaves selected null
    public HistoryContentModel(List historyItems, Boolean selected, int defaultsMask) {
        this.items = (defaultsMask & 1) != 0 ? null : historyItems;
        this.selected = (defaultsMask & 2) != 0 ? null : selected;
    }
    
    /**
     * Mask 3 sets both bits, so items and selected both end up null whatever arguments are passed.
     */
    public HistoryContentModel() {
        this(null, null, 3);
    }
}
