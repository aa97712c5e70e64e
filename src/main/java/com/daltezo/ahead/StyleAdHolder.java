package com.daltezo.ahead;

import com.tmsdk.module.ad.StyleAdEntity;

public class StyleAdHolder implements BaseSource {

    public String source;
    public StyleAdEntity entity;

    public StyleAdHolder() {
    }

    @Override
    public String getAdSource() {
        return source;
    }

    @Override
    public String getId() {
        return source + ":" + entity.qS;
    }

    @Override
    public String getTitle() {
        return entity.kA;
    }

    @Override
    public String getActionText() {
        return entity.sn;
    }

    @Override
    public String getIconUrl() {
        return entity.lU;
    }

    @Override
    public StyleAdEntity getStyleAdEntity() {
        return entity;
    }

}
