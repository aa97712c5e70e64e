package com.daltezo.ahead;

/**
 * Marks a node, such as a macro definition, whose children firstLeaf and lastLeaf do not walk into.
 */
public interface BlockElement {
}
