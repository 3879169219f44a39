// Stand-in for a renamed internal of the Play services tasks library (OnFailureListener): only what the glue code calls.
package app.promise;

public interface FailureListener {
    void onFailure(Exception e);
}
