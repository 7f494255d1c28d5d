// Stand-in for IronSource's test suite bridge listener (compile level, AdTaskRunnable kind 7).
package com.ironsource.mediationsdk.testSuite.e;

public interface b$b {
    void onUIReady();
}
