/*
 * Resource-id holder for interpolator resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$interpolator {
}
