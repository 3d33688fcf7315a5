package com.RalleZo.WoodRoomEscape2;

// Stand-in of the engine runtime: math helpers.
class bb_math{
	public static float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
