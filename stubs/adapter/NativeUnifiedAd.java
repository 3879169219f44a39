// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package adapter;

public class NativeUnifiedAd extends FeedAd {
}
