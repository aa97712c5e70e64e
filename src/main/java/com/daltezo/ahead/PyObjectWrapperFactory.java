package com.daltezo.ahead;

import freemarker.ext.jython.JythonModel;
import freemarker.ext.jython.JythonWrapper;
import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;
import org.python.core.PyObject;

public final class PyObjectWrapperFactory implements ModelFactory {

    @Override
    public TemplateModel create(final Object object, final ObjectWrapper ctx) {
        return new JythonModel((PyObject) object, (JythonWrapper) ctx);
    }

}
