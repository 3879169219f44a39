// Stand-in for the Alipay device-id SDK: only what the glue code calls.
package devicedata;

public class DeviceIdResult {
    public boolean success;
    public String resultCode;
    public String apseDegrade;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String extra;
    public String drmPrimary;
    public String drmSecondary;
}
