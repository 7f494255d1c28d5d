// Stand-in for IronSource's ErrorBuilder (compile level, AdTaskRunnable kind 3): the init-failed error of an ad unit.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorBuilder {
    public static IronSourceError buildInitFailedError(String message, String adUnit) { return null; }
}
