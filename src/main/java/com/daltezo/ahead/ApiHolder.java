/*
 * A FreeMarker template model that hands out another template model through getAPI.
 */
package com.daltezo.ahead;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

public interface ApiHolder extends TemplateModel {
    TemplateModel getAPI() throws TemplateModelException;

}
