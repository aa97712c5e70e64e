package com.daltezo.ahead;

public class PyObjectWrapper extends TextConverter {
    public PyObjectWrapper(PyWrapper pyw) {
        super(pyw);
    }

    @Override
    public String convert(Object py) {
        return PyWrapperUtils.toText((PyWrapper) py);
    }

}
