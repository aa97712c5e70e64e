package com.daltezo.ahead;

/**
 * Base of the StringBuilder helpers; it holds nothing itself.
 */
public class BaseStringBuilderUtils {
}
