package com.daltezo.ahead;

import freemarker.template.TemplateModel;

/**
 * Turns values into text on behalf of the template model it was made for.
 */
public abstract class TextConverter {
    public final TemplateModel model;

    public TextConverter(TemplateModel model) {
        this.model = model;
    }

    public abstract String convert(Object value);
}
