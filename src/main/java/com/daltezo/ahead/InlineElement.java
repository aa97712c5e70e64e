package com.daltezo.ahead;

/**
 * Marks a node, such as a block assignment that captures its output, whose children firstLeaf and
 * lastLeaf do not walk into.
 */
public interface InlineElement {
}
