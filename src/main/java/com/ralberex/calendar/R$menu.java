/*
 * Declares an empty final class containing no fields or methods.
 */
package com.ralberex.calendar;

public final class R$menu {
}
