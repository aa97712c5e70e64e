package com.daltezo.ahead;

/**
 * Marker interface with no methods.
 */
public interface IRewardPresenter {
}
