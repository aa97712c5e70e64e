/*
 * Adapts a ResourceBundle into a FreeMarker template model by wrapping it in ResourceBundleModel,
 * so templates read bundle entries through the supplied BeansWrapper.
 */
package com.daltezo.ahead;

import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.beans.ResourceBundleModel;
import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;

import java.util.ResourceBundle;

public final class BundleFactoryImpl implements ModelFactory {
    @Override
    public TemplateModel create(Object wrapped, ObjectWrapper proxyContext) {
        // Casts assume a ResourceBundle and a BeansWrapper; other types throw
        // ClassCastException.
        return new ResourceBundleModel((ResourceBundle) wrapped, (BeansWrapper) proxyContext);
    }
}
