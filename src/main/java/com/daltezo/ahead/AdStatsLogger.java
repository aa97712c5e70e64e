/*
 * Writes ad-statistics messages to the Android error log under one fixed tag. The logStat chain
 * pads each missing message with an empty string and ends in logStatFour, which, like
 * logStatError, logs only when DebugConfig.isDebug() is true. DirectLogger writes the same two
 * formats with no such check.
 */
package com.daltezo.ahead;

import android.util.Log;

/** Logging helpers for ad statistics.
 */
public class AdStatsLogger {

    // Logs only when debug logging is enabled
    public static void logStat(String methodName, String method, Object msg1){
        // Each shorter variant fills the next missing message with an empty string, so
        // logStat("A", "b", x) prints "A# b(), x" followed by three trailing spaces.
        logStatTwo(methodName,method,msg1,"");
    }
    public static void logStatTwo(String methodName, String method, Object msg1,Object msg2){
        logStatThree(methodName,method,msg1,msg2,"");
    }
    public static void logStatThree(String methodName, String method, Object msg1,Object msg2,Object msg3){
        logStatFour(methodName,method,msg1,msg2,msg3,"");
    }
    public static void logStatFour(String methodName, String method, Object msg1,Object msg2,Object msg3,Object msg4){
        // Nothing is logged unless DebugConfig.isDebug() is true. Null messages print as "null".
        if(DebugConfig.isDebug()) {
            Log.e("U_ROI_AdStats", methodName + "# " + method + "()" + ", " + msg1 + " " + msg2 + " " + msg3 + " " + msg4);
        }
    }

    public static void logStatError(String methodName, String method,Object dataMsg,Throwable throwable){
        if(DebugConfig.isDebug()) {
            // The throwable goes to Log.e as its own argument, so its stack trace is printed after
            // the message.
            Log.e("U_ROI_AdStats", methodName + " " + method + " " + dataMsg, throwable);
        }
    }

    /** Logging without the debug check */
    public static class DirectLogger{
        public static void logDirect( String methodName, String method, Object msg1,Object msg2,Object msg3){
            logDirectFull(methodName,method,msg1,msg2,msg3,"");
        }
        public static void logDirectFull(String methodName, String method, Object msg1,Object msg2,Object msg3,Object msg4){
            // Builds the same text as logStatFour, so output from both paths can be searched under
            // the same tag and layout.
            Log.e("U_ROI_AdStats", methodName + "# " + method + "()" + ", " + msg1 + " " + msg2 + " " + msg3 + " " + msg4);
        }
        public static void logDirectError(String methodName, String method,Object dataMsg,Throwable throwable){
            Log.e("U_ROI_AdStats", methodName + " " + method + " " + dataMsg, throwable);
        }
    }

}
