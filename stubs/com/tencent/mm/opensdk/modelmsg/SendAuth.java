/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): the sign-in request and its answer, the
 * auth code the app's backend logs in with.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
    }

    public static class Resp extends BaseResp {
        public String code;
    }
}
