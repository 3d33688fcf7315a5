package com.RalleZo.WoodRoomEscape2;

// Stand-in of the engine runtime: touch input. GameHost posts a touch at a device pixel; it
// counts as hit during the next update only, and its position stays as the last touch.
class bb_input{
	static float g_X=0.0f;
	static float g_Y=0.0f;
	static boolean g_Hit=false;
	static void g_Post(float t_x,float t_y){
		g_X=t_x;
		g_Y=t_y;
		g_Hit=true;
	}
	/**
	 * Index ignored: one touch, where the engine tracks each finger.
	 */
	public static int g_TouchHit(int t_index){
		return g_Hit ? 1 : 0;
	}
	public static float g_TouchX(int t_index){
		return g_X;
	}
	public static float g_TouchY(int t_index){
		return g_Y;
	}
	public static float g_MouseX(){
		return g_X;
	}
	public static float g_MouseY(){
		return g_Y;
	}
}
