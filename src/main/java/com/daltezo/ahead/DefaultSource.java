package com.daltezo.ahead;

/**
 * Concrete ad that adds no members to StyleAdHolder, the BaseSource that holds a tmsdk entity.
 */
public class DefaultSource extends StyleAdHolder {
}
