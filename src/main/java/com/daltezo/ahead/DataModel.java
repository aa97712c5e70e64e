package com.daltezo.ahead;

/**
 * Marker of the data models behind the presenters.
 */
public interface DataModel {
}
