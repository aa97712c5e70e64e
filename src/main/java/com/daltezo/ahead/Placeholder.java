package com.daltezo.ahead;

/**
 * Empty class with no members.
 * An empty class with no fields or methods, so it carries no behavior.
 */
public class Placeholder {
}
