package com.daltezo.ahead;

import freemarker.template.TemplateModelException;

public interface NumberModel extends PyWrapper {

    /**
     * Returns the numerical value of this value.
     */
    Number getAsNumber() throws TemplateModelException;

}
