/*
 * Returns a NodeModel argument unchanged and wraps anything else as a DOM Node, so an argument
 * that is not a Node fails with ClassCastException.
 */
package com.daltezo.ahead;

import freemarker.ext.dom.NodeModel;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;
import org.w3c.dom.Node;

public final class XmlNodeConverter implements ObjectWrapper {
    @Override
    public TemplateModel wrap(Object domNode) {
        if (domNode instanceof NodeModel) {
            return (NodeModel) domNode;
        }
        return NodeModel.wrap((Node) domNode);
    }
}
