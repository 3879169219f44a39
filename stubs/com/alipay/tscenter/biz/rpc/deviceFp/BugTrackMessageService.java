// Stand-in for a missing part of the document engine: only what its callers use.
package com.alipay.tscenter.biz.rpc.deviceFp;

public class BugTrackMessageService {
    public String logCollect(Object a0) {
        return null;
    }
}
