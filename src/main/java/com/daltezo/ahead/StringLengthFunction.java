/*
 * FreeMarker function that returns a string argument's length as a SimpleNumber, so "abc" gives 3.
 * The environment is not used.
 */
package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.SimpleNumber;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

public class StringLengthFunction extends TemplateFunction {

    @Override
    public TemplateModel calculateResult(String value, Environment environment) throws TemplateException {
        return new SimpleNumber(value.length());
    }
}
