package com.daltezo.ahead;

import freemarker.ext.beans.BeanModel;
import freemarker.template.TemplateModel;

import java.lang.reflect.Field;

/**
 * BeanModel.get treats this marker, returned by invokeGenericGet, as "no such key". BeanModel keeps
 * it package-private, so it is read once here.
 */
public final class WrappedObjectModel {
    public static final TemplateModel UNKNOWN;

    static {
        try {
            Field field = BeanModel.class.getDeclaredField("UNKNOWN");
            field.setAccessible(true);
            UNKNOWN = (TemplateModel) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
