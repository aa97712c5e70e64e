package com.daltezo.ahead;

import freemarker.template.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.PrivilegedExceptionAction;

public class TemplateReaderAction implements PrivilegedExceptionAction {
    public final Object templateSource;
    public final String charset;

    public TemplateReaderAction(
            Configuration conf, Object templateSource, String charset) {
        this.templateSource = templateSource;
        this.charset = charset;
    }

    @Override
    public Object run() throws IOException {
        if (this.templateSource instanceof File) {
            return new InputStreamReader(new FileInputStream((File) this.templateSource), this.charset);
        }
        throw new IllegalArgumentException(new StringBuffer().append("templateSource wasn't a File, but a: ").append(this.templateSource.getClass().getName()).toString());
    }
}
