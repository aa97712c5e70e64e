package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public class TemplateVariableModel implements TemplateHashModel {

    public final Environment environment;

    public TemplateVariableModel(Environment environment) {
        this.environment = environment;
    }

    @Override
    public TemplateModel get(String key) throws TemplateModelException {
        TemplateModel result = environment.getGlobalNamespace().get(key);
        if (result == null) {
            result = environment.getDataModel().get(key);
        }
        if (result == null) {
            result = environment.getConfiguration().getSharedVariable(key);
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
