/*
 * Resource-id holder for dimen resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$dimen {
}
