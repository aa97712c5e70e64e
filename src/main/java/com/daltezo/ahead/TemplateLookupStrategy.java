package com.daltezo.ahead;

import freemarker.cache.TemplateLookupContext;
import freemarker.cache.TemplateLookupResult;

import java.io.IOException;

public abstract class TemplateLookupStrategy extends freemarker.cache.TemplateLookupStrategy {
    public static final TemplateLookupStrategy DEFAULT = new DefaultLookupStrategy();
    public static class DefaultLookupStrategy extends TemplateLookupStrategy {
        public DefaultLookupStrategy(){}
        @Override
        public TemplateLookupResult lookup(TemplateLookupContext context) throws IOException {
            return context.lookupWithLocalizedThenAcquisitionStrategy(context.getTemplateName(), context.getTemplateLocale());
        }

        @Override
        public String toString() {
            return "TemplateLookupStrategy.DEFAULT_2_3_0";
        }
    }

    public abstract TemplateLookupResult lookup(TemplateLookupContext context) throws IOException;
}
