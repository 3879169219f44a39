// Stand-in for a renamed internal of the Play services tasks library (OnSuccessListener): only what the glue code calls.
package tasks;

public interface SectionStart {
    void onSuccess(Object result);
}
