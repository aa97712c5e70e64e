package com.daltezo.ahead;

import freemarker.template.TemplateBooleanModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNumberModel;
import freemarker.template.TemplateScalarModel;
import freemarker.template.utility.UndeclaredThrowableException;

public final class PyWrapperUtils {

    /**
     * The text of a template value: a scalar's string, else its number or boolean, else its
     * toString. A failing model throws UndeclaredThrowableException.
     */
    public static String toText(TemplateModel model) {
        try {
            if (model instanceof TemplateScalarModel) {
                return ((TemplateScalarModel) model).getAsString();
            } else if (model instanceof TemplateNumberModel) {
                return String.valueOf(((TemplateNumberModel) model).getAsNumber());
            } else if (model instanceof TemplateBooleanModel) {
                return String.valueOf(((TemplateBooleanModel) model).getAsBoolean());
            }
            return String.valueOf(model);
        } catch (TemplateModelException e) {
            throw new UndeclaredThrowableException(e);
        }
    }
}
