package com.RalleZo.WoodRoomEscape2;

// Stand-in of the engine runtime: an image. No art ships, so every image is a blank placeholder
// that holds only its path and frame count.
class c_Image{
	static int m_DefaultFlags=0;
	String m_Path="";
	int m_Frames=1;
	public final c_Image m_Image_new(String t_path,int t_frames){
		this.m_Path=t_path;
		this.m_Frames=t_frames;
		return this;
	}
}
