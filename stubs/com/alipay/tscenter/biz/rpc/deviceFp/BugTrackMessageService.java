// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String compressedLog);
}
