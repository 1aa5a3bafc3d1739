// Stand-in for the WeChat open SDK (a billing service, not rebuilt): base of the requests sent through IWXAPI.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
