package com.daltezo.ahead;

import java.util.UUID;

/** Stand-in for the UROI event id source (not served): a new random id for each event. */
public class IdProvider {

    public static String getId() {
        return UUID.randomUUID().toString();
    }
}
