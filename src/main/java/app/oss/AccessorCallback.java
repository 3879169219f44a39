package app.oss;

/**
 * Waits for the object storage accessor of a bucket.
 */
public interface AccessorCallback {
}
