// Stand-in for AMap's MultiPointOverlay: keeps its items, removable.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {
    private final List<MultiPointOverlay> owner;
    private final List<MultiPointItem> items = new ArrayList<>();

    public MultiPointOverlay(MultiPointOverlayOptions options, List<MultiPointOverlay> owner) {
        this.owner = owner;
    }

    public void setItems(List<MultiPointItem> list) {
        items.clear();
        items.addAll(list);
    }

    /** Stand-in only: the items set, for AMap.getMultiPointItems. */
    public List<MultiPointItem> getItems() {
        return items;
    }

    public void remove() {
        owner.remove(this);
    }
}
