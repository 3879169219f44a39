/*
 * Resource-id holder for bool resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$bool {
}
