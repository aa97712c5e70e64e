package com.daltezo.ahead;

import freemarker.ext.jython.JythonSequenceModel;
import freemarker.ext.jython.JythonWrapper;
import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;
import org.python.core.PyObject;

public final class PyObjectWrapperFactory2 implements ModelFactory {

    @Override
    public TemplateModel create(Object object, ObjectWrapper context) {
        return new JythonSequenceModel((PyObject) object, (JythonWrapper)context);
    }
}
