// Stand-in for IronSource's test suite view holder (compile level, AdTaskRunnable kind 4): its activity a and views c.
package com.ironsource.mediationsdk.testSuite;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class a_2 {
    public WeakReference<TestSuiteActivity> a;
    public ViewGroup c;
}
