// Stand-in for the Baidu map SDK's Overlay (a vendor download, not served): something drawn on
// the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
