/*
 * A FreeMarker ModelFactory that wraps a Boolean result in a BeansWrapper BooleanModel built on
 * the stored factory, not on the ObjectWrapper passed in.
 */
package com.daltezo.ahead;

import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;

public class BooleanResultMapper implements ModelFactory {
    public final BeansWrapper factory;

    public BooleanResultMapper(BeansWrapper factory) {
        this.factory = factory;
    }

    @Override
    public TemplateModel create(Object result, ObjectWrapper cm) {
        // The cast unboxes result, so a null or non-Boolean argument throws instead of producing a
        // model.
        if ((Boolean) result) {
            return new freemarker.ext.beans.BooleanModel(Boolean.TRUE, factory);
        } else {
            return new freemarker.ext.beans.BooleanModel(Boolean.FALSE, factory);
        }
    }
}
