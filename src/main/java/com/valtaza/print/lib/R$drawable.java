/*
 * Resource-id holder for drawable resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$drawable {
}
