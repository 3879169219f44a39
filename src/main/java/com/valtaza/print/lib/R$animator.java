/*
 * Resource-id holder for animator resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$animator {
}
