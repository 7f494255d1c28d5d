// Stand-in for IronSource's AdInfo (details of a shown or loaded ad).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
