package com.daltezo.ahead;

/** What the coin-video module needs of an ad's data (the tmsdk StyleAdEntity is one). */
public interface BaseAdEntity {
}
