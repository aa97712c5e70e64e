package com.daltezo.ahead;

import freemarker.template.FalseTemplateBooleanModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TrueTemplateBooleanModel;

/**
 * TRUE and FALSE are the shared constants for boolean template values.
 */
public interface BooleanModel extends PyWrapper {

  boolean getAsBoolean() throws TemplateModelException;

  public static final BooleanModel FALSE = new FalseTemplateBooleanModel();
  public static final BooleanModel TRUE = new TrueTemplateBooleanModel();

}
