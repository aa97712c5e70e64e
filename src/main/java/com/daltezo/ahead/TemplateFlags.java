package com.daltezo.ahead;

import freemarker.template.TemplateModelException;

import java.util.regex.Pattern;

/**
 * The flag string of the string built-ins: i (case insensitive), r (regular expression), and m, s
 * and c, which only apply to a regular expression.
 */
public final class TemplateFlags {
    public static final long CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;
    public static final long REGEXP = 0x100000000L;
    public static final long REGEXP_ONLY = Pattern.MULTILINE | Pattern.DOTALL | Pattern.COMMENTS;

    public static long parse(String flags) throws TemplateModelException {
        long result = 0;
        for (int i = 0; i < flags.length(); i++) {
            char c = flags.charAt(i);
            switch (c) {
                case 'i': result |= CASE_INSENSITIVE; break;
                case 'r': result |= REGEXP; break;
                case 'm': result |= Pattern.MULTILINE; break;
                case 's': result |= Pattern.DOTALL; break;
                case 'c': result |= Pattern.COMMENTS; break;
                default: throw new TemplateModelException("Unrecognized regular expression flag: " + c);
            }
        }
        return result;
    }

    /**
     * For a call without r: flags m, s and c are an error when throwException is set.
     */
    public static void checkFlags(String builtInName, long flags, boolean throwException)
            throws TemplateModelException {
        if ((flags & REGEXP_ONLY) != 0 && throwException) {
            throw new TemplateModelException("?" + builtInName
                    + ": flags m, s and c are only valid together with flag r");
        }
    }

    public static Pattern compile(String pattern, int flags) {
        return Pattern.compile(pattern, flags);
    }
}
