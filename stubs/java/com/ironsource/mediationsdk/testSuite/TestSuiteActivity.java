// Stand-in for IronSource's test suite activity (compile level, AdTaskRunnable kind 4): its view container.
package com.ironsource.mediationsdk.testSuite;

import android.view.ViewGroup;

public class TestSuiteActivity {
    public ViewGroup getContainer() { return null; }
}
