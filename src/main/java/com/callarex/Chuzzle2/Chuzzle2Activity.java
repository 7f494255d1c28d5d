/*
 * Hosts the game in an Android activity. A static block loads the native libraries. onCreate
 * builds four service objects, applies a startup command fetched from native code, and puts an
 * OpenGL view into a full-screen layout. The first SurfaceCreated call hands device facts and
 * assets to native code, starts the core and runs a GameThread on its own thread; later calls only
 * resume the core. Touch, key and rotation-vector input goes to native code through the Post
 * methods, and string queries are routed to the core, play, ad or billing service by a prefix such
 * as "ads:". The lifecycle callbacks pause, resume and shut down the core, the view and the
 * services in a fixed order.
 */
package com.callarex.Chuzzle2;

import SelviTo.RaptAdServices;
import SelviTo.RaptBillingServices;
import SelviTo.RaptCoreServices;
import SelviTo.RaptPlayServices;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Registers itself as the touch listener of the GL view and as a sensor listener, so touch events
 * arrive in onTouch and rotation-vector readings in onSensorChanged. The androidx Keep annotation
 * stops code shrinking from removing or renaming the class.
 */
@Keep
public class Chuzzle2Activity extends Activity implements View.OnTouchListener, SensorEventListener{
	
	/**
	 * The Thread created in SurfaceCreated to run m_GameThread; it is started once and never
	 * replaced.
	 */
	private Thread        m_MainThread; // Main Game Thread
	/**
	 * Stays null until the first SurfaceCreated; onDestroy polls its m_DoneRunning flag only once
	 * it exists.
	 */
	private GameThread    m_GameThread;
	
	/**
	 * Makes the startup branch of SurfaceCreated run once; each later surface report takes the
	 * resume branch instead.
	 */
	private boolean       m_GameThreadRunning = false;
	/**
	 * Most forwarding methods dereference this view without a check, so they need onCreate to have
	 * run first.
	 */
	Chuzzle2GLView        m_View;
	RelativeLayout		  mLayout;
	
	private static final String mTestPurchases = "";
	
	/**
	 * Returned by GetClipboardString once mThreadWait is false again; no method of this class
	 * writes it.
	 */
	String mClipboardResult;
	
	/**
	 * Pointer id of the finger from the last ACTION_DOWN; with multitouch off, only moves of this
	 * id are posted.
	 */
	int mPrimaryPointerID;
	
	// Rapt Services
	RaptCoreServices				mRaptCoreServices;
	RaptPlayServices				mRaptPlayServices;
	RaptAdServices		    		mRaptAdServices;
	RaptBillingServices				mRaptBillingServices;
	
	Chuzzle2Activity				mSelfPointer;
	/**
	 * Measured once in onCreate and not updated afterwards, for example after a rotation.
	 */
	Point mNavigationBarSize;
	
	float mKeyboardRatio = 1;

	private String mNoBackupDir;

	private String mStorageDir;
	
	boolean mMultiTouch = true;
	
	/**
	 * Both stay null until CreateSensor runs; onResume and onPause register and unregister the
	 * listener only when the manager exists.
	 */
	private SensorManager mSensorManager = null;
	private Sensor mSensor = null;
	
	/**
	 * Set and cleared by the "backbutton_override" and "backbutton_normal" queries; when true,
	 * onBackPressed posts a back message instead of taking the default action.
	 */
	boolean mOverrideBackButton = false;
	
	/**
	 * GetClipboardString sets it and then spins in WaitForThread until EndThreadWait clears it.
	 */
	volatile boolean mThreadWait = false;
	
	/**
	 * Set by the first CreateSensor call, so HasSensor creates the sensor at most once.
	 */
	boolean mTriedToCreateSensor = false;
	
	/**
	 * Divides the pixel width and height by densityDpi to get inches and returns the diagonal. For
	 * example, 1080 x 1920 pixels at 480 dpi gives 2.25 and 4.0 inches, and sqrt(5.0625 + 16) is
	 * about 4.59. densityDpi is a bucketed density, so the result is an estimate.
	 */
	private double GetScreenSizeInInches() 
	{
		WindowManager windowManager = getWindowManager();

	    Display display = windowManager.getDefaultDisplay ();

	    DisplayMetrics displayMetrics = new DisplayMetrics ();
	    display.getMetrics (displayMetrics);

	    int width  = displayMetrics.widthPixels;
	    int height = displayMetrics.heightPixels;

	    double dpi = displayMetrics.densityDpi;

	    double inchesX = width / dpi;
	    double inchesY = height / dpi;

	    return Math.sqrt (Math.pow (inchesX, 2) + Math.pow (inchesY, 2));
	}
	
	private native String GetStartupCommand();
	
	float mTiltX = 0;
	float mTiltY = 0;
	float mTiltZ = 0;
	/**
	 * Stores the first three rotation-vector components as the latest tilt values. GetTiltX,
	 * GetTiltY and GetTiltZ return them, and all three read zero until the first event arrives.
	 */
	private void GetTilt(SensorEvent event)
	{
		// X and Y are swapped here
		mTiltY = event.values[0];
		mTiltX = event.values[1];
		mTiltZ = event.values[2];
	}
	
	/**
	 * Implemented in the libraries loaded by the static block, which runs before any instance
	 * exists.
	 */
	private native void PostAccelerometerMessage(float X, float Y);
	private native void PostBackMessage();
	
	private native void PostCharMessage(int UnicodeChar);
	private native void PostKeyDownMessage(int KeyCode);
	private native void PostKeyUpMessage(int KeyCode);
	
	/**
	 * Package-visible and final, unlike the other native declarations, so other classes in the
	 * package can call it.
	 */
	final native void PostObscureBottom(int Height);
	
	private native void PostTouchEndMessage(int FingerIndex, float X, float Y);
	private native void PostTouchMoveMessage(int FingerIndex, float X, float Y);
	private native void PostTouchStartMessage(int FingerIndex, float X, float Y);
	
	private native void OSCoreBackground();
	private native void OSCoreResume();
	private native void OSCoreShutdown();
	private native void OSCoreSaveEverything();
	private native void OSCoreStartup();
	
	private native void SetIsSmallDevice();
	
	private native void SetDeviceID(String DeviceID);
	
	private native void PassAssets(AssetManager Assets);


	/**
	 * getSize gives the area the app can use, which can exclude system decorations such as the
	 * navigation bar.
	 */
	public static Point getAppUsableScreenSize(Context context) {
	    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = windowManager.getDefaultDisplay();
	    Point size = new Point();
	    display.getSize(size);
	    return size;
	}

	/**
	 * getRealSize includes the system decorations, so comparing it with the usable size shows
	 * where the bar sits.
	 */
	public static Point getRealScreenSize(Context context) {
	    WindowManager windowManager = 
	             (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = windowManager.getDefaultDisplay();
	    Point size = new Point();
	    display.getRealSize(size);
	    return size;
	}

	/**
	 * The width is checked first, so a bar on the right wins over one at the bottom. For example,
	 * a real size of 1080 x 2340 and a usable size of 1080 x 2214 give (0, 126). When the two
	 * sizes match, the result is (0, 0).
	 */
	public static Point getNavigationBarSize(Context context) {
	    Point appUsableSize = getAppUsableScreenSize(context);
	    Point realScreenSize = getRealScreenSize(context);
	    // navigation bar on the right
	    if (appUsableSize.x < realScreenSize.x) {
	        return new Point(realScreenSize.x - appUsableSize.x, 0);
	    }
	    // navigation bar at the bottom
	    if (appUsableSize.y < realScreenSize.y) {
	        return new Point(0, realScreenSize.y - appUsableSize.y);
	    }
	    // navigation bar is not present
	    return new Point();
	}
	
	private void InitGLES()
	{
		m_View.InitGLES();
	}
	
	/**
	 * Each of the following wrappers passes its arguments straight to one service or to the view
	 * without any checks.
	 */
	private boolean IsAdReady(String ID)
	{
		return mRaptAdServices.IsAdReady(ID);
	}
	
	private boolean IsPurchased(String ID)
	{
		return mRaptBillingServices.IsPurchased(ID);
	}
	
	private void LoadAd(String Name, String Placement)
	{
		mRaptAdServices.LoadAd(Name, Placement);
	}
	
	private void MakeContextCurrent()
	{
		m_View.MakeContextCurrent();
	}
	
	private boolean AcknowledgePurchase(String PurchaseToken)
	{
		return mRaptBillingServices.AcknowledgePurchase(PurchaseToken);
	}
	
	private boolean ConsumePurchase(String PurchaseToken)
	{
		return mRaptBillingServices.ConsumePurchase(PurchaseToken);
	}
	
	private void Purchase(String ID)
	{
		mRaptBillingServices.Purchase(ID);
	}
	
	private boolean PurchaseSucceeded()
	{
		return mRaptBillingServices.IsPurchaseSucceeded();
	}
	
	private boolean PurchaseComplete()
	{
		return mRaptBillingServices.IsPurchaseComplete();
	}
	
	private String PurchaseData()
	{
		return mRaptBillingServices.GetPurchaseToken();
	}
	
	private String PurchaseResultText()
	{
		return mRaptBillingServices.GetPurchaseResultText();
	}
	
	private boolean RestoreComplete()
	{
		return mRaptBillingServices.IsRestoreComplete();
	}
	
	private void RestorePurchases()
	{
		mRaptBillingServices.Restore();
	}
	
	/**
	 * Reads the secure ANDROID_ID setting and hands it to native code; SurfaceCreated calls this
	 * before the core starts.
	 */
	private void SetAndroidDeviceID()
	{
		SetDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
	}
	
	private native void SetFilePathNative(String StoragePath, String StorageDir, String NoBackupDir);
	
	private void StartAds(String ID)
	{
		mRaptAdServices.StartAds(ID);
	}
	
	private void SwapBuffers()
	{
		m_View.SwapBuffers();
	}
	
	private void UninitGLES()
	{
		m_View.UninitGLES();
	}
	
	private void PauseDisplay()
	{
		m_View.PauseDisplay();
	}

	/**
	 * Public wrappers named after a service and a method; each passes its arguments unchanged to
	 * the matching core service call.
	 */
	public void RaptCoreServices_DeleteDirectory(String ParamsText)
	{
		mRaptCoreServices.DeleteDirectory(ParamsText);
	}
	

	public void RaptCoreServices_DeleteFile(String ParamsText)
	{
		mRaptCoreServices.DeleteFile(ParamsText);
	}

	public boolean RaptCoreServices_DoesFileExist(String ParamsText)
	{
		return mRaptCoreServices.DoesFileExist(ParamsText);
	}

	public boolean RaptCoreServices_IsDirectory(String ParamsText)
	{
		return mRaptCoreServices.IsDirectory(ParamsText);
	}

	public void RaptCoreServices_MakeDirectory(String ParamsText)
	{
		mRaptCoreServices.MakeDirectory(ParamsText);
	}
	
	public byte[] RaptCoreServices_ReadFile(String ParamsText)
	{
		return mRaptCoreServices.ReadFile(ParamsText);
	}

	public byte[] RaptCoreServices_ReadPartialFile(String ParamsText, int Amount)
	{
		return mRaptCoreServices.ReadPartialFile(ParamsText, Amount);
	}
	
	public void RaptCoreServices_RenameFile(String OldPath, String NewPath)
	{
		mRaptCoreServices.RenameFile(OldPath, NewPath);
	}
	
	public int RaptCoreServices_StartUpload(String Filter, byte[] Params)
	{
		return mRaptCoreServices.StartUpload(Filter, Params);
	}
	
	public void RaptCoreServices_WriteFile(String ParamsText, byte[] WriteData)
	{
		mRaptCoreServices.WriteFile(ParamsText, WriteData);
	}
	
	/**
	 * Same pattern for the play service's snapshot calls; the Start and IsComplete pairs let a
	 * caller start work and poll for it.
	 */
	public void RaptPlayServices_DeleteSnapshot(String FilePath)
	{
		mRaptPlayServices.DeleteSnapshot(FilePath);
	}

	public byte[] RaptPlayServices_GetLoadedSnapshotData(int OutReturn)
	{
		return mRaptPlayServices.GetLoadedSnapshotData(OutReturn);
	}
	
	public String RaptPlayServices_GetSnapshotList()
	{
		return mRaptPlayServices.GetSnapshotList();
	}
	
	public boolean RaptPlayServices_IsGetSnapshotListComplete()
	{
		return mRaptPlayServices.IsGetSnapshotListComplete();
	}
	
	public boolean RaptPlayServices_IsSnapshotLoadComplete(int Result)
	{
		return mRaptPlayServices.IsSnapshotLoadComplete(Result);
	}
	
	public void RaptPlayServices_SaveSnapshot(String FilePath, byte[] SavedData)
	{
		mRaptPlayServices.SaveSnapshot(FilePath, SavedData);
	}
	
	public void RaptPlayServices_StartGetSnapshotList()
	{
		mRaptPlayServices.StartGetSnapshotList();
	}
	
	public int RaptPlayServices_StartLoadSnapshot(String ParamsText)
	{
		return mRaptPlayServices.StartLoadSnapshot(ParamsText);
	}
	
	/**
	 * ShowKeyboard and HideKeyboard differ only in the flag passed to the view: 1 shows the
	 * keyboard, 0 hides it.
	 */
	private void ShowKeyboard()
	{
		m_View.ShowKeyboard(1);
	}
	
	private void HideKeyboard()
	{
		m_View.ShowKeyboard(0);
	}
	
	private void RestartDisplay()
	{
		m_View.RestartDisplay();
	}
	
	private void ShowMessageBox(String Text, String ButtonText, int ButtonReturn)
	{
		Log.v(IDS.LOG, "ShowMessageBox java called!");
	}
	
	/**
	 * Runs once when the class loads and loads the two libraries in this order. A library that
	 * cannot be found throws UnsatisfiedLinkError, and the class fails to initialize.
	 */
	static
	{
		System.loadLibrary("bass");
		
		System.loadLibrary("Chuzzle2_ndk");
	}
	

	/**
	 * Returns without showing anything once the "android_settings" preferences hold true under
	 * aNoShowID. Otherwise the dialog goes through runOnUiThread, which runs it at once on the UI
	 * thread and posts it from any other thread.
	 */
	public void Rate(String RateText)
	{
		SharedPreferences preferences = getSharedPreferences("android_settings", MODE_PRIVATE);

		if (preferences.getBoolean(aNoShowID, false))
			return;
		
		runOnUiThread(new RateDialog(this, RateText));
	
	}
	
	public String RegisterForPushNotifications()
	{
		return "";
	}
	
	/**
	 * startActivity throws ActivityNotFoundException when nothing on the device handles the VIEW
	 * intent for this URI.
	 */
	public void OpenURL(String Url)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url)));
	}
	
	/**
	 * Uses the view's width once it is nonzero. Before that, it falls back to the default
	 * display's widthPixels, which can differ from the view's final size.
	 */
	public int GetScreenXRes()
	{
		int ViewWidth = m_View.mViewWidth;
		if (ViewWidth != 0)
			return ViewWidth;
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}
	
	/**
	 * Same fallback as GetScreenXRes, applied to the height.
	 */
	public int GetScreenYRes()
	{
		int ViewHeight = m_View.mViewHeight;
		if (ViewHeight != 0)
			return ViewHeight;
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.heightPixels;
	}
	
	public void HandleAccelerometer(float X, float Y)
	{
		PostAccelerometerMessage(X, Y);
	}
	
	
    /**
     * The four services are created and given this activity before anything else, so the startup
     * command and later callbacks can reach them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	Log.v(IDS.LOG, "RAPT>>>>>>>>>>>> Created App <<<<<<<<<<<<<<<<<<<<<<<<<<<<<"); 
    	mSelfPointer = this;
    	mRaptCoreServices = new RaptCoreServices();
    	mRaptCoreServices.SetActivity(this);
    	
    	mRaptPlayServices = new RaptPlayServices();
    	mRaptPlayServices.SetActivity(this, getString(R.string.app_id));
    	
    	mRaptBillingServices = new RaptBillingServices();
    	mRaptBillingServices.SetActivity(this);
    	
    	mRaptAdServices = new RaptAdServices();
    	mRaptAdServices.SetActivity(this);
    	
    	mRaptCoreServices.mVersion = "2.4.2";
    	
        super.onCreate(savedInstanceState);
        
        // Runs before the view exists, so a startup query can only change flags such as
        // mMultiTouch or mOverrideBackButton, or reach the services.
        ProcessStartupCommand(GetStartupCommand());
        
        // requestWindowFeature has to be called before setContentView, which comes later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
    	// Sticky immersive mode hides both system bars; onWindowFocusChanged applies the same
    	// flags again each time the window regains focus.
    	getWindow().getDecorView().setSystemUiVisibility
        ( 
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE 
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
        );
        
        // The GL view fills a RelativeLayout, and the same layout is handed to the ad services
        // below.
        m_View = new Chuzzle2GLView(this);
        mLayout = new RelativeLayout(this);
        mLayout.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        mLayout.addView(m_View);
        setContentView(mLayout);
        
        mRaptAdServices.SetLayout(mLayout);
        
        m_View.setOnTouchListener(this);
        
        final View contentView = findViewById(android.R.id.content);

        // The keyboard listener is told about every global layout change of the content view.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(this, contentView)
        );

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
        (
            new SystemUiListener(this)
        );
        
        mNavigationBarSize = getNavigationBarSize(getBaseContext()); 

        // When the activity is launched with a VIEW intent that carries a URI, the full URI string
        // becomes the core service's command line.
        Intent intent = getIntent();
        if ( Intent.ACTION_VIEW.equals(intent.getAction()) )
        {
            Uri data = intent.getData();
            if ( data != null )
            {
                mRaptCoreServices.mCommandLine = data.toString();
            }
        }
    }
    
	/**
	 * Creates the sensor lazily on the first call; after that, it only reports whether a
	 * rotation-vector sensor was found.
	 */
	public boolean HasSensor()
	{
	    if (!mTriedToCreateSensor)
		    CreateSensor();
		
		return mSensor != null;
	}

    @Override
    protected void onRestart()
    {
    	Log.v(IDS.LOG, "RAPT>>>>>>>>>>>> App Restarted <<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    	super.onRestart();
    }
    
    /**
     * Services resume before super.onResume and the view after it. The sensor listener is
     * registered again only if CreateSensor has made the manager.
     */
    @Override
    protected void onResume()
    {
    	Log.v(IDS.LOG, "RAPT>>>>>>>>>>>> App Resumes <<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    	
        mRaptCoreServices.Resume();
        mRaptBillingServices.Resume();
        mRaptPlayServices.Resume();
        mRaptAdServices.Resume();
        
        super.onResume();
        
        m_View.onResume();
        
        
        if (mSensorManager != null)
        	mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),SensorManager.SENSOR_DELAY_NORMAL);
        
        // When the surface was destroyed, resuming the core is left to SurfaceCreated, whose
        // second branch calls OSCoreResume.
        if (!m_View.mSurfaceWasDestroyed)
        	OSCoreResume();

        mRaptPlayServices.SignInSilently();
    }
    
    
    /**
     * getIntProperty gives zero or less when the capacity property is unavailable, and in that
     * case the core is not backgrounded.
     */
    @Override
    protected void onPause()
    {
    	Log.v(IDS.LOG, "RAPT>>>>>>>>>>>> App Paused <<<<<<<<<<<<<<<<<<<<<<<<<<<<<"); 
    	BatteryManager BatMan = (BatteryManager)this.getApplicationContext().getSystemService(Activity.BATTERY_SERVICE);
    	
    	// Only background the core while a battery capacity is reported
        if (BatMan.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) > 0)
        	OSCoreBackground();
        
        // Services pause in the order core, billing, play and ad, then the view; the sensor
        // listener is removed last.
        mRaptCoreServices.Pause();
        mRaptBillingServices.Pause();
        mRaptPlayServices.Pause();

        mRaptAdServices.Pause();
        m_View.onPause();
        super.onPause();
        
        if (mSensorManager != null)
        	mSensorManager.unregisterListener(this);
    }
    
    /**
     * Unlike onPause, this also calls OSCoreShutdown when no BatteryManager is returned.
     */
    @Override
    protected void onDestroy()
    {
    	Log.v(IDS.LOG, "RAPT>>>>>>>>>>>> App Ended <<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    	BatteryManager BatMan = (BatteryManager)this.getApplicationContext().getSystemService(Activity.BATTERY_SERVICE);
        if (BatMan == null || BatMan.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) > 0)
        	OSCoreShutdown();
        
        // Waits until the game thread, if one was started, reports that it has finished before the
        // services are shut down underneath it. This blocks the UI thread in 10 ms steps and has no
        // timeout.
        while (m_GameThread != null && !m_GameThread.m_DoneRunning)
        {
        	try
        	{
        		Thread.sleep(10);
        	}
        	catch(InterruptedException e)
        	{
        		e.printStackTrace();
        	}
        }
        
        // Services shut down in the order billing, play, ad and core, only after the game thread
        // has reported that it finished.
        mRaptBillingServices.Shutdown();
        mRaptPlayServices.Shutdown();
        mRaptAdServices.Shutdown();
        mRaptCoreServices.Shutdown();
        
        mLayout = null;
    	super.onDestroy();
    }
    
    @Override
    protected void onStart()
    {
    	super.onStart();
    }
    
    @Override
    protected void onStop()
    {
    	Log.v(IDS.LOG, "RAPT>>>>>>>>>>>> App Stopped <<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    	BatteryManager BatMan = (BatteryManager)this.getApplicationContext().getSystemService(Activity.BATTERY_SERVICE);
    	super.onStop();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// 1000-1999 belong to the play services, 2000-2999 to the core services
    	if (requestCode >= 1000 && requestCode <= 1999)
    		mRaptPlayServices.onActivityResult(requestCode, resultCode, data);
    	
    	// The two ranges do not overlap, so at most one service gets the result; codes outside
    	// both, such as 0 or 3000, reach neither.
    	if (requestCode >= 2000 && requestCode <= 2999)
    		mRaptCoreServices.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) 
    {
    	super.onWindowFocusChanged(hasFocus);

    	if (hasFocus)
    	{
            getWindow().getDecorView().setSystemUiVisibility
            (
            	View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            	| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            	| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            	| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            	| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            	| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            	);
    	}
    }
	
	/**
	 * While the override is on, the default back action, which would normally finish the activity,
	 * never runs.
	 */
	@Override
	public void onBackPressed()
	{
		if (mOverrideBackButton)
			PostBackMessage();
		else
			super.onBackPressed();
	}

	  public void onConnectSuccess() {
	  }
    
	/**
	 * mThreadWait is a volatile field that is written on one thread and read on another.
	 */
	void StartThreadWait()
	{
		mThreadWait = true;
	}
	void EndThreadWait()
	{
		mThreadWait = false;
	}
	/**
	 * Polls every 100 ms, ignoring any exception from sleep, and returns at once if the flag is
	 * already false.
	 */
	void WaitForThread()
	{
		while(mThreadWait)
		{
			try
			{
				Thread.sleep(100);
			}
			catch(Exception e)
			{
				;//continue
			}
		}
	}
    
    /**
     * The flag is set before the reader is handed to the UI thread, so the reader cannot clear it
     * before it is set. The method then blocks in 100 ms steps until the flag clears.
     */
    public String GetClipboardString()
    {
       	StartThreadWait();
    	runOnUiThread (new ClipboardReader(this));
    	WaitForThread();
    	
    	return mClipboardResult;
      
    }
    
    /**
     * Does not wait: the text is written later on the UI thread, and the method returns at once.
     */
    public void CopyToClipboard(String Text)
    {
    	runOnUiThread(new ClipboardWriter(this, Text));
    }
    
    void Out(String Text)
	{
		Log.v(IDS.LOG, "RAPT>" + Text);
	}
    
    /**
     * On the first call, the device ID, the small-device flag and the asset manager are passed to
     * native code before OSCoreStartup, and then the game thread starts. Each later call only
     * resumes the core.
     */
    public void SurfaceCreated()
    {
    	if (!m_GameThreadRunning)
    	{
    		SetAndroidDeviceID();
    		// The size is measured twice, once for the log and once for the comparison with
    		// IDS.SMALL_DEVICE_SIZE.
    		Log.v(IDS.LOG, "Reported Screen Size is " + GetScreenSizeInInches());
    		if (GetScreenSizeInInches() < IDS.SMALL_DEVICE_SIZE)
    			SetIsSmallDevice();
    			
    		PassAssets(getAssets());
           
    		OSCoreStartup();
        
    		m_GameThread=new GameThread();
    		// The game loop runs on its own thread, separate from the UI thread. onDestroy polls
    		// m_GameThread.m_DoneRunning once this object exists.
    		m_MainThread = new Thread(m_GameThread);
    		m_MainThread.start();

    		m_GameThreadRunning = true;
    	}
    	else
    	
    		OSCoreResume();
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) 
    {
    	
    	// With multitouch off, any event with two or more pointers is consumed here and posts
    	// nothing, so the cases below see only single-pointer events in that mode.
    	if (!mMultiTouch && event.getPointerCount() > 1)
    		return true;
    	
        switch (event.getActionMasked() )
        {
        	case MotionEvent.ACTION_DOWN :
        			// The first finger's id becomes the primary pointer. Native code gets pointer
        			// ids, which stay the same across events, rather than indices, which can
        			// shift.
        			mPrimaryPointerID = event.getPointerId(0);
        			PostTouchStartMessage(event.getPointerId(0), event.getX(0), event.getY(0));
        			return true;

        		
        	case MotionEvent.ACTION_UP :
        			PostTouchEndMessage(event.getPointerId(0), event.getX(0), event.getY(0));
        			// performClick lets accessibility services see the tap as a click.
        			v.performClick();
        			return true;
        			
        	case MotionEvent.ACTION_POINTER_DOWN :
        			if (!mMultiTouch)
        				return true;
        			// The pointer index is held in the action's upper byte. For example, action
        			// 0x0105 gives (0x0105 & 0xff00) >> 8 = 1, the second pointer.
        			final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
        			        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        			PostTouchStartMessage(event.getPointerId(pointerIndex), event.getX(pointerIndex), event.getY(pointerIndex));
        			return true;
        			
        	case MotionEvent.ACTION_POINTER_UP :
        			if (!mMultiTouch)
        				return true;
        			int pointerIndex1 = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        			PostTouchEndMessage(event.getPointerId(pointerIndex1), event.getX(pointerIndex1), event.getY(pointerIndex1));
        			return true;
        			
        	case MotionEvent.ACTION_MOVE :

        		// One ACTION_MOVE event carries every pointer's current position, so a move
        		// message is posted for each pointer.
        		final int pointerCount = event.getPointerCount();
        		if (!mMultiTouch)
        		{
        			// Only the primary finger moves when multitouch is off
        			for (int i = 0; i < pointerCount; i++)
	                {
        				if (event.getPointerId(i) == mPrimaryPointerID)
	        				PostTouchMoveMessage(event.getPointerId(i), event.getX(i), event.getY(i));
        			}        			
        		}
        		else
        		{
	                for (int i = 0; i < pointerCount; i++)
	                {
	                	PostTouchMoveMessage(event.getPointerId(i), event.getX(i), event.getY(i));
	                }
        		}
		}
     	
     	// Every event is consumed. Actions without a case, such as ACTION_CANCEL, post no message
     	// at all.
     	return true;
    }

    public void CreateSensor()
    {
    	// Runs at most once. The tried flag is set even if no rotation-vector sensor exists, so
    	// mSensor stays null and HasSensor returns false for good.
    	if (mTriedToCreateSensor)
    		return;
		if (mSensorManager == null)
		{
			// The listener is registered here at once and not only in onResume. Because the
			// manager is now non-null, later onResume and onPause calls register and unregister
			// it.
			mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
			mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),SensorManager.SENSOR_DELAY_NORMAL);
		}
		
		mTriedToCreateSensor = true;
    }
    
    public float GetTiltX()
    {
    	return mTiltX;
    }
    
    public float GetTiltY()
    {
    	return mTiltY;
    }
    
    public float GetTiltZ()
    {
    	return mTiltZ;
    }
    
    public void PostKeyDown(int KeyCode)
    {
    	PostKeyDownMessage(KeyCode);
    }

    public void PostKeyUp(int KeyCode)
    {
    	PostKeyUpMessage(KeyCode);
    }
    
    public void PostChar(int ASCIIValue)
    {
    	PostCharMessage(ASCIIValue);
    }
    
    // Copies the whole input stream to the output stream in 1 KB chunks
    private void copyFile(InputStream in, OutputStream out) throws IOException
	{
        // Reads until read returns -1, so an empty input writes nothing; neither stream is closed,
        // and the caller keeps ownership of both.
        byte[] buffer = new byte[1024];
        
        int read;
        while((read = in.read(buffer)) != -1)
		{ 
            out.write(buffer, 0, read);
        } 
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
   
    @Override
    public void onSensorChanged(SensorEvent event)
    {
		// Only rotation-vector events update the tilt values; events from any other sensor are
		// ignored.
		if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR)
			GetTilt(event);
    }    

    void ProcessStartupCommand(String StartupCommand)
    {
		// The startup command is a list of XML elements, wrapped in a root element for parsing
		try
		{
		    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		    InputSource Input = new InputSource();
		    // The command may hold several top-level elements, and XML needs a single root. For
		    // example, "<query>disable_multitouch</query><foo>1</foo>" turns off multitouch and
		    // logs foo as unhandled, and an empty command yields only the root.
		    Input.setCharacterStream(new StringReader("<root>" + StartupCommand + "</root>"));
		    Document doc = dBuilder.parse(Input);
		    // The wildcard returns every element in document order, nested ones included, with the
		    // root first.
		    NodeList nodeList = doc.getElementsByTagName("*");
		    int i = 0;
		    for(i = 0; i < nodeList.getLength(); ++i)
		    {
		        Element currentNode = (Element)nodeList.item(i);
		        
		    	// The unbraced if covers the whole if/else below it, so only the wrapper root is
		    	// skipped.
		    	if (!currentNode.getNodeName().equalsIgnoreCase("root"))
		    		
		    	if (currentNode.getNodeName().equalsIgnoreCase("query"))
		        {
		        	Query(currentNode.getTextContent());
		        }
		        else {
		        	Out("Unhandled Startup Command: " + currentNode.getNodeName() + " = " + currentNode.getTextContent());
		        }
		    }
		} catch(Exception e)
		{
			Out("Parsing Startup Command Failed! (Did you put a ; after one of the strings?)");
			e.printStackTrace();
		}
    }

	/**
	 * The prefix is matched case-insensitively. The service gets both the lowercased text and the
	 * original, so arguments keep their case: "Ads:Foo" arrives as "ads:foo" and "Ads:Foo". Text
	 * without a known prefix returns an empty string.
	 */
	public String QueryString(String Function)
	{
		if (Function.toLowerCase().startsWith("playservices:"))
    	return mRaptPlayServices.QueryString(Function.toLowerCase(), Function);
    
	if (Function.toLowerCase().startsWith("ads:"))
		return mRaptAdServices.QueryString(Function.toLowerCase(), Function);
	
	if (Function.toLowerCase().startsWith("billing:"))
		return mRaptBillingServices.QueryString(Function.toLowerCase(), Function);
	
	if (Function.toLowerCase().startsWith("core:"))
		return mRaptCoreServices.QueryString(Function.toLowerCase(), Function);

	Log.v(IDS.LOG, "RAPT> Unhandled QueryString: [" + Function + "]");
    return "";
	}
	
	public String GetAdResult()
	{
		return mRaptAdServices.GetAdResult();
	}
	
	/**
	 * Same routing as QueryString, but an unknown prefix returns null.
	 */
	public byte[] QueryBytes(String Function)
	{
		if (Function.toLowerCase().startsWith("playservices:"))
	    	return mRaptPlayServices.QueryBytes(Function.toLowerCase(), Function);
	    
		if (Function.toLowerCase().startsWith("ads:"))
			return mRaptAdServices.QueryBytes(Function.toLowerCase(), Function);
		
		if (Function.toLowerCase().startsWith("billing:"))
			return mRaptBillingServices.QueryBytes(Function.toLowerCase(), Function);
		
		if (Function.toLowerCase().startsWith("core:"))
			return mRaptCoreServices.QueryBytes(Function.toLowerCase(), Function);
		
		Log.v(IDS.LOG, "RAPT> Unhandled QueryBytes: [" + Function + "]");
	    return null;
	}
	
	public boolean ShowAd(String ID)
	{
		return mRaptAdServices.ShowAd(ID);
	}
	
    /**
     * Commands that only change state return 0. The "tracking:" prefix is also routed to the core
     * services, a case that QueryString and QueryBytes do not have.
     */
    private int Query(String Function)
    {
    	String FunctionLower = Function.toLowerCase();
    	
    	if (FunctionLower.equals("backbutton_override"))
    		mOverrideBackButton = true;
    	else if (FunctionLower.equals("backbutton_normal"))
    		mOverrideBackButton = false;
    	else if (FunctionLower.equals("finish_multitasking")) 
    	{
    		// Nothing to do
    	}
    	else if (FunctionLower.equals("disable_multitouch"))
    	{
    		mMultiTouch = false;
    	}
    	else if (FunctionLower.equals("enable_multitouch"))
    		mMultiTouch = true;
    	else if (FunctionLower.equals("isglcontextcurrent"))
	   	{
	   		return m_View.mContextIsCurrent ? 1 : 0;
	   	}
    	else if (FunctionLower.equals("vram"))
	    {
    		// Reports the device's total memory as given by ActivityManager.MemoryInfo.
    		ActivityManager am = (ActivityManager) getBaseContext().getSystemService(ACTIVITY_SERVICE);
    		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
	    	am.getMemoryInfo(info);
	    	// totalMem is a long; a size that does not fit in an int, 2 GiB or more, gives
	    	// Integer.MAX_VALUE.
	    	return (int)Math.min(info.totalMem, Integer.MAX_VALUE);
    	}
    	// "rate:<whatever you want to say>"
    	else if (FunctionLower.startsWith("rate:"))
    	{
    		// The message is cut from the original text, not the lowercased copy, so
    		// "Rate:Enjoying it?" shows "Enjoying it?" with its case kept.
    		Rate(Function.substring("rate:".length()));
    	}

    	else if (FunctionLower.startsWith("playservices:"))
    		return mRaptPlayServices.Query(FunctionLower, Function);

    	else if (FunctionLower.startsWith("ads:"))
    		return mRaptAdServices.Query(FunctionLower, Function);

    	else if (FunctionLower.startsWith("billing:"))
    		return mRaptBillingServices.Query(FunctionLower, Function);

    	else if (FunctionLower.startsWith("core:"))
    		return mRaptCoreServices.Query(FunctionLower, Function);
    	
    	else if (FunctionLower.startsWith("tracking:"))
    		return mRaptCoreServices.Query(FunctionLower, Function);
    	
	   	else
    	   	Log.v(IDS.LOG,"RAPT> Unhandled Query: [" + Function + "]");
    	    
	   	return 0;
    }
    
	/**
	 * The preference key that Rate checks in "android_settings", with false as the default;
	 * nothing in this class writes it.
	 */
	String aNoShowID = "rating_never";
	
	public boolean IsAdDismissed()
	{
		return mRaptAdServices.IsAdDismissed();
	}
	
	/**
	 * Scans the hosts file line by line for a case-sensitive substring and returns true on the
	 * first match. If the file cannot be opened or read, the IOException is swallowed and the
	 * result is false. The try-with-resources block closes the reader on every path.
	 */
	public boolean IsAdBlocked()
	{
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream("/etc/hosts")))) {
		    String line;
		    while ((line = br.readLine()) != null)   {
		        if (line.contains("admob")){
		            return true;
		        }
		    }
		} catch (IOException e) {
		}
		return false;
	}
	
	
}
