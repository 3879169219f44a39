// Stand-in for a renamed internal of the maker's permission helper (its result callback): only what the glue code calls.
package event;

public interface EventCallback {
    void onGranted();

    void onDenied();
}
