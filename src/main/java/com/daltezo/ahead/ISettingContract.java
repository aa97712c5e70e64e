package com.daltezo.ahead;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface ISettingContract {
}
