package com.daltezo.ahead;

/**
 * Event of a screen's config.
 */
public class ConfigEvent {
}
