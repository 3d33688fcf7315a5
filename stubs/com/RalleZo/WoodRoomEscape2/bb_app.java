package com.RalleZo.WoodRoomEscape2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

// Stand-in of the engine runtime: app services of the device. The saved state is a file,
// WoodRoom2.state in the working directory unless the system property woodroom2.state names
// another; an opened URL is only printed, nothing is fetched.
class bb_app{
	static c_App g_App=null;
	static int g_UpdateRate=0;
	static int g_Width=800;
	static int g_Height=450;
	static boolean g_Ended=false;
	static final long g_Start=System.nanoTime();
	public static int g_SetUpdateRate(int t_hertz){
		g_UpdateRate=t_hertz;
		return 0;
	}
	public static int g_Millisecs(){
		return (int)((System.nanoTime()-g_Start)/1000000L);
	}
	public static int g_DeviceWidth(){
		return g_Width;
	}
	public static int g_DeviceHeight(){
		return g_Height;
	}
	static Path g_StatePath(){
		return Paths.get(System.getProperty("woodroom2.state","WoodRoom2.state"));
	}
	public static int g_SaveState(String t_state){
		try{
			Files.write(g_StatePath(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
		return 0;
	}
	public static String g_LoadState(){
		try{
			return Files.exists(g_StatePath()) ? new String(Files.readAllBytes(g_StatePath()),StandardCharsets.UTF_8) : "";
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
	}
	/**
	 * The engine stops the app here, but this only sets g_Ended and returns, so the caller's code
	 * runs on.
	 */
	public static int g_EndApp(){
		g_Ended=true;
		return 0;
	}
	public static int g_OpenUrl(String t_url){
		System.out.println("url "+t_url);
		return 0;
	}
}
