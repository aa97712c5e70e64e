package com.daltezo.ahead;

import freemarker.core._MessageUtil;
import freemarker.template.TemplateMethodModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.List;

/**
 * Implementation of {@code myVar?default(defaultValue)}. At least one argument is required.
 * Returns the first argument that is not {@code null}, or {@code null} if all of them are.
 *
 * <ul>
 * <li>{@code foo.bar?default("Foo")} (1 argument, the default value is "Foo")
 * <li>{@code foo.bar?default(baz, "Foo")} (2 argument, the default is to use "baz", than "Foo")
 * <li>{@code foo.bar?default(baz, qux, ...)} (2 argument, the default is to use "baz", than "qux", etc.)
 * </ul>
 *
 * <p>If there is an argument that is {@code null} that's interpreted as if the argument was missing
 * (non-existent).
 *
 *
 */

public final class DefaultValueMethod implements TemplateMethodModel {

    @Override
    public Object exec(List args) throws TemplateModelException {
        int size = args.size();
        // With no arguments, a range error is thrown that requires at least one.
        if (size == 0) throw _MessageUtil.newArgCntError("?default", size, 1, Integer.MAX_VALUE);
        for (int i = 0; i < size; i++) {
            // Arguments arrive as plain strings. The first
            // non-null argument wins.
            Object arg = args.get(i);
            if (arg != null) return arg;
        }
        // If every argument is null, the result is null.
        return null;
    }
}
