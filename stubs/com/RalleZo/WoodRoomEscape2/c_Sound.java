/*
 * Records the given path on the sound and returns the same object.
 */
package com.RalleZo.WoodRoomEscape2;

// Stand-in of the engine runtime: a sound. No sound ships, so every sound is a blank placeholder
// that holds only its path.
class c_Sound{
	String m_Path="";
	public final c_Sound m_Sound_new(String t_path){
		this.m_Path=t_path;
		return this;
	}
}
