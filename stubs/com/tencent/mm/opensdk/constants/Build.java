/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), whose WeChat app signs the user in and is
 * not on this host: the API level the stand-in's WeChat supports.
 */
package com.tencent.mm.opensdk.constants;

public final class Build {
    public static final int SDK_INT = 1;
}
