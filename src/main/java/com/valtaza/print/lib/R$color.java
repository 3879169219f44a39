/*
 * Resource-id holder for color resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$color {
}
