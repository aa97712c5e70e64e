package com.daltezo.ahead;

/**
 * Posted after the cache was cleared.
 */
public class CacheClearedEvent {
}
