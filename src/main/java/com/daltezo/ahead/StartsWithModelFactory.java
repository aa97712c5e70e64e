package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateMethodModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.List;

public class StartsWithModelFactory extends TemplateFunction {
    @Override
    public TemplateModel calculateResult(String name, Environment environment) throws TemplateException {
        return new StartsWithMethod(name);
    }

    public class StartsWithMethod implements TemplateMethodModel {
        public String prefix;
        public StartsWithMethod(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Object exec(List arguments) throws TemplateModelException {
            checkMethodArgCount(arguments, 1);
            String variable = getStringMethodArg(arguments, 0);
            return prefix.startsWith(variable) ? BooleanModel.TRUE : BooleanModel.FALSE;
        }
    }
}
