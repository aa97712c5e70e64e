package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateMethodModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateScalarModel;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * The result of an encoding built-in: read as a string it converts the source with the
 * environment's URL-escaping charset (else its output encoding); called with a charset name it
 * converts with that charset.
 */
public abstract class TemplateMethodBase implements TemplateScalarModel, TemplateMethodModel {
    public final TemplateFunction function;
    public final String source;
    public final Environment env;
    public String cachedResult;

    public TemplateMethodBase(TemplateFunction function, String source, Environment env) {
        this.function = function;
        this.source = source;
        this.env = env;
    }

    public abstract String convert(String charset) throws UnsupportedEncodingException;

    @Override
    public Object exec(List args) throws TemplateModelException {
        function.checkMethodArgCount(args, 1);
        return new SimpleScalar(encode(function.getStringMethodArg(args, 0)));
    }

    @Override
    public String getAsString() throws TemplateModelException {
        if (cachedResult == null) {
            String charset = env.getURLEscapingCharset();
            if (charset == null) {
                charset = env.getOutputEncoding();
            }
            if (charset == null) {
                throw new TemplateModelException("?" + function.key
                        + " needs a charset: set url_escaping_charset or output_encoding, or pass one");
            }
            cachedResult = encode(charset);
        }
        return cachedResult;
    }

    public final String encode(String charset) throws TemplateModelException {
        try {
            return convert(charset);
        } catch (UnsupportedEncodingException e) {
            throw new TemplateModelException("Unsupported charset: " + charset, e);
        }
    }
}
