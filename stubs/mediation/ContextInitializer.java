// Stand-in for the Pangle mediation ad SDK: only what the app's code calls; shows no ad.
package mediation;

/**
 * A bid-won ad and the price it won at.
 */
public class ContextInitializer {
    public MediationAd ad;
    public double cpm;

    public interface MediationAd {
        void sendWinNotification(int price);
    }
}
