// Stand-in for a renamed internal of the Play services tasks library (OnSuccessListener): only what the glue code calls.
package app.promise;

public interface SuccessListener {
    void onSuccess(Object result);
}
