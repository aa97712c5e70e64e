/*
 * A FreeMarker method that returns the part of a text after the first match of a pattern.
 * calculateResult wraps the text in a model whose exec takes the pattern and an optional flags
 * string. It then searches literally, optionally ignoring case, or by regular expression. No match
 * gives an empty string.
 */
package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateScalarModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubstringAfterFunction extends TemplateFunction {
    @Override
    public TemplateModel calculateResult(String callLine, Environment env) throws TemplateModelException {
        return new SubstringAfterModel(callLine);
    }

    public class SubstringAfterModel implements TemplateMethodModelEx {
        public String text;

        public SubstringAfterModel(String text) {
            this.text = text;
        }

        @Override
        public Object exec(List args) throws TemplateModelException {
            int size = args.size();
            // Accepts one or two arguments: the pattern, then an optional flags string parsed by
            // TemplateFlags.
            checkMethodArgCount(size, 1, 2);
            String pattern = getStringMethodArg(args, 0);
            long flags = (size <= 1) ? 0 : TemplateFlags.parse(getStringMethodArg(args, 1));
            int index;
            // 是否使用正则式
            boolean regex = (0x100000000L & flags) != 0;
            if (!regex) {
                TemplateFlags.checkFlags(SubstringAfterFunction.this.key, flags, true);
                if ((flags & TemplateFlags.CASE_INSENSITIVE) == 0) {
                    index = text.indexOf(pattern);
                } else {
                    // Both strings are lowercased so the found index still fits the original text.
                    index = text.toLowerCase().indexOf(pattern.toLowerCase());
                }
                // Steps past the match: with text "key=val" and pattern "=", index 3 + 1 = 4 gives
                // "val". A miss stays -1.
                index = (index < 0) ? index : (index + pattern.length());
            } else {
                Pattern p = TemplateFlags.compile(pattern, (int) flags);
                Matcher matcher = p.matcher(text);
                if (matcher.find()) {
                    index = matcher.end();
                } else {
                    index = -1;
                }
            }
            return (index == -1) ? TemplateScalarModel.EMPTY_STRING : new SimpleScalar(text.substring(index));
        }
    }
}
