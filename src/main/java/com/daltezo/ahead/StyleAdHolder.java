package com.daltezo.ahead;

import com.tmsdk.module.ad.StyleAdEntity;

public class StyleAdHolder implements BaseSource {

    public StyleAdEntity entity;

    public StyleAdHolder() {
    }

}
