package com.daltezo.ahead;

/** Marks an ad that is released from the cache as soon as it is closed. */
public interface ReleaseOnCloseAd {
}
