package com.daltezo.ahead;

import freemarker.template.TemplateModelException;

/**
 * Read-only node view over a template model; every accessor may fail with TemplateModelException.
 */
public interface TemplateNodeWrapper extends PyWrapper {

    String getNodeName() throws TemplateModelException;

    TemplateNodeWrapper getParentNode() throws TemplateModelException;

    TemplateBean getChildNodes() throws TemplateModelException;

    String getNodeType() throws TemplateModelException;

    String getNodeNamespace() throws TemplateModelException;
}
