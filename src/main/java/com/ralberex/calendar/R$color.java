/*
 * Empty final class with no declared fields, methods or constructors.
 */
package com.ralberex.calendar;

public final class R$color {
}
