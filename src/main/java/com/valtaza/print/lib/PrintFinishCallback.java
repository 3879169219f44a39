package com.valtaza.print.lib;

import androidx.annotation.Keep;

/**
 * 打印完成Callback
 */
@Keep
public abstract class PrintFinishCallback {

    /**
     * 打印完成
     */
    public void onPrintFinish() {}
}
