package com.daltezo.ahead;

/** An ad whose app is opened. */
public interface AppAdEntity extends BaseAdEntity {
}
