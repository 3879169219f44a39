/*
 * Resource-id holder for layout resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$layout {
}
