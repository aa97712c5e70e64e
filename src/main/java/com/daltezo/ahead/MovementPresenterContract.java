package com.daltezo.ahead;

/**
 * Marks the presenter of a sport's detail page.
 */
public interface MovementPresenterContract {
}
