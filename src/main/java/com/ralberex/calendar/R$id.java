/*
 * Declares an empty final class with no members of any kind.
 */
package com.ralberex.calendar;

public final class R$id {
}
