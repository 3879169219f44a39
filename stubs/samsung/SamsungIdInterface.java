// Stand-in for the Samsung device-id service: only what the glue code calls.
package samsung;

public interface SamsungIdInterface {
    String getId();
}
