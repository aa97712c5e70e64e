package com.daltezo.ahead;

public interface ObjectAdapter extends PyWrapper {

    /**
     * 返回适配为指定类型的底层对象
     */
    Object getAdaptedObject(Class hint);
}
