/*
 * A plain holder with no logic: its fields start at zero or false, and m_TheFire_new returns the
 * same object.
 */
package com.RalleZo.WoodRoomEscape2;

/**
 * One flame of the pool in c_WoodRoom2.p_RenderFire: position, rise per frame, scale and whether
 * it is alive.
 */
class c_TheFire{
	int m_X=0;
	int m_Y=0;
	float m_YS=.0f;
	float m_SC=.0f;
	boolean m_Alive=false;
	public final c_TheFire m_TheFire_new(){
		return this;
	}
}
