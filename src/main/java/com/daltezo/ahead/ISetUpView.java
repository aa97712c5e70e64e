/*
 * Marker interface that adds nothing to BaseView; implementers meet BaseView's contract alone.
 */
package com.daltezo.ahead;

public interface ISetUpView extends BaseView {
}
