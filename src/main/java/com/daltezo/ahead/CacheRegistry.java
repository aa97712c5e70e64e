/*
 * Calling the empty warmUp makes the JVM initialize the class, running the static block once.
 */
package com.daltezo.ahead;

import java.util.HashMap;

public class CacheRegistry {

    static
    {
        new HashMap<>();
    }

    public  static  void warmUp(){
    }

}
