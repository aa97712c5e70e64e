package com.daltezo.ahead;

import freemarker.core.ParseException;
import freemarker.template.Template;

/**
 * The base of every template AST element, statements and expressions alike: where it stands in the
 * template source, its canonical text and the parameters it shows to tools.
 */
public abstract class TemplateElement {
    public Template template;
    public int beginColumn, beginLine, endColumn, endLine;

    /**
     * The directive name of an assignment scope: 1 #assign, 2 #local, 3 #global.
     */
    public static String getTypeName(int scope) {
        switch (scope) {
            case 1: return "#assign";
            case 2: return "#local";
            case 3: return "#global";
            default: return "#{unknown_assignment_type}";
        }
    }

    public void setLocation(Template template, int beginColumn, int beginLine,
                            int endColumn, int endLine) throws ParseException {
        this.template = template;
        this.beginColumn = beginColumn;
        this.beginLine = beginLine;
        this.endColumn = endColumn;
        this.endLine = endLine;
    }

    public void copyLocationFrom(TemplateElement from) {
        template = from.template;
        beginColumn = from.beginColumn;
        beginLine = from.beginLine;
        endColumn = from.endColumn;
        endLine = from.endLine;
    }

    /**
     * Gives an element the namespace expression of the assignment container it belongs to; only
     * elements that assign into a namespace keep it.
     */
    public void setParentTemplate(TemplateExpression namespace) {
    }

    /**
     * The element as it would be written in the template.
     */
    public abstract String toString2();

    public String getCanonicalForm() {
        return toString2();
    }

    /**
     * The name of the node type, such as "#switch".
     */
    public abstract String getNodeType();

    public int getParameterCount() {
        return 0;
    }

    public Object getParameterValue(int idx) {
        throw new IndexOutOfBoundsException();
    }

    public ParamRole getParameterRole(int idx) {
        throw new IndexOutOfBoundsException();
    }
}
