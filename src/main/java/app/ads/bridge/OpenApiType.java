/*
 * Enumerates the open API services, of which BD_TRANSLATE is the only constant.
 */
package app.ads.bridge;

/**
 * The open API services a dispatcher can be set up for.
 */
public enum OpenApiType {
    BD_TRANSLATE
}
