// Stand-in for the Baidu map SDK's OverlayOptions (a vendor download, not served): the settings
// an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    public abstract Overlay getOverlay();
}
