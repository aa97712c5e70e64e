package com.daltezo.ahead;

import freemarker.core.Environment;

/**
 * #break: leaves the enclosing #switch by throwing Break, which the switch catches.
 */
public final class BreakInstruction extends TemplateTreeElement {

    public static final class Break extends RuntimeException {
        public static final Break INSTANCE = new Break();

        private Break() {
            super(null, null, false, false);
        }
    }

    @Override
    public void process(Environment env) {
        throw Break.INSTANCE;
    }

    @Override
    public String getNodeType() {
        return "#break";
    }

    @Override
    public String toText(boolean canonical) {
        return canonical ? "<#break/>" : getNodeType();
    }
}
