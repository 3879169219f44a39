// Stand-in for a missing part of the document engine: only what its callers use.
package callback;

public interface ResultListener extends stark.common.basic.retrofit.IReqRetCallback {
}
