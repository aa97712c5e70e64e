/*
 * Adapts a FreeMarker TemplateModelIterator to a plain java.util.Iterator and unwraps each
 * template model into a Java object through the sequence's object wrapper. The checked
 * TemplateModelException is rethrown as an unchecked UndeclaredThrowableException, since Iterator
 * methods cannot declare it, and remove is not supported.
 */
package com.daltezo.ahead;

import freemarker.template.TemplateModelException;
import freemarker.template.TemplateModelIterator;
import freemarker.template.utility.UndeclaredThrowableException;

import java.util.Iterator;

public class TemplateSequenceIterator implements Iterator {
    public final TemplateModelIterator iterator;
    public final SequenceAdapter sequence;

    public TemplateSequenceIterator(SequenceAdapter adapter, TemplateModelIterator modelIterator) {
        this.sequence = adapter;
        this.iterator = modelIterator;
    }

    /**
     * A static accessor for the adapter this iterator reads from.
     */
    public static SequenceAdapter getSequence(TemplateSequenceIterator sequenceIterator) {
        return sequenceIterator.sequence;
    }

    public boolean hasNext() {
        try {
            return this.iterator.hasNext();
        } catch (TemplateModelException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    public Object next() {
        try {
            return SequenceAdapter.getWrapper(this.sequence).unwrap(this.iterator.next());
        } catch (TemplateModelException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
