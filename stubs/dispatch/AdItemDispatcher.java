// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package dispatch;

/**
 * Routes the events of one native ad item back to it; kind 13 for single items, 14 for feed items.
 */
public class AdItemDispatcher {
    public final Object item;
    public final int kind;

    public AdItemDispatcher(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }
}
