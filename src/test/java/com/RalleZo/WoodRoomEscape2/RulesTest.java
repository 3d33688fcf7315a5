/*
 * Covers the conditions that the job tests take for granted: taps that must do nothing, orders
 * that matter, full stashes and saves cut short. Each test sets state and slots directly, as
 * JobsTest does, and checks that the game stays put or refuses the step.
 */
package com.RalleZo.WoodRoomEscape2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends GameCase{
	@Test public void p_ChoiceAnswersAfterBackDuringButtonAndContinuePlaysUnseenIntro(){
		p_Title();
		// Back comes 5 frames into the 15-frame wait after New game; one frame later the title is
		// back, and Continue with slot 10 unset still plays the intro, state 5.
		p_Tap(400,330);
		p_Frames(15);
		p_Tap(250,230);
		p_Frames(5);
		m_Game.p_OnBack();
		p_Frames(1);
		assertEquals(2,m_Game.m_GameState);
		p_Choose(560);
		assertEquals(5,m_Game.m_GameState);
	}

	@Test public void p_LockIgnoresWrongCodeAndCodeBeforeWindowAndTrapDoor(){
		p_Play();
		p_Data(12,1,21,1,24,1);
		// The right code 5,2,8,6 with slot 23 unset, and later a wrong last digit with it set,
		// both send (500,100) to state 8 and leave slot 25 at 0.
		m_Game.m_BoxDigit=new int[]{5,2,8,6};
		m_Game.m_GameState=17;
		p_Tap(500,100);
		assertEquals(8,m_Game.m_GameState);
		assertEquals(0,m_Game.m_GameData[25]);
		p_Data(23,1);
		m_Game.m_BoxDigit=new int[]{5,2,8,7};
		m_Game.m_GameState=17;
		p_Tap(500,100);
		assertEquals(8,m_Game.m_GameState);
		assertEquals(0,m_Game.m_GameData[25]);
	}

	@Test public void p_StashCombinesInOrderZoomsOnlyOnLitWallAndDropsWhenFull(){
		p_Play();
		p_Hold(12,6,4);
		// Picking 12 and then 6 leaves the stash as it was; only 6 then 12 makes item 15.
		p_Pick(12);
		p_Pick(6);
		assertEquals("[12, 6, 4, 0, 0, 0, 0, 0, 0, 0]",Arrays.toString(m_Game.m_Stash));
		// Without slot 12, the second tap on item 4 deselects (m_Selected1 becomes 10) instead of
		// zooming.
		p_Pick(4);
		p_Pick(4);
		assertEquals(0,m_Game.m_ItemView);
		assertEquals(10,m_Game.m_Selected1);
		// With all ten slots full, the state-11 pickup of item 1 is dropped and the selection
		// stays cleared.
		p_Hold(12,6,4,5,7,9,10,13,14,17);
		p_Pick(17);
		m_Game.m_GameState=11;
		p_Tap(720,300);
		assertEquals(10,m_Game.m_Selected1);
		assertEquals(-1,p_Slot(1));
	}

	@Test public void p_WallPictureFollowsLanternNoteAndNail(){
		p_Play();
		String[] t_walls={"BurningWall5.png","BurningWall6.png","BurningWall7.png"};
		int[] t_slots={12,19,21};
		// p_Data never clears a slot, so slots build up across passes: 12 alone gives wall 5,
		// adding 19 gives 6 and adding 21 gives 7.
		for(int t_i=0;t_i<3;t_i++){
			p_Data(t_slots[t_i],1);
			m_Game.m_GameState=9;
			p_Tap(700,80);
			assertTrue(t_walls[t_i],p_Drawn(t_walls[t_i]));
		}
	}

	@Test public void p_DarkHoleGivesTheCleaverOnlyToTheLanternAfterTheFrame(){
		p_Play();
		p_Data(12,1,31,1);
		// Without item 1 selected, the hole draws TheDarkHole1, and the tap at (400,300) in state
		// 18 gives no item 2.
		p_Tap(375,200);
		assertTrue(p_Drawn("TheDarkHole1.png"));
		p_Tap(400,300);
		assertEquals(-1,p_Slot(2));
	}

	@Test public void p_PictureFrameReplaysUntilFinishedThenBreaks(){
		p_Play();
		p_Data(12,1);
		p_Hold(22);
		p_Pick(22);
		p_Pick(22);
		p_Tap(400,200);
		assertEquals(26,m_Game.m_GameState);
		// Before slot 32 is set, the zoomed frame replays state 26; once it is set, the same tap
		// stays on 8, and (430,90) takes item 22 away.
		m_Game.p_OnBack();
		p_Data(32,1);
		m_Game.m_GameState=8;
		p_Pick(22);
		p_Pick(22);
		p_Tap(400,200);
		assertEquals(8,m_Game.m_GameState);
		p_Tap(430,90);
		assertEquals(-1,p_Slot(22));
	}

	@Test public void p_RightWindowNailMirrorAndPry(){
		p_Play();
		p_Hold(9,14);
		m_Game.m_GameState=9;
		// In state 14, item 9 sets slot 15 to 1, item 14 raises it to 2 with ComeToMeM on channel
		// 14, another tap lowers it to 1, and item 5 brings it to 0 and gives item 7.
		p_Tap(550,100);
		p_Pick(9);
		p_Tap(640,130);
		assertEquals(1,m_Game.m_GameData[15]);
		p_Pick(14);
		p_Tap(640,130);
		assertEquals(2,m_Game.m_GameData[15]);
		assertEquals("ComeToMeM.mp3",p_Channel(14));
		p_Tap(640,130);
		assertEquals(1,m_Game.m_GameData[15]);
		p_Pick(5);
		p_Tap(640,130);
		assertEquals(0,m_Game.m_GameData[15]);
		assertTrue(p_Slot(7)>=0);
	}

	@Test public void p_IdleAdsOnlyInPlayAndPushedByTouch() throws Exception{
		p_Play();
		int t_ads=m_Game.m_FullScreen.m_Shown;
		// The deadline is 30 ms ahead and the tap pushes it later, so even after 60 ms of sleep no
		// ad shows.
		m_Game.m_ShowAdIdle=bb_app.g_Millisecs()+30;
		p_Tap(400,420);
		Thread.sleep(60);
		p_Frames(1);
		assertEquals(t_ads,m_Game.m_FullScreen.m_Shown);
		// On the title a past deadline shows nothing, because idle ads come only during play.
		m_Game.p_OnBack();
		m_Game.m_ShowAdIdle=bb_app.g_Millisecs()-1;
		p_Frames(1);
		assertEquals(t_ads,m_Game.m_FullScreen.m_Shown);
	}

	@Test public void p_TruncatedSaveLoadsItsCompleteValues() throws Exception{
		// The last value has no trailing comma, so only 1 and 4 load and the 3 is dropped.
		Files.write(m_State.toPath(),"1,4,3".getBytes());
		p_Start();
		assertEquals("[1, 4, 0, 0, 0, 0, 0, 0, 0, 0]",Arrays.toString(m_Game.m_Stash));
	}
}
