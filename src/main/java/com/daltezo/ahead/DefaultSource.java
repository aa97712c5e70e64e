package com.daltezo.ahead;

/**
 * Concrete subclass that adds no members to BaseSource.
 */
public class DefaultSource extends BaseSource {
}
