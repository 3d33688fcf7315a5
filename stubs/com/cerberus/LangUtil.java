/*
 * Converts text with Integer.parseInt, which throws NumberFormatException on malformed input.
 */
package com.cerberus;

// Stand-in of the engine runtime: the string-to-int conversion.
public class LangUtil{
	public static int parseInt(String t_str){
		return Integer.parseInt(t_str);
	}
}
