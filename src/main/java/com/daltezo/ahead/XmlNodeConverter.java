package com.daltezo.ahead;

import org.w3c.dom.Node;

public final class XmlNodeConverter implements ProxyContext {
    @Override
    public PyWrapper toElement(Object domNode) {
        if (domNode instanceof DomNodeModel) {
            return (DomNodeModel) domNode;
        }
        return DomNodeModel.wrap((Node) domNode);
    }
}
