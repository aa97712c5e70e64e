package com.daltezo.ahead;

/**
 * 列表界面回调
 */
public interface PageCallback extends BaseView {

}
