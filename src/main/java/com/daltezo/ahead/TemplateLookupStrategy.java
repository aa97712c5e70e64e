package com.daltezo.ahead;

import java.io.IOException;

public abstract class TemplateLookupStrategy {
    public static final TemplateLookupStrategy DEFAULT = new DefaultLookupStrategy();
    public static class DefaultLookupStrategy extends TemplateLookupStrategy {
        public DefaultLookupStrategy(){}
        @Override
        public Template2 lookup(TemplateLookupContext context) throws IOException {
            return context.lookupTemplate(context.getTemplateName(), context.getTemplateLocale());
        }

        @Override
        public String toString() {
            return "TemplateLookupStrategy.DEFAULT_2_3_0";
        }
    }

    public abstract Template2 lookup(TemplateLookupContext context) throws IOException;
}
