package SelviTo;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.widget.RelativeLayout;

//--------------------------------------
// Constants/Enums
public abstract class AdServicesBase
    {
    // Ad types supported.
    static final int REWARD = 0;
    static final int INTERSTITIAL = 1;
    static final int BANNER = 2;


    //--------------------------------------
    // Statics
    public static Activity mActivity;
    public static RelativeLayout mLayout;

    static String mAdResult = "";
    /**
     * Default banner height, replaced by an "ads:bannersize:N" query and returned for
     * "ads:bannerheight".
     */
    static int mBannerHeight = 90;
    static boolean mDidConsent = false;
    static boolean mFamily = false;
    static boolean mIsAdDismissed = false;
    /**
     * When false, startup loads only the reward ad; interstitial and banner wait for their first
     * LoadAd call.
     */
    static boolean mPreLoad = true;


    //--------------------------------------
    // Interface
    public static void SetGDPR(String consent, boolean family) { }


    // Set while we wait for startup work to finish; Wait() blocks until
    // FinishWaiting() clears it.
    volatile boolean mWaiting = false;

    
    //--------------------------------------
    // Members
    String mProvider = "null";
    /**
     * LoadBannerRunnable treats every value except BOTTOM as top, including NOWHERE.
     */
    BannerPosition mBannerAdPosition = BannerPosition.TOP;
    BannerPosition mLastBannerAdPosition = BannerPosition.NOWHERE;
    /**
     * Indexed by REWARD, INTERSTITIAL and BANNER, so those constants must stay 0, 1 and 2 to match
     * the three slots.
     */
    boolean[] mIsAdReady = { false, false, false };
    boolean[] mIsAdLoading = { false, false, false };
    boolean mStarted = false;


    //--------------------------------------
    // Checks whether an ad of this type is ready
    public boolean IsAdReady( String name )
        {
        // GetAdType only returns 0, 1 or 2, so this index stays in range.
        int type = GetAdType( name );
        Out( "IsAdReady [" + mProvider + ":" + name + " (" + mIsAdReady[type] + ")" );
        return mIsAdReady[type];
        }


    //--------------------------------------
    // Get the raw value from strings.xml
    public static String GetAdValue( String key )
        {
        // Starts empty so a failed lookup returns "" rather than null.
        String val = "";
        try
            {
            String pack = mActivity.getApplicationContext().getPackageName();
            Resources resources = mActivity.getApplicationContext().getResources();
            // getIdentifier gives 0 for an unknown name, and getString(0) then throws, which the
            // catch below turns into "".
            int resourceId = resources.getIdentifier( key, "string", pack );
            val = resources.getString( resourceId );
            }
        catch( Exception e ) { Out( "Could not find \"theID\" in strings.xml!" ); }
        // A value beginning "REPLACE" is logged in a banner and returned empty; one beginning
        // "NULL" is returned empty without logging.
        if( val.startsWith("REPLACE") ) { Out(""); Out("-----------------------------------------------------------"); Out( "Strings.xml... fix: " + val ); Out("-----------------------------------------------------------"); val = ""; }
        if( val.startsWith("NULL") ) val = "";
        return val;
        }


    //--------------------------------------
    // Answers an int query (or sets a custom banner size)
    public static int Query( String s, String a )
        {
        // Only this key returns a value; every other query, including a banner size, returns 0.
        if( s.equals("ads:bannerheight") ) return mBannerHeight;
        // For example, "ads:bannersize:120" makes later "ads:bannerheight" queries return 120.
        if( s.startsWith("ads:bannersize:") ) SetCustomBanner( s ); else Out( "Unhandled AdServices Query = " + s );
        return( 0 );
        }


    //--------------------------------------
    // Returns a byte buffer result (none here)
    public static byte[] QueryBytes( String s, String a ) { return( null ); }


    //--------------------------------------
    // Return a string value
    public static String QueryString( String s, String a ) { return( "" ); }        


    //--------------------------------------
    // Returns the ads result
    public static String GetAdResult() { return mAdResult; }


    //--------------------------------------
    // Gets the type of an ad (REWARD, INTERSTITIAL, or BANNER)
    public static int GetAdType( String key )
        {
        // Only the first character decides, or the second for banners, so "-B" is a banner. An
        // empty key throws here, and a one-character key that matches none of the first-character
        // tests throws at charAt(1).
        if( key.charAt(0) == '0' ) return REWARD;
        else if( key.charAt(0) == '1' ) return INTERSTITIAL;
        else if( key.charAt(0) == '2' ) return BANNER;
        else if( key.charAt(0) == 'R' || key.charAt(0) == 'r' ) return REWARD;
        else if( key.charAt(0) == 'I' || key.charAt(0) == 'i' || key.charAt(0) == 'C' || key.charAt(0) == 'c' ) return INTERSTITIAL;
        else if( key.charAt(0) == 'B' || key.charAt(0) == 'b' || key.charAt(1) == 'B' || key.charAt(1) == 'b' ) return BANNER;
        // Any other key is treated as an interstitial.
        return INTERSTITIAL;
        }


    //--------------------------------------
    // Check to see if an ad is being dismissed
    public static boolean IsAdDismissed() { return mIsAdDismissed; }


    //--------------------------------------
    // This performs the actual loading of an ad
    public void LoadAd( String key ) 
        {
        Out( "LoadAd [" + mProvider + "] -> " + key );

        // Don't load if we have an ad ready or are loading one.
        int type = GetAdType(key);
        // No second request while one is ready or in flight; ResetAd and the load callbacks clear
        // these flags before asking again.
        if( mIsAdReady[type] ) return;
        if( mIsAdLoading[type] ) return;
        mIsAdReady[type] = false;
        mIsAdLoading[type] = true;

        // Do the actual loading of the ad.
        switch( type )
            {
            case REWARD:
            LoadReward();
            break;

            case INTERSTITIAL:
            LoadInterstitial();
            break;

            case BANNER:
            LoadBanner();
            break;
            }
        }


    //--------------------------------------
    // This must be called when an ad closes on its own (such as a video ending)
    public void ResetAd( int type ) 
        {
        // Both flags are cleared first, or the LoadAd guard below would refuse the reload.
        mIsAdReady[type] = false;
        mIsAdLoading[type] = false;

        // Reset the ad on the proper network!
        mIsAdDismissed = true;
        switch( type )
            {
            case REWARD:
            LoadAd("R");
            break;

            case INTERSTITIAL:
            LoadAd("I");
            break;

            case BANNER:
            LoadAd("B");
            break;
            }
        }


    //--------------------------------------
    // Shows an ad of the given type
    public boolean ShowAd( String key ) 
        {
        int type = GetAdType(key);
        Out( "ShowAd [" + mProvider + "] -> " + key + "  -----. Type=" + type );

        // Show the ad on the proper network.
        mIsAdDismissed = false;
        // Cleared so a result from an earlier reward is not read after this show; RewardListener
        // fills it in.
        mAdResult =   "";
        switch( type )
            {
            case REWARD:
            return ShowReward();

            case INTERSTITIAL:
            return ShowInterstitial();

            case BANNER:
            if( key.charAt(0) == '-' ) ShowBanner( "-" );
            // The placement is the text after the last colon, or the whole key when there is none:
            // "B:top" gives "top".
            String placement = key.substring( key.lastIndexOf( ":" ) + 1 );
            return ShowBanner(placement);

            default:
            return false;
            }
        }


    //--------------------------------------
    // Starts the wait process
    public void StartWaiting() { mWaiting = true; }


    //--------------------------------------
    // Ends the waiting process
    public void FinishWaiting() { mWaiting = false; }


    //--------------------------------------
    // Wait() - Waits for the waiting flag to be cleared
    // before resuming running.  :-)
    public void Wait()
        {
        // Polls every 100 ms and blocks the calling thread until FinishWaiting is called from
        // elsewhere; interruptions are ignored and polling goes on.
        while( mWaiting )
            {
            try { Thread.sleep(100); } 
            catch( Exception e ) {}
            }
        }


    //--------------------------------------
    // For logging
    public static void Out( String s ) { Log.v( "::CALLAREX", "RAPT> ADSUPER>" + s ); }


    //--------------------------------------
    // For setting a custom banner size
    public static void SetCustomBanner( String s )
        {
        // "ads:bannersize:120" gives 120; a non-numeric tail throws NumberFormatException to the
        // caller.
        String t = s.substring( s.lastIndexOf( ':' ) + 1 );
        mBannerHeight = Integer.parseInt(t);
        }



    //***************************************
    // Sub-class interface
    //***************************************
    public abstract void Start();
    public abstract void Pause();
    public abstract void Resume();
    public abstract void Shutdown();
    public abstract boolean ShowReward();
    public abstract boolean ShowInterstitial();
    public abstract boolean ShowBanner( String name );
    /**
     * Called by LoadAd after the loading flag is set; the implementation must clear that flag on
     * every outcome, or this type is never requested again.
     */
    public abstract void LoadReward();
    public abstract void LoadInterstitial();
    public abstract void LoadBanner();
    }
