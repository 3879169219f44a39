/*
 * Holds the client and the wrapper of one pending accessor request; both are typed only as Object.
 */
package app.usersys;

import app.oss.AccessorCallback;

/**
 * A pending request for a bucket accessor: the client that asked and what it hands the accessor to.
 */
public class AccessorRequest implements AccessorCallback {
    public Object ossClient;
    public Object wrapper;
}
