// Stand-in for Play services' Result: what a pending call gives, with its status.
package com.google.android.gms.common.api;

public interface Result { Status getStatus(); }
