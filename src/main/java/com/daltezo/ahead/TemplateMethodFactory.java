/*
 * Supplies a FreeMarker template method that URL-encodes: calculateResult wraps the name and
 * environment in a TemplateMethod whose convert hands the work to StringUtil.URLEnc.
 */
package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.TemplateModel;
import freemarker.template.utility.StringUtil;

import java.io.UnsupportedEncodingException;

public class TemplateMethodFactory extends TemplateFunction {
    @Override
    public TemplateModel calculateResult(String name, Environment env) {
        return new TemplateMethod(this, name, env);
    }

    static public class TemplateMethod extends TemplateMethodBase {

        public TemplateMethod(TemplateFunction function, String methodName, Environment env) {
            super(function, methodName, env);
        }

        @Override
        public String convert(String input) throws UnsupportedEncodingException {
            // Passes the inherited source field and the input to URLEnc; an unsupported charset
            // name surfaces as UnsupportedEncodingException.
            return StringUtil.URLEnc(source, input);
        }
    }
}
