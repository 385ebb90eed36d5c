/*
 * Empty final class; no fields, methods or constructors are declared.
 */
package com.ralberex.calendar;

public final class R$layout {
}
