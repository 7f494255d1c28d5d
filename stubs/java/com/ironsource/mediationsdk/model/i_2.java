// Stand-in for IronSource's placement configurations (compile level, AdTaskRunnable kind 3): by name, or the default.
package com.ironsource.mediationsdk.model;

public interface i_2 {
    j_2 a(String name);
    j_2 b();
}
