/*
 * Holds shared ad state and routes named ad requests: GetAdType turns a name such as "R", "i" or
 * "2:bottom" into one of three indices, which LoadAd, IsAdReady, ShowAd and ResetAd use into the
 * per-type ready and loading flags. LoadAd and ShowAd dispatch to Load and Show hooks, which here
 * do nothing. Static fields carry the activity, layout, dismissal flag and reward result for all
 * instances, and StartWaiting, FinishWaiting and Wait let one thread block until another signals.
 */
package SelviTo;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

class RaptAdServices2
{
	// Constants --------------------------------------------------------
	static final int REWARD = 0;
	static final int INTERSTITIAL=1; 
	static final int BANNER = 2;
	
	BannerPosition mBannerAdPosition = BannerPosition.TOP;
	BannerPosition mLastBannerAdPosition = BannerPosition.NOWHERE;

	// Helper Functions -------------------------------------------------

	static boolean mIsAdDismissed;
	static boolean mFamily;
	static boolean mDidConsent;
	static boolean mPreLoad = true;
	
	/**
	 * Default height answered by Query("ads:bannerheight") until SetCustomBanner replaces it.
	 */
	static int mBannerHeight = 90;
	
	
	static public boolean IsAdDismissed() { return mIsAdDismissed; }
	static public void SetCustomBanner(String szSizes)
	{
		// Takes the text after the last colon: "ads:bannersize:320:50" sets 50; a non-numeric tail
		// throws NumberFormatException out of Query.
		mBannerHeight = Integer.parseInt(szSizes.substring(szSizes.lastIndexOf(':')+1));
	}
	
	static void SetGDPR(String szConsent, boolean bUnderaged)
	{
		
	}
	static void Out(String szMessage)
	{
		Log.v("::APPSTUDIO", "APP> ADSUPER>"+ szMessage);
	}
	static String mAdResult = "";
	static int GetAdType(String szAdName)
	{
		// Digit prefixes are checked before letters; C and c also select INTERSTITIAL, a B or b in
		// second place selects BANNER, and names matching none of the checks return INTERSTITIAL.
		if( szAdName.charAt(0) == '0' ) return REWARD;
		if( szAdName.charAt(0) == '1' ) return INTERSTITIAL;
		if( szAdName.charAt(0) == '2' ) return BANNER;	
		if(szAdName.charAt(0) == 'R' || szAdName.charAt(0) == 'r')
			return REWARD;
		if(szAdName.charAt(0) == 'I' || szAdName.charAt(0) == 'i' ||
					szAdName.charAt(0) == 'C' || szAdName.charAt(0) == 'c')
			return INTERSTITIAL;
		if(szAdName.charAt(0) == 'B' || szAdName.charAt(0) == 'b' ||
				szAdName.charAt(1) == 'B' || szAdName.charAt(1) == 'b')
			return BANNER;
		return INTERSTITIAL;
	}
	
	public static String GetAdResult() { return mAdResult; }
	
	private static String GetValueXML(String theID)
	{
		String Result = "";
		try
		{
		    // Looks the name up as a string resource of the app package; when it is absent,
		    // getString throws and the catch logs and leaves Result empty.
		    int resId = mActivity.getApplicationContext().getResources().getIdentifier(theID,
		            "string", mActivity.getApplicationContext().getPackageName());

		    Result = mActivity.getApplicationContext().getResources().getString(resId);
		}
		catch (Exception e) {Out("Could not find \""+theID+"\" in strings.xml!"); }
		return Result;
	}
	
	static String GetAdValue(String theID)
	{
		String Result = GetValueXML(theID); 
		// REPLACE marks an unfilled value and is logged loudly; REPLACE and NULL both yield an
		// empty string, which AdmobInitializer tests with length() to skip the banner.
		if(Result.startsWith("REPLACE")) 
			{ Out(""); Out("-----------------------------------------------------------");
			Out("Strings.xml... fix: "+Result); 
			Out("-----------------------------------------------------------");
			return ""; }
		if(Result.startsWith("NULL")) return "";
		return Result;
	}
	/**
	 * volatile so that a FinishWaiting call on a callback thread is seen by the thread polling in
	 * Wait.
	 */
	volatile boolean mWaiting = false;

	void StartWaiting() { mWaiting = true; }
	void FinishWaiting() { mWaiting = false; }
	void Wait()
	{
		// Polls every 100 ms and returns only once mWaiting is false; interruptions are swallowed
		// and polling goes on.
		while(mWaiting)
		{
			try { Thread.sleep(100); } catch (Exception e) {}
		}
	}

	/**
	 * Static, so SetActivity or SetLayout on any instance replaces them for every instance.
	 */
	public static Activity mActivity;
	public static RelativeLayout mLayout;

	// Drivers / Manage -------------------------------------------------
	String mProvider  = "null";
	boolean mStarted = false;
	/**
	 * Indexed by REWARD, INTERSTITIAL and BANNER, so those constants must stay 0, 1 and 2.
	 */
	boolean[] mIsAdReady = {false, false, false};
	boolean[] mIsAdLoading = {false,false, false};
	
	public void SetActivity(Activity pActivity) {mActivity = pActivity; }
	public void SetLayout(RelativeLayout pLayout) { mLayout = pLayout; }
	
	public void Start() { }
	public void Resume() { }
	public void Pause() { }
	public void Shutdown() { }

	public void ResetAd(int Type)
	{
		// Both flags are cleared first because LoadAd returns early while either is set; the type
		// maps back to a letter GetAdType reads, e.g. INTERSTITIAL becomes "I", which maps to 1
		// again.
		mIsAdReady[Type] = false;
		mIsAdLoading[Type] = false;
		mIsAdDismissed = true;
		String szType = "B";
		if(Type == REWARD) szType = "R";
		else if(Type == INTERSTITIAL) szType = "I";
		LoadAd(szType);
	}
	public boolean IsAdReady(String szType) 
	{ int nType = GetAdType(szType);
	Out("IsAdReady ["+mProvider+":"+szType+" ("+mIsAdReady[nType]+")");
	return mIsAdReady[nType]; }
	public void LoadAd(String szType) 
	{ Out("LoadAd ["+mProvider+"] -> "+szType); 
	int nType = GetAdType(szType);
	// Ready or already-loading types are skipped, so repeated calls start at most one load per
	// type until a callback clears the loading flag.
	if(mIsAdReady[nType]) return;
	if(mIsAdLoading[nType]) return;
	mIsAdReady[nType] = false;
	mIsAdLoading[nType] = true;
	switch(nType)
	{
		case REWARD:	LoadReward();	break;
		case INTERSTITIAL:	LoadInterstitial();	break;
		case BANNER: LoadBanner(); break;
	}
	}
	
	public boolean ShowAd(String szType) 
	{ int nType = GetAdType(szType);
	Out("ShowAd ["+mProvider+"] -> "+szType+"  -----. Type="+nType);
	// Cleared before dispatch so a dismissal or reward left from an earlier show is not read as
	// this show's outcome.
	mIsAdDismissed = false;
	mAdResult = "";
	switch(nType)
	{
		case REWARD:	return ShowReward();
		case INTERSTITIAL:		return ShowInterstitial();
		case BANNER:
			if(szType.charAt(0) == '-')
				ShowBanner("-");
			// "2:bottom" passes "bottom"; a name without a colon passes itself whole, since
			// lastIndexOf returns -1.
			return ShowBanner(szType.substring(szType.lastIndexOf(":")+1));
	}
	return false; }

	public static byte[] QueryBytes(String szQuery, String szArguments)
	{
		return null;
	}
	public static String QueryString(String szQuery, String szArguments) { return ""; }
	public static int Query(String szQuery, String szArguments) 
	{
	// Only the exact height query returns a value; a bannersize query updates the height and, like
	// any other query, returns 0.
	if(szQuery.equals("ads:bannerheight")) return mBannerHeight;
	if(szQuery.startsWith("ads:bannersize:"))
	{
		SetCustomBanner(szQuery); 
	} else Out("Unhandled AdServices Query = "+szQuery);
	return 0; }
	
	// Actions / Abstract ---------------------------------------------
	public void LoadBanner(){}
	/**
	 * Hooks that LoadAd and ShowAd dispatch to; here they load nothing and report false.
	 */
	public boolean ShowBanner(String szPos) { return false; }
	public void LoadReward(){}
	public boolean ShowReward() { return false; }
	public void LoadInterstitial(){}
	public boolean ShowInterstitial() { return false; }
}
