/*
 * Argument checks that throw NullPointerException or IllegalArgumentException with a message, plus
 * the %s formatter used by the varargs checkArgument.
 */
package com.daltezo.ahead;

import android.support.annotation.Nullable;

public class Preconditions {

    /**
     * A null message becomes the text "null" through String.valueOf.
     */
    public static <T> void checkNotNull(T c, String message) {
        if (c == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
    /**
     * 如果第一个参数为false 抛出异常
     */
    public static void checkArgument(
            boolean expression,
            @Nullable Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }


    public static void checkArgument(
            boolean expression,
            @Nullable String errorMessageTemplate,
            @Nullable Object... errorMessageArgs) {
        if (!expression) {
            // The message is formatted only when the check fails, so a passing check only builds
            // the varargs array.
            throw new IllegalArgumentException(format(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Substitutes only the literal %s, in order. format("a %s b %s", 1) gives "a 1 b %s", and
     * format("x=%s", 1, 2) gives "x=1 [2]".
     */
    public static String format(@Nullable String template, @Nullable Object... args) {
        // A null template becomes the text "null" before any scanning.
        template = String.valueOf(template);
        StringBuilder builder = new StringBuilder( template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template.substring(templateStart, placeholderStart));
            // Appended through StringBuilder.append(Object), so a null argument prints as "null".
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template.substring(templateStart));

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
