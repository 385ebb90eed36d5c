/*
 * Declares an empty final class; nothing inside it is defined.
 */
package com.ralberex.calendar;

public final class R$dimen {
}
