/*
 * Resource-id holder for integer resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$integer {
}
