/*
 * Shared grid settings: a constant line count of 4 and a mutable card width starting at 0.
 */
package com.brirovik.chhotabheem2048;

public class Config {
	
	public final static int LINES= 4;
	public static int CARD_WIDTH=0;

}
