/*
 * Builds a client for the given activity, passing it twice to the base along with the fixed API
 * spec and default settings.
 */
package api;

import android.app.Activity;

import apiclient.ApiSettings;
import apiclient.ClientApi;

import apicore.ApiOptions;
import apicore.ApiSpec;

public abstract class ActivityApi extends ClientApi {
	public ActivityApi(Activity activity, ApiOptions options) {
		super(activity, activity, ApiSpec.API, options, ApiSettings.DEFAULT);
	}
}
