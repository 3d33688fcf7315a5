/*
 * Before each test, the save file is pointed at a fresh temporary folder, standard output is
 * captured and the static audio record is cleared, so one test's saves, prints and sounds cannot
 * reach the next. p_Start builds the game through GameHost.g_Start at 800x450 times m_Scale and
 * keeps the registered app. The tap and frame helpers then call GameHost.g_Frame directly, so no
 * time passes between frames. Other helpers write stash and progress slots straight into the
 * game's fields and read back printed text, the recorded draw list and audio channels.
 */
package com.RalleZo.WoodRoomEscape2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts the game as GameHost does and drives it with the host's own frame step, unpaced. */
abstract class GameCase{
	/**
	 * JUnit gives each test a new temporary folder and deletes it afterwards; it holds the save
	 * file.
	 */
	@Rule public TemporaryFolder m_Dir=new TemporaryFolder();
	final ByteArrayOutputStream m_Out=new ByteArrayOutputStream();
	final PrintStream m_Console=System.out;
	File m_State;
	c_WoodRoom2 m_Game;
	/**
	 * Device size multiplier: 1 gives 800x450 and 2 gives 1600x900; taps are multiplied by it too.
	 */
	int m_Scale=1;

	@Before public void p_Setup(){
		m_State=new File(m_Dir.getRoot(),"WoodRoom2.state");
		// The game's load and save read this property, so they use the temporary file and not one
		// in the working directory.
		System.setProperty("woodroom2.state",m_State.getPath());
		System.setOut(new PrintStream(m_Out,true));
		// Channels and music are static and outlive a test, so a sound from an earlier test could
		// otherwise satisfy p_Channel.
		Arrays.fill(bb_audio.g_Channels,null);
		bb_audio.g_StopMusic();
	}

	@After public void p_Restore(){
		System.setOut(m_Console);
	}

	void p_Start(){
		GameHost.g_Start(800*m_Scale,450*m_Scale);
		// The cast assumes the app that g_Start registered is the game.
		m_Game=(c_WoodRoom2)bb_app.g_App;
	}

	void p_Frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i++){
			GameHost.g_Frame();
		}
	}

	/** A tap at a point of the 800x450 screen, posted at the device pixel, then one frame. */
	void p_Tap(int t_x,int t_y){
		// Taps are given in 800x450 coordinates and scaled up to device pixels; at scale 2,
		// (400,330) is posted as (800,660).
		bb_input.g_Post(t_x*m_Scale,t_y*m_Scale);
		GameHost.g_Frame();
	}

	/** The title, after the logo. */
	void p_Title(){
		p_Start();
		// 261 frames are enough for the logo to give way to title state 2, as
		// p_StartShowsLogoThenTitle checks.
		p_Frames(261);
	}

	/** From the title, the start text, then New game (x 250) or Continue (x 560). */
	void p_Choose(int t_x){
		p_Tap(400,330);
		p_Frames(15);
		p_Tap(t_x,230);
		p_Frames(15);
	}

	/** The main wall of a new game, the intro skipped. */
	void p_Play(){
		p_Title();
		p_Choose(250);
		// The skip tap plus 51 frames reach state 8; the assertion makes every later step start
		// from the main wall.
		p_Tap(715,343);
		p_Frames(51);
		assertEquals(8,m_Game.m_GameState);
	}

	/** Puts the items in the stash from slot 0 on. */
	void p_Hold(int... t_items){
		for(int t_i=0;t_i<t_items.length;t_i++){
			// Only slots from 0 on are overwritten and later ones keep their items, so tests fill
			// the stash with 0 first when that matters.
			m_Game.m_Stash[t_i]=t_items[t_i];
		}
	}

	/** Taps the stash slot that holds the item. */
	void p_Pick(int t_item){
		int t_slot=p_Slot(t_item);
		assertTrue("item "+t_item+" is held",t_slot>=0);
		// Slot i spans 80 pixels of the bottom row, and its centre is i*80+40; slot 3 is tapped at
		// (280,420).
		p_Tap(t_slot*80+40,420);
	}

	int p_Slot(int t_item){
		// Checks all ten slots and returns the first match, or -1 when the item is not held.
		for(int t_i=0;t_i<10;t_i++){
			if(m_Game.m_Stash[t_i]==t_item){
				return t_i;
			}
		}
		return -1;
	}

	/** Sets progress slots from pairs: slot, value, slot, value... */
	void p_Data(int... t_pairs){
		// The arguments must come in complete pairs; an odd count throws
		// ArrayIndexOutOfBoundsException on the last slot.
		for(int t_i=0;t_i<t_pairs.length;t_i+=2){
			m_Game.m_GameData[t_pairs[t_i]]=t_pairs[t_i+1];
		}
	}

	/** What the stand-ins printed since the last call. */
	String p_Printed(){
		String t_text=m_Out.toString();
		// The reset makes each call return only what was printed after the previous call.
		m_Out.reset();
		return t_text;
	}

	/** Whether the last frame drew the image (or "rect"). */
	boolean p_Drawn(String t_what){
		// The trailing space keeps a name from matching a longer one, so "BurningWall1.png" does
		// not match "BurningWall10.png".
		return bb_graphics.g_Frame.stream().anyMatch(t_line->t_line.startsWith(t_what+" "));
	}

	String p_Channel(int t_channel){
		// A silent channel reads as the empty string.
		return bb_audio.g_Channels[t_channel]==null ? "" : bb_audio.g_Channels[t_channel].m_Path;
	}
}
