package com.RalleZo.WoodRoomEscape2;

// Stand-in of the engine runtime: the app base class. The engine calls these hooks; here
// GameHost does, through the app registered in bb_app.g_App.
class c_App{
	public final c_App m_App_new(){
		bb_app.g_App=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnBack(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
