/*
 * Predicate that returns true only for AdItem entries of a HomeItem list. A null item throws, and
 * an item that is not a HomeItem fails the cast.
 */
package home;

import items.AdItem;
import items.HomeItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AdItemFilter extends Lambda implements Function1 {
    public static final AdItemFilter INSTANCE = new AdItemFilter();

    public AdItemFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        HomeItem homeItem = (HomeItem) item;
        Intrinsics.checkNotNullParameter(homeItem, "it");
        return homeItem instanceof AdItem;
    }
}
