// Stand-in for IronSource's test suite UI life-cycle listener (compile level, AdTaskRunnable kind 6).
package com.ironsource.mediationsdk.testSuite.c;

public interface a_2 {
    void onUIReady();
}
