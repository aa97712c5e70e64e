package com.daltezo.ahead;

import freemarker.core.Environment;

import java.io.UnsupportedEncodingException;

public class TemplateMethodFactory extends TemplateFunction {
    @Override
    public PyWrapper createMethod(String name, Environment env) {
        // Each call builds a new TemplateMethod bound to this factory, the name and the
        // environment.
        return new TemplateMethod(this, name, env);
    }

    static public class TemplateMethod extends TemplateMethodBase {

        public TemplateMethod(BuiltInBase function, String methodName, Environment env) {
            super(function, methodName, env);
        }

        @Override
        public String convert(String input) throws UnsupportedEncodingException {
            // An encoding failure from StringEncoder propagates to the caller.
            return StringEncoder.encode(source, input);
        }
    }
}
