package com.RalleZo.WoodRoomEscape2;

import java.util.HashMap;

// Stand-in of the ad service: no ad network. There is one interstitial an id; showing it prints
// "ad <id>" and counts the showing.
class BBAdmobInterstitial{
	static HashMap<String,BBAdmobInterstitial> g_Ads=new HashMap<String,BBAdmobInterstitial>();
	String m_Id="";
	int m_Shown=0;
	public static BBAdmobInterstitial GetAdmobInterstitial(String t_id){
		BBAdmobInterstitial t_ad=g_Ads.get(t_id);
		if(t_ad==null){
			t_ad=new BBAdmobInterstitial();
			t_ad.m_Id=t_id;
			g_Ads.put(t_id,t_ad);
		}
		return t_ad;
	}
	public void ShowAdViewInterstitial(){
		this.m_Shown+=1;
		System.out.println("ad "+this.m_Id);
	}
}
