package com.daltezo.ahead;

import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;

import java.util.Map;

/**
 * obj must be a Map and ctx a BeansWrapper, or the cast throws.
 */
public final class MapModelFactory implements ModelFactory {

  @Override
  public TemplateModel create(Object obj, ObjectWrapper ctx) {
    return new MapHashModel((Map)obj, (BeansWrapper)ctx);
  }
}
