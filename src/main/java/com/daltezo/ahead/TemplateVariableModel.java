package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.TemplateModelException;

public class TemplateVariableModel implements VariableHash {

    public final Environment environment;

    public TemplateVariableModel(Environment environment) {
        this.environment = environment;
    }

    @Override
    public PyWrapper get(String key) throws TemplateModelException {
        PyWrapper result = Environment.hq(environment).get(key);
        if (result == null) {
            result = Environment.Vx(environment).get(key);
        }
        if (result == null) {
            result = environment.Ej().CN(key);
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
