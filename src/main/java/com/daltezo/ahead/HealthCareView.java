package com.daltezo.ahead;

/**
 * The health articles screen; its presenter only hands lists back on request.
 */
public interface HealthCareView extends BaseView {
}
