package com.daltezo.ahead;

/**
 * Empty class with no members.
 */
public class Placeholder {}
