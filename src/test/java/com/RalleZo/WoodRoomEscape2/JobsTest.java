/*
 * Each test plays one job through GameCase. It taps at game coordinates, waits out timed scenes by
 * frame counts, and sets state, stash and progress slots directly to skip steps that other tests
 * cover. Assertions read the game's fields, the last recorded draw list, the printed sound, music
 * and URL lines, and the audio channels. The states the tests reach are 2 for the title, 5 for the
 * intro, 6 for an ending, 7 for the escaped screen, 8 for the main wall and 9 for the wall reached
 * from it. Tap points and frame counts are tied to the game's layout and timing.
 */
package com.RalleZo.WoodRoomEscape2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

/** One short test a job the game offers, played as the host plays it. */
public class JobsTest extends GameCase{
	@Test public void p_StartShowsLogoThenTitle(){
		p_Start();
		// One frame shows the logo, and 260 more, 261 in all as in p_Title, reach title state 2.
		p_Frames(1);
		assertTrue(p_Drawn("HSRG_logo.png"));
		p_Frames(260);
		assertEquals(2,m_Game.m_GameState);
		assertTrue(p_Drawn("TitleText.png") && p_Drawn("StartGame.png") && p_Drawn("IconFB.png") && p_Drawn("Flame.png"));
		// The title loops the fire sound on channel 12, and g_Loops keeps the loop flag of the
		// last play on that channel.
		assertEquals("Burning.mp3",p_Channel(12));
		assertTrue(bb_audio.g_Loops[12]);
	}

	@Test public void p_TitleLinksAndHintScreen(){
		p_Title();
		// The three link icons sit 65 pixels apart at y 110, and each tap opens one URL.
		p_Tap(565,110);
		p_Tap(630,110);
		p_Tap(695,110);
		// contains checks the exact interleaving of URL lines and click sounds on channels 1 and
		// 2, so reordering the opens and the sounds breaks this assertion.
		assertTrue(p_Printed().contains("url https://www.facebook.com/ExampleGames\n"
			+"sound Click1.mp3 channel 1\nurl https://www.twitter.com/ExampleGames\n"
			+"sound Click1.mp3 channel 2\nurl http://www.examplegames.example/index_mobile.htm\n"));
		// The fourth icon, at x 760, opens hint state 3; its centre tap opens the video link, and
		// (730,370) returns to the title.
		p_Tap(760,110);
		assertEquals(3,m_Game.m_GameState);
		assertTrue(p_Drawn("HintVideo.png"));
		p_Tap(400,250);
		assertTrue(p_Printed().contains("url https://www.youtube.com/watch?v=EXAMPLE0000"));
		p_Tap(730,370);
		assertEquals(2,m_Game.m_GameState);
		assertTrue(p_Drawn("BurningWall1.png") || p_Drawn("BurningWall2.png"));
	}

	@Test public void p_NewGameWipesAndContinueKeeps(){
		p_Title();
		// Slot 10 marks the intro as seen and slot 12 holds item 1 on the wall, so Continue skips
		// the intro and draws BurningWall5.
		p_Data(10,1,12,1);
		p_Tap(400,330);
		p_Frames(15);
		assertEquals(4,m_Game.m_GameState);
		p_Tap(560,230);
		p_Frames(15);
		assertEquals(8,m_Game.m_GameState);
		assertTrue(p_Drawn("BurningWall5.png"));
		// Back returns to the title; New game then clears progress (slot 12 reads 0) and starts
		// the intro, state 5.
		m_Game.p_OnBack();
		p_Choose(250);
		assertEquals(5,m_Game.m_GameState);
		assertEquals(0,m_Game.m_GameData[12]);
		assertTrue(p_Drawn("IntroScene1.png") || p_Drawn("IntroScene2.png"));
	}

	@Test public void p_IntroWatchedOrSkipped(){
		p_Title();
		p_Choose(250);
		// 585 frames let the intro run to its end unskipped; it then sets slot 10 and starts
		// BGmusic1.
		p_Frames(585);
		assertEquals(8,m_Game.m_GameState);
		assertEquals(1,m_Game.m_GameData[10]);
		assertEquals("BGmusic1.mp3",bb_audio.g_Music);
		p_Title();
		p_Choose(250);
		// The skip tap sets slot 10 at once, and 50 more frames (51 counting the tap's frame, as
		// in p_Play) reach state 8.
		p_Tap(715,343);
		assertEquals(1,m_Game.m_GameData[10]);
		p_Frames(50);
		assertEquals(8,m_Game.m_GameState);
		assertTrue(p_Drawn("BurningWall3.png") || p_Drawn("BurningWall4.png"));
		// No p_Printed call comes earlier in this test, so the text holds the prints of both runs.
		assertTrue(p_Printed().contains("music BGmusic1.mp3"));
	}

	void p_Room(int t_from,int t_x,int t_y,int t_to,int t_backX,int t_backY,int t_back){
		// Setting the state directly skips the taps that normally lead there, so each hop is
		// checked on its own; t_back can differ from t_from, since 17 backs out to 8.
		m_Game.m_GameState=t_from;
		p_Tap(t_x,t_y);
		assertEquals("from "+t_from,t_to,m_Game.m_GameState);
		p_Tap(t_backX,t_backY);
		assertEquals("back from "+t_to,t_back,m_Game.m_GameState);
	}

	@Test public void p_RoomsOpenAndGoBack(){
		p_Play();
		p_Data(12,1,21,1,15,2);
		p_Hold(1);
		p_Pick(1);
		p_Room(8,80,100,9,700,80,8);
		p_Room(9,380,260,10,700,80,9);
		p_Room(8,80,300,11,700,80,8);
		// The same (80,300) tap on the main wall leads to state 11 while slot 11 is 0, and to
		// state 12 once it is 1.
		p_Data(11,1);
		p_Room(8,80,300,12,700,80,8);
		p_Room(9,150,200,13,700,80,9);
		p_Room(9,550,100,14,700,80,9);
		p_Room(8,620,160,16,550,120,8);
		p_Room(16,390,210,17,500,100,8);
		p_Room(8,375,200,18,700,80,8);
		p_Room(13,500,200,19,700,80,9);
		p_Room(14,285,150,20,700,80,9);
		p_Room(9,370,340,22,700,80,9);
		// The tree at (628,268) is a timed change: 55 frames bring state 24 and BurialTree1, and
		// 55 frames after the back tap return to 14.
		m_Game.m_GameState=14;
		p_Tap(628,268);
		p_Frames(55);
		assertEquals(24,m_Game.m_GameState);
		assertTrue(p_Drawn("BurialTree1.png"));
		p_Tap(700,80);
		p_Frames(55);
		assertEquals(14,m_Game.m_GameState);
	}

	long p_Count(int t_item){
		// Counts every slot that holds the item, so a duplicate pickup shows as 2.
		return Arrays.stream(m_Game.m_Stash).filter(t_i->t_i==t_item).count();
	}

	void p_Get(int t_state,int t_x,int t_y,int t_item){
		m_Game.m_GameState=t_state;
		p_Tap(t_x,t_y);
		// Exactly one copy must be held after the tap, so a spot that gives its item twice, or not
		// at all, fails.
		assertEquals("item "+t_item,1,p_Count(t_item));
	}

	@Test public void p_ItemsPickedUpOnce(){
		p_Play();
		p_Get(11,720,300,1);
		p_Data(12,1);
		// Slot 12 has to be set before the state-8 spot at (340,100) gives anything.
		p_Get(8,340,100,4);
		p_Get(20,330,150,5);
		p_Pick(5);
		// With item 5 selected, the spot that gave item 4 gives item 6.
		p_Get(8,340,100,6);
		p_Get(19,470,200,3);
		p_Data(22,1);
		p_Get(12,500,270,10);
		p_Data(25,1);
		p_Get(16,390,210,13);
		p_Data(24,3);
		p_Get(22,380,290,14);
		// With slot 18 back at 0, the state-20 spot gives item 5 again, and still only one copy is
		// held.
		p_Data(18,0);
		p_Get(20,330,150,5);
		// With item 1 selected and slot 31 set, the dark-hole tap keeps one copy of item 1 and
		// draws TheDarkHole2, after which state 18 gives item 2; RulesTest covers the case without
		// item 1.
		Arrays.fill(m_Game.m_Stash,0);
		p_Hold(1);
		p_Pick(1);
		p_Data(31,1);
		p_Get(8,375,200,1);
		assertTrue(p_Drawn("TheDarkHole2.png"));
		p_Get(18,400,300,2);
		m_Game.m_AlphaFX_2=0.1f;
		p_Get(24,550,340,17);
		// Slot 16 at 4, the value three item-5 taps leave in the bee test, together with slot 17
		// lets state 19 give item 23.
		p_Data(16,4,17,1);
		p_Get(19,470,300,23);
	}

	@Test public void p_ItemsUsedOnTheirBoxes(){
		p_Play();
		p_Hold(1,3,9,14,13);
		p_Pick(1);
		// Item 1 tapped at (400,60) leaves the stash and sets slot 12; a second tap there takes it
		// back.
		p_Tap(400,60);
		assertEquals(1,m_Game.m_GameData[12]);
		assertEquals(0,p_Count(1));
		assertTrue(p_Drawn("BurningWall5.png"));
		p_Tap(400,60);
		assertEquals(0,m_Game.m_GameData[12]);
		assertEquals(1,p_Count(1));
		// Slot 20 opens state 10 from 9. Item 3 used at (300,200) sets slot 23 and is used up, and
		// slot 22 reads 1 once the game is back in 9.
		p_Data(20,1);
		m_Game.m_GameState=9;
		p_Tap(380,260);
		p_Pick(3);
		p_Tap(300,200);
		assertEquals(1,m_Game.m_GameData[23]);
		assertEquals(0,p_Count(3));
		p_Tap(700,80);
		assertEquals(1,m_Game.m_GameData[22]);
		p_Tap(150,200);
		// Item 9 used at (180,120) in state 13 sets slot 14 to 1 and leaves item 5 in the stash.
		p_Pick(9);
		p_Tap(180,120);
		assertEquals(1,m_Game.m_GameData[14]);
		assertEquals(0,p_Count(9));
		assertEquals(1,p_Count(5));
		// Item 14 at the same spot raises slot 14 to 2 and starts the breathing loop on channel
		// 13; another tap lowers it to 1 and gives item 14 back.
		p_Pick(14);
		p_Tap(180,120);
		assertEquals(2,m_Game.m_GameData[14]);
		assertEquals("BreathingLoop.mp3",p_Channel(13));
		p_Tap(180,120);
		assertEquals(1,m_Game.m_GameData[14]);
		assertEquals(1,p_Count(14));
		// Slot 24 goes 1, 2, 3: item 13 at (530,310) makes it 2, and a further tap at (400,280)
		// makes it 3 and draws TrapDoor5.
		p_Data(24,1);
		m_Game.m_GameState=9;
		p_Tap(370,340);
		p_Pick(13);
		p_Tap(530,310);
		assertEquals(2,m_Game.m_GameData[24]);
		assertEquals(0,p_Count(13));
		p_Tap(400,280);
		assertEquals(3,m_Game.m_GameData[24]);
		assertTrue(p_Drawn("TrapDoor5.png"));
	}

	@Test public void p_StashZoomsSplitsAndCombines(){
		p_Play();
		// Zooms need slot 12; RulesTest shows that a double tap without it only deselects.
		p_Data(12,1);
		p_Hold(4,10,17);
		// The first tap selects, and m_Selected1 holds the slot index (0 here); a second tap on
		// the selected item zooms it.
		p_Pick(4);
		assertEquals(0,m_Game.m_Selected1);
		p_Pick(4);
		assertEquals(8,m_Game.m_ItemView);
		assertTrue(p_Drawn("ZoomPaper.png"));
		p_Tap(480,70);
		p_Pick(10);
		p_Pick(10);
		assertEquals(11,m_Game.m_ItemView);
		p_Tap(440,100);
		p_Pick(17);
		p_Pick(17);
		assertEquals(19,m_Game.m_ItemView);
		// Item 17's view 19 turns into view 20 on a tap at (380,210), which also adds item 18;
		// (500,60) then returns the view to 0.
		p_Tap(380,210);
		assertEquals(20,m_Game.m_ItemView);
		assertEquals(1,p_Count(18));
		p_Tap(500,60);
		assertEquals(0,m_Game.m_ItemView);
		Arrays.fill(m_Game.m_Stash,0);
		// A double tap splits item 9 into 5 and 7 in slots 0 and 1; picking 7 and then 5 joins
		// them back into 9.
		p_Hold(9);
		p_Pick(9);
		p_Pick(9);
		assertEquals("[5, 7]",p_Items());
		p_Pick(7);
		p_Pick(5);
		assertEquals("[9]",p_Items());
		Arrays.fill(m_Game.m_Stash,0);
		// Item 16 splits the same way into 15 and 5, and items 6 then 12 combine into 15;
		// RulesTest shows that 12 then 6 does not combine.
		p_Hold(16);
		p_Pick(16);
		p_Pick(16);
		assertEquals("[15, 5]",p_Items());
		p_Pick(5);
		p_Pick(15);
		assertEquals("[16]",p_Items());
		Arrays.fill(m_Game.m_Stash,0);
		p_Hold(6,12);
		p_Pick(6);
		p_Pick(12);
		assertEquals("[15]",p_Items());
	}

	String p_Items(){
		// Leaves out empty slots (0), so the list shows the held items in slot order.
		return Arrays.toString(Arrays.stream(m_Game.m_Stash).filter(t_i->t_i!=0).toArray());
	}

	void p_Dial(int t_dial,int t_taps){
		for(int t_i=0;t_i<t_taps;t_i++){
			// Dial d sits at x 348+33d, so dial 3 is at 447, and each tap steps its digit once.
			p_Tap(348+33*t_dial,240);
		}
	}

	@Test public void p_LockOpensOnTheCode(){
		p_Play();
		p_Data(12,1,21,1,23,1,24,1);
		m_Game.m_GameState=8;
		p_Tap(620,160);
		p_Tap(390,210);
		assertEquals(17,m_Game.m_GameState);
		// Ten taps bring dial 0 back round to 0; the code entered after that is 5,2,8,6.
		p_Dial(0,10);
		assertEquals(0,m_Game.m_BoxDigit[0]);
		p_Dial(0,5);
		p_Dial(1,2);
		p_Dial(2,8);
		p_Dial(3,6);
		// Dial 3 is drawn as frame 6 of Numbers.png, 10 pixels below the tap row.
		assertTrue(bb_graphics.g_Frame.contains("Numbers.png 447 250 6"));
		// (500,100) checks the code, sets slot 25 and returns to box view 16; RulesTest shows it
		// also needs slot 23.
		p_Tap(500,100);
		assertEquals(1,m_Game.m_GameData[25]);
		assertEquals(16,m_Game.m_GameState);
		assertTrue(p_Drawn("OldWoodenBox2.png"));
	}

	@Test public void p_AttacksOnTheStairsAndAtTheTree(){
		p_Play();
		p_Data(11,1);
		m_Game.m_GameState=8;
		// With slot 11 set, (80,300) leads to state 12, where (400,100) starts an attack: state 15
		// with IntroScene7, then back to 8 after 55 frames.
		p_Tap(80,300);
		p_Tap(400,100);
		assertEquals(15,m_Game.m_GameState);
		assertTrue(p_Drawn("IntroScene7.png"));
		p_Frames(55);
		assertEquals(8,m_Game.m_GameState);
		p_Data(15,2);
		// At the tree, reached as in p_RoomsOpenAndGoBack, (550,340) starts the other attack,
		// drawing SpectreMommy4 and leaving slot 28 at 0.
		m_Game.m_GameState=14;
		p_Tap(628,268);
		p_Frames(55);
		p_Tap(550,340);
		assertEquals(15,m_Game.m_GameState);
		assertTrue(p_Drawn("SpectreMommy4.png"));
		assertEquals(0,m_Game.m_GameData[28]);
		p_Frames(55);
		assertEquals(8,m_Game.m_GameState);
	}

	@Test public void p_BeesAttackThenFleeTheHammerAndHand(){
		p_Play();
		m_Game.m_GameState=19;
		// Tapping the swarm spot without an item shows BeeSwarm0; (300,100) then leads to state
		// 21, and 55 frames later the game is back in 9.
		p_Tap(470,200);
		assertTrue(p_Drawn("BeeSwarm0.png"));
		p_Tap(300,100);
		assertEquals(21,m_Game.m_GameState);
		p_Frames(55);
		assertEquals(9,m_Game.m_GameState);
		// With slot 18 at 2, item 16 used in state 20 sets slot 17 and leaves item 5; after 75
		// frames slot 30 reads 360.
		p_Data(18,2);
		p_Hold(16);
		p_Pick(16);
		m_Game.m_GameState=20;
		p_Tap(350,200);
		assertEquals(1,m_Game.m_GameData[17]);
		assertEquals("[5]",p_Items());
		p_Frames(75);
		assertEquals(360,m_Game.m_GameData[30]);
		m_Game.m_GameState=19;
		// Three taps with item 5 raise slot 16 to 4 and draw TheRagHole5; (470,300) then gives
		// item 23.
		p_Pick(5);
		p_Tap(470,200);
		p_Tap(470,200);
		p_Tap(470,200);
		assertEquals(4,m_Game.m_GameData[16]);
		assertTrue(p_Drawn("TheRagHole5.png"));
		p_Tap(470,300);
		assertEquals(1,p_Count(23));
	}

	@Test public void p_MirrorManTakesTheCleaver(){
		p_Play();
		// Slot 14 at 2 starts the breathing loop on channel 13 when state 13 opens. Item 2 used at
		// (240,300) leads to state 25, and 20 frames later to 13 again, with slot 29 set and item
		// 2 traded for 12.
		p_Data(14,2);
		m_Game.m_GameState=9;
		p_Tap(150,200);
		assertEquals("BreathingLoop.mp3",p_Channel(13));
		p_Hold(2);
		p_Pick(2);
		p_Tap(240,300);
		assertEquals(25,m_Game.m_GameState);
		p_Frames(20);
		assertEquals(13,m_Game.m_GameState);
		assertEquals(1,m_Game.m_GameData[29]);
		assertEquals("[12]",p_Items());
	}

	@Test public void p_TrapDoorKnocks(){
		p_Play();
		p_Data(24,1);
		m_Game.m_GameState=9;
		p_Tap(370,340);
		// The knock sound and TrapDoor2 come only after 41 frames in trap-door state 22.
		p_Frames(41);
		assertTrue(p_Printed().contains("sound WoodKnock.mp3"));
		assertTrue(p_Drawn("TrapDoor2.png"));
	}

	@Test public void p_PictureFramePlaysItsSevenTracks(){
		p_Play();
		p_Data(12,1);
		// Item 10 zoomed, item 18 picked over it and a tap at (400,240) join into item 22 and
		// start state 26.
		p_Hold(10,18);
		p_Pick(10);
		p_Pick(10);
		p_Pick(18);
		p_Tap(400,240);
		assertEquals(26,m_Game.m_GameState);
		assertEquals("[22]",p_Items());
		// Clears earlier prints so that only the tracks played in the next frames are checked.
		p_Printed();
		// bb_audio.g_MusicState reads 0 for music that does not loop, and all seven tracks are
		// printed in order within 60 frames, after which slot 32 is set.
		p_Frames(60);
		assertTrue(p_Printed().contains("music MurderTrack0.ogg\nmusic MurderTrack1.ogg\nmusic MurderTrack2.ogg\n"
			+"music MurderTrack3.ogg\nmusic MurderTrack4.ogg\nmusic MurderTrack5.ogg\nmusic MurderTrack6.ogg\n"));
		assertEquals(1,m_Game.m_GameData[32]);
		// 55 more frames return to state 8 with item view 21 open and ItCantBe on channel 16.
		p_Frames(55);
		assertEquals(8,m_Game.m_GameState);
		assertEquals(21,m_Game.m_ItemView);
		assertEquals("ItCantBe.ogg",p_Channel(16));
	}

	@Test public void p_EndingsAndTheEscapedScreen(){
		p_Play();
		p_Hold(23);
		m_Game.m_GameState=9;
		p_Tap(150,200);
		p_Pick(23);
		// Item 23 used at (190,200) in state 13 starts ending state 6, and 700 frames reach
		// escaped state 7.
		p_Tap(190,200);
		assertEquals(6,m_Game.m_GameState);
		p_Frames(700);
		assertEquals(7,m_Game.m_GameState);
		assertTrue(p_Drawn("Escaped.png"));
		p_Printed();
		// The count is kept so that only the ad shown on leaving the escaped screen is measured.
		int t_ads=m_Game.m_FullScreen.m_Shown;
		// (400,300) opens the store page, and (720,370) shows one ad and returns to the title.
		p_Tap(400,300);
		assertTrue(p_Printed().contains("url https://play.google.com/store/apps/details?id=com.ExampleGames.WoodRoomEscape2"));
		p_Tap(720,370);
		assertEquals(t_ads+1,m_Game.m_FullScreen.m_Shown);
		assertEquals(2,m_Game.m_GameState);
		p_Choose(560);
		assertEquals(8,m_Game.m_GameState);
		// Slots 15 at 2 and 28 at 1 let item 23 used at the tree (628,268) start the other ending,
		// which needs 800 frames to draw Escaped_Alt.
		p_Data(15,2,28,1);
		m_Game.m_GameState=9;
		p_Tap(550,100);
		p_Pick(23);
		p_Tap(628,268);
		assertEquals(6,m_Game.m_GameState);
		p_Frames(800);
		assertTrue(p_Drawn("Escaped_Alt.png"));
	}

	@Test public void p_SuspendSavesAndStartLoads() throws Exception{
		p_Play();
		p_Hold(1,4);
		p_Data(12,1,24,3);
		// Suspend writes the ten stash values first; the 11th and 13th values are the 1s of slots
		// 10 and 12, with slot 10 set by the intro skip in p_Play.
		m_Game.p_OnSuspend();
		String t_saved=new String(Files.readAllBytes(m_State.toPath()));
		assertTrue(t_saved.startsWith("1,4,0,0,0,0,0,0,0,0,1,0,1,"));
		// split drops the trailing empty string, so 50 counts the comma-terminated values.
		assertEquals(50,t_saved.split(",").length);
		assertTrue(t_saved.endsWith(","));
		// p_Start loads the save again, and slot 24, saved as 3, comes back as 2.
		p_Start();
		assertEquals(1,m_Game.m_GameData[12]);
		assertEquals(2,m_Game.m_GameData[24]);
		assertEquals("[1, 4]",p_Items());
		// With no save and empty input, main starts, reaches end of input at once and suspends,
		// which writes the file.
		m_State.delete();
		System.setIn(new ByteArrayInputStream(new byte[0]));
		GameHost.main(new String[0]);
		assertTrue(m_State.exists());
	}

	@Test public void p_BackKeyEndsReturnsOrSaves(){
		p_Start();
		// Back before any frame has run ends the app and saves nothing.
		m_Game.p_OnBack();
		assertTrue(bb_app.g_Ended);
		assertFalse(m_State.exists());
		p_Play();
		p_Data(12,1);
		// In play, back returns to the title after one frame, keeps progress, stops the music, and
		// neither ends nor saves; back on the title then ends and saves.
		m_Game.p_OnBack();
		p_Frames(1);
		assertEquals(2,m_Game.m_GameState);
		assertEquals(1,m_Game.m_GameData[12]);
		assertEquals("",bb_audio.g_Music);
		assertFalse(bb_app.g_Ended || m_State.exists());
		m_Game.p_OnBack();
		assertTrue(bb_app.g_Ended && m_State.exists());
	}

	@Test public void p_AdsWhenIdleOrResumedInPlay(){
		p_Play();
		int t_ads=m_Game.m_FullScreen.m_Shown;
		// A deadline already past shows exactly one idle ad within two frames.
		m_Game.m_ShowAdIdle=bb_app.g_Millisecs()-1;
		p_Frames(2);
		assertEquals(t_ads+1,m_Game.m_FullScreen.m_Shown);
		assertTrue(p_Printed().contains("ad ca-app-pub-0000000000000000/0000000000"));
		// Resume during play shows another ad; once back on the title, resume shows none.
		m_Game.p_OnResume();
		assertEquals(t_ads+2,m_Game.m_FullScreen.m_Shown);
		m_Game.p_OnBack();
		m_Game.p_OnResume();
		assertEquals(t_ads+2,m_Game.m_FullScreen.m_Shown);
	}

	@Test public void p_LargerDeviceScalesTapsAndDraws(){
		// At scale 2 draws are doubled, so the wall at (400,225) records as 800 450 and the slot-0
		// item at (35,416) as 70 832, while the tap at (40,420), posted as (80,840), still selects
		// slot 0.
		m_Scale=2;
		p_Play();
		assertTrue(bb_graphics.g_Frame.contains("BurningWall3.png 800 450 0") || bb_graphics.g_Frame.contains("BurningWall4.png 800 450 0"));
		p_Hold(1);
		p_Pick(1);
		assertEquals(0,m_Game.m_Selected1);
		assertTrue(bb_graphics.g_Frame.contains("Lantern.png 70 832 0"));
	}
}
