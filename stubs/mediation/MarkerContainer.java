// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class MarkerContainer extends MediationBaseAdBridge {
}
