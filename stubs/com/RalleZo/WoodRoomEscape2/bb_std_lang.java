package com.RalleZo.WoodRoomEscape2;

// Stand-in of the engine runtime: language helpers. slice counts a negative index from the end,
// clamps both indexes to the string, and gives "" for a range that ends at or before its start.
class bb_std_lang{
	static final double D2R=Math.PI/180.0;
	public static void error(String t_message){
		throw new RuntimeException(t_message);
	}
	static int g_Clamp(int t_index,int t_length){
		return Math.max(0,Math.min(t_length,t_index<0 ? t_index+t_length : t_index));
	}
	public static String slice(String t_str,int t_from,int t_term){
		int t_start=g_Clamp(t_from,t_str.length());
		int t_end=g_Clamp(t_term,t_str.length());
		return t_end>t_start ? t_str.substring(t_start,t_end) : "";
	}
}
