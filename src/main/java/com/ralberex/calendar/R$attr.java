/*
 * Declares only an empty final class, with no members at all.
 */
package com.ralberex.calendar;

public final class R$attr {
}
