package com.daltezo.ahead;

/** An ad whose app is downloaded. */
public interface DownloadAdEntity extends BaseAdEntity {
}
