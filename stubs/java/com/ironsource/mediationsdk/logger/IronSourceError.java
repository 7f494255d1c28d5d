// Stand-in for IronSource's IronSourceError: the error a failed load or show reports.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
