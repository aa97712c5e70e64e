package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.core._MessageUtil;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateScalarModel;

import java.util.List;

/**
 * A string built-in, {@code target?key}: the target is evaluated to a string and handed to
 * calculateResult.
 */
public abstract class TemplateFunction extends TemplateExpression implements Cloneable {
    public TemplateExpression target;
    public String key;

    public abstract TemplateModel calculateResult(String value, Environment env) throws TemplateException;

    @Override
    public TemplateModel computeValue(Environment env) throws TemplateException {
        return calculateResult(target.evaluateAsString(env), env);
    }

    @Override
    public boolean shouldCache() {
        return false;
    }

    @Override
    public TemplateExpression createCopy(String beginTagSyntax, TemplateExpression subject,
                                         Options options) {
        try {
            TemplateFunction copy = (TemplateFunction) clone();
            copy.target = target.createChild(beginTagSyntax, subject, options);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString2() {
        return target.getCanonicalForm() + "?" + key;
    }

    @Override
    public String getNodeType() {
        return "?" + key;
    }

    public final void checkMethodArgCount(int argCnt, int minCnt, int maxCnt) throws TemplateModelException {
        if (argCnt < minCnt || argCnt > maxCnt) {
            throw _MessageUtil.newArgCntError("?" + key, argCnt, minCnt, maxCnt);
        }
    }

    public final void checkMethodArgCount(List args, int expectedCnt) throws TemplateModelException {
        checkMethodArgCount(args.size(), expectedCnt, expectedCnt);
    }

    /**
     * The argument as a string: a method model gets plain strings, a method model "Ex" gets
     * scalars.
     */
    public final String getStringMethodArg(List args, int argIdx) throws TemplateModelException {
        Object arg = args.get(argIdx);
        if (arg instanceof TemplateScalarModel) {
            return ((TemplateScalarModel) arg).getAsString();
        } else if (arg instanceof String) {
            return (String) arg;
        }
        throw new TemplateModelException("?" + key + "(...) expects a string as argument " + (argIdx + 1));
    }
}
