/*
 * Resource-id holder for string resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$string {
}
