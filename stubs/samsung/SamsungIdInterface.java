// Stand-in for the Samsung device-id service device-id SDK: only what the glue code calls; reads no id.
package samsung;

public interface SamsungIdInterface {
    String getId();
}
