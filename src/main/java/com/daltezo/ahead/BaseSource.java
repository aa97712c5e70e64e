/*
 * Marker interface that adds no members to NativeAd, so implementers meet NativeAd's contract
 * alone.
 */
package com.daltezo.ahead;

public interface BaseSource extends NativeAd {

}
