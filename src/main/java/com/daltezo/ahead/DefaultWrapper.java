package com.daltezo.ahead;

import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;

/**
 * Wraps a Java array as an ArrayModel.
 */
public final class DefaultWrapper implements ModelFactory {
    @Override
    public TemplateModel create(Object object, ObjectWrapper wrapper) {
        return new ArrayModel(object, (BeansWrapper) wrapper);
    }
}
