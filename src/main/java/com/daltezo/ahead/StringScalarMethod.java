package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModel;

/**
 * Template method that passes its string through StringConverter.convert and returns the result as
 * a scalar.
 */
public class StringScalarMethod extends TemplateFunction {

    @Override
    public TemplateModel calculateResult(String obj, Environment env) {
        return new SimpleScalar(StringConverter.convert(obj));
    }
}
