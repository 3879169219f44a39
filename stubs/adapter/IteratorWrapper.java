// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package adapter;

/**
 * A native ad item (the name is the decompiler's).
 */
public class IteratorWrapper extends FeedAd {
}
