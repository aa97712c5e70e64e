package com.daltezo.ahead;

/**
 * What a ROM entry (RomItem) offers; no member of it is read yet.
 */
public class RomFeatureInfo {
}
