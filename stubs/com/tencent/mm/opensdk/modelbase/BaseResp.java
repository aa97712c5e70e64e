/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): WeChat's answer and its result code.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
