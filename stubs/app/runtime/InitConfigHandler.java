// Stand-in for the Pangle mediation ad SDK: only what the app's code calls; shows no ad.
package app.runtime;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public interface InitConfigHandler {
    void applyConfig(MediationInitConfig config);
}
