package com.daltezo.ahead;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public interface TemplateWriterWrapper extends TemplateModel {
    Writer wrap(Writer writer, Map map) throws TemplateModelException, IOException;
}
