/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralberex.calendar;

public final class R$anim {
}
