/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.ralberex.calendar;

public final class R$array {
}
