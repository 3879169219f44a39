// Stand-in for a renamed internal of the Play services tasks library (SuccessContinuation): only what the glue code calls.
package app.promise;

public interface SuccessStep {
    Promise then(Object result) throws Exception;
}
