package com.daltezo.ahead;

/**
 * Helper the about-page presenter builds; it holds nothing.
 */
public class AboutUsHelper {
}
