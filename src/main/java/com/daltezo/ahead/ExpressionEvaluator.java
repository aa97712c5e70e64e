package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.core.NonStringException;
import freemarker.core.TemplateValueFormatException;
import freemarker.template.TemplateBooleanModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNumberModel;
import freemarker.template.TemplateScalarModel;

/**
 * Coerces expression values to text and numbers, and compares two expressions.
 */
public final class ExpressionEvaluator {

    /**
     * A string as it is; a number through the environment's number format, or the given format
     * when there is one. A missing value or any other type is an error.
     */
    public static String coerceToString(TemplateModel tm, TemplateExpression exp, String format,
                                        Environment env) throws TemplateException {
        exp.checkDefined(tm, env);
        if (tm instanceof TemplateScalarModel) {
            return ((TemplateScalarModel) tm).getAsString();
        } else if (tm instanceof TemplateNumberModel) {
            try {
                return (format == null ? env.getTemplateNumberFormat() : env.getTemplateNumberFormat(format))
                        .formatToPlainText((TemplateNumberModel) tm);
            } catch (TemplateValueFormatException e) {
                throw new TemplateException("Failed to format number: " + exp.getCanonicalForm(), e, env);
            }
        }
        throw new NonStringException("Expected a string or number, but this has evaluated to "
                + tm.getClass().getName() + ": " + exp.getCanonicalForm(), env);
    }

    public static Number getNumber(TemplateNumberModel model, TemplateExpression exp)
            throws TemplateModelException {
        Number value = model.getAsNumber();
        if (value == null) {
            throw new TemplateModelException("The number value was null: " + exp.getCanonicalForm());
        }
        return value;
    }

    /**
     * Compares the values of left and right with operator 1 (==), 2 (!=), 3 (<), 4 (>), 5 (<=) or
     * 6 (>=). Numbers compare by value; strings and booleans only for equality.
     */
    public static boolean compare(TemplateExpression left, int operator, String operatorString,
                                  TemplateExpression right, TemplateExpression blamed,
                                  Environment env) throws TemplateException {
        TemplateModel l = left.evaluateChecked(env);
        TemplateModel r = right.evaluateChecked(env);
        int cmp;
        if (l instanceof TemplateNumberModel && r instanceof TemplateNumberModel) {
            cmp = env.getArithmeticEngine().compareNumbers(
                    getNumber((TemplateNumberModel) l, left), getNumber((TemplateNumberModel) r, right));
        } else if (operator > 2) {
            throw new TemplateException("Can't use operator \"" + operatorString
                    + "\" on non-numerical values: " + blamed.getCanonicalForm(), env);
        } else if (l instanceof TemplateScalarModel && r instanceof TemplateScalarModel) {
            cmp = ((TemplateScalarModel) l).getAsString().equals(((TemplateScalarModel) r).getAsString()) ? 0 : 1;
        } else if (l instanceof TemplateBooleanModel && r instanceof TemplateBooleanModel) {
            cmp = ((TemplateBooleanModel) l).getAsBoolean() == ((TemplateBooleanModel) r).getAsBoolean() ? 0 : 1;
        } else {
            throw new TemplateException("Can't compare values of these types with \"" + operatorString
                    + "\": " + blamed.getCanonicalForm(), env);
        }
        switch (operator) {
            case 1: return cmp == 0;
            case 2: return cmp != 0;
            case 3: return cmp < 0;
            case 4: return cmp > 0;
            case 5: return cmp <= 0;
            case 6: return cmp >= 0;
            default: throw new IllegalArgumentException("Unknown comparison operator " + operator);
        }
    }
}
