/*
 * Hosts the game's drawing surface and manages an EGL10 display, config, context and window
 * surface for it. InitGLES builds all four and binds them to the calling thread. When
 * surfaceDestroyed sets mSurfaceWasDestroyed, RestartDisplay rebuilds only the window surface and
 * rebinds it, and UninitGLES releases everything in reverse order. SwapBuffers presents frames
 * only between InitGLES and UninitGLES, and only while onPause has not set m_bPaused. The view
 * also forwards surface creation to the activity and opens a GLInputConnection so soft-keyboard
 * input reaches the activity's Post methods.
 */
package com.callarex.Chuzzle2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

@Keep
public class Chuzzle2GLView extends SurfaceView implements SurfaceHolder.Callback {
    EGL10 m_GL;
    EGLContext m_GLContext;
    /**
     * Null until InitGLES fills it in; UninitGLES sets the display and surface back to null, so a
     * second teardown skips them.
     */
    EGLDisplay m_GLDisplay = null;
    EGLSurface m_GLSurface = null;
    EGLConfig m_GLConfig = null;

    /**
     * Set at the end of InitGLES even if its EGL calls failed, and cleared by UninitGLES;
     * MakeContextCurrent and SwapBuffers do nothing while it is false.
     */
    private boolean m_bIsInit = false;
    private boolean m_bPaused = false;

    /**
     * Set by surfaceDestroyed and consumed by RestartDisplay, which recreates the window surface
     * only when this is true.
     */
    public boolean mSurfaceWasDestroyed = false;

    int mViewWidth = 0;
    int mViewHeight = 0;

    /**
     * Holds the result of the last MakeContextCurrent call; it is also false when that call was
     * skipped because EGL was not initialised.
     */
    public boolean mContextIsCurrent = false;

    Chuzzle2Activity mActivity;

    public Chuzzle2GLView(Context context) {
        super(context);
        // Registers this view for surfaceCreated, surfaceChanged and surfaceDestroyed on its own
        // holder.
        getHolder().addCallback(this);

        // set the view to be focusable
        setFocusable(true);

        // set the view to be focusable in touch mode
        setFocusableInTouchMode(true);

        // request the focus
        requestFocus();

        // The context must be a Chuzzle2Activity, or this cast throws ClassCastException.
        mActivity = (Chuzzle2Activity) context;
    }


    // SETUP GL CONTEXT
    public void InitGLES() {
        m_GL = (EGL10) EGLContext.getEGL();

        m_GLDisplay = m_GL.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        // A failure is only logged, and setup carries on with the same display.
        if (!m_GL.eglInitialize(m_GLDisplay, null))
            Log.v(IDS.LOG, "GAME> eglInitialize Failed");

        // Asks for 8-bit alpha, a 16-bit depth buffer and an 8-bit stencil buffer, with the list
        // ended by EGL_NONE; colour sizes are left unconstrained.
        int[] configAttribs = {
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_STENCIL_SIZE, 8,
                EGL10.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numc = new int[1];
        // Room for one result only, so the first matching config is taken; if nothing matches,
        // configs[0] stays null.
        if (!m_GL.eglChooseConfig(m_GLDisplay, configAttribs, configs, 1, numc))
            Log.v(IDS.LOG, "GAME> ERROR : Unable to choose GL config!");
        m_GLConfig = configs[0];

        // No attribute list is passed, so EGL's default client version applies to the new context.
        m_GLContext = m_GL.eglCreateContext(m_GLDisplay, m_GLConfig, EGL10.EGL_NO_CONTEXT, null);

        // eglGetError returns and resets the last error, so it is read right after the call it
        // checks.
        int error = m_GL.eglGetError();
        if (error != EGL10.EGL_SUCCESS)
            PrintGLError(error);

        try {
            SurfaceHolder holder = getHolder();
            m_GLSurface = m_GL.eglCreateWindowSurface(m_GLDisplay,
                    m_GLConfig, holder, null);

            error = m_GL.eglGetError();
            if (error != EGL10.EGL_SUCCESS)
                PrintGLError(error);
        } catch (Exception ee) {
            Log.v(IDS.LOG, ee.toString());
        }

        // An EGL context is current per thread, so GL calls must come from the thread that ran
        // this.
        if (!m_GL.eglMakeCurrent(m_GLDisplay, m_GLSurface, m_GLSurface,
                m_GLContext)) {
            Log.v(IDS.LOG, "GAME> Unable to make context current");
        }
        m_GL = (EGL10) EGLContext.getEGL();

        m_bIsInit = true;
    }


    // RESTART GL CONTEXT
    public void RestartDisplay() {
        // The surface is rebuilt only after surfaceDestroyed; otherwise the existing surface is
        // simply bound again.
        if (mSurfaceWasDestroyed) {
            try {
                SurfaceHolder holder = getHolder();
                // The old surface is released before a new one is created on the same holder.
                if (m_GLSurface != null) m_GL.eglDestroySurface(m_GLDisplay, m_GLSurface);
                m_GLSurface = m_GL.eglCreateWindowSurface(m_GLDisplay, m_GLConfig, holder, null);

                int error = m_GL.eglGetError();
                if (error != EGL10.EGL_SUCCESS)
                    PrintGLError(error);
            } catch (Exception ee) {
                Log.v(IDS.LOG, ee.toString());
            }

            // The flag is cleared even if recreation failed, so the next call does not try again.
            mSurfaceWasDestroyed = false;
        }

        if (!m_GL.eglMakeCurrent(m_GLDisplay, m_GLSurface, m_GLSurface, m_GLContext)) {
            Log.v(IDS.LOG, "Unable to make context current");
        }
        m_GL = (EGL10) EGLContext.getEGL();
    }

    public void UninitGLES() {
        // The context is unbound before the surface is destroyed; after that the context is
        // destroyed and the display terminated.
        if (m_GLSurface != null) {
            m_GL.eglMakeCurrent(m_GLDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            m_GL.eglDestroySurface(m_GLDisplay, m_GLSurface);
            m_GLSurface = null;
        }
        if (m_GLContext != null) {
            m_GL.eglDestroyContext(m_GLDisplay, m_GLContext);
            m_GLContext = null;
        }
        if (m_GLDisplay != null) {
            m_GL.eglTerminate(m_GLDisplay);
            m_GLDisplay = null;
        }

        m_bIsInit = false;
    }


    // Make Context Current
    public void MakeContextCurrent() {
        // Cleared first, so an early return or a failure leaves it false.
        mContextIsCurrent = false;

        if (!m_bIsInit)
            return;

        try {
            if (!m_GL.eglMakeCurrent(m_GLDisplay, m_GLSurface, m_GLSurface, m_GLContext))
                Log.v(IDS.LOG, "GAME> Unable to make context current");
            else
                mContextIsCurrent = true;
        } catch (Exception ee) {
        }
    }

    public void PauseDisplay() {
    }


    // PRINT GL ERROR
    public void PrintGLError(int code) {
        // Each known EGL error code logs its own message; any other code logs nothing.
        if (code == EGL10.EGL_BAD_DISPLAY)
            Log.v(IDS.LOG, "GAME> Not an EGL display connection.");

        if (code == EGL10.EGL_NOT_INITIALIZED)
            Log.v(IDS.LOG, "GAME> Display has not been initialized.");

        if (code == EGL10.EGL_BAD_CONFIG)
            Log.v(IDS.LOG, "GAME> Config is not an EGL frame buffer configuration.");

        if (code == EGL10.EGL_BAD_NATIVE_WINDOW)
            Log.v(IDS.LOG, "GAME> Native_window is not a valid native window.");

        if (code == EGL10.EGL_BAD_ATTRIBUTE)
            Log.v(IDS.LOG,
                    "attrib_list contains an invalid window attribute or if an attribute value is not recognized or is out of range.");

        if (code == EGL10.EGL_BAD_ALLOC)
            Log.v(IDS.LOG, "GAME> Not enough resources to allocate the new surface.");

        if (code == EGL10.EGL_BAD_MATCH)
            Log.v(IDS.LOG,
                    "Attributes of native_window do not correspond to config or if config does not support rendering to windows (the EGL_SURFACE_TYPE attribute does not contain EGL_WINDOW_BIT).");

    }

    public void SwapBuffers() {
        // Frames are not presented while paused or before InitGLES; any exception from the swap is
        // swallowed.
        if (m_bIsInit && !m_bPaused) {
            try {
                m_GL.eglSwapBuffers(m_GLDisplay, m_GLSurface);
            } catch (Exception ee) {
            }
        }
    }

    public void onPause() {
        m_bPaused = true;
    }

    public void onResume() {
        m_bPaused = false;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Keeps the latest surface size from the holder callback.
        mViewWidth = width;
        mViewHeight = height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        mActivity.SurfaceCreated();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The window surface is not touched here; RestartDisplay rebuilds it later.
        mSurfaceWasDestroyed = true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves hardware key presses unhandled by this view.
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }


    /**
     * A value of 1 shows the soft keyboard and any other value hides it; the method always returns
     * null.
     */
    public String ShowKeyboard(int bShow) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (bShow == 1) {
                imm.showSoftInput(this, 0);

                requestFocus();
            } else {
                imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
            }
        }

        return null;
    }

    public InputConnection onLoadInputConnection() {
        return new GLInputConnection(this, this);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.initialCapsMode = 0;
        outAttrs.initialSelStart = -1;
        outAttrs.initialSelEnd = -1;
        // The password variation together with the no-suggestions flag keeps the IME from offering
        // completions for what is typed.
        outAttrs.inputType = EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_TEXT_FLAG_AUTO_COMPLETE | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        // Turns off the full-screen extract editor and shows a Done action key.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE;

        // This view is passed both as the target for key events and as the view whose activity
        // receives the characters.
        return onLoadInputConnection();
    }


    /**
     * reqGlEsVersion packs the major version into the high 16 bits and the minor into the low 16;
     * for example, 0x00030000 means 3.0.
     */
    public int getGLVersion() {
        final ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        return configurationInfo.reqGlEsVersion;
    }
}
