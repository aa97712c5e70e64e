package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.IOException;

public final class SwitchDirective extends TemplateNode {
    public final TemplateExpression expression;
    public CaseBlock defaultCase;

    public SwitchDirective(TemplateExpression lhoValue) {
        expression = lhoValue;
        ensureCapacity(4);
    }

    @Override
    public Object getParameterValue(int idx) {
        switch(idx) {
            case 0:
                return expression;
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public ParamRole getParameterRole(int idx) {
        switch (idx) {
            case 0:
                return ParamRole.VALUE;
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public int getParameterCount() {
        return 1;
    }

    public void setDefaultCase(CaseBlock defaultCase) {
        if (defaultCase.condition == null) {
            this.defaultCase = defaultCase;
        }

        appendChild(defaultCase);
    }

    @Override
    public void process(Environment env) throws TemplateException, IOException {

        try {
            boolean caseTested = false;
            int numChildren = getChildCount();

            for(int currentIndex = 0; currentIndex < numChildren; ++currentIndex) {
                CaseBlock childCase = (CaseBlock)childAt(currentIndex);
                if (caseTested || childCase.condition != null && ExpressionEvaluator.compare(expression, 1, "case==", childCase.condition, childCase.condition, env)) {
                    childCase.process(env);
                    caseTested = true;
                }
            }

            if (!caseTested && defaultCase != null) {
                defaultCase.process(env);
            }

        } catch (BreakInstruction.Break ignored) {
            // a #break leaves the switch
        }
    }

    @Override
    public String getNodeType() {
        return "#switch";
    }

    @Override
    public String toText(boolean canonical) {
        StringBuffer result = new StringBuffer();
        if (canonical) {
            result.append('<');
        }

        result.append(getNodeType());
        result.append(' ');
        result.append(expression.getCanonicalForm());
        if (canonical) {
            result.append('>');
            int caseCount = getChildCount();

            for(int idx = 0; idx < caseCount; ++idx) {
                result.append(((CaseBlock)childAt(idx)).getCanonicalForm());
            }

            result.append("</");
            result.append(getNodeType());
            result.append('>');
        }

        return result.toString();
    }
}
