package com.RalleZo.WoodRoomEscape2;

// Stand-in of the engine runtime: random numbers from a small linear congruential generator
// that advances g_Seed.
class bb_random{
	static int g_Seed=1;
	public static float g_Rnd3(float t_range){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)((g_Seed>>>8)/16777216.0*t_range);
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd3(t_high-t_low)+t_low;
	}
}
