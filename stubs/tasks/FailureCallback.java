// Stand-in for a renamed internal of the Play services tasks library (OnFailureListener): only what the glue code calls.
package tasks;

public interface FailureCallback {
    void onFailure(Exception e);
}
