// Stand-in for IronSource's test suite bridge (compile level, AdTaskRunnable kind 5): its ready flag f.
package com.ironsource.mediationsdk.testSuite.e;

public class b {
    public boolean f;
}
