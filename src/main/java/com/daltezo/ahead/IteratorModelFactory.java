package com.daltezo.ahead;

import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.beans.IteratorModel;
import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;

import java.util.Iterator;

/**
 * obj must be an Iterator and ctx a BeansWrapper, or the cast throws.
 */
public final class IteratorModelFactory implements ModelFactory {

  @Override
  public TemplateModel create(Object iterator, ObjectWrapper ctx) {
    return new IteratorModel((Iterator)iterator, (BeansWrapper)ctx);
  }
}
