package com.RalleZo.WoodRoomEscape2;

// Stand-in of the engine runtime: the audio device. It records what each of the 32 channels
// plays and prints it ("sound <path> channel <n>", with "loop" when looped; "music <path>"). The
// placeholder tracks hold no sound, so music played once has already ended; a looping track plays
// until it is stopped.
class bb_audio{
	static c_Sound[] g_Channels=new c_Sound[32];
	static boolean[] g_Loops=new boolean[32];
	static String g_Music="";
	static boolean g_MusicLoop=false;
	/**
	 * Any path gives a sound here and nothing is read, whereas the engine returns null for a sound
	 * it cannot load.
	 */
	public static c_Sound g_LoadSound(String t_path){
		return (new c_Sound()).m_Sound_new(t_path);
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_Channels[t_channel]=t_sound;
		g_Loops[t_channel]=(t_flags&1)!=0;
		System.out.println("sound "+t_sound.m_Path+" channel "+t_channel+(g_Loops[t_channel] ? " loop" : ""));
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g_Channels[t_channel]=null;
		g_Loops[t_channel]=false;
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		g_Music=t_path;
		g_MusicLoop=(t_flags&1)!=0;
		System.out.println("music "+t_path);
		return 0;
	}
	public static int g_StopMusic(){
		g_Music="";
		g_MusicLoop=false;
		return 0;
	}
	public static int g_MusicState(){
		return g_MusicLoop ? 1 : 0;
	}
}
