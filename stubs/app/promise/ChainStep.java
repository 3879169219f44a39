// Stand-in for a renamed internal of the Play services tasks library (Continuation): only what the glue code calls.
package app.promise;

public interface ChainStep {
    Object then(Promise promise) throws Exception;
}
