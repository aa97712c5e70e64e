package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * One idiom of the local idiom database.
 */
public class Idiom extends BaseEntity {
    public int _id;
    public String word;
    public String pairIds;

    public int get_id() {
        return _id;
    }

    public String getWord() {
        return word;
    }

    public String getPairIds() {
        return pairIds;
    }
}
