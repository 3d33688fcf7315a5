package com.RalleZo.WoodRoomEscape2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Locale;

// Stand-in of the engine runtime: the renderer. No pixels and no window: each frame records what
// it draws, one line a draw ("path x y frame", or "rect x y 0", with the alpha after it when
// below 1), at the device position that the current scale gives.
class bb_graphics{
	static ArrayList<String> g_Frame=new ArrayList<String>();
	static ArrayDeque<float[]> g_Matrices=new ArrayDeque<float[]>();
	static float g_ScaleX=1.0f;
	static float g_ScaleY=1.0f;
	static float g_Alpha=1.0f;
	static float[] g_Color={255.0f,255.0f,255.0f};
	static int g_Blend=0;
	public static c_Image g_LoadImage(String t_path,int t_frames,int t_flags){
		return (new c_Image()).m_Image_new(t_path,t_frames);
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_Frame.clear();
		return 0;
	}
	public static int g_PushMatrix(){
		g_Matrices.push(new float[]{g_ScaleX,g_ScaleY});
		return 0;
	}
	public static int g_PopMatrix(){
		float[] t_m=g_Matrices.pop();
		g_ScaleX=t_m[0];
		g_ScaleY=t_m[1];
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_ScaleX*=t_x;
		g_ScaleY*=t_y;
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_Alpha=t_alpha;
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_Color=new float[]{t_r,t_g,t_b};
		return 0;
	}
	public static int g_SetBlend(int t_blend){
		g_Blend=t_blend;
		return 0;
	}
	static void g_Record(String t_what,float t_x,float t_y,int t_frame){
		String t_line=t_what+" "+Math.round(t_x*g_ScaleX)+" "+Math.round(t_y*g_ScaleY)+" "+t_frame;
		if(g_Alpha<1.0f){
			t_line+=String.format(Locale.ROOT," %.2f",g_Alpha);
		}
		g_Frame.add(t_line);
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		g_Record(t_image.m_Path,t_x,t_y,t_frame);
		return 0;
	}
	/**
	 * Rotation and scale are ignored here, whereas the engine draws the image rotated and scaled.
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_Record(t_image.m_Path,t_x,t_y,t_frame);
		return 0;
	}
	/**
	 * Width and height are ignored here, whereas the engine fills a rectangle of that size.
	 */
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Record("rect",t_x,t_y,0);
		return 0;
	}
}
