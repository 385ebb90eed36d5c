/*
 * Empty final class with no members, only the default constructor.
 */
package com.ralberex.calendar;

public final class R$string {
}
