/*
 * FreeMarker template model for tree-shaped nodes, exposing name, type, namespace, parent and
 * children. Each accessor may throw TemplateModelException.
 */
package com.daltezo.ahead;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateSequenceModel;

public interface TemplateNodeWrapper extends TemplateModel {

    String getNodeName() throws TemplateModelException;

    TemplateNodeWrapper getParentNode() throws TemplateModelException;

    TemplateSequenceModel getChildNodes() throws TemplateModelException;

    String getNodeType() throws TemplateModelException;

    String getNodeNamespace() throws TemplateModelException;
}
