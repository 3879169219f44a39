// Stand-in for a renamed internal of the Play services tasks library (OnCanceledListener): only what the glue code calls.
package tasks;

public interface CompletionCallback {
    void onComplete();
}
