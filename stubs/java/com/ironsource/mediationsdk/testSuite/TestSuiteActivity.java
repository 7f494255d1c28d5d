// Stand-in for IronSource's test suite activity (compile level, AdTaskRunnable kind 4): its view container.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.ViewGroup;

public class TestSuiteActivity extends Activity {
    public ViewGroup getContainer() { return (ViewGroup) findViewById(android.R.id.content); }
}
