// Stand-in for a renamed internal of the Play services tasks library (OnCanceledListener): only what the glue code calls.
package app.promise;

public interface CancelListener {
    void onCanceled();
}
