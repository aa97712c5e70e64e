package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.core.ParseException;
import freemarker.template.TemplateException;

import java.io.IOException;

public final class MixedContentNode extends TemplateTreeElement {
    
    @Override()
    public TemplateTreeElement postProcess(boolean inLibrary)
    throws ParseException {
        
        super.postProcess(inLibrary);
        if(getChildCount() == 1) {
            return getChild(0);
        }
        else {
            return this;
        }
        
    }

    @Override()
    public boolean isIgnorable() {
        return getChildCount() == 0;
    }

    @Override()
    public void process(Environment env)
    throws TemplateException, IOException {
        int i = 0;
        final int size = getChildCount();
        for (; i < size; i++) {
            getChild(i).process(env);
        }
    }

    @Override()
    public String getNodeType() {
        return "#mixed_content";
    }

    @Override()
    public String toText(boolean canonical) {
        if(canonical) {
            final StringBuffer buf = new StringBuffer();
            int i = 0;
            final int size = getChildCount();
            for (; i < size; i++) {
                buf.append(getChild(i).getCanonicalForm());
            }
            return buf.toString();
        }
        else {
            if (getParent() == null) {
                return "root";
            }
            else {
                return getNodeType();
            }
        }
    }

    @Override()
    public boolean isRepeating() { return false; }
    
    @Override()
    public int getParameterCount() {
        return 0;
    }

    @Override()
    public Object getParameterValue(int idx) {
        throw new IndexOutOfBoundsException();
    }

    @Override()
    public ParamRole getParameterRole(int idx) {
        throw new IndexOutOfBoundsException();
    }

    @Override()
    public void addElement(TemplateTreeElement node) {
        addChild(node);
        
    }
    
}
