/*
 * Wraps the Play Games API in a GoogleApi client tied to an activity, passing the caller's options
 * and the default settings.
 */
package app.games.client;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.games.Games;

/**
 * The Google Play games client.
 */
public class GamesApiClient 
		extends GoogleApi<Games.GamesOptions> {
	
	protected GamesApiClient(Activity activity, Games.GamesOptions options) {
		super(activity, Games.f, options, GoogleApi.Settings.DEFAULT_SETTINGS);
	}
}
