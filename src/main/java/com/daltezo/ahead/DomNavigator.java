/*
 * Subclass of Jaxen's DOM navigator that adds no behaviour, so it navigates DOM trees exactly as
 * DocumentNavigator does.
 */
package com.daltezo.ahead;

import org.jaxen.dom.DocumentNavigator;

public final class DomNavigator extends DocumentNavigator
{
}
