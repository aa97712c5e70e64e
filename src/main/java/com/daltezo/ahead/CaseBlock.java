package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.IOException;

/**
 * A #case of a #switch, or its #default when condition is null.
 */
public final class CaseBlock extends TemplateNode {
    public final TemplateExpression condition;

    public CaseBlock(TemplateExpression condition, TemplateNode nested) {
        this.condition = condition;
        setSingleChild(nested);
    }

    @Override
    public void process(Environment env) throws TemplateException, IOException {
        if (singleChild != null) {
            singleChild.process(env);
        }
    }

    @Override
    public String getNodeType() {
        return condition != null ? "#case" : "#default";
    }

    @Override
    public String toText(boolean canonical) {
        StringBuilder buf = new StringBuilder();
        if (canonical) {
            buf.append('<');
        }
        buf.append(getNodeType());
        if (condition != null) {
            buf.append(' ').append(condition.getCanonicalForm());
        }
        if (canonical) {
            buf.append('>');
            if (singleChild != null) {
                buf.append(singleChild.getCanonicalForm());
            }
        }
        return buf.toString();
    }
}
