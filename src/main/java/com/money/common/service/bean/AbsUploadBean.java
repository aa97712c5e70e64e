package com.money.common.service.bean;

/** A record waiting to be uploaded; its key tells it apart within a cached batch. */
public abstract class AbsUploadBean {

    public abstract String getKey();
}
