package com.daltezo.ahead;

/**
 * An element whose children are themselves TemplateTreeElements, reached by index.
 */
public abstract class TemplateTreeElement extends TemplateNode {

    public TemplateTreeElement getChild(int index) {
        return (TemplateTreeElement) getChildAt(index);
    }

    public void addChild(TemplateTreeElement node) {
        appendChild(node);
    }

    public void addElement(TemplateTreeElement node) {
        addChild(node);
    }

    /**
     * Whether the children run more than once, as in a loop.
     */
    public boolean isRepeating() {
        return false;
    }
}
