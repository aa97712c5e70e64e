/*
 * FreeMarker transform that wraps template output in an HtmlEscapingWriter. The writer is given
 * this instance and the target, and the entity arrays for <, >, & and " are reachable through the
 * static getters.
 */
package com.daltezo.ahead;

import freemarker.template.TemplateTransformModel;

import java.io.Writer;
import java.util.Map;

public class HtmlEscapingWrapper implements TemplateTransformModel {

    public static final char [] LT = "&lt;".toCharArray();
    public static final char [] GT = "&gt;".toCharArray();
    public static final char [] AMP = "&amp;".toCharArray();
    public static final char [] QUOT = "&quot;".toCharArray();

    public static char[] getGt() {
        return GT;
    }

    public static char[] getLt() {
        return LT;
    }

    public static char[] getAmp() {
        return AMP;
    }

    public static char[] getQuot() {
        return QUOT;
    }

    /**
     * The parameter map from the template call is ignored, and each invocation gets a new writer
     * over target.
     */
    @Override
    public Writer getWriter(Writer target, Map instance) {
        return new HtmlEscapingWriter(this, target);
    }
}
