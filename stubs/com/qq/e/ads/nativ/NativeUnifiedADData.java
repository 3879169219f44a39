// Stand-in for the GDT ad SDK: only what the app's code calls; shows no ad.
package com.qq.e.ads.nativ;

/**
 * One loaded native ad; none is ever loaded here.
 */
public interface NativeUnifiedADData {
}
