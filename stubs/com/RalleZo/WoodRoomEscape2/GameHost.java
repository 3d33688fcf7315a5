package com.RalleZo.WoodRoomEscape2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

// Stand-in of the device: starts the game and runs it frame by frame, at the update rate that the
// game set, from one command a line on standard input: "tap X Y" (a touch at device pixel X,Y,
// then one frame), "wait N" (N frames), "back" (the back key, then one frame), "suspend",
// "resume", and "screen" (what the last frame drew, a line a draw; consecutive draws that differ
// in position alone share a line with a count). Anything else prints "?". Optional arguments
// WIDTH HEIGHT give the device size, 800 450 when absent. It ends when the game ends the app or
// the input ends, which suspends the app first.
public class GameHost{
	static long g_Next=0L;
	static void g_Start(int t_width,int t_height){
		bb_app.g_Width=t_width;
		bb_app.g_Height=t_height;
		bb_app.g_Ended=false;
		bb_woodroom2.g_Main();
		bb_app.g_App.p_OnCreate();
	}
	// One frame, unpaced: update, then render. A touch posted before it is hit during this update only.
	static void g_Frame(){
		bb_app.g_App.p_OnUpdate();
		bb_input.g_Hit=false;
		bb_app.g_App.p_OnRender();
	}
	static void g_PacedFrame() throws InterruptedException{
		long t_now=System.nanoTime();
		if(g_Next>t_now){
			Thread.sleep((g_Next-t_now)/1000000L,(int)((g_Next-t_now)%1000000L));
		}
		g_Next=Math.max(g_Next,t_now)+1000000000L/Math.max(1,bb_app.g_UpdateRate);
		g_Frame();
	}
	// The last frame's draws, a line each; consecutive draws that differ in position alone (same
	// image, frame and alpha) share a line with a count.
	static String g_Screen(){
		StringBuilder t_out=new StringBuilder();
		int t_i=0;
		while(t_i<bb_graphics.g_Frame.size()){
			String t_line=bb_graphics.g_Frame.get(t_i);
			String t_what=t_line.replaceFirst(" \\S+ \\S+","");
			int t_j=t_i+1;
			while(t_j<bb_graphics.g_Frame.size() && bb_graphics.g_Frame.get(t_j).replaceFirst(" \\S+ \\S+","").equals(t_what)){
				t_j+=1;
			}
			t_out.append(t_line).append(t_j-t_i>1 ? " x"+(t_j-t_i) : "").append('\n');
			t_i=t_j;
		}
		return t_out.toString();
	}
	static int g_Number(String t_text){
		try{
			return Integer.parseInt(t_text);
		}catch(NumberFormatException t_e){
			return -1;
		}
	}
	public static void main(String[] t_args) throws IOException,InterruptedException{
		g_Start(t_args.length>=2 ? Integer.parseInt(t_args[0]) : 800,t_args.length>=2 ? Integer.parseInt(t_args[1]) : 450);
		BufferedReader t_in=new BufferedReader(new InputStreamReader(System.in));
		String t_line;
		while(!bb_app.g_Ended && (t_line=t_in.readLine())!=null){
			String[] t_word=t_line.trim().split("\\s+");
			String t_command=t_word[0]+" "+t_word.length;
			if(t_command.equals("tap 3") && g_Number(t_word[1])>=0 && g_Number(t_word[2])>=0){
				bb_input.g_Post(g_Number(t_word[1]),g_Number(t_word[2]));
				g_PacedFrame();
			}else if(t_command.equals("wait 2") && g_Number(t_word[1])>=0){
				for(int t_n=g_Number(t_word[1]);t_n>0 && !bb_app.g_Ended;t_n-=1){
					g_PacedFrame();
				}
			}else if(t_command.equals("back 1")){
				bb_app.g_App.p_OnBack();
				if(!bb_app.g_Ended){
					g_PacedFrame();
				}
			}else if(t_command.equals("suspend 1")){
				bb_app.g_App.p_OnSuspend();
			}else if(t_command.equals("resume 1")){
				bb_app.g_App.p_OnResume();
			}else if(t_command.equals("screen 1")){
				System.out.print(g_Screen());
			}else{
				System.out.println("?");
			}
		}
		// Input that ends leaves the app as a device does: suspended first, so the game saves.
		if(!bb_app.g_Ended){
			bb_app.g_App.p_OnSuspend();
		}
	}
}
