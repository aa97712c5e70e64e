package com.daltezo.ahead;

import freemarker.template.TemplateModel;

public class PyObjectWrapper extends TextConverter {
    public PyObjectWrapper(TemplateModel pyw) {
        super(pyw);
    }

    @Override
    public String convert(Object py) {
        return PyWrapperUtils.toText((TemplateModel) py);
    }

}
