/*
 * Holds two public static int arrays, with one and three values.
 */
package com.ralberex.calendar;

public final class R$styleable {
	public static final int[] SingleAttrStyleable = {
			2130969121
	};
	public static final int[] TripleAttrStyleable = {
			2130969622, 2130969623, 2130969624
	};
}
