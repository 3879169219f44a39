// Stand-in for the Alipay device-id SDK: only what the glue code calls.
package devicedata;

import java.util.Map;

public class DeviceIdRequestData {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}
