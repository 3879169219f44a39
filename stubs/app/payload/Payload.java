// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package app.payload;

/**
 * Who a pay request is for: the device id, which may be null.
 */
public class Payload {
    public final String actor;

    public Payload(String actor) {
        this.actor = actor;
    }
}
