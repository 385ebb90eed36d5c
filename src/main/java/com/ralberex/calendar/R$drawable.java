/*
 * Empty final class holding no fields and no methods whatsoever.
 */
package com.ralberex.calendar;

public final class R$drawable {
}
