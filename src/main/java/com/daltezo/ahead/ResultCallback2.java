/*
 * Callback with int-returning start and result steps that may throw FreeMarker or I/O errors, plus
 * an error hook.
 */
package com.daltezo.ahead;

import freemarker.template.TemplateModelException;

import java.io.IOException;

public interface ResultCallback2 {

    int onStart() throws TemplateModelException, IOException;

    int getResult() throws TemplateModelException, IOException;

    void onError(Throwable exception) throws Throwable;

}
