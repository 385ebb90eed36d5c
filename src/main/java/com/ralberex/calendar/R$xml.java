/*
 * Empty final class declaring no fields, methods or explicit constructors.
 */
package com.ralberex.calendar;

public final class R$xml {
}
