package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModel;
import freemarker.template.utility.StringUtil;

/**
 * Template method that passes its string through FreeMarker's HTML escaping (StringUtil.HTMLEnc)
 * and returns the result as a scalar.
 */
public class StringScalarMethod extends TemplateFunction {

    @Override
    public TemplateModel calculateResult(String obj, Environment env) {
        return new SimpleScalar(StringUtil.HTMLEnc(obj));
    }
}
