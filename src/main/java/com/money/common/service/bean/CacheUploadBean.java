package com.money.common.service.bean;

import java.util.List;

/** A batch of upload records of one type, cached at one time until it is sent. */
public class CacheUploadBean<T extends AbsUploadBean> {
    public String type;
    public long cacheTime;
    public List<T> uploadBeans;
}
