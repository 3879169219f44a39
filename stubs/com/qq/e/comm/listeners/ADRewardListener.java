// Stand-in for the GDT ad SDK: only what the app's code calls; shows no ad.
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
