// Stand-in for the Baidu map SDK's MarkerOptions (a vendor download, not served): where a marker
// goes and its image.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    public LatLng position;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public Overlay getOverlay() {
        return new Marker(position, icon);
    }
}
