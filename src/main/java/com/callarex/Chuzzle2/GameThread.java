/*
 * Runs the native AppThread on whatever thread executes it, then marks itself done and ends the
 * whole process.
 */
package com.callarex.Chuzzle2;

import android.util.Log;

import androidx.annotation.Keep;

@Keep
class GameThread implements Runnable {
    public boolean m_DoneRunning = false;

    public GameThread() {
    }

    @Override
    public void run() {
        // Blocks until the native loop returns.
        AppThread();

        Log.v(IDS.LOG, "Got out of app thread!");

        m_DoneRunning = true;

        System.exit(0);
        // SHUT THE ENTIRE PROCESS DOWN
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private native void AppThread();
}
