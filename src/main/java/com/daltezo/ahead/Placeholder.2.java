package com.daltezo.ahead;

/**
 * An empty class with no fields or methods, so it carries no behavior.
 */
public class Placeholder {
}
