// Stand-in for the Pangle mediation ad SDK: only what the app's code calls; shows no ad.
package app.runtime;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

public interface AdSlotInitializer {
    void initialize(Context context, MediationAdSlotValueSet valueSet);
}
