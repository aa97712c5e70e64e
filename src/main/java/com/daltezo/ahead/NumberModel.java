package com.daltezo.ahead;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public interface NumberModel extends TemplateModel {

    /**
     * Returns the numerical value of this value.
     */
    Number getAsNumber() throws TemplateModelException;

}
