package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.core.InvalidReferenceException;
import freemarker.core.NonBooleanException;
import freemarker.core.NonNumericalException;
import freemarker.core.ParseException;
import freemarker.ext.beans.BeanModel;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateBooleanModel;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateDateModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNumberModel;
import freemarker.template.TemplateScalarModel;
import freemarker.template.TemplateSequenceModel;

/**
 * Expression node. Its value may be computed once at parse time and kept in cachedValue.
 */
public abstract class TemplateExpression extends TemplateElement {
    /**
     * Null means "not cached". An expression whose value is FTL null is therefore recomputed on
     * every evaluation.
     */
    public TemplateModel cachedValue;

    public static class Options {

        public boolean enabled;

    }

    /**
     * Called by {@link #evaluateValue(Environment)}, if the
     * expression is not cached.
     *
     * @return The evaluated expression. FTL null is represented as {@code null}.
     */
    public abstract TemplateModel computeValue(Environment env) throws TemplateException;

    public abstract TemplateExpression createCopy(String beginTagSyntax, TemplateExpression subject,
                                                   Options options);

    public abstract boolean shouldCache();

    /**
     * Calls {@link #computeValue(Environment)}, unless the expression value is pre-calculated, in which case it simply returns that.
     */
    public final TemplateModel evaluateValue(Environment env) throws TemplateException {
        return cachedValue != null ? cachedValue : computeValue(env);
    }

    /**
     * Returns the result of {@link #evaluateValue(Environment)}, while checking it with
     * {@link #checkDefined(TemplateModel, Environment)}.
     */
    public TemplateModel evaluateChecked(Environment env) throws TemplateException {
        TemplateModel value = evaluateValue(env);
        checkDefined(value, env);
        return value;
    }

    /**
     * Overridden to try and cache the value of the expression.
     */
    @Override
    public void setLocation(Template template, int beginCol, int beginLine,
                            int endCol, int endLine) throws ParseException {
        super.setLocation(template, beginCol, beginLine, endCol, endLine);
        // computeValue gets a null environment here, so shouldCache() may only be true for values
        // that need no environment. Any exception leaves the cache empty, and the value is
        // computed at run time instead.
        if (shouldCache())
            try {cachedValue = computeValue(null);} catch (Exception e) {}
    }

    /**
     * Returns the value of the expression as text.
     */
    public String evaluateAsString(Environment env) throws TemplateException {
        TemplateModel value = evaluateValue(env);
        return ExpressionEvaluator.coerceToString(value, this, null, env);
    }

    /**
     * Returns the object's numeric value. Throws exception if the value is
     * not a number.
     */
    public Number evaluateAsNumber(Environment env) throws TemplateException {
        TemplateModel tm = evaluateValue(env);
        return toNumber(tm, env);
    }

    /**
     * Returns the expression's boolean value.
     */
    public boolean evaluateAsBoolean(Environment env)
            throws TemplateException {
        return evaluateAsBooleanOrDefault(env, null);
    }

    /**
     * Converts a value to it's boolean form.
     */
    public boolean coerceToBoolean(TemplateModel tm, Environment env)
            throws TemplateException {
        return toBooleanOrThrow(tm, env, null);
    }

    /**
     * Converts the given value to a number.
     *
     * @throws NonNumericalException (a {@link TemplateException} subclass) to indicate the failure
     */
    public Number toNumber(
            TemplateModel tm, Environment env)
            throws TemplateException {
        // Only TemplateNumberModel is accepted. Strings are not converted to numbers.
        if (tm instanceof TemplateNumberModel) {
            return ExpressionEvaluator.getNumber((TemplateNumberModel) tm, this);
        }
        throw new NonNumericalException("Expected a number, but this has evaluated to " + tm + ": " + getCanonicalForm(), env);
    }

    /**
     * Calculates value of the expression and coerces it to String using the specified (or
     * the default) formatting parameters.
     * This is the same as {@code coerceToString(evaluateValue(env), this, pov, env)}.
     */
    public String evaluateWithFormat(Environment env, String pov) throws TemplateException {
        TemplateModel tm = evaluateValue(env);
        return ExpressionEvaluator.coerceToString(tm, this, pov, env);
    }

    /**
     * Converts a value to String using the default formatting parameters.
     *
     * @param tm         The {@link TemplateModel} whose value we want coerce to string.
     * @param srcExpr    The expression the value comes from.
     */
    public static String toText(
            TemplateModel tm, TemplateExpression srcExpr, Environment env) throws TemplateException {
        return ExpressionEvaluator.coerceToString(tm, srcExpr, null, env);
    }

    /**
     * Passes no environment, so lenience comes only from the context, which must then be non-null.
     */
    public boolean isTrueIn(Configuration context) throws TemplateException {
        return evaluateAsBooleanOrDefault(null, context);
    }

    public final boolean evaluateAsBooleanOrDefault(Environment env, Configuration context)
            throws TemplateException {
        TemplateModel tm = evaluateValue(env);
        return toBooleanOrThrow(tm, env, context);
    }

    public final boolean toBooleanOrThrow(
            TemplateModel tm, Environment env, Configuration context) throws TemplateException {
        if (tm instanceof TemplateBooleanModel) {
            return ((TemplateBooleanModel) tm).getAsBoolean();
        } else if (env != null ? env.isClassicCompatible() : context.isClassicCompatible()) {
            if (tm == null) {
                return false;
            }
            // In lenient mode a non-boolean is true unless it is empty. For example, "" is false
            // and a number 0 is true.
            return !isEmptyValue(tm);
        } else {
            throw new NonBooleanException("Expected a boolean, but this has evaluated to " + tm + ": " + getCanonicalForm(), env);
        }
    }

    public final TemplateExpression createChild(
            String beginTagSyntax, TemplateExpression subject, Options options) {
        TemplateExpression child = createCopy(beginTagSyntax, subject, options);
        // A beginLine of 0 means the copy has no location yet. It inherits this node's location so
        // that errors point at real source.
        if (child.beginLine == 0) {
            child.copyLocationFrom(this);
        }
        return child;
    }

    /**
     * Types are tested in this order, so a value implementing several interfaces is judged by the
     * first match. Unknown types count as empty.
     */
    public static boolean isEmptyValue(TemplateModel tm)
            throws TemplateModelException {
        if (tm instanceof BeanModel) {
            return ((BeanModel) tm).isEmpty();
        } else if (tm instanceof TemplateSequenceModel) {
            return ((TemplateSequenceModel) tm).size() == 0;
        } else if (tm instanceof TemplateScalarModel) {
            String s = ((TemplateScalarModel) tm).getAsString();
            return s == null || s.length() == 0;
        } else if (tm == null) {
            return true;
        } else if (tm instanceof TemplateCollectionModel) {
            return !((TemplateCollectionModel) tm).iterator().hasNext();
        } else if (tm instanceof TemplateHashModel) {
            return ((TemplateHashModel) tm).isEmpty();
        } else if (tm instanceof TemplateNumberModel) {
            return false;
        } else if (tm instanceof TemplateDateModel) {
            return false;
        } else if (tm instanceof TemplateBooleanModel) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * If the value is {@code null}, throws {@link InvalidReferenceException}; otherwise does nothing.
     */
    public void checkDefined(TemplateModel tm, Environment env) throws InvalidReferenceException {
        if (tm == null) {
            // Null (FTL null or missing) becomes InvalidReferenceException.
            throw new InvalidReferenceException("The following has evaluated to null or missing: " + getCanonicalForm(), env);
        }
    }

}
