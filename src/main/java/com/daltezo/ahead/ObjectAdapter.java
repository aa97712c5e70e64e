package com.daltezo.ahead;

import freemarker.template.TemplateModel;

public interface ObjectAdapter extends TemplateModel {

    /**
     * 返回适配为指定类型的底层对象
     */
    Object getAdaptedObject(Class hint);
}
