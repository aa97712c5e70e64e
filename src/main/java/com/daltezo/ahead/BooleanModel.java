/*
 * Narrows FreeMarker's TemplateBooleanModel to one method, so lambdas can supply boolean values,
 * as the shared TRUE and FALSE constants do.
 */
package com.daltezo.ahead;

import freemarker.template.TemplateBooleanModel;
import freemarker.template.TemplateModelException;

public interface BooleanModel extends TemplateBooleanModel {

  boolean getAsBoolean() throws TemplateModelException;

  public static final BooleanModel FALSE = () -> false;
  public static final BooleanModel TRUE = () -> true;

}
