/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.daltezo.ahead;

public class Marker2 {

}
