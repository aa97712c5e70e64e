package com.daltezo.ahead;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModelException;
import freemarker.template.utility.UndeclaredThrowableException;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * A read-only Java collection over a template collection; its elements come back unwrapped.
 */
public class SequenceAdapter extends AbstractCollection {
    public final TemplateCollectionModel model;
    public final BeansWrapper wrapper;

    public SequenceAdapter(TemplateCollectionModel model, BeansWrapper wrapper) {
        this.model = model;
        this.wrapper = wrapper;
    }

    public static BeansWrapper getWrapper(SequenceAdapter adapter) {
        return adapter.wrapper;
    }

    @Override
    public Iterator iterator() {
        try {
            return new TemplateSequenceIterator(this, model.iterator());
        } catch (TemplateModelException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    /**
     * A template collection only iterates, so the size is counted.
     */
    @Override
    public int size() {
        int size = 0;
        for (Iterator it = iterator(); it.hasNext(); it.next()) {
            size++;
        }
        return size;
    }
}
