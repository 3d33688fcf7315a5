/*
 * Runs a touch-driven room-escape game on a fixed 800 by 450 virtual screen. p_OnCreate loads
 * media and saved progress; after that p_OnUpdate reacts to taps and p_OnRender draws and advances
 * timed animations, and both branch on the integer m_GameState. States 1 to 7 cover the splash,
 * title, hint, start choice, intro, ending and escape screens. States above 7 are playable scenes
 * that share the stash bar, item close-ups and an idle-ad timer. Puzzle progress lives in the
 * 50-slot m_GameData array, saved as comma-separated text, and many state changes happen in
 * p_OnRender when an animation ends, so both methods must be read together.
 */
package com.RalleZo.WoodRoomEscape2;

import com.cerberus.LangUtil;

class c_WoodRoom2 extends c_App{
	String m_AdmobInterstitialID="ca-app-pub-0000000000000000/0000000000";
	BBAdmobInterstitial m_FullScreen=null;
	/**
	 * Frame countdown for the splash logo, set to 260 in p_OnCreate. The logo is drawn only while
	 * the count is above 60, so the last 60 frames show a blank screen before the title appears.
	 */
	int m_LogoTMR=0;
	/**
	 * Factor from the 800-wide virtual layout to device pixels, with m_Ysc doing the same for the
	 * 450-high axis. p_OnRender scales all drawing by these factors and p_TapRegion scales hit
	 * boxes by them, so every coordinate in this class is virtual. Example: a 1600 by 900 device
	 * gives 2.0 on both axes.
	 */
	float m_Xsc=.0f;
	float m_Ysc=.0f;
	c_Image m_HSlogo=null;
	c_Image m_TitleText=null;
	c_Image m_StartText=null;
	c_Image m_Numbers=null;
	c_Image[] m_StartButton=new c_Image[2];
	c_Image[] m_MenuIcon=new c_Image[5];
	c_Image[] m_ItemSprite=new c_Image[24];
	c_Image m_BloodSmear=null;
	c_Image[] m_MirrorMan=new c_Image[13];
	c_Image[] m_MirrorSnow=new c_Image[2];
	c_Image[] m_BeeSwarm=new c_Image[3];
	c_Image[] m_SpectreMom=new c_Image[6];
	c_Sound m_Click1SND=null;
	c_Sound m_Click2SND=null;
	c_Sound m_GotItSND=null;
	c_Sound m_BurningSND=null;
	c_Sound m_YouMustDieGSND=null;
	c_Sound m_YouMustDieMSND=null;
	c_Sound m_YouMustDieBSND=null;
	c_Sound m_ComeToMeSND=null;
	c_Sound m_ComeToMeMSND=null;
	c_Sound m_MomSaysDieSND=null;
	c_Sound m_BreatheLoopSND=null;
	c_Sound m_ItCantBeLoopSND=null;
	c_Sound m_LightBuzzSND=null;
	c_Sound m_BulbPopSND=null;
	c_Sound m_WhooshSND=null;
	c_Sound m_BigSlamSND=null;
	c_Sound m_PaperOpenSND=null;
	c_Sound m_PlayerPainSND=null;
	c_Sound m_InsectLoop1SND=null;
	c_Sound m_InsectLoop2SND=null;
	c_Sound m_DresserSND=null;
	c_Sound m_HammerNailSND=null;
	c_Sound m_GlassBreakSND=null;
	c_Sound m_GlassWipeSND=null;
	c_Sound m_WoodKnockSND=null;
	c_Sound m_PryNailSND=null;
	c_Sound m_UnlockedSND=null;
	c_Sound m_TrapDoorOpenSND=null;
	c_Sound m_BreakWallSND=null;
	c_Sound m_PistolShotSND=null;
	c_Sound m_DownStairsSND=null;
	c_Sound m_DoorCloseSND=null;
	/**
	 * Fixed pool of 200 flame particles reused by p_RenderFire. Entries are created once with mode
	 * 0 and afterwards are only switched between alive and dead.
	 */
	c_TheFire[] m_Flames=new c_TheFire[200];
	/**
	 * Zoom of the pressed start text or start button. A tap sets it to 1.8 and p_OnRender lowers
	 * it by 0.06 per frame, which takes 14 frames. It is then clamped to exactly 1.0, which moves
	 * to the next state and lets the title screen test it with ==.
	 */
	float m_StartSC=.0f;
	/**
	 * Stash slot currently selected, 0 to 9, with 10 meaning none. m_Selected2 keeps the slot
	 * selected just before it, so two taps in a row can be read as a combination.
	 */
	int m_Selected1=0;
	int m_Selected2=0;
	int m_FlickerCTR=0;
	/**
	 * Item id whose close-up sprite is drawn over the scene, or 0 for none. While it is non-zero,
	 * scene taps are not handled and only the item-view handlers and the stash bar react.
	 */
	int m_ItemView=0;
	boolean m_GetCleaver=false;
	boolean m_TrueEnding=false;
	/**
	 * Puzzle progress. Slots 0 to 9 are a copy of m_Stash written by p_SaveGame, and slot 10 is
	 * set once the intro has been seen. Higher slots hold per-puzzle flags and counters, such as
	 * slot 24 for the trapdoor steps 0 to 3 and slot 30 for a sprite x position.
	 */
	int[] m_GameData=new int[50];
	/**
	 * Ten inventory slots holding item ids, where 0 means empty. An item id is also its index into
	 * m_ItemSprite, and p_StashAdd never stores the same id twice.
	 */
	int[] m_Stash=new int[10];
	/**
	 * Four lock-wheel values, each kept in 0 to 9 and drawn as the matching frame of m_Numbers.
	 */
	int[] m_BoxDigit=new int[4];
	/**
	 * Overlay image loaded by p_LoadScene with t_overlay true. m_Scene is the base image drawn by
	 * most states.
	 */
	c_Image m_Scene2=null;
	c_Image m_Scene=null;
	c_Image m_Flicker=null;
	boolean m_AdsFree=false;
	/**
	 * Millisecond time at which the next interstitial ad is shown during play. Each tap in a scene
	 * pushes it 20 seconds ahead, so an ad appears after 20 seconds without taps.
	 */
	int m_ShowAdIdle=0;
	/**
	 * Screen handled by both p_OnUpdate and p_OnRender. Values 1 to 7 are the splash, menus, intro
	 * and endings; values above 7 are playable scenes that also get the stash bar and the ad
	 * timer.
	 */
	int m_GameState=0;
	/**
	 * Next channel for a one-shot effect, cycled by p_PlaySFX through 0 to 10.
	 */
	int m_Channel=0;
	boolean m_StartTap=false;
	int m_StartID=0;
	/**
	 * Step of the intro sequence, 1 to 6, advanced by p_OnRender. The skip button and the stairs
	 * attack both jump straight to 6.
	 */
	int m_IntroCTR=0;
	float m_AlphaFX_1=.0f;
	float m_ImageFX_SC=.0f;
	/**
	 * Animation frame or phase counter shared by many states. Each state that uses it sets it on
	 * entry, because it carries over leftover values from the previous state.
	 */
	int m_FXcounter=0;
	float m_AlphaFX_2=.0f;
	float m_ImageFX_X=.0f;
	float m_ImageFX_Y=.0f;
	float m_ImageFX_Angle=.0f;
	int m_FXtimer1=0;
	int m_FXtimer2=0;
	/**
	 * State entered when the full-screen fade of state 23 ends. It is 24 when going into the tree
	 * scene and 14 when coming back.
	 */
	int m_PortalState=0;
	boolean m_MomAttacks=false;
	int m_SnowCTR=0;
	/**
	 * Index of the current MurderTrack file in state 26. It counts from 0 to 6, and 7 ends the
	 * sequence.
	 */
	int m_TrackCTR=0;
	/**
	 * Only runs the base initialisation and returns this so creation can be chained. All loading
	 * happens later in p_OnCreate.
	 */
	public final c_WoodRoom2 m_WoodRoom2_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Loads every image and sound into the fields above. It must run before any update or render
	 * touches them. m_Numbers is split into 10 frames so a digit can be drawn as a frame index.
	 * The loops build file names from the index, for example MirrorMan0.png through
	 * MirrorMan12.png for the 13 slots.
	 */
	public final void p_LoadMedia(){
		this.m_HSlogo=bb_graphics.g_LoadImage("HSRG_logo.png",1,1);
		this.m_TitleText=bb_graphics.g_LoadImage("TitleText.png",1,1);
		this.m_StartText=bb_graphics.g_LoadImage("StartGame.png",1,1);
		this.m_Numbers=bb_graphics.g_LoadImage("Numbers.png",10,1);
		this.m_StartButton[0]=bb_graphics.g_LoadImage("StartButton0.png",1,1);
		this.m_StartButton[1]=bb_graphics.g_LoadImage("StartButton1.png",1,1);
		this.m_MenuIcon[0]=bb_graphics.g_LoadImage("IconHelp.png",1,1);
		this.m_MenuIcon[1]=bb_graphics.g_LoadImage("IconGames.png",1,1);
		this.m_MenuIcon[2]=bb_graphics.g_LoadImage("IconTW.png",1,1);
		this.m_MenuIcon[3]=bb_graphics.g_LoadImage("IconX.png",1,1);
		this.m_MenuIcon[4]=bb_graphics.g_LoadImage("IconFB.png",1,1);
		// The slot index equals the item id stored in the stash. Id 0 means an empty slot, so slot
		// 0 is never a stash item and serves as the flame particle sprite instead.
		this.m_ItemSprite[0]=bb_graphics.g_LoadImage("Flame.png",1,1);
		this.m_ItemSprite[1]=bb_graphics.g_LoadImage("Lantern.png",1,1);
		this.m_ItemSprite[2]=bb_graphics.g_LoadImage("BloodyCleaver.png",1,1);
		this.m_ItemSprite[3]=bb_graphics.g_LoadImage("BloodyRag.png",1,1);
		this.m_ItemSprite[4]=bb_graphics.g_LoadImage("BloodyNote.png",1,1);
		this.m_ItemSprite[5]=bb_graphics.g_LoadImage("RustyHammer.png",1,1);
		this.m_ItemSprite[6]=bb_graphics.g_LoadImage("RustyNail1.png",1,1);
		this.m_ItemSprite[7]=bb_graphics.g_LoadImage("RustyNail2.png",1,1);
		this.m_ItemSprite[8]=bb_graphics.g_LoadImage("ZoomPaper.png",1,1);
		this.m_ItemSprite[9]=bb_graphics.g_LoadImage("HammerAndNail.png",1,1);
		this.m_ItemSprite[10]=bb_graphics.g_LoadImage("PictureFrame1.png",1,1);
		this.m_ItemSprite[11]=bb_graphics.g_LoadImage("ZoomPicFrame1.png",1,1);
		this.m_ItemSprite[12]=bb_graphics.g_LoadImage("SeveredHand.png",1,1);
		this.m_ItemSprite[13]=bb_graphics.g_LoadImage("OldIronKey.png",1,1);
		this.m_ItemSprite[14]=bb_graphics.g_LoadImage("OldMirror.png",1,1);
		this.m_ItemSprite[15]=bb_graphics.g_LoadImage("NailedHand.png",1,1);
		this.m_ItemSprite[16]=bb_graphics.g_LoadImage("HammerAndHand.png",1,1);
		this.m_ItemSprite[17]=bb_graphics.g_LoadImage("Drawing1.png",1,1);
		this.m_ItemSprite[18]=bb_graphics.g_LoadImage("Drawing2.png",1,1);
		this.m_ItemSprite[19]=bb_graphics.g_LoadImage("ZoomDrawing1.png",1,1);
		this.m_ItemSprite[20]=bb_graphics.g_LoadImage("ZoomDrawing2.png",1,1);
		this.m_ItemSprite[21]=bb_graphics.g_LoadImage("ZoomPicFrame2.png",1,1);
		this.m_ItemSprite[22]=bb_graphics.g_LoadImage("PictureFrame2.png",1,1);
		this.m_ItemSprite[23]=bb_graphics.g_LoadImage("RustyPistol.png",1,1);
		this.m_BloodSmear=bb_graphics.g_LoadImage("BloodStain.png",1,c_Image.m_DefaultFlags);
		for(int t_num=0;t_num<=12;t_num=t_num+1){
			this.m_MirrorMan[t_num]=bb_graphics.g_LoadImage("MirrorMan"+t_num+".png",1,1);
		}
		for(int t_num2=0;t_num2<=1;t_num2=t_num2+1){
			this.m_MirrorSnow[t_num2]=bb_graphics.g_LoadImage("MirrorSnow"+t_num2+".png",1,1);
		}
		for(int t_num3=0;t_num3<=2;t_num3=t_num3+1){
			this.m_BeeSwarm[t_num3]=bb_graphics.g_LoadImage("BeeSwarm"+t_num3+".png",1,1);
		}
		for(int t_num4=0;t_num4<=5;t_num4=t_num4+1){
			this.m_SpectreMom[t_num4]=bb_graphics.g_LoadImage("SpectreMommy"+t_num4+".png",1,1);
		}
		// One-shot effects are played through p_PlaySFX. Looping ones are started elsewhere on
		// fixed channels 12 to 16 with the loop flag set.
		this.m_Click1SND=bb_audio.g_LoadSound("Click1.mp3");
		this.m_Click2SND=bb_audio.g_LoadSound("LightTap.mp3");
		this.m_GotItSND=bb_audio.g_LoadSound("Award.mp3");
		this.m_BurningSND=bb_audio.g_LoadSound("Burning.mp3");
		this.m_YouMustDieGSND=bb_audio.g_LoadSound("YouMustDieG.mp3");
		this.m_YouMustDieMSND=bb_audio.g_LoadSound("YouMustDieM.mp3");
		this.m_YouMustDieBSND=bb_audio.g_LoadSound("YouMustDieB.ogg");
		this.m_ComeToMeSND=bb_audio.g_LoadSound("ComeToMe.mp3");
		this.m_ComeToMeMSND=bb_audio.g_LoadSound("ComeToMeM.mp3");
		this.m_MomSaysDieSND=bb_audio.g_LoadSound("MomSaysDie.mp3");
		this.m_BreatheLoopSND=bb_audio.g_LoadSound("BreathingLoop.mp3");
		this.m_ItCantBeLoopSND=bb_audio.g_LoadSound("ItCantBe.ogg");
		this.m_LightBuzzSND=bb_audio.g_LoadSound("Electric.mp3");
		this.m_BulbPopSND=bb_audio.g_LoadSound("BulbPop.mp3");
		this.m_WhooshSND=bb_audio.g_LoadSound("Whoosh.mp3");
		this.m_BigSlamSND=bb_audio.g_LoadSound("BigSlam.mp3");
		this.m_PaperOpenSND=bb_audio.g_LoadSound("Paper.mp3");
		this.m_PlayerPainSND=bb_audio.g_LoadSound("PlayerPain.mp3");
		this.m_InsectLoop1SND=bb_audio.g_LoadSound("InsectLoop1.ogg");
		this.m_InsectLoop2SND=bb_audio.g_LoadSound("InsectLoop2.ogg");
		this.m_DresserSND=bb_audio.g_LoadSound("Drawer.mp3");
		this.m_HammerNailSND=bb_audio.g_LoadSound("HammerNail.mp3");
		this.m_GlassBreakSND=bb_audio.g_LoadSound("GlassBreak.mp3");
		this.m_GlassWipeSND=bb_audio.g_LoadSound("GlassWipe.mp3");
		this.m_WoodKnockSND=bb_audio.g_LoadSound("WoodKnock.mp3");
		this.m_PryNailSND=bb_audio.g_LoadSound("PryNail.mp3");
		this.m_UnlockedSND=bb_audio.g_LoadSound("UnLock.mp3");
		this.m_TrapDoorOpenSND=bb_audio.g_LoadSound("TrapDoorOpen.mp3");
		this.m_BreakWallSND=bb_audio.g_LoadSound("BreakWall.ogg");
		this.m_PistolShotSND=bb_audio.g_LoadSound("PistolShot.ogg");
		this.m_DownStairsSND=bb_audio.g_LoadSound("DownStairs.mp3");
		this.m_DoorCloseSND=bb_audio.g_LoadSound("DoorClose.ogg");
	}
	// Mode 0 creates the flames, 1 kills them all, 2 draws and advances the living ones, 3 spawns one new flame.
	public final void p_RenderFire(int t_mode){
		// Ensures that mode 3 revives at most one dead flame per call, however many are free.
		boolean t_doOnce=false;
		for(int t_cnt=0;t_cnt<=199;t_cnt=t_cnt+1){
			if(t_mode==0){
				// Replaces every pool entry with a new flame. This must run before any other mode,
				// which all read m_Flames entries.
				this.m_Flames[t_cnt]=(new c_TheFire()).m_TheFire_new();
			}else{
				if(t_mode==1){
					this.m_Flames[t_cnt].m_Alive=false;
				}else{
					if(t_mode==2){
						if(this.m_Flames[t_cnt].m_Alive){
							// Draws the flame additively at 40 percent alpha, then restores normal
							// blending and full alpha so that later drawing is unaffected.
							bb_graphics.g_SetAlpha(.4f);
							bb_graphics.g_SetBlend(1);
							bb_graphics.g_DrawImage2(this.m_ItemSprite[0],this.m_Flames[t_cnt].m_X,this.m_Flames[t_cnt].m_Y,0.0f,this.m_Flames[t_cnt].m_SC,this.m_Flames[t_cnt].m_SC,0);
							bb_graphics.g_SetBlend(0);
							bb_graphics.g_SetAlpha(1.0f);
							// The rise is truncated to an int. Example: y 240 with speed 0.7 gives
							// (int)239.3 = 239.
							this.m_Flames[t_cnt].m_Y=(int)(this.m_Flames[t_cnt].m_Y-this.m_Flames[t_cnt].m_YS);
							// With a shrink of 0.03 per frame, a flame spawned at scale 2.0 lives
							// about (2.0 - 0.1) / 0.03 = 63 frames, and one at 0.8 lives about 24
							// frames.
							this.m_Flames[t_cnt].m_SC-=0.03f;
							if(this.m_Flames[t_cnt].m_SC<=0.1f){
								this.m_Flames[t_cnt].m_Alive=false;
							}
						}
					}else{
						if(t_mode==3){
							// Only the first dead entry is revived. If all 200 are alive, nothing
							// spawns. At one spawn per frame and at most about 64 frames of life,
							// the live count stays far below 200.
							if(!this.m_Flames[t_cnt].m_Alive){
								if(!t_doOnce){
									this.m_Flames[t_cnt].m_Alive=true;
									// New flames start at virtual y 240, at a random x from 176 to
									// 216, with random rise speed and starting scale.
									this.m_Flames[t_cnt].m_Y=240;
									this.m_Flames[t_cnt].m_X=(int)bb_random.g_Rnd2(176.0f,216.0f);
									this.m_Flames[t_cnt].m_YS=bb_random.g_Rnd2(0.5f,1.5f);
									this.m_Flames[t_cnt].m_SC=bb_random.g_Rnd2(0.8f,2.0f);
									t_doOnce=true;
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Loads the image file again on every call. With t_overlay true it replaces m_Scene2;
	 * otherwise it replaces m_Scene. The new image shows from the next draw of that field.
	 */
	public final void p_LoadScene(String t_source,boolean t_overlay){
		if(t_overlay){
			this.m_Scene2=bb_graphics.g_LoadImage(t_source,1,1);
		}else{
			this.m_Scene=bb_graphics.g_LoadImage(t_source,1,1);
		}
	}
	/**
	 * Returns play state to a fresh start. It kills all flames and clears the selection, the start
	 * zoom, the open item view and the lock digits. With t_clearGD true it also zeroes all 50
	 * progress slots and the stash. It depends on p_RenderFire(0) having filled the flame pool,
	 * because mode 1 touches every entry.
	 */
	public final void p_ResetGame(boolean t_clearGD){
		p_RenderFire(1);
		this.m_StartSC=1.0f;
		this.m_StartTap=false;
		// 10 means no stash slot is selected, in both the current and the previous selection.
		this.m_Selected1=10;
		this.m_Selected2=10;
		this.m_FlickerCTR=0;
		this.m_ItemView=0;
		this.m_GetCleaver=false;
		this.m_TrueEnding=false;
		if(t_clearGD){
			this.m_GameData[10]=0;
			for(int t_num=0;t_num<=49;t_num=t_num+1){
				this.m_GameData[t_num]=0;
			}
			for(int t_num2=0;t_num2<=9;t_num2=t_num2+1){
				this.m_Stash[t_num2]=0;
			}
		}
		for(int t_cnt=0;t_cnt<=3;t_cnt=t_cnt+1){
			this.m_BoxDigit[t_cnt]=0;
		}
		// Trapdoor step 3 is the opened view that only exists inside scene 22, so outside it the
		// step falls back to 2.
		if(this.m_GameData[24]==3){
			this.m_GameData[24]=2;
		}
		p_LoadScene("BurningWall1.png",false);
		this.m_Flicker=bb_graphics.g_LoadImage("BurningWall2.png",1,1);
		// Starts the ad timer from now. The paths that enter state 8 push it a further 20 seconds
		// ahead.
		if(!this.m_AdsFree){
			this.m_ShowAdIdle=bb_app.g_Millisecs();
		}
	}
	/**
	 * Returns the one-character string at 1-based position t_pos by slicing from t_pos-1 to t_pos.
	 * Example: position 2 of "12," is "2".
	 */
	public final String p_GetStrChar(String t_instr,int t_pos){
		if(t_pos<0){
			bb_std_lang.error("Illegal call. Index must be greater than zero.");
		}
		t_pos-=1;
		return bb_std_lang.slice(t_instr,t_pos,t_pos+1);
	}
	/**
	 * Rebuilds m_GameData from the saved text. Characters are appended to t_value until a comma,
	 * which parses the collected digits into the next slot. p_SaveGame ends every value with a
	 * comma, so all 50 values are closed. The text must hold no more than 50 values, or the slot
	 * index would pass the array end. With no saved text, the arrays keep the cleared values from
	 * p_ResetGame.
	 */
	public final void p_LoadGame(){
		String t_state=bb_app.g_LoadState();
		if(t_state.length()!=0){
			String t_value="";
			int t_num=0;
			for(int t_cnt=0;t_cnt<=t_state.length();t_cnt=t_cnt+1){
				String t_char=p_GetStrChar(t_state,t_cnt);
				// Example: for "3,0," the characters 3 then a comma store 3 in slot 0, and 0 then
				// a comma store 0 in slot 1.
				if(t_char.compareTo(",")!=0){
					t_value+=t_char;
				}else{
					this.m_GameData[t_num]=LangUtil.parseInt(t_value.trim());
					t_value="";
					t_num+=1;
				}
			}
			// The stash is restored from its copy in slots 0 to 9, matching p_SaveGame.
			for(int t_k=0;t_k<=9;t_k=t_k+1){
				this.m_Stash[t_k]=this.m_GameData[t_k];
			}
		}
	}
	@Override
	public final int p_OnCreate(){
		// Runs 60 updates per second. Every frame-based counter in this class assumes that rate;
		// for example, the 260-frame logo timer lasts about 4.3 seconds.
		bb_app.g_SetUpdateRate(60);
		// Seeding from the clock makes flicker timing, flame spawns and the mirror frames differ
		// between runs.
		bb_random.g_Seed=bb_app.g_Millisecs();
		this.m_FullScreen=BBAdmobInterstitial.GetAdmobInterstitial(this.m_AdmobInterstitialID);
		this.m_LogoTMR=260;
		// Example: a 1280 by 720 device gives m_Xsc 1.6 and m_Ysc 1.6.
		this.m_Xsc=bb_math.g_Abs2(bb_app.g_DeviceWidth()/800.0f);
		this.m_Ysc=bb_math.g_Abs2(bb_app.g_DeviceHeight()/450.0f);
		// The order matters. Media must exist before anything is drawn, and the flame pool must
		// exist before p_ResetGame kills its entries. Saved progress is loaded last so it
		// overwrites the arrays that p_ResetGame just cleared.
		p_LoadMedia();
		p_RenderFire(0);
		p_ResetGame(true);
		p_LoadGame();
		this.m_GameState=1;
		return 1;
	}
	// The stash is stored in the first ten game data slots; the state is saved as comma separated values.
	public final void p_SaveGame(){
		String t_state="";
		// Stores an opened trapdoor as the unlocked but closed step, so a reload never starts in
		// the view that belongs only to scene 22.
		if(this.m_GameData[24]==3){
			this.m_GameData[24]=2;
		}
		for(int t_k=0;t_k<=9;t_k=t_k+1){
			this.m_GameData[t_k]=this.m_Stash[t_k];
		}
		// Example output for a new game is fifty "0," pieces. The trailing comma after the last
		// value is what lets p_LoadGame close that value.
		for(int t_num=0;t_num<=49;t_num=t_num+1){
			t_state+=this.m_GameData[t_num]+",";
		}
		bb_app.g_SaveState(t_state);
	}
	@Override
	public final int p_OnBack(){
		bb_audio.g_StopMusic();
		bb_audio.g_StopChannel(12);
		bb_audio.g_StopChannel(13);
		bb_audio.g_StopChannel(14);
		bb_audio.g_StopChannel(15);
		bb_audio.g_StopChannel(16);
		if(this.m_GameState==1){
			bb_app.g_EndApp();
		}else{
			if(this.m_GameState!=2){
				p_ResetGame(false);
				this.m_GameState=2;
				bb_audio.g_PlaySound(this.m_BurningSND,12,1);
			}else{
				p_SaveGame();
				bb_app.g_EndApp();
			}
		}
		return 1;
	}
	@Override
	public final int p_OnSuspend(){
		p_SaveGame();
		return 1;
	}
	@Override
	public final int p_OnResume(){
		if(!this.m_AdsFree){
			if(this.m_GameState>7){
				this.m_FullScreen.ShowAdViewInterstitial();
			}
			this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
		}
		return 1;
	}
	// Corners are given in 800x450 screen units; a non-zero item must also be the selected stash item.
	public final boolean p_TapRegion(float t_X,float t_Y,float t_X2,float t_Y2,int t_item){
		float t_locX=bb_input.g_MouseX();
		float t_locY=bb_input.g_MouseY();
		t_X*=this.m_Xsc;
		t_X2*=this.m_Xsc;
		t_Y*=this.m_Ysc;
		t_Y2*=this.m_Ysc;
		return t_locX>t_X && t_locY>t_Y && t_locX<t_X2 && t_locY<t_Y2 && (t_item==0 || this.m_Selected1<10 && t_item==this.m_Stash[this.m_Selected1]);
	}
	// Plays a one-shot sound, cycling through channels 0 to 10.
	public final void p_PlaySFX(c_Sound t_sound){
		bb_audio.g_PlaySound(t_sound,this.m_Channel,0);
		this.m_Channel+=1;
		if(this.m_Channel>10){
			this.m_Channel=0;
		}
	}
	/**
	 * Busy-waits on the clock, so no update or render runs for t_msecs. It is called before
	 * opening an external page, which gives the click sound time to play first.
	 */
	public final void p_DelayMsecs(int t_msecs){
		int t_now=bb_app.g_Millisecs();
		int t_dest=t_now+t_msecs;
		while(t_now<t_dest){
			t_now=bb_app.g_Millisecs();
		}
	}
	/**
	 * Clears only the first slot holding t_item and leaves the selection untouched. An item that
	 * is not present changes nothing.
	 */
	public final void p_StashRemove(int t_item){
		for(int t_cnt=0;t_cnt<=9;t_cnt=t_cnt+1){
			if(this.m_Stash[t_cnt]==t_item){
				this.m_Stash[t_cnt]=0;
				break;
			}
		}
	}
	/**
	 * Ignores an item that is already in the stash and otherwise puts it into the first empty
	 * slot. If all ten slots are full, the item is silently dropped, but the selection is still
	 * cleared.
	 */
	public final void p_StashAdd(int t_item){
		boolean t_ok=true;
		for(int t_cnt=0;t_cnt<=9;t_cnt=t_cnt+1){
			if(this.m_Stash[t_cnt]==t_item){
				t_ok=false;
			}
		}
		if(t_ok){
			for(int t_cnt2=0;t_cnt2<=9;t_cnt2=t_cnt2+1){
				if(this.m_Stash[t_cnt2]==0){
					this.m_Stash[t_cnt2]=t_item;
					break;
				}
			}
			// Clearing the selection here matters to p_OnUpdate. After a split or a pickup, its
			// combination checks test m_Selected1 < 10 and so do not fire again in the same tap.
			this.m_Selected1=10;
		}
	}
	@Override
	public final int p_OnUpdate(){
		int t_num=0;
		boolean t_done=false;
		if(this.m_GameState==2){
			if(bb_input.g_TouchHit(0)!=0){
				if(p_TapRegion(540.0f,80.0f,800.0f,134.0f,0)){
					// Icon column from the 66-wide cells that start at x 540. Example: a tap at
					// virtual x 620 gives (620 - 540) / 66 = 1.2, which becomes column 1. Columns
					// 0 to 2 open external pages, and column 3 opens the hint screen.
					t_num=(int)((bb_input.g_TouchX(0)-540.0f*this.m_Xsc)/(66.0f*this.m_Xsc));
					p_PlaySFX(this.m_Click1SND);
					if(t_num==0){
						p_DelayMsecs(400);
						bb_app.g_OpenUrl("https://www.facebook.com/ExampleGames");
					}else{
						if(t_num==1){
							p_DelayMsecs(400);
							bb_app.g_OpenUrl("https://www.twitter.com/ExampleGames");
						}else{
							if(t_num==2){
								p_DelayMsecs(400);
								bb_app.g_OpenUrl("http://www.examplegames.example/index_mobile.htm");
							}else{
								if(t_num==3){
									bb_audio.g_StopChannel(12);
									this.m_GameState=3;
									p_LoadScene("HintVideo.png",false);
								}
							}
						}
					}
				}
				// Only starts the zoom. p_OnRender shrinks it and switches to state 4 when it
				// ends.
				if(p_TapRegion(323.0f,293.0f,506.0f,360.0f,0)){
					this.m_StartSC=1.8f;
					bb_audio.g_StopChannel(12);
					p_PlaySFX(this.m_Click1SND);
				}
			}
		}else{
			if(this.m_GameState==3){
				if(bb_input.g_TouchHit(0)!=0){
					// The hint screen has two regions: the middle opens an external video page
					// after a short delay, and the lower-right icon returns to the title with the
					// burning loop restarted.
					if(p_TapRegion(336.0f,188.0f,472.0f,312.0f,0)){
						p_PlaySFX(this.m_Click1SND);
						p_DelayMsecs(500);
						bb_app.g_OpenUrl("https://www.youtube.com/watch?v=EXAMPLE0000");
					}
				}
				if(p_TapRegion(698.0f,336.0f,762.0f,402.0f,0)){
					this.m_GameState=2;
					p_LoadScene("BurningWall1.png",false);
					bb_audio.g_PlaySound(this.m_BurningSND,12,1);
					p_PlaySFX(this.m_Click1SND);
				}
			}else{
				if(this.m_GameState==4){
					if(bb_input.g_TouchHit(0)!=0){
						// m_StartTap blocks further taps until p_OnRender finishes the button
						// zoom. Without it, a second tap could restart the game during the
						// animation.
						if(!this.m_StartTap){
							if(p_TapRegion(124.0f,196.0f,394.0f,262.0f,0)){
								// The left button clears all progress, and the right one keeps the
								// data loaded at startup. p_OnRender later picks the intro or the
								// room from m_GameData[10].
								this.m_StartID=0;
								p_ResetGame(true);
								this.m_StartSC=1.8f;
								this.m_StartTap=true;
								bb_audio.g_PlaySound(this.m_BurningSND,12,1);
								p_PlaySFX(this.m_Click1SND);
							}
							if(p_TapRegion(454.0f,196.0f,672.0f,262.0f,0)){
								this.m_StartID=1;
								this.m_StartSC=1.8f;
								this.m_StartTap=true;
								p_PlaySFX(this.m_Click1SND);
							}
						}
					}
				}else{
					if(this.m_GameState==5){
						if(bb_input.g_TouchHit(0)!=0){
							// Skip button of the intro. It marks the intro as seen and jumps to
							// step 6, the final fade, with the same images and sounds that step 5
							// would set up.
							if(p_TapRegion(684.0f,312.0f,746.0f,374.0f,0)){
								this.m_GameData[10]=1;
								this.m_IntroCTR=6;
								this.m_AlphaFX_1=1.0f;
								bb_audio.g_StopChannel(12);
								this.m_ImageFX_SC=2.0f;
								p_LoadScene("BurningWall3.png",false);
								p_LoadScene("IntroScene7.png",true);
								this.m_Flicker=bb_graphics.g_LoadImage("BurningWall4.png",1,1);
								bb_audio.g_PlaySound(this.m_BurningSND,12,1);
								p_PlaySFX(this.m_BigSlamSND);
								p_PlaySFX(this.m_YouMustDieGSND);
								if(!this.m_AdsFree){
									this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
								}
							}
						}
					}else{
						if(this.m_GameState==7){
							if(bb_input.g_TouchHit(0)!=0){
								// The upper region opens the store page. The lower-right icon
								// shows an ad when ads are on, resets without clearing progress
								// and returns to the title.
								if(p_TapRegion(332.0f,276.0f,460.0f,332.0f,0)){
									p_PlaySFX(this.m_Click1SND);
									p_DelayMsecs(500);
									bb_app.g_OpenUrl("https://play.google.com/store/apps/details?id=com.ExampleGames.WoodRoomEscape2");
								}
								if(p_TapRegion(684.0f,330.0f,762.0f,404.0f,0)){
									p_PlaySFX(this.m_Click1SND);
									p_DelayMsecs(500);
									if(!this.m_AdsFree){
										this.m_FullScreen.ShowAdViewInterstitial();
									}
									p_ResetGame(false);
									this.m_GameState=2;
									bb_audio.g_PlaySound(this.m_BurningSND,12,1);
								}
							}
						}
					}
				}
			}
		}
		// The ad check runs every frame in a scene, not only on taps, so an idle player still sees
		// an ad once m_ShowAdIdle passes.
		if(this.m_GameState>7){
			if(!this.m_AdsFree){
				if(bb_app.g_Millisecs()>=this.m_ShowAdIdle){
					this.m_FullScreen.ShowAdViewInterstitial();
					this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
				}
			}
			if(bb_input.g_TouchHit(0)!=0){
				if(!this.m_AdsFree){
					this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
				}
				// Scene taps are handled only with no item view open and off the stash bar. State
				// 26 hides the stash, so there bar taps also take this branch; no scene below
				// handles state 26, so they have no effect apart from resetting the ad timer.
				if(this.m_ItemView==0 && (!p_TapRegion(0.0f,394.0f,800.0f,450.0f,0) || this.m_GameState==26)){
					if(this.m_GameState==8){
						// Left strip of the room, split at virtual y 240. The lower half leads to
						// the lantern wall until the lantern is taken and to the stairs after
						// that. The upper half leads to the window.
						if(p_TapRegion(10.0f,0.0f,166.0f,388.0f,0)){
							bb_audio.g_StopChannel(12);
							// The touch y is divided by m_Ysc to get a virtual coordinate.
							// Example: device y 500 with m_Ysc 1.6 gives 312.5, which is the lower
							// half.
							if(bb_input.g_TouchY(0)/this.m_Ysc>240.0f){
								if(this.m_GameData[11]==0){
									this.m_GameState=11;
									p_LoadScene("LanternWall1.png",false);
									p_PlaySFX(this.m_Click1SND);
								}else{
									this.m_GameState=12;
									if(this.m_GameData[22]==1){
										p_LoadScene("TheStairs2.png",false);
									}else{
										p_LoadScene("TheStairs1.png",false);
									}
									p_PlaySFX(this.m_Click1SND);
								}
							}else{
								this.m_GameState=9;
								p_LoadScene("TheWindow1.png",false);
								if(this.m_GameData[16]>=1){
									bb_audio.g_PlaySound(this.m_InsectLoop1SND,12,1);
								}
								p_PlaySFX(this.m_Click1SND);
							}
						}
						// Placing item 1 sets m_GameData[12]. The room image then follows one rule
						// used throughout: with slot 12 set, BurningWall7 if slot 21 is set, else
						// BurningWall6 if slot 19 is set, else BurningWall5; with slot 12 clear,
						// BurningWall3.
						if(p_TapRegion(364.0f,0.0f,450.0f,128.0f,1)){
							p_StashRemove(1);
							this.m_GameData[12]=1;
							if(this.m_GameData[21]==1){
								p_LoadScene("BurningWall7.png",false);
							}else{
								if(this.m_GameData[19]==1){
									p_LoadScene("BurningWall6.png",false);
								}else{
									p_LoadScene("BurningWall5.png",false);
								}
							}
							p_PlaySFX(this.m_GotItSND);
						}else{
							// This is an else chain, so the overlapping spots are tried in a fixed
							// order: placing item 1 first, then the shelf spot, then taking item 1
							// back. The shelf first gives item 4, and after that gives item 6 only
							// when item 5 is selected.
							if(p_TapRegion(308.0f,68.0f,384.0f,132.0f,0)){
								if(this.m_GameData[19]==0){
									if(this.m_GameData[12]==1){
										p_StashAdd(4);
										this.m_GameData[19]=1;
										p_LoadScene("BurningWall6.png",false);
										p_PlaySFX(this.m_GotItSND);
									}
								}else{
									if(this.m_GameData[21]==0){
										if(p_TapRegion(308.0f,68.0f,384.0f,132.0f,5)){
											p_StashAdd(6);
											this.m_GameData[21]=1;
											p_LoadScene("BurningWall7.png",false);
											p_PlaySFX(this.m_DresserSND);
										}
									}
								}
							}else{
								if(p_TapRegion(364.0f,0.0f,450.0f,128.0f,0)){
									if(this.m_GameData[12]==1){
										p_StashAdd(1);
										this.m_GameData[12]=0;
										p_LoadScene("BurningWall3.png",false);
										p_PlaySFX(this.m_GotItSND);
									}
								}
							}
						}
						// With item 1 selected, the dark hole opens even before anything is
						// placed. Once m_GameData[31] is set, the image index becomes 2 while the
						// cleaver is still there (slot 13 is 0) and 3 after it is taken. Without
						// an item, the hole opens only when slot 12 is set, and m_GetCleaver stays
						// false.
						if(p_TapRegion(326.0f,142.0f,424.0f,290.0f,1)){
							this.m_GameState=18;
							if(this.m_GameData[31]==1){
								this.m_GetCleaver=true;
								p_LoadScene("TheDarkHole"+(this.m_GameData[13]+2)+".png",false);
							}else{
								p_LoadScene("TheDarkHole3.png",false);
							}
							p_PlaySFX(this.m_Click1SND);
						}else{
							if(p_TapRegion(326.0f,142.0f,424.0f,290.0f,0)){
								if(this.m_GameData[12]==1){
									this.m_GetCleaver=false;
									this.m_GameState=18;
									p_LoadScene("TheDarkHole1.png",false);
									p_PlaySFX(this.m_Click1SND);
								}
							}
						}
						// The wooden box needs both slot 12 and slot 21. Its image is
						// OldWoodenBox1 while locked and OldWoodenBox2 once slot 25 marks it
						// unlocked.
						if(p_TapRegion(574.0f,118.0f,664.0f,204.0f,0)){
							if(this.m_GameData[12]==1){
								if(this.m_GameData[21]==1){
									this.m_GameState=16;
									p_LoadScene("OldWoodenBox"+(this.m_GameData[25]+1)+".png",false);
									p_PlaySFX(this.m_Click1SND);
								}
							}
						}
					}else{
						if(this.m_GameState==9){
							if(p_TapRegion(306.0f,228.0f,452.0f,300.0f,0)){
								this.m_GameState=10;
								// The spectre animation only starts when the note view has been
								// opened (slot 20) and the glass has not yet been wiped (slot 23).
								// It replaces the channel 12 loop with a looping voice, and the
								// frame counter starts at 3.
								if(this.m_GameData[20]==1 && this.m_GameData[23]==0){
									bb_audio.g_StopChannel(12);
									this.m_ImageFX_Angle=0.0f;
									this.m_FXcounter=3;
									this.m_FXtimer1=0;
									bb_audio.g_PlaySound(this.m_YouMustDieMSND,12,1);
								}
								p_LoadScene("TheWindow2.png",false);
								p_PlaySFX(this.m_Click1SND);
							}
							if(p_TapRegion(300.0f,300.0f,440.0f,390.0f,0)){
								this.m_GameState=22;
								// Trapdoor steps 0 and 1 show the closed image, and step 1 also
								// starts the knocking overlay from phase 0. Steps 2 and 3 show
								// TrapDoor4.
								if(this.m_GameData[24]<2){
									p_LoadScene("TrapDoor1.png",false);
									if(this.m_GameData[24]==1){
										this.m_FXcounter=0;
										this.m_FXtimer1=0;
										p_LoadScene("TrapDoor2.png",true);
									}
								}else{
									p_LoadScene("TrapDoor4.png",false);
								}
								p_PlaySFX(this.m_Click1SND);
							}
							if(p_TapRegion(0.0f,0.0f,290.0f,350.0f,0)){
								this.m_GameState=13;
								// Starts on a random mirror frame, 0 or 1, and holds it for 2 to 9
								// frames before p_OnRender picks again. The scene image is
								// WindowLeft1 to WindowLeft3, following slot 14.
								this.m_FXcounter=(int)bb_random.g_Rnd3(2.0f);
								this.m_FXtimer1=0;
								this.m_FXtimer2=(int)bb_random.g_Rnd2(2.0f,10.0f);
								p_LoadScene("WindowLeft"+(this.m_GameData[14]+1)+".png",false);
								if(this.m_GameData[14]==2){
									bb_audio.g_PlaySound(this.m_BreatheLoopSND,13,1);
								}
								p_PlaySFX(this.m_Click1SND);
							}
							// The two rectangles together form an L-shaped hit area for the right
							// side.
							if(p_TapRegion(460.0f,0.0f,648.0f,160.0f,0) || p_TapRegion(460.0f,160.0f,800.0f,350.0f,0)){
								this.m_GameState=14;
								this.m_FXtimer1=0;
								this.m_FXtimer2=(int)bb_random.g_Rnd3(40.0f);
								p_LoadScene("WindowRight"+(this.m_GameData[15]+1)+".png",false);
								// With the mirror hung (slot 15 is 2), a voice loop starts on
								// channel 14. Which voice plays depends on whether item 17 was
								// taken at the tree (slot 28).
								if(this.m_GameData[15]==2){
									if(this.m_GameData[28]==1){
										bb_audio.g_PlaySound(this.m_MomSaysDieSND,14,1);
									}else{
										bb_audio.g_PlaySound(this.m_ComeToMeMSND,14,1);
									}
								}
								p_PlaySFX(this.m_Click1SND);
							}
							if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
								this.m_GameState=8;
								// Same room-image rule as when the lantern is placed, so the room
								// always matches current progress.
								if(this.m_GameData[12]==1){
									if(this.m_GameData[21]==1){
										p_LoadScene("BurningWall7.png",false);
									}else{
										if(this.m_GameData[19]==1){
											p_LoadScene("BurningWall6.png",false);
										}else{
											p_LoadScene("BurningWall5.png",false);
										}
									}
								}else{
									p_LoadScene("BurningWall3.png",false);
								}
								p_PlaySFX(this.m_Click1SND);
								bb_audio.g_PlaySound(this.m_BurningSND,12,1);
							}
						}else{
							if(this.m_GameState==10){
								if(this.m_GameData[20]==1){
									// Wiping needs item 3 on the glass while the note is read. It
									// stops the spectre voice, consumes item 3 and sets slot 23,
									// which hides the spectre in p_OnRender.
									if(p_TapRegion(60.0f,0.0f,530.0f,360.0f,3)){
										bb_audio.g_StopChannel(12);
										p_StashRemove(3);
										this.m_GameData[23]=1;
										p_PlaySFX(this.m_GlassWipeSND);
									}
								}
								if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
									// Leaving after the wipe breaks the glass once: slot 22 goes
									// from 0 to 1, which puts the item on the stairs.
									if(this.m_GameData[23]==1){
										if(this.m_GameData[22]==0){
											this.m_GameData[22]=1;
											p_PlaySFX(this.m_GlassBreakSND);
										}
									}
									bb_audio.g_StopChannel(12);
									this.m_GameState=9;
									p_LoadScene("TheWindow1.png",false);
									if(this.m_GameData[16]>=1){
										bb_audio.g_PlaySound(this.m_InsectLoop1SND,12,1);
									}
									p_PlaySFX(this.m_Click1SND);
								}
							}else{
								if(this.m_GameState==11){
									if(this.m_GameData[11]==0){
										// The lantern can be taken only once. Slot 11 also
										// switches the lower-left room region from the lantern
										// wall to the stairs.
										if(p_TapRegion(664.0f,142.0f,780.0f,800.0f,0)){
											p_StashAdd(1);
											this.m_GameData[11]=1;
											p_LoadScene("LanternWall2.png",false);
											p_PlaySFX(this.m_GotItSND);
										}
									}
									if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
										this.m_GameState=8;
										p_LoadScene("BurningWall3.png",false);
										p_PlaySFX(this.m_Click1SND);
										bb_audio.g_PlaySound(this.m_BurningSND,12,1);
									}
								}else{
									if(this.m_GameState==12){
										// With slot 22 at 1, the stairs give item 10 and move to
										// 2. Otherwise a tap on the upper area starts the state 15
										// attack overlay, after which p_OnRender returns to the
										// room.
										if(p_TapRegion(452.0f,236.0f,550.0f,312.0f,0) && this.m_GameData[22]==1){
											p_StashAdd(10);
											this.m_GameData[22]=2;
											p_LoadScene("TheStairs1.png",false);
											p_PlaySFX(this.m_GotItSND);
										}else{
											if(p_TapRegion(336.0f,0.0f,488.0f,262.0f,0)){
												this.m_ImageFX_SC=2.0f;
												this.m_GameState=15;
												this.m_IntroCTR=6;
												this.m_AlphaFX_1=1.0f;
												if(this.m_GameData[12]==1){
													if(this.m_GameData[21]==1){
														p_LoadScene("BurningWall7.png",false);
													}else{
														if(this.m_GameData[19]==1){
															p_LoadScene("BurningWall6.png",false);
														}else{
															p_LoadScene("BurningWall5.png",false);
														}
													}
												}else{
													p_LoadScene("BurningWall3.png",false);
												}
												p_LoadScene("IntroScene7.png",true);
												bb_audio.g_PlaySound(this.m_BurningSND,12,1);
												p_PlaySFX(this.m_PlayerPainSND);
												p_PlaySFX(this.m_YouMustDieGSND);
											}
										}
										if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
											this.m_GameState=8;
											if(this.m_GameData[12]==1){
												if(this.m_GameData[21]==1){
													p_LoadScene("BurningWall7.png",false);
												}else{
													if(this.m_GameData[19]==1){
														p_LoadScene("BurningWall6.png",false);
													}else{
														p_LoadScene("BurningWall5.png",false);
													}
												}
											}else{
												p_LoadScene("BurningWall3.png",false);
											}
											p_PlaySFX(this.m_Click1SND);
											bb_audio.g_PlaySound(this.m_BurningSND,12,1);
										}
									}else{
										if(this.m_GameState==13){
											// Each item-specific check on the nail spot comes
											// before the generic check with item 0. A tap with
											// item 9, 5 or 14 selected is therefore consumed by
											// its own case and never falls through to the
											// take-back case.
											if(p_TapRegion(380.0f,100.0f,620.0f,320.0f,1)){
												bb_audio.g_StopChannel(13);
												this.m_GameState=19;
												p_LoadScene("TheRagHole"+(this.m_GameData[16]+1)+".png",false);
												// Once the rag is taken (slot 16 at least 1) and
												// while the swarm is still here (slot 17 is 0), the
												// insect loop and the swarm animation restart from
												// frame 0.
												if(this.m_GameData[16]>=1){
													if(this.m_GameData[17]==0){
														bb_audio.g_StopChannel(12);
														this.m_FXtimer1=0;
														this.m_FXcounter=0;
														bb_audio.g_PlaySound(this.m_InsectLoop2SND,12,1);
													}
												}
												p_PlaySFX(this.m_Click1SND);
											}
											// Left-window nail states in slot 14: 0 is bare, 1 is
											// nailed and 2 has the mirror hung. Using item 9 nails
											// it and gives back item 5, item 5 pries the nail out
											// for item 7, and item 14 hangs the mirror.
											if(p_TapRegion(130.0f,78.0f,226.0f,160.0f,9)){
												if(this.m_GameData[14]==0){
													this.m_GameData[14]=1;
													p_StashRemove(9);
													p_StashAdd(5);
													p_LoadScene("WindowLeft2.png",false);
													p_PlaySFX(this.m_HammerNailSND);
												}
											}else{
												if(p_TapRegion(130.0f,78.0f,226.0f,160.0f,5)){
													if(this.m_GameData[14]==1){
														p_StashAdd(7);
														this.m_GameData[14]=0;
														p_LoadScene("WindowLeft1.png",false);
														p_PlaySFX(this.m_PryNailSND);
													}
												}else{
													if(p_TapRegion(130.0f,78.0f,226.0f,160.0f,14)){
														if(this.m_GameData[14]==1){
															p_StashRemove(14);
															this.m_GameData[14]=2;
															p_LoadScene("WindowLeft3.png",false);
															bb_audio.g_PlaySound(this.m_BreatheLoopSND,13,1);
															p_PlaySFX(this.m_GotItSND);
														}
													}else{
														if(p_TapRegion(130.0f,78.0f,226.0f,160.0f,0)){
															if(this.m_GameData[14]==2){
																p_StashAdd(14);
																bb_audio.g_StopChannel(13);
																this.m_GameData[14]=1;
																p_LoadScene("WindowLeft2.png",false);
																p_PlaySFX(this.m_GotItSND);
															}
														}else{
															// Item 2 on the mirror starts the state 25 animation
															// from frame 3, which p_OnRender plays through and
															// then returns here.
															if(p_TapRegion(214.0f,276.0f,266.0f,318.0f,2)){
																this.m_GameState=25;
																this.m_FXtimer2=0;
																this.m_FXcounter=3;
																p_PlaySFX(this.m_WhooshSND);
															}else{
																// Item 23 on this spot sets m_TrueEnding. All loops
																// are stopped, and state 6 fades over the confession
																// image.
																if(p_TapRegion(150.0f,170.0f,224.0f,226.0f,23)){
																	this.m_TrueEnding=true;
																	bb_audio.g_StopChannel(12);
																	bb_audio.g_StopChannel(13);
																	bb_audio.g_StopChannel(14);
																	bb_audio.g_StopChannel(15);
																	bb_audio.g_StopChannel(16);
																	this.m_GameState=6;
																	this.m_FXcounter=0;
																	this.m_AlphaFX_1=1.0f;
																	p_LoadScene("ConfessionNote.png",false);
																	p_PlaySFX(this.m_PistolShotSND);
																}
															}
														}
													}
												}
											}
											if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
												this.m_GameState=9;
												if(this.m_GameData[14]==2){
													bb_audio.g_StopChannel(13);
												}
												p_LoadScene("TheWindow1.png",false);
												p_PlaySFX(this.m_Click1SND);
											}
										}else{
											// The right window mirrors the left one, with slot 15
											// in place of slot 14 and channel 14 for its voice
											// loop.
											if(this.m_GameState==14){
												if(p_TapRegion(170.0f,50.0f,400.0f,260.0f,1)){
													this.m_GameState=20;
													// Switching to the hammer wall restarts the swarm
													// with frame 1 when it has already been moved there
													// (slot 17 is 1).
													p_LoadScene("HammerWall"+(this.m_GameData[18]+1)+".png",false);
													if(this.m_GameData[17]==1){
														bb_audio.g_StopChannel(12);
														this.m_FXtimer1=0;
														this.m_FXcounter=1;
														bb_audio.g_PlaySound(this.m_InsectLoop2SND,12,1);
													}
													if(this.m_GameData[15]==2){
														bb_audio.g_StopChannel(14);
													}
													p_PlaySFX(this.m_Click1SND);
												}
												if(p_TapRegion(596.0f,96.0f,692.0f,170.0f,9)){
													if(this.m_GameData[15]==0){
														this.m_GameData[15]=1;
														p_StashRemove(9);
														p_StashAdd(5);
														p_LoadScene("WindowRight2.png",false);
														p_PlaySFX(this.m_HammerNailSND);
													}
												}else{
													if(p_TapRegion(596.0f,96.0f,692.0f,170.0f,5)){
														if(this.m_GameData[15]==1){
															p_StashAdd(7);
															this.m_GameData[15]=0;
															p_LoadScene("WindowRight1.png",false);
															p_PlaySFX(this.m_PryNailSND);
														}
													}else{
														if(p_TapRegion(596.0f,96.0f,692.0f,170.0f,14)){
															if(this.m_GameData[15]==1){
																p_StashRemove(14);
																this.m_GameData[15]=2;
																p_LoadScene("WindowRight3.png",false);
																if(this.m_GameData[28]==1){
																	bb_audio.g_PlaySound(this.m_MomSaysDieSND,14,1);
																}else{
																	bb_audio.g_PlaySound(this.m_ComeToMeMSND,14,1);
																}
																p_PlaySFX(this.m_GotItSND);
															}
														}else{
															if(p_TapRegion(596.0f,96.0f,692.0f,170.0f,0)){
																if(this.m_GameData[15]==2){
																	p_StashAdd(14);
																	bb_audio.g_StopChannel(14);
																	this.m_GameData[15]=1;
																	p_LoadScene("WindowRight2.png",false);
																	p_PlaySFX(this.m_GotItSND);
																}
															}else{
																// With the mirror hung, the first visit leads
																// through a fade to the tree scene. Once item 17 was
																// taken there, only item 23 reacts here, starting
																// state 6 with m_TrueEnding false, which is the
																// alternate ending.
																if(p_TapRegion(546.0f,176.0f,710.0f,360.0f,0)){
																	if(this.m_GameData[15]==2){
																		if(this.m_GameData[28]==0){
																			this.m_GameState=23;
																			this.m_PortalState=24;
																			this.m_AlphaFX_1=1.0f;
																			this.m_AlphaFX_2=1.0f;
																			bb_audio.g_StopChannel(12);
																			bb_audio.g_StopChannel(14);
																			p_LoadScene("BurialTree"+(this.m_GameData[28]+1)+".png",false);
																			p_PlaySFX(this.m_WhooshSND);
																		}else{
																			if(this.m_Selected1<10){
																				if(this.m_Stash[this.m_Selected1]==23){
																					this.m_GameState=6;
																					bb_audio.g_StopChannel(12);
																					bb_audio.g_StopChannel(13);
																					bb_audio.g_StopChannel(14);
																					bb_audio.g_StopChannel(15);
																					bb_audio.g_StopChannel(16);
																					this.m_FXcounter=0;
																					this.m_AlphaFX_1=1.0f;
																					this.m_ImageFX_SC=1.0f;
																					this.m_ImageFX_Y=225.0f;
																					p_PlaySFX(this.m_GlassBreakSND);
																					p_PlaySFX(this.m_PistolShotSND);
																				}
																			}
																		}
																	}
																}else{
																	if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
																		this.m_GameState=9;
																		p_LoadScene("TheWindow1.png",false);
																		if(this.m_GameData[15]==2){
																			bb_audio.g_StopChannel(14);
																		}
																		p_PlaySFX(this.m_Click1SND);
																	}
																}
															}
														}
													}
												}
											}else{
												if(this.m_GameState==16){
													// A locked box opens the lock view. An unlocked box
													// gives item 13 once, tracked by slot 26.
													if(p_TapRegion(294.0f,144.0f,492.0f,280.0f,0)){
														if(this.m_GameData[25]==0){
															this.m_GameState=17;
															p_LoadScene("RustyLockView.png",false);
															p_PlaySFX(this.m_Click1SND);
														}else{
															if(this.m_GameData[26]==0){
																p_StashAdd(13);
																this.m_GameData[26]=1;
																p_PlaySFX(this.m_GotItSND);
															}
														}
													}
													if(p_TapRegion(510.0f,74.0f,588.0f,162.0f,0)){
														this.m_GameState=8;
														p_LoadScene("BurningWall7.png",false);
														p_PlaySFX(this.m_Click1SND);
													}
												}else{
													if(this.m_GameState==17){
														if(p_TapRegion(340.0f,216.0f,474.0f,266.0f,0)){
															// Wheel index from 33-wide columns that start at x
															// 340. Example: virtual x 410 gives 70 / 33 = 2.1,
															// which is wheel 2. The region reaches x 474, so the
															// index can be 4 near its right edge, and the range
															// check drops that case.
															t_num=(int)((bb_input.g_TouchX(0)/this.m_Xsc-340.0f)/33.0f);
															if(t_num>=0 && t_num<=3){
																this.m_BoxDigit[t_num]+=1;
																// Each tap rolls one wheel from 9 back to 0.
																if(this.m_BoxDigit[t_num]>9){
																	this.m_BoxDigit[t_num]=0;
																}
																p_PlaySFX(this.m_Click1SND);
															}
														}
														if(p_TapRegion(464.0f,66.0f,544.0f,150.0f,0)){
															// The box unlocks only if the glass is wiped (slot
															// 23), the trapdoor is at step 1 (slot 24) and all
															// four wheels match. Any other combination leaves
															// the lock view back to the room without a message.
															if(this.m_GameData[23]==1){
																if(this.m_GameData[24]==1){
																	if(this.m_BoxDigit[0]==5){
																		if(this.m_BoxDigit[1]==2){
																			if(this.m_BoxDigit[2]==8){
																				if(this.m_BoxDigit[3]==6){
																					this.m_GameData[25]=1;
																				}
																			}
																		}
																	}
																}
															}
															if(this.m_GameData[25]==1){
																this.m_GameState=16;
																p_LoadScene("OldWoodenBox2.png",false);
																p_PlaySFX(this.m_UnlockedSND);
															}else{
																this.m_GameState=8;
																p_LoadScene("BurningWall7.png",false);
																p_PlaySFX(this.m_Click1SND);
															}
														}
													}else{
														if(this.m_GameState==18){
															// The cleaver can be taken only in the variant
															// opened with the lantern after slot 31 is set, and
															// only once, tracked by slot 13.
															if(this.m_GetCleaver){
																if(this.m_GameData[13]==0){
																	if(p_TapRegion(366.0f,252.0f,436.0f,372.0f,0)){
																		p_StashAdd(2);
																		this.m_GameData[13]=1;
																		p_LoadScene("TheDarkHole3.png",false);
																		p_PlaySFX(this.m_GotItSND);
																	}
																}
															}
															if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
																this.m_GetCleaver=false;
																this.m_GameState=8;
																if(this.m_GameData[12]==1){
																	if(this.m_GameData[21]==1){
																		p_LoadScene("BurningWall7.png",false);
																	}else{
																		if(this.m_GameData[19]==1){
																			p_LoadScene("BurningWall6.png",false);
																		}else{
																			p_LoadScene("BurningWall5.png",false);
																		}
																	}
																}else{
																	p_LoadScene("BurningWall3.png",false);
																}
																p_PlaySFX(this.m_Click1SND);
																bb_audio.g_PlaySound(this.m_BurningSND,12,1);
															}
														}else{
															if(this.m_GameState==19){
																if(this.m_GameData[16]==0){
																	// Taking the rag (slot 16 from 0 to 1) releases the
																	// swarm, whose loop and frames restart here.
																	if(p_TapRegion(418.0f,126.0f,524.0f,268.0f,0)){
																		p_StashAdd(3);
																		this.m_GameData[16]=1;
																		this.m_FXtimer1=0;
																		this.m_FXcounter=0;
																		bb_audio.g_PlaySound(this.m_InsectLoop2SND,12,1);
																		p_LoadScene("TheRagHole2.png",false);
																		p_PlaySFX(this.m_GotItSND);
																	}
																}else{
																	if(this.m_GameData[16]>=1){
																		if(this.m_GameData[17]==0){
																			// While the swarm is here, any tap in the large area
																			// hurts the player. State 21 shows a red flash over
																			// the window and then returns to it.
																			if(p_TapRegion(124.0f,0.0f,622.0f,324.0f,0)){
																				this.m_AlphaFX_1=1.0f;
																				this.m_GameState=21;
																				p_LoadScene("TheWindow1.png",false);
																				p_PlaySFX(this.m_PlayerPainSND);
																			}
																		}else{
																			// After the swarm has moved (slot 17 is 1), item 5
																			// breaks the wall step by step. Slot 16 goes from 1
																			// to 2, 3 and 4, loading TheRagHole3, 4 and 5. At 4
																			// a tap gives item 23 and sets 5.
																			if(this.m_GameData[16]+1>=2 && this.m_GameData[16]+1<5){
																				if(p_TapRegion(426.0f,128.0f,524.0f,318.0f,5)){
																					this.m_GameData[16]+=1;
																					p_LoadScene("TheRagHole"+(this.m_GameData[16]+1)+".png",false);
																					p_PlaySFX(this.m_BreakWallSND);
																				}
																			}else{
																				if(this.m_GameData[16]+1==5){
																					if(p_TapRegion(402.0f,206.0f,538.0f,380.0f,0)){
																						p_StashAdd(23);
																						this.m_GameData[16]=5;
																						p_LoadScene("TheRagHole6.png",false);
																						p_PlaySFX(this.m_GotItSND);
																					}
																				}
																			}
																		}
																	}
																}
																if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
																	// Leaving with the swarm still here swaps its nearby
																	// loop back for the distant one.
																	if(this.m_GameData[16]>=1){
																		if(this.m_GameData[17]==0){
																			bb_audio.g_StopChannel(12);
																			bb_audio.g_PlaySound(this.m_InsectLoop1SND,12,1);
																		}
																	}
																	this.m_GameState=9;
																	p_LoadScene("TheWindow1.png",false);
																	p_PlaySFX(this.m_Click1SND);
																}
															}else{
																if(this.m_GameState==20){
																	// Hammer-wall steps in slot 18: 0 gives item 5, 1
																	// with item 5 gives item 7, and 2 with item 16 nails
																	// up and sets 3.
																	if(this.m_GameData[18]==0){
																		if(p_TapRegion(280.0f,62.0f,380.0f,284.0f,0)){
																			p_StashAdd(5);
																			this.m_GameData[18]=1;
																			p_LoadScene("HammerWall2.png",false);
																			p_PlaySFX(this.m_GotItSND);
																		}
																	}else{
																		if(this.m_GameData[18]==1){
																			if(p_TapRegion(300.0f,50.0f,368.0f,116.0f,5)){
																				p_StashAdd(7);
																				this.m_GameData[18]=2;
																				p_LoadScene("HammerWall3.png",false);
																				p_PlaySFX(this.m_PryNailSND);
																			}
																		}else{
																			if(this.m_GameData[18]==2){
																				if(p_TapRegion(286.0f,112.0f,416.0f,318.0f,16)){
																					this.m_GameData[17]=1;
																					// The swarm's x position in virtual units. It starts
																					// off-screen at -350, and p_OnRender slides it
																					// right.
																					this.m_GameData[30]=-350;
																					this.m_GameData[18]=3;
																					this.m_FXtimer1=0;
																					this.m_FXcounter=0;
																					p_StashRemove(16);
																					// Item 16 is used up, and item 5 comes back so it
																					// can be used again.
																					p_StashAdd(5);
																					p_LoadScene("HammerWall4.png",false);
																					p_PlaySFX(this.m_HammerNailSND);
																				}
																			}
																		}
																	}
																	if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
																		if(this.m_GameData[16]>=1){
																			if(this.m_GameData[17]==1){
																				bb_audio.g_StopChannel(12);
																				bb_audio.g_PlaySound(this.m_InsectLoop1SND,12,1);
																			}
																		}
																		this.m_GameState=9;
																		p_LoadScene("TheWindow1.png",false);
																		p_PlaySFX(this.m_Click1SND);
																	}
																}else{
																	if(this.m_GameState==22){
																		// Trapdoor steps in slot 24: 1 needs item 13 to
																		// unlock, 2 opens on a tap, and 3 is the open view.
																		// At step 3 item 14 can be taken once, tracked by
																		// slot 27.
																		if(this.m_GameData[24]==1){
																			if(p_TapRegion(462.0f,266.0f,600.0f,356.0f,13)){
																				p_StashRemove(13);
																				this.m_GameData[24]=2;
																				p_LoadScene("TrapDoor4.png",false);
																				p_PlaySFX(this.m_UnlockedSND);
																			}
																		}else{
																			if(this.m_GameData[24]==2){
																				if(p_TapRegion(240.0f,192.0f,540.0f,372.0f,0)){
																					this.m_GameData[24]=3;
																					// Loads TrapDoor5 while item 14 is still inside and
																					// TrapDoor6 after it was taken.
																					p_LoadScene("TrapDoor"+(this.m_GameData[27]+5)+".png",false);
																					p_PlaySFX(this.m_TrapDoorOpenSND);
																				}
																			}else{
																				if(this.m_GameData[24]==3){
																					if(this.m_GameData[27]==0){
																						if(p_TapRegion(298.0f,208.0f,460.0f,370.0f,0)){
																							p_StashAdd(14);
																							this.m_GameData[27]=1;
																							p_LoadScene("TrapDoor6.png",false);
																							p_PlaySFX(this.m_GotItSND);
																						}
																					}
																				}
																			}
																		}
																		if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
																			this.m_GameState=9;
																			p_LoadScene("TheWindow1.png",false);
																			// Leaving closes the open trapdoor view again, as
																			// saving and resetting also do.
																			if(this.m_GameData[24]==3){
																				this.m_GameData[24]=2;
																			}
																			p_PlaySFX(this.m_Click1SND);
																		}
																	}else{
																		if(this.m_GameState==24){
																			if(p_TapRegion(504.0f,300.0f,594.0f,380.0f,0)){
																				// Item 17 is granted only while the spectre is
																				// nearly faded, below 0.2 alpha, and only once. A
																				// tap at any other moment triggers the attack.
																				if(this.m_AlphaFX_2<0.2f && this.m_GameData[28]==0){
																					p_StashAdd(17);
																					this.m_GameData[28]=1;
																					p_LoadScene("BurialTree2.png",false);
																					p_PlaySFX(this.m_GotItSND);
																				}else{
																					bb_audio.g_StopChannel(15);
																					this.m_GameState=15;
																					this.m_IntroCTR=6;
																					this.m_AlphaFX_1=1.0f;
																					// The attack returns through state 15 with
																					// m_MomAttacks set, which draws the spectre frame
																					// instead of the m_Scene2 overlay while it fades.
																					this.m_ImageFX_SC=3.0f;
																					this.m_MomAttacks=true;
																					if(this.m_GameData[12]==1){
																						if(this.m_GameData[21]==1){
																							p_LoadScene("BurningWall7.png",false);
																						}else{
																							if(this.m_GameData[19]==1){
																								p_LoadScene("BurningWall6.png",false);
																							}else{
																								p_LoadScene("BurningWall5.png",false);
																							}
																						}
																					}else{
																						p_LoadScene("BurningWall3.png",false);
																					}
																					bb_audio.g_PlaySound(this.m_BurningSND,12,1);
																					p_PlaySFX(this.m_PlayerPainSND);
																					p_PlaySFX(this.m_MomSaysDieSND);
																				}
																			}else{
																				if(p_TapRegion(468.0f,0.0f,628.0f,380.0f,0)){
																					bb_audio.g_StopChannel(15);
																					this.m_GameState=15;
																					this.m_IntroCTR=6;
																					this.m_AlphaFX_1=1.0f;
																					this.m_ImageFX_SC=3.0f;
																					this.m_MomAttacks=true;
																					if(this.m_GameData[12]==1){
																						if(this.m_GameData[21]==1){
																							p_LoadScene("BurningWall7.png",false);
																						}else{
																							if(this.m_GameData[19]==1){
																								p_LoadScene("BurningWall6.png",false);
																							}else{
																								p_LoadScene("BurningWall5.png",false);
																							}
																						}
																					}else{
																						p_LoadScene("BurningWall3.png",false);
																					}
																					bb_audio.g_PlaySound(this.m_BurningSND,12,1);
																					p_PlaySFX(this.m_PlayerPainSND);
																					p_PlaySFX(this.m_MomSaysDieSND);
																				}
																			}
																			if(p_TapRegion(672.0f,54.0f,734.0f,114.0f,0)){
																				// Returning uses the same fade state, now aimed at
																				// state 14. The window image and its loops are
																				// restored right away.
																				this.m_GameState=23;
																				this.m_PortalState=14;
																				this.m_AlphaFX_1=1.0f;
																				bb_audio.g_StopChannel(15);
																				p_LoadScene("WindowRight"+(this.m_GameData[15]+1)+".png",false);
																				bb_audio.g_PlaySound(this.m_InsectLoop1SND,12,1);
																				if(this.m_GameData[28]!=0){
																					bb_audio.g_PlaySound(this.m_MomSaysDieSND,14,1);
																				}else{
																					bb_audio.g_PlaySound(this.m_ComeToMeMSND,14,1);
																				}
																				p_PlaySFX(this.m_WhooshSND);
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}else{
					if(p_TapRegion(0.0f,394.0f,800.0f,450.0f,0)){
						// Slot from 80-wide cells. Example: virtual x 250 gives slot 3. The bar
						// ends at x 800 with an exclusive bound, so the slot never exceeds 9.
						t_num=(int)(bb_input.g_TouchX(0)/(80.0f*this.m_Xsc));
						this.m_Selected2=this.m_Selected1;
						this.m_Selected1=t_num;
						// Tapping the same slot twice either opens a close-up or splits an item.
						// Close-ups need the room (state 8) with slot 12 set: item 4 opens view 8,
						// item 10 opens view 11, item 17 opens view 19, item 18 opens view 20 and
						// item 22 opens view 21. Item 9 splits into items 5 and 7, and item 16
						// into items 15 and 5. Any other item is deselected.
						if(this.m_Selected1==this.m_Selected2){
							if(this.m_ItemView!=8 && this.m_Stash[this.m_Selected1]==4 && this.m_GameState==8 && this.m_GameData[12]==1){
								this.m_ItemView=8;
								this.m_GameData[20]=1;
								p_PlaySFX(this.m_PaperOpenSND);
								t_done=true;
							}else{
								if(this.m_ItemView!=11 && this.m_Stash[this.m_Selected1]==10 && this.m_GameState==8 && this.m_GameData[12]==1){
									this.m_ItemView=11;
									// Opening this view moves the trapdoor from step 0 to 1, which
									// starts its knocking.
									if(this.m_GameData[24]==0){
										this.m_GameData[24]=1;
									}
								}else{
									if(this.m_ItemView!=19 && this.m_Stash[this.m_Selected1]==17 && this.m_GameState==8 && this.m_GameData[12]==1){
										this.m_ItemView=19;
									}else{
										if(this.m_ItemView!=20 && this.m_Stash[this.m_Selected1]==18 && this.m_GameState==8 && this.m_GameData[12]==1){
											this.m_ItemView=20;
											p_PlaySFX(this.m_PaperOpenSND);
											t_done=true;
										}else{
											if(this.m_ItemView!=21 && this.m_Stash[this.m_Selected1]==22 && this.m_GameState==8 && this.m_GameData[12]==1){
												this.m_ItemView=21;
											}else{
												if(this.m_Stash[this.m_Selected1]==9){
													if(this.m_Stash[this.m_Selected2]==9){
														p_StashRemove(9);
														p_StashAdd(5);
														p_StashAdd(7);
														p_PlaySFX(this.m_GotItSND);
														t_done=true;
													}
												}else{
													if(this.m_Stash[this.m_Selected1]==16){
														if(this.m_Stash[this.m_Selected2]==16){
															p_StashRemove(16);
															p_StashAdd(15);
															p_StashAdd(5);
															p_PlaySFX(this.m_GotItSND);
															t_done=true;
														}
													}else{
														this.m_Selected1=10;
														this.m_Selected2=10;
													}
												}
											}
										}
									}
								}
							}
						}
						// Combinations read the earlier slot as m_Selected2 and the later one as
						// m_Selected1, so order matters. Example: tapping item 7 then item 5
						// removes both and adds item 9. The other pairs are item 6 then 12, giving
						// 15, and item 5 then 15, giving 16. The p_StashAdd in each case clears
						// the selection, which stops further matches.
						if(this.m_Selected1<10){
							if(this.m_Selected2<10){
								if(this.m_Stash[this.m_Selected1]==9){
									if(this.m_Stash[this.m_Selected2]==9){
										p_StashRemove(9);
										p_StashAdd(5);
										p_StashAdd(7);
										p_PlaySFX(this.m_GotItSND);
									}
								}
								if(this.m_Stash[this.m_Selected2]==6){
									if(this.m_Stash[this.m_Selected1]==12){
										p_StashRemove(6);
										p_StashRemove(12);
										p_StashAdd(15);
										p_PlaySFX(this.m_GotItSND);
									}
								}
								if(this.m_Stash[this.m_Selected2]==7){
									if(this.m_Stash[this.m_Selected1]==5){
										p_StashRemove(7);
										p_StashRemove(5);
										p_StashAdd(9);
										p_PlaySFX(this.m_GotItSND);
									}
								}
								if(this.m_Stash[this.m_Selected2]==5){
									if(this.m_Stash[this.m_Selected1]==15){
										p_StashRemove(15);
										p_StashRemove(5);
										p_StashAdd(16);
										p_PlaySFX(this.m_GotItSND);
									}
								}
							}
						}
						// The click sound plays only when no other sound was chosen for this tap.
						if(!t_done){
							p_PlaySFX(this.m_Click1SND);
						}
					}
					if(this.m_ItemView==8){
						if(p_TapRegion(440.0f,30.0f,530.0f,110.0f,0)){
							this.m_ItemView=0;
							this.m_Selected1=10;
							p_PlaySFX(this.m_PaperOpenSND);
						}
					}else{
						if(this.m_ItemView==11){
							// Item 18 used on this view consumes items 18 and 10 and gives item
							// 22. It also sets slot 31 and starts the state 26 sequence after a
							// fade. The ad timer gets 40 seconds instead of 20.
							if(p_TapRegion(300.0f,148.0f,510.0f,328.0f,18)){
								bb_audio.g_StopMusic();
								this.m_GameState=26;
								this.m_ItemView=0;
								this.m_Selected1=10;
								this.m_GameData[31]=1;
								p_StashRemove(18);
								p_StashRemove(10);
								p_StashAdd(22);
								this.m_FXcounter=0;
								this.m_AlphaFX_2=1.0f;
								this.m_ImageFX_SC=1.0f;
								this.m_ImageFX_X=400.0f;
								this.m_ImageFX_Y=225.0f;
								p_LoadScene("ConfessionNote.png",false);
								p_PlaySFX(this.m_WhooshSND);
								if(!this.m_AdsFree){
									this.m_ShowAdIdle=bb_app.g_Millisecs()+40000;
								}
							}
							if(p_TapRegion(404.0f,62.0f,472.0f,138.0f,0)){
								this.m_ItemView=0;
								this.m_Selected1=10;
								p_PlaySFX(this.m_Click1SND);
							}
						}else{
							if(this.m_ItemView==19){
								// Tapping the drawing swaps item 17 for item 18 and goes straight
								// to view 20.
								if(p_TapRegion(340.0f,168.0f,418.0f,260.0f,0)){
									this.m_ItemView=20;
									this.m_Selected1=10;
									p_StashRemove(17);
									p_StashAdd(18);
									p_PlaySFX(this.m_PaperOpenSND);
								}
								if(p_TapRegion(420.0f,118.0f,498.0f,206.0f,0)){
									this.m_ItemView=0;
									this.m_Selected1=10;
									p_PlaySFX(this.m_Click1SND);
								}
							}else{
								if(this.m_ItemView==20){
									if(p_TapRegion(464.0f,18.0f,548.0f,116.0f,0)){
										this.m_ItemView=0;
										this.m_Selected1=10;
										p_PlaySFX(this.m_PaperOpenSND);
									}
								}else{
									if(this.m_ItemView==21){
										if(p_TapRegion(294.0f,132.0f,496.0f,292.0f,0)){
											// The photo replays the state 26 sequence only while
											// slot 32 is still 0, meaning the track sequence has
											// not finished. The lower close spot destroys item 22.
											if(this.m_GameData[32]==0){
												this.m_ItemView=0;
												this.m_GameState=26;
												this.m_FXcounter=0;
												this.m_AlphaFX_2=1.0f;
												this.m_ImageFX_SC=1.0f;
												this.m_ImageFX_X=400.0f;
												this.m_ImageFX_Y=225.0f;
												p_LoadScene("ConfessionNote.png",false);
												p_PlaySFX(this.m_WhooshSND);
											}
										}else{
											if(p_TapRegion(390.0f,56.0f,470.0f,130.0f,0)){
												p_StashRemove(22);
												this.m_ItemView=0;
												this.m_Selected1=10;
												p_PlaySFX(this.m_GlassBreakSND);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 1;
	}
	/**
	 * Scales everything drawn afterwards so that 800 by 450 virtual units fill the device.
	 */
	public final void p_ScaleToDevice(){
		bb_graphics.g_Scale(this.m_Xsc,this.m_Ysc);
	}
	/**
	 * Spawns one flame and then draws and advances all live ones. Calling it once per frame keeps
	 * the fire at a steady density.
	 */
	public final void p_RenderBurning(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		p_RenderFire(3);
		p_RenderFire(2);
	}
	/**
	 * Slots are drawn 80 units apart from x 35. The selected slot is drawn at 1.2 scale in full
	 * colour and the others are dimmed, while empty slots leave gaps. The bar is hidden in state
	 * 26, matching p_OnUpdate.
	 */
	public final void p_RenderStash(){
		int t_x=0;
		if(this.m_GameState!=26){
			t_x=35;
			for(int t_num=0;t_num<=9;t_num=t_num+1){
				if(this.m_Stash[t_num]!=0){
					if(t_num==this.m_Selected1){
						bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
						bb_graphics.g_DrawImage2(this.m_ItemSprite[this.m_Stash[t_num]],t_x,416.0f,0.0f,1.2f,1.2f,0);
					}else{
						bb_graphics.g_SetColor(150.0f,140.0f,140.0f);
						bb_graphics.g_DrawImage(this.m_ItemSprite[this.m_Stash[t_num]],t_x,416.0f,0);
					}
				}
				t_x+=80;
			}
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
	}
	@Override
	public final int p_OnRender(){
		float t_pos=.0f;
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_PushMatrix();
		p_ScaleToDevice();
		if(this.m_GameState==1){
			if(this.m_LogoTMR>60){
				bb_graphics.g_DrawImage2(this.m_HSlogo,400.0f,200.0f,0.0f,0.6f,0.6f,0);
			}
			this.m_LogoTMR-=1;
			if(this.m_LogoTMR<=0){
				this.m_GameState=2;
				bb_audio.g_PlaySound(this.m_BurningSND,12,1);
			}
		}else{
			if(this.m_GameState==2){
				// Normal title while not zoomed. m_FlickerCTR restarts at a random value below 80
				// and shows the flicker image while below 8, so the wall flickers briefly at
				// random.
				if(this.m_StartSC==1.0f){
					this.m_FlickerCTR-=1;
					if(this.m_FlickerCTR<=0){
						this.m_FlickerCTR=(int)bb_random.g_Rnd3(80.0f);
					}
					if(this.m_FlickerCTR<8){
						bb_graphics.g_DrawImage(this.m_Flicker,400.0f,225.0f,0);
					}else{
						bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
					}
					bb_graphics.g_DrawImage2(this.m_StartText,400.0f,330.0f,0.0f,this.m_StartSC,this.m_StartSC,0);
					bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
					p_RenderBurning();
					bb_graphics.g_DrawImage2(this.m_TitleText,195.0f,125.0f,0.0f,0.8f,0.8f,0);
					bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
					t_pos=760.0f;
					// The close icon (index 3) is skipped on the title screen.
					for(int t_num2=0;t_num2<=3;t_num2=t_num2+1){
						if(t_num2==3){
							t_num2=4;
						}
						bb_graphics.g_DrawImage(this.m_MenuIcon[t_num2],t_pos,110.0f,0);
						t_pos-=65.0f;
					}
					bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				}else{
					// Start text zoom after a tap. Only the scene and the text are drawn, and
					// reaching 1.0 moves on to the start buttons.
					if(this.m_StartSC>1.0f){
						bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
						bb_graphics.g_DrawImage2(this.m_StartText,400.0f,330.0f,0.0f,this.m_StartSC,this.m_StartSC,0);
						this.m_StartSC-=0.06f;
						if(this.m_StartSC<=1.0f){
							this.m_StartSC=1.0f;
							this.m_GameState=4;
						}
					}
				}
			}else{
				if(this.m_GameState==3){
					bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
				}else{
					if(this.m_GameState==4){
						bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
						// The pressed button is drawn with the shrinking zoom, and the other at
						// normal size.
						if(this.m_StartID==0){
							bb_graphics.g_DrawImage2(this.m_StartButton[0],250.0f,240.0f,0.0f,this.m_StartSC,this.m_StartSC,0);
							bb_graphics.g_DrawImage(this.m_StartButton[1],560.0f,240.0f,0);
						}else{
							bb_graphics.g_DrawImage(this.m_StartButton[0],250.0f,240.0f,0);
							bb_graphics.g_DrawImage2(this.m_StartButton[1],560.0f,240.0f,0.0f,this.m_StartSC,this.m_StartSC,0);
						}
						if(this.m_StartSC>1.0f){
							this.m_StartSC-=0.06f;
							if(this.m_StartSC<=1.0f){
								this.m_StartSC=1.0f;
								this.m_StartTap=false;
								// After the zoom, an unseen intro starts at step 1 with a 40-frame
								// flicker period. Otherwise play enters the room with the image
								// chosen by progress.
								if(this.m_GameData[10]==0){
									this.m_IntroCTR=1;
									this.m_GameState=5;
									this.m_FXcounter=0;
									this.m_FXtimer1=0;
									this.m_FXtimer2=40;
									p_LoadScene("IntroScene1.png",false);
									p_LoadScene("IntroScene2.png",true);
								}else{
									this.m_FlickerCTR=1;
									this.m_GameState=8;
									if(!this.m_AdsFree){
										this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
									}
									if(this.m_GameData[12]==1){
										if(this.m_GameData[21]==1){
											p_LoadScene("BurningWall7.png",false);
										}else{
											if(this.m_GameData[19]==1){
												p_LoadScene("BurningWall6.png",false);
											}else{
												p_LoadScene("BurningWall5.png",false);
											}
										}
									}else{
										p_LoadScene("BurningWall3.png",false);
									}
									// After the track sequence has finished once (slot 32), the
									// two loops on channels 15 and 16 replace the background
									// music.
									if(this.m_GameData[32]==1){
										bb_audio.g_PlaySound(this.m_YouMustDieBSND,15,1);
										bb_audio.g_PlaySound(this.m_ItCantBeLoopSND,16,1);
									}else{
										bb_audio.g_PlayMusic("BGmusic1.mp3",1);
									}
									bb_audio.g_PlaySound(this.m_BurningSND,12,1);
									this.m_Flicker=bb_graphics.g_LoadImage("BurningWall4.png",1,1);
								}
							}
						}
					}else{
						if(this.m_GameState==5){
							if(this.m_IntroCTR==1){
								// Flicker step. The overlay shows for the first 5 frames of each
								// period. The period shrinks from 40 by 5 each time, so after
								// 40+35+...+5 = 180 frames it reaches 0 and the bulb pops.
								this.m_FXcounter+=1;
								this.m_FXtimer1+=1;
								if(this.m_FXtimer1>=this.m_FXtimer2){
									this.m_FXcounter=0;
									this.m_FXtimer2-=5;
									this.m_FXtimer1=0;
									if(this.m_FXtimer2==0){
										this.m_IntroCTR=2;
										this.m_AlphaFX_1=1.0f;
										p_LoadScene("BurningWall2.png",false);
										p_PlaySFX(this.m_BulbPopSND);
									}
								}
								if(this.m_FXcounter==1){
									p_PlaySFX(this.m_LightBuzzSND);
								}
								if(this.m_FXcounter<5){
									bb_graphics.g_DrawImage(this.m_Scene2,400.0f,225.0f,0);
								}else{
									bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
								}
								p_RenderBurning();
							}else{
								if(this.m_IntroCTR==2){
									// Fades the wall out at 0.01 per frame, about 100 frames, then
									// stops the fire loop and fades in the next image.
									bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
									bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
									p_RenderBurning();
									bb_graphics.g_SetAlpha(1.0f);
									this.m_AlphaFX_1-=0.01f;
									if(this.m_AlphaFX_1<=0.0f){
										bb_audio.g_StopChannel(12);
										this.m_IntroCTR=3;
										this.m_AlphaFX_1=0.0f;
										p_LoadScene("IntroScene3.png",false);
									}
								}else{
									if(this.m_IntroCTR==3){
										bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
										bb_graphics.g_DrawImage2(this.m_Scene,400.0f,380.0f,0.0f,2.0f,2.0f,0);
										bb_graphics.g_SetAlpha(1.0f);
										this.m_AlphaFX_1+=0.01f;
										if(this.m_AlphaFX_1>=1.0f){
											this.m_IntroCTR=4;
											this.m_AlphaFX_1=0.0f;
											p_LoadScene("IntroScene4.png",false);
											p_LoadScene("IntroScene5.png",true);
											p_PlaySFX(this.m_WhooshSND);
										}
									}else{
										if(this.m_IntroCTR==4){
											// Fades the overlay in over 10 frames on top of the
											// enlarged base image.
											bb_graphics.g_DrawImage2(this.m_Scene,400.0f,380.0f,0.0f,2.0f,2.0f,0);
											bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
											bb_graphics.g_DrawImage2(this.m_Scene2,400.0f,225.0f,0.0f,2.0f,2.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											this.m_AlphaFX_1+=0.1f;
											if(this.m_AlphaFX_1>=1.0f){
												this.m_IntroCTR=5;
												this.m_FXcounter=0;
												p_LoadScene("IntroScene6.png",false);
												p_LoadScene("IntroScene7.png",true);
											}
										}else{
											if(this.m_IntroCTR==5){
												// Holds the image for 80 frames, then sets up the
												// same final fade that the skip button uses.
												this.m_FXcounter+=1;
												if(this.m_FXcounter<80){
													bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
												}else{
													this.m_ImageFX_SC=2.0f;
													this.m_IntroCTR=6;
													this.m_AlphaFX_1=1.0f;
													p_LoadScene("BurningWall3.png",false);
													bb_audio.g_PlaySound(this.m_BurningSND,12,1);
													p_PlaySFX(this.m_BigSlamSND);
													p_PlaySFX(this.m_YouMustDieGSND);
												}
											}else{
												if(this.m_IntroCTR==6){
													// Fades the overlay over 50 frames while it slowly
													// enlarges and drops. It then marks the intro as
													// seen and enters the room.
													bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
													p_RenderBurning();
													bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
													bb_graphics.g_DrawImage2(this.m_Scene2,400.0f,225.0f+this.m_ImageFX_SC*5.0f,0.0f,this.m_ImageFX_SC,this.m_ImageFX_SC,0);
													bb_graphics.g_SetAlpha(1.0f);
													this.m_AlphaFX_1-=0.02f;
													this.m_ImageFX_SC+=0.002f;
													if(this.m_AlphaFX_1<=0.0f){
														this.m_GameData[10]=1;
														this.m_GameState=8;
														bb_audio.g_PlaySound(this.m_BurningSND,12,1);
														bb_audio.g_PlayMusic("BGmusic1.mp3",1);
														this.m_Flicker=bb_graphics.g_LoadImage("BurningWall4.png",1,1);
														if(!this.m_AdsFree){
															this.m_ShowAdIdle=bb_app.g_Millisecs()+20000;
														}
													}
												}
											}
										}
									}
								}
							}
							// The icon drawn at 700,350 sits inside the skip region that
							// p_OnUpdate tests, and it is shown only before the final step.
							if(this.m_IntroCTR<6){
								bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
								bb_graphics.g_DrawRect(0.0f,450.0f,800.0f,60.0f);
								bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
								bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,350.0f,0);
								bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
							}
						}else{
							if(this.m_GameState==6){
								// True ending. A full-screen rectangle over the confession image
								// fades out at 0.002 per frame, about 500 frames. The loft image
								// then fades out at 0.01 per frame before the escape screen.
								if(this.m_TrueEnding){
									if(this.m_FXcounter==0){
										bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
										bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
										bb_graphics.g_DrawRect(0.0f,0.0f,800.0f,450.0f);
										bb_graphics.g_SetAlpha(1.0f);
										this.m_AlphaFX_1-=0.002f;
										if(this.m_AlphaFX_1<0.0f){
											this.m_FXcounter=1;
											this.m_AlphaFX_1=1.0f;
											p_LoadScene("OldWoodenLoft.png",false);
										}
									}else{
										bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
										bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
										bb_graphics.g_SetAlpha(1.0f);
										this.m_AlphaFX_1-=0.01f;
										if(this.m_AlphaFX_1<0.0f){
											this.m_AlphaFX_1=0.0f;
											this.m_GameState=7;
											p_LoadScene("Escaped.png",false);
										}
									}
								}else{
									// Alternate ending with four phases. A rectangle fades out
									// over 50 frames, then the stairs image fades in, then it
									// drifts and enlarges while fading at 0.003 per frame, about
									// 333 frames, and last the door image fades before
									// Escaped_Alt.
									if(this.m_FXcounter==0){
										bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
										bb_graphics.g_DrawRect(0.0f,0.0f,800.0f,450.0f);
										bb_graphics.g_SetAlpha(1.0f);
										this.m_AlphaFX_1-=0.02f;
										if(this.m_AlphaFX_1<0.0f){
											this.m_FXcounter=1;
											this.m_AlphaFX_1=0.0f;
											p_LoadScene("IntroScene3.png",false);
										}
									}else{
										if(this.m_FXcounter==1){
											bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
											bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
											bb_graphics.g_SetAlpha(1.0f);
											this.m_AlphaFX_1+=0.02f;
											if(this.m_AlphaFX_1>=1.0f){
												this.m_FXcounter=2;
												this.m_AlphaFX_1=1.0f;
												p_PlaySFX(this.m_DownStairsSND);
											}
										}else{
											if(this.m_FXcounter==2){
												bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
												bb_graphics.g_DrawImage2(this.m_Scene,400.0f,this.m_ImageFX_Y,0.0f,this.m_ImageFX_SC,this.m_ImageFX_SC,0);
												this.m_AlphaFX_1-=0.003f;
												this.m_ImageFX_Y+=0.4f;
												this.m_ImageFX_SC+=0.002f;
												if(this.m_AlphaFX_1<=0.0f){
													this.m_FXcounter=3;
													this.m_AlphaFX_1=1.0f;
													p_LoadScene("OutTheDoor.png",false);
													p_PlaySFX(this.m_DoorCloseSND);
												}
											}else{
												if(this.m_FXcounter==3){
													bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
													bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
													bb_graphics.g_SetAlpha(1.0f);
													this.m_AlphaFX_1-=0.004f;
													if(this.m_AlphaFX_1<0.0f){
														this.m_AlphaFX_1=0.0f;
														this.m_GameState=7;
														p_LoadScene("Escaped_Alt.png",false);
													}
												}
											}
										}
									}
								}
							}else{
								if(this.m_GameState==7){
									// Fades the escape image in at 0.006 per frame, about 167
									// frames, and then holds it at full alpha.
									bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
									bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
									this.m_AlphaFX_1+=0.006f;
									if(this.m_AlphaFX_1>1.0f){
										this.m_AlphaFX_1=1.0f;
									}
									bb_graphics.g_SetAlpha(1.0f);
								}
							}
						}
					}
				}
			}
		}
		if(this.m_GameState>7){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			// With nothing placed on the wall (slot 12 below 1), the room flickers faster. The
			// counter restarts below 6, and the flicker image shows while below 3.
			if(this.m_GameState==8 && this.m_GameData[12]<1){
				this.m_FlickerCTR-=1;
				if(this.m_FlickerCTR<=0){
					this.m_FlickerCTR=(int)bb_random.g_Rnd3(6.0f);
				}
				if(this.m_FlickerCTR<3){
					bb_graphics.g_DrawImage(this.m_Flicker,400.0f,225.0f,0);
				}else{
					bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
				}
			}else{
				if(this.m_GameState==13 && this.m_GameData[14]==2){
					// Two snow frames alternate every 3 frames behind the mirror figure.
					bb_graphics.g_DrawImage(this.m_MirrorSnow[this.m_SnowCTR],176.0f,256.0f,0);
					this.m_FXtimer1+=1;
					if(this.m_FXtimer1>2){
						this.m_FXtimer1=0;
						this.m_SnowCTR+=1;
						if(this.m_SnowCTR>1){
							this.m_SnowCTR=0;
						}
					}
					this.m_FXtimer2-=1;
					if(this.m_FXtimer2<=0){
						// When the wait runs out, a selected item 2 or 23 fixes the figure frame
						// at 3 or 12. The wait is not renewed then, so the choice is checked again
						// every frame. Otherwise a random frame 0 to 2 is held for 1 to 5 frames,
						// shifted to 9 to 11 after the state 25 animation has run (slot 29).
						if(this.m_Selected1<10 && this.m_Stash[this.m_Selected1]==2){
							this.m_FXcounter=3;
						}else{
							if(this.m_Selected1<10 && this.m_Stash[this.m_Selected1]==23){
								this.m_FXcounter=12;
							}else{
								this.m_FXcounter=(int)bb_random.g_Rnd3(3.0f);
								this.m_FXtimer2=(int)bb_random.g_Rnd2(1.0f,6.0f);
								if(this.m_GameData[29]==1){
									this.m_FXcounter+=9;
								}
							}
						}
					}
					bb_graphics.g_DrawImage(this.m_MirrorMan[this.m_FXcounter],178.0f,266.0f,0);
					bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
				}else{
					if(this.m_GameState==14 && this.m_GameData[15]==2){
						bb_graphics.g_DrawImage(this.m_MirrorSnow[this.m_SnowCTR],622.0f,256.0f,0);
						this.m_FXtimer1+=1;
						if(this.m_FXtimer1>2){
							this.m_FXtimer1=0;
							this.m_SnowCTR+=1;
							if(this.m_SnowCTR>1){
								this.m_SnowCTR=0;
							}
						}
						// The faint spectre shows in the last 10 frames of each random wait below
						// 40.
						if(this.m_FXtimer2<10){
							bb_graphics.g_SetAlpha(0.4f);
							bb_graphics.g_DrawImage(this.m_SpectreMom[5],622.0f,264.0f,0);
							bb_graphics.g_SetAlpha(1.0f);
						}
						this.m_FXtimer2-=1;
						if(this.m_FXtimer2<=0){
							this.m_FXtimer2=(int)bb_random.g_Rnd3(40.0f);
						}
						bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
					}else{
						if(this.m_GameState==25){
							bb_graphics.g_DrawImage(this.m_MirrorSnow[this.m_SnowCTR],176.0f,256.0f,0);
							this.m_FXtimer1+=1;
							if(this.m_FXtimer1>2){
								this.m_FXtimer1=0;
								this.m_SnowCTR+=1;
								if(this.m_SnowCTR>1){
									this.m_SnowCTR=0;
								}
							}
							// The figure advances one frame every 2 frames from 3. At frame 6 a
							// pain sound plays. Past 9 the event is recorded in slot 29, item 2
							// becomes item 12, and control returns to state 13.
							this.m_FXtimer2+=1;
							if(this.m_FXtimer2>=2){
								this.m_FXtimer2=0;
								this.m_FXcounter+=1;
								if(this.m_FXcounter==6){
									if(this.m_FXtimer2==0){
										p_PlaySFX(this.m_PlayerPainSND);
									}
								}
								if(this.m_FXcounter>9){
									this.m_GameData[29]=1;
									p_StashRemove(2);
									p_StashAdd(12);
									this.m_GameState=13;
								}
							}
							bb_graphics.g_DrawImage(this.m_MirrorMan[this.m_FXcounter],178.0f,266.0f,0);
							bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
						}else{
							if(this.m_GameState==26){
								// Phase 0 fades in over a slowly drifting, enlarging confession
								// image. Phase 1 plays the tracks, and phase 2 fades in the room
								// and hands control back with view 21 open.
								if(this.m_FXcounter==2){
									bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
								}else{
									bb_graphics.g_DrawImage2(this.m_Scene,this.m_ImageFX_X,this.m_ImageFX_Y,0.0f,this.m_ImageFX_SC,this.m_ImageFX_SC,0);
								}
								this.m_ImageFX_SC+=0.001f;
								this.m_ImageFX_X+=0.08f;
								this.m_ImageFX_Y+=0.03f;
								if(this.m_AlphaFX_2>0.0f){
									bb_graphics.g_SetAlpha(this.m_AlphaFX_2);
									bb_graphics.g_DrawRect(0.0f,0.0f,800.0f,450.0f);
									bb_graphics.g_SetAlpha(1.0f);
									this.m_AlphaFX_2-=0.02f;
									if(this.m_AlphaFX_2<=0.0f){
										this.m_AlphaFX_2=0.0f;
										if(this.m_FXcounter==2){
											this.m_ItemView=21;
											this.m_GameState=8;
											bb_audio.g_PlaySound(this.m_YouMustDieBSND,15,1);
											bb_audio.g_PlaySound(this.m_ItCantBeLoopSND,16,1);
										}else{
											this.m_FXcounter=1;
											this.m_TrackCTR=0;
											bb_audio.g_PlayMusic("MurderTrack"+this.m_TrackCTR+".ogg",0);
										}
									}
								}
								// The next track starts only when music has stopped and no fade is
								// running; the fades set the alpha to exactly 0. After track 6 the
								// counter reaches 7, which marks the sequence done in slot 32.
								if(bb_audio.g_MusicState()==0 && this.m_AlphaFX_2==0.0f){
									this.m_TrackCTR+=1;
									if(this.m_TrackCTR<7){
										bb_audio.g_PlayMusic("MurderTrack"+this.m_TrackCTR+".ogg",0);
									}else{
										this.m_FXcounter=2;
										this.m_AlphaFX_2=1.0f;
										this.m_GameData[32]=1;
										p_LoadScene("BurningWall7.png",false);
										p_PlaySFX(this.m_WhooshSND);
									}
								}
							}else{
								bb_graphics.g_DrawImage(this.m_Scene,400.0f,225.0f,0);
							}
						}
					}
				}
			}
			if(this.m_GameState==8){
				p_RenderBurning();
			}else{
				if(this.m_GameState==9){
					if(this.m_GameData[23]>=1){
						bb_graphics.g_SetAlpha(0.6f);
						bb_graphics.g_DrawImage2(this.m_BloodSmear,368.0f,242.0f,0.0f,0.1f,0.1f,0);
						bb_graphics.g_SetAlpha(1.0f);
					}
					if(this.m_ItemView==0){
						bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
						bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
						bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
					}
				}else{
					if(this.m_GameState==10){
						if(this.m_GameData[20]!=0){
							if(this.m_GameData[23]==0){
								this.m_FXtimer1+=1;
								// The spectre circles 5 units around 354,278, one degree per
								// frame. Example: angle 0 gives 354,283, and angle -90 gives
								// 349,278. Every 20 frames the frame counter drops by one, from 3
								// down to 0, where it stays.
								this.m_ImageFX_X=(float)Math.sin(this.m_ImageFX_Angle*bb_std_lang.D2R)*5.0f+354.0f;
								this.m_ImageFX_Y=(float)Math.cos(this.m_ImageFX_Angle*bb_std_lang.D2R)*5.0f+278.0f;
								this.m_ImageFX_Angle-=1.0f;
								if(this.m_ImageFX_Angle<-360.0f){
									this.m_ImageFX_Angle=0.0f;
								}
								bb_graphics.g_SetAlpha(0.36f);
								bb_graphics.g_DrawImage2(this.m_SpectreMom[this.m_FXcounter],this.m_ImageFX_X,this.m_ImageFX_Y,0.0f,0.45f,0.45f,0);
								bb_graphics.g_SetAlpha(1.0f);
								if(this.m_FXtimer1>=20){
									this.m_FXtimer1=0;
									this.m_FXcounter-=1;
									if(this.m_FXcounter<0){
										this.m_FXcounter=0;
									}
								}
							}
							if(this.m_GameData[23]>=1){
								bb_graphics.g_DrawImage(this.m_BloodSmear,40.0f,4.0f,0);
							}
						}
						if(this.m_ItemView==0){
							bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
							bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
							bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
						}
					}else{
						if(this.m_GameState==11){
							if(this.m_ItemView==0){
								bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
								bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
								bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
							}
						}else{
							if(this.m_GameState==12){
								if(this.m_ItemView==0){
									bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
									bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
									bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
								}
							}else{
								if(this.m_GameState==13){
									if(this.m_ItemView==0){
										bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
										bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
										bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
									}
								}else{
									if(this.m_GameState==14){
										if(this.m_ItemView==0){
											bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
											bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
											bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
										}
									}else{
										if(this.m_GameState==15){
											// Attack overlay. It fades at 0.02 per frame, about 50
											// frames, while enlarging, then clears m_MomAttacks
											// and returns to the room.
											p_RenderBurning();
											bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
											if(this.m_MomAttacks){
												bb_graphics.g_DrawImage2(this.m_SpectreMom[4],400.0f,480.0f+this.m_ImageFX_SC*5.0f,0.0f,this.m_ImageFX_SC,this.m_ImageFX_SC,0);
											}else{
												bb_graphics.g_DrawImage2(this.m_Scene2,400.0f,225.0f+this.m_ImageFX_SC*5.0f,0.0f,this.m_ImageFX_SC,this.m_ImageFX_SC,0);
											}
											bb_graphics.g_SetAlpha(1.0f);
											this.m_AlphaFX_1-=0.02f;
											this.m_ImageFX_SC+=0.002f;
											if(this.m_AlphaFX_1<=0.0f){
												this.m_MomAttacks=false;
												this.m_GameState=8;
												bb_audio.g_PlaySound(this.m_BurningSND,12,1);
											}
										}else{
											if(this.m_GameState==16){
												p_RenderBurning();
											}else{
												if(this.m_GameState==17){
													// Each wheel value is the frame index of m_Numbers,
													// drawn 33 units apart from x 348 to line up with
													// the tap columns in p_OnUpdate.
													bb_graphics.g_SetColor(200.0f,180.0f,240.0f);
													t_pos=348.0f;
													for(int t_cnt=0;t_cnt<=3;t_cnt=t_cnt+1){
														bb_graphics.g_DrawImage2(this.m_Numbers,t_pos,250.0f,0.0f,0.7f,0.7f,this.m_BoxDigit[t_cnt]);
														t_pos+=33.0f;
													}
													bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
													p_RenderBurning();
												}else{
													if(this.m_GameState==18){
														if(this.m_ItemView==0){
															bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
															bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
															bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
														}
													}else{
														if(this.m_GameState==19){
															if(this.m_GameData[16]>=1){
																if(this.m_GameData[17]==0){
																	// Swarm frames 0 to 2 cycle every 4 frames while the
																	// swarm is in this hole.
																	bb_graphics.g_DrawImage2(this.m_BeeSwarm[this.m_FXcounter],430.0f,200.0f,0.0f,0.8f,0.8f,0);
																	this.m_FXtimer1+=1;
																	if(this.m_FXtimer1>=4){
																		this.m_FXtimer1=0;
																		this.m_FXcounter+=1;
																		if(this.m_FXcounter>2){
																			this.m_FXcounter=0;
																		}
																	}
																}
															}
															if(this.m_ItemView==0){
																bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
																bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
																bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
															}
														}else{
															if(this.m_GameState==20){
																if(this.m_GameData[17]==1){
																	// The swarm slides right 10 units per frame, from
																	// -350 to 360, which takes 71 frames. The position
																	// is kept in slot 30 and so is saved with progress.
																	if(this.m_GameData[30]<360){
																		this.m_GameData[30]+=10;
																	}
																	bb_graphics.g_DrawImage2(this.m_BeeSwarm[this.m_FXcounter],this.m_GameData[30],216.0f,0.0f,0.8f,0.8f,0);
																	this.m_FXtimer1+=1;
																	if(this.m_FXtimer1>=4){
																		this.m_FXtimer1=0;
																		this.m_FXcounter+=1;
																		if(this.m_FXcounter>2){
																			this.m_FXcounter=0;
																		}
																	}
																}
																if(this.m_ItemView==0){
																	bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
																	bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
																	bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
																}
															}else{
																if(this.m_GameState==21){
																	if(this.m_GameData[23]>=1){
																		bb_graphics.g_SetAlpha(0.6f);
																		bb_graphics.g_DrawImage2(this.m_BloodSmear,368.0f,242.0f,0.0f,0.1f,0.1f,0);
																		bb_graphics.g_SetAlpha(1.0f);
																	}
																	// The red flash fades at 0.02 per frame, about 50
																	// frames, then returns to the window.
																	bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
																	bb_graphics.g_SetColor(250.0f,50.0f,50.0f);
																	bb_graphics.g_DrawRect(0.0f,0.0f,800.0f,450.0f);
																	bb_graphics.g_SetAlpha(1.0f);
																	bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
																	this.m_AlphaFX_1-=0.02f;
																	if(this.m_AlphaFX_1<=0.0f){
																		this.m_GameState=9;
																	}
																}else{
																	if(this.m_GameState==22){
																		if(this.m_GameData[24]==1){
																			// Knocking cycle at trapdoor step 1. The knock
																			// sounds at frame 40, and the overlay shows from
																			// frame 41 until the cycle resets at 70. Each reset
																			// moves the overlay image to the next of TrapDoor3,
																			// TrapDoor2, TrapDoor3 and TrapDoor2.
																			this.m_FXtimer1+=1;
																			if(this.m_FXtimer1>40){
																				bb_graphics.g_DrawImage(this.m_Scene2,400.0f,225.0f,0);
																			}
																			if(this.m_FXtimer1==40){
																				p_PlaySFX(this.m_WoodKnockSND);
																			}
																			if(this.m_FXtimer1>=70){
																				this.m_FXtimer1=0;
																				this.m_FXcounter+=1;
																				if(this.m_FXcounter==1){
																					p_LoadScene("TrapDoor3.png",true);
																				}
																				if(this.m_FXcounter==2){
																					p_LoadScene("TrapDoor2.png",true);
																				}
																				if(this.m_FXcounter==3){
																					p_LoadScene("TrapDoor3.png",true);
																				}
																				if(this.m_FXcounter==4){
																					this.m_FXcounter=0;
																					p_LoadScene("TrapDoor2.png",true);
																				}
																			}
																		}
																		if(this.m_ItemView==0){
																			bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
																			bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
																			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
																		}
																	}else{
																		if(this.m_GameState==23){
																			// Entering the tree shows the spectre under the
																			// fade. Once the rectangle's alpha reaches 0, play
																			// switches to m_PortalState.
																			if(this.m_PortalState==24){
																				this.m_ImageFX_X=(float)Math.sin(this.m_ImageFX_Angle*bb_std_lang.D2R)*5.0f+560.0f;
																				this.m_ImageFX_Y=(float)Math.cos(this.m_ImageFX_Angle*bb_std_lang.D2R)*5.0f+200.0f;
																				bb_graphics.g_DrawImage2(this.m_SpectreMom[4],this.m_ImageFX_X,this.m_ImageFX_Y,0.0f,1.2f,1.2f,0);
																			}
																			bb_graphics.g_SetAlpha(this.m_AlphaFX_1);
																			bb_graphics.g_DrawRect(0.0f,0.0f,800.0f,450.0f);
																			bb_graphics.g_SetAlpha(1.0f);
																			this.m_AlphaFX_1-=0.02f;
																			if(this.m_AlphaFX_1<=0.0f){
																				this.m_AlphaFX_1=0.0f;
																				this.m_GameState=this.m_PortalState;
																			}
																		}else{
																			if(this.m_GameState==24){
																				bb_graphics.g_SetAlpha(this.m_AlphaFX_2);
																				// The spectre orbits 5 units around 560,200 and
																				// fades at 0.003 per frame, about 333 frames. It
																				// then resets to full alpha, and the exact 1.0 value
																				// makes its voice play once per cycle. The low-alpha
																				// end of each cycle is the window in which
																				// p_OnUpdate grants item 17.
																				this.m_ImageFX_X=(float)Math.sin(this.m_ImageFX_Angle*bb_std_lang.D2R)*5.0f+560.0f;
																				this.m_ImageFX_Y=(float)Math.cos(this.m_ImageFX_Angle*bb_std_lang.D2R)*5.0f+200.0f;
																				this.m_ImageFX_Angle-=1.0f;
																				if(this.m_ImageFX_Angle<-360.0f){
																					this.m_ImageFX_Angle=0.0f;
																				}
																				if(this.m_AlphaFX_2==1.0f){
																					bb_audio.g_PlaySound(this.m_ComeToMeSND,15,0);
																				}
																				this.m_AlphaFX_2-=0.003f;
																				if(this.m_AlphaFX_2<=0.0f){
																					this.m_AlphaFX_2=1.0f;
																				}else{
																					bb_graphics.g_DrawImage2(this.m_SpectreMom[4],this.m_ImageFX_X,this.m_ImageFX_Y,0.0f,1.2f,1.2f,0);
																				}
																				bb_graphics.g_SetAlpha(1.0f);
																				if(this.m_ItemView==0){
																					bb_graphics.g_SetColor(224.0f,228.0f,196.0f);
																					bb_graphics.g_DrawImage(this.m_MenuIcon[3],700.0f,85.0f,0);
																					bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Any open item view is drawn over the scene. The item id selects its sprite, and the
			// stash bar is drawn on top.
			if(this.m_ItemView!=0){
				bb_graphics.g_DrawImage(this.m_ItemSprite[this.m_ItemView],400.0f,210.0f,0);
			}
			p_RenderStash();
		}
		bb_graphics.g_Scale(this.m_Xsc,this.m_Ysc);
		bb_graphics.g_PopMatrix();
		return 1;
	}
}
