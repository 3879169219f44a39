// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package ads.interaction;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;

/**
 * The mediation bridge of a Kuaishou native ad (the name is the decompiler's).
 */
public class SaveTextDelayTask extends MediationBaseAdBridge {
}
