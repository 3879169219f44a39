/*
 * Resource-id holder for id resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$id {
}
