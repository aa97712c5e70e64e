package com.daltezo.ahead;

/**
 * 标记接口。
 */
public interface AdMarker {
}
