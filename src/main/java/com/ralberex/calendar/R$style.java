/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.ralberex.calendar;

public final class R$style {
}
