/*
 * Builds a new c_WoodRoom2 on each call of g_Main, which always returns 0.
 */
package com.RalleZo.WoodRoomEscape2;

/**
 * The game's start: creates the app, which registers itself with the engine.
 */
class bb_woodroom2{
	public static int g_Main(){
		(new c_WoodRoom2()).m_WoodRoom2_new();
		return 0;
	}
}
