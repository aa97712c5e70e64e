package com.daltezo.ahead.bean.event;

/**
 * TEMPORARY minimal version written by the issue-4 helper so that the network path builds before
 * the owner's class is merged: only the members the network path calls. Replace with the owner's version.
 */
public class Http801Event {
}
