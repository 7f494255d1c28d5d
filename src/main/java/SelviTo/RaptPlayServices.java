package SelviTo;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.annotation.Keep;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.P_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import snapshots.SnapshotResult;

/**
 * Keeps code shrinking from removing or renaming this class, so lookups by name still find it.
 */
@Keep
public class RaptPlayServices {

	public Activity 					mActivity;
	String								mAppID;

	volatile boolean						mWaiting = false;						// Used to ensure sequential completion
	boolean								mBadAppID = false;

	// Google Services:
	GoogleSignInAccount					mGoogleAccount = null;					// Google Account (non-null indicates success)
	A0.r_2								mSnapshotsClient = null;				// Snapshot connection
	private A0.n 						mPlayersClient = null;					// Player connection
	private A0.a_2 						mAchievementsClient = null;				// Achievements connection

	String								mSnapshotListString;					// Full list of snapshots


	boolean								mSigningIn = false;						// If true, we're signing in
	boolean								mHasCloud = true;						// Whether cloud saves are enabled (account exists)
	byte								mHasCloudData = -1;						// Whether cloud data is available (-1 = unknown, 0 = no, 1 = yes)
	boolean 							mAlreadyGotCloud = false;
	String 								mConnectError = "No error!";			// Error from the latest failed sign-in


	boolean								mWaitOnSnapshots = false;				// Whether saves should be blocking (default false)
	boolean								mManuallySigningIn = false;				// Signing in from a manual SignInManually request



	int									mSnapshotTaskID = 1;
	/**
	 * A slot's index is the ID handed to the caller; null entries are free slots.
	 */
	List < PendingSnapshotTask >		mPendingList = new ArrayList <>	();		// Collection of snapshot load tasks
	Task<A0.b>						    mSnapshotListTask = null;				// List task


	public void Out(String out) { Log.v("::CALLAREX", "RAPT>" + out); }
	public void StartWaiting() { mWaiting = true; }
	public void FinishWaiting() { mWaiting = false; };
	/**
	 * Polls every 100 ms with no time limit; an interrupt is swallowed and does not end the wait.
	 */
	public void Wait() { while(mWaiting) { try { Thread.sleep(100); } catch(Exception e) {} } }





	//=============================================================================================
	// SETUP
	//=============================================================================================


	/**
	 * Stores the activity and app ID; flags the placeholder app ID as bad.
	 */
	public void SetActivity(Activity activity, String appID) {

		mActivity = activity;
		mAppID = appID;

		// mAppID must not be null here; the comparison ignores case.
		if (mAppID.equalsIgnoreCase("REPLACE_GOOGLE_PLAY_ID")) {
			mBadAppID = true;
			Out("------- REPLACE_GOOGLE_PLAY_ID -------------------------------------");
			Out("Don't forget to replace GOOGLE_PLAY_ID in strings.xml");
			Out("to enable cloud storage + achievements!");
			Out("--------------------------------------------------------------------");
		}


	}



	public void Resume() {
	}


	public void Pause() {
	}


	public void Shutdown() {
	}



	public void onActivityResult(int requestCode, int responseCode, Intent intent) {

		if (requestCode == RC_SIGN_IN) {

			// Read the sign-in result out of the intent:
			l0.d_2 result;
			if (intent != null && (intent.hasExtra("googleSignInStatus") || intent.hasExtra("googleSignInAccount"))) {
				GoogleSignInAccount account = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
				Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
				// A returned account replaces the intent's status with Status.e, the status the
				// saved-result path also treats as success.
				if (account != null) { status = Status.e; }
				result = new l0.d_2(account, status);
			}
			else {
				// No result extras, including a null intent, is handled as a failed sign-in.
				result = null;
			}

			if (result != null && result.a.W()) {
				mGoogleAccount = result.b;
				SetupClients();
				Out ("->>>>>>>>>>>>>> Google Sign In Succeeded... (Location 6)");
			}
			else {
				// The failure text is what "playservices:geterror" returns; null or empty becomes
				// "Unknown error!".
				mConnectError = (result != null) ? result.a.b_3 : null;
				if ((mConnectError == null) || mConnectError.isEmpty()) { mConnectError = "Unknown error!"; }
				Out ("->>>>>>> Failed sign in...");
			}

			// Both flags are cleared on success and failure alike, so SignInManually can start
			// another attempt.
			mSigningIn = false;
			mManuallySigningIn = false;

		}

	}





	//=============================================================================================
	// GOOGLE PLAY: BASIC SIGN-IN/OUT
	//=============================================================================================

	public boolean IsGooglePlayCapable () {
		// 0 means Google Play Services is available
		return (n0.e_2.d.c(mActivity, n0.f_2.a) == 0);
	}



	/**
	 * True only once SetupClients has built the snapshot client for the account.
	 */
	public boolean IsSignedIn() {
		return ((mGoogleAccount != null) && (mSnapshotsClient != null));
	}



	public void SignInSilently() {

		if (!IsGooglePlayCapable()) { return; }

		// An existing account skips sign-in entirely, even if its clients are not set up.
		if (mGoogleAccount != null) {
			return;
		}

		mSigningIn = true;

		GoogleSignInOptions signInOptions = GoogleSignInOptions.l;

		// Build the sign-in options with the games scopes added:
		Preconditions.checkNotNull(signInOptions);
		HashSet scopes = new HashSet(signInOptions.b_3);
		boolean serverAuthRequested = signInOptions.e;
		boolean forceCodeForRefreshToken = signInOptions.f;
		boolean idTokenRequested = signInOptions.d;
		String serverClientId = signInOptions.g;
		Account account = signInOptions.c;
		String hostedDomain = signInOptions.h;
		HashMap extensions = GoogleSignInOptions.Y(signInOptions.i);
		String logSessionId = signInOptions.j;
		Scope requiredScope = x0.b.a;
		Scope apiScopes[] = { A0.h_2.c };
		scopes.add(requiredScope);
		scopes.addAll(Arrays.asList(apiScopes));


		// When o is present, n is dropped so both are never requested together.
		if (scopes.contains(GoogleSignInOptions.o)) {
			Scope removableScope = GoogleSignInOptions.n;
			if (scopes.contains(removableScope)) scopes.remove(removableScope);
		}

		// scopes always holds requiredScope at this point, so m is added whenever
		// idTokenRequested is set.
		if (idTokenRequested && (account == null || !scopes.isEmpty())) {
			scopes.add(GoogleSignInOptions.m);
		}

		signInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account,
				idTokenRequested, serverAuthRequested, forceCodeForRefreshToken, serverClientId, hostedDomain,
				extensions, logSessionId);



		// Look up the account already stored on this device:
		GoogleSignInAccount lastSignedInAccount;
		m0.j_2 signInStore = m0.j_2.l(mActivity);
		synchronized (signInStore) {
			lastSignedInAccount = (GoogleSignInAccount) signInStore.b_3;
		}


		boolean alreadyConnected;
		ArrayList optionScopes = signInOptions.b_3;
		Scope apiScopeArray[] = (Scope[])optionScopes.toArray( new Scope[optionScopes.size()]);

		if (lastSignedInAccount == null) {
			alreadyConnected = false;
		}
		else {
			HashSet set = new HashSet();
			Collections.addAll(set, apiScopeArray);
			// Counts as connected only if the stored account was granted every requested scope;
			// one missing scope forces the slower path below.
			alreadyConnected = new HashSet(lastSignedInAccount.j).containsAll(set);
		}


		if (alreadyConnected) {
			Out ("Google Play Services :: Silent Sign-in succeeded because we were already connected... we're good! (Location 1)");
			mGoogleAccount = lastSignedInAccount;
			SetupClients();
		} else {
			Out ("SignInSilently() failed ... attempting additional sign in (Location 2)");

			l0.c signInClient = l0.b.a(mActivity, signInOptions);
			P_2 apiClient = signInClient.k;
			Context context = signInClient.d;
			GoogleSignInOptions clientOptions = (GoogleSignInOptions) signInClient.g;
			boolean noImplementation = (signInClient.d() == 3);
			V.e_2 logger = m0.f_2.a;
			logger.a("silentSignIn()");
			logger.a("getEligibleSavedSignInResult()");
			Preconditions.checkNotNull(clientOptions);

			// Reuse the saved sign-in if its options match and it hasn't expired:
			GoogleSignInOptions savedOptions;
			m0.j_2 optionsStore = m0.j_2.l(context);
			synchronized (optionsStore) {
				savedOptions = (GoogleSignInOptions) optionsStore.c;
			}

			l0.d_2 savedResult = null;
			if (savedOptions != null) {
				Account savedAccount = savedOptions.c;
				Account clientAccount = clientOptions.c;
				// A saved result counts only if the accounts match (both null also matches), the
				// client does not ask for e (serverAuthRequested above), a requested id token was
				// also saved with the same g, and the saved scopes cover every requested scope.
				if ((savedAccount == null ? clientAccount == null : savedAccount.equals(clientAccount))
						&& !clientOptions.e
						&& (!clientOptions.d || savedOptions.d && clientOptions.g.equals(savedOptions.g))
						&& new HashSet(savedOptions.W()).containsAll(new HashSet(clientOptions.W()))) {
					GoogleSignInAccount storedAccount;
					m0.j_2 accountStore = m0.j_2.l(context);
					synchronized (accountStore) {
						storedAccount = (GoogleSignInAccount) accountStore.b_3;
					}
					// The saved account is reused only while the current time in seconds is more
					// than 300 s before its h value; with h = 10,000 it stops qualifying at 9,700.
					if (storedAccount != null && System.currentTimeMillis() / 1000L < storedAccount.h - 300L) {
						savedResult = new l0.d_2(storedAccount, Status.e);
					}
				}
			}

			com.google.android.gms.common.api.internal.l_2 pendingResult;
			// Three outcomes, all wrapped the same way: an already-completed saved result, an
			// already-failed result when noImplementation, or a real silent sign-in call.
			if (savedResult != null) {
				logger.a("Eligible saved sign in result found");
				BasePendingResult result = new com.google.android.gms.common.api.internal.n(apiClient, 1);
				result.L(savedResult);
				pendingResult = new com.google.android.gms.common.api.internal.l_2(result);
			} else if (noImplementation) {
				l0.d_2 failedResult = new l0.d_2(null, new Status(4, null, null, null));
				BasePendingResult result = new com.google.android.gms.common.api.internal.n(apiClient, 1);
				result.L(failedResult);
				pendingResult = new com.google.android.gms.common.api.internal.l_2(result);
			} else {
				logger.a("trySilentSignIn()");
				m0.g_2 silentCall = new m0.g_2(apiClient, context, clientOptions);
				apiClient.b.b(0, silentCall);
				pendingResult = new com.google.android.gms.common.api.internal.l_2(silentCall);
			}

			l0.a_2 resultConverter = l0.c.n;
			TaskCompletionSource source = new TaskCompletionSource<>();
			pendingResult.G(new B0.d_2(pendingResult, source, resultConverter, 2));
			// The listener is tied to mActivity, so it is dropped if the activity stops before the
			// task completes.
			source.getTask().addOnCompleteListener(mActivity, new ResultListener(this, 4));
		}
	}



	public void SignInManually() {


		if (!IsGooglePlayCapable()) { return; }

		// Stops a second sign-in intent from being launched while one is still waiting for
		// onActivityResult.
		if (mManuallySigningIn) { return; }

		if (mGoogleAccount != null) { return; }


		mManuallySigningIn = true;
		mSigningIn = true;
		Out ("Google Play Services :: Start sign-in intent... (Location 5)");

		GoogleSignInOptions signInOptions = GoogleSignInOptions.l;

		// Build the sign-in options with the games scopes added:
		Preconditions.checkNotNull(signInOptions);
		HashSet scopes = new HashSet(signInOptions.b_3);
		boolean idTokenRequested = signInOptions.d;
		String serverClientId = signInOptions.g;
		Account account = signInOptions.c;
		String hostedDomain = signInOptions.h;
		HashMap extensions = GoogleSignInOptions.Y(signInOptions.i);
		String logSessionId = signInOptions.j;
		Scope requiredScope = x0.b.a;
		Scope apiScopes[] = { A0.h_2.c };
		scopes.add(requiredScope);
		scopes.addAll(Arrays.asList(apiScopes));


		if (scopes.contains(GoogleSignInOptions.o)) {
			Scope removableScope = GoogleSignInOptions.n;
			if (scopes.contains(removableScope)) scopes.remove(removableScope);
		}

		if (idTokenRequested && (account == null || !scopes.isEmpty())) {
			scopes.add(GoogleSignInOptions.m);
		}

		signInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account,
				idTokenRequested, signInOptions.e, signInOptions.f, serverClientId, hostedDomain,
				extensions, logSessionId);


		l0.c signInClient = l0.b.a(mActivity, signInOptions);
		// d() must be at least 1, since it is used minus one as an array index.
		int signInMode = l0.g_2.a[signInClient.d() - 1];
		o0.b clientOptions = signInClient.g;
		Context context = signInClient.d;
		Intent signInIntent;

		switch (signInMode) {
			case 1:
				m0.f_2.a.a("getFallbackSignInIntent()", new Object[0]);
				signInIntent = m0.f_2.a(context, (GoogleSignInOptions) clientOptions);
				signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
				break;

			case 2:
				signInIntent = m0.f_2.a(context, (GoogleSignInOptions) clientOptions);
				break;

			default:
				m0.f_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
				signInIntent = m0.f_2.a(context, (GoogleSignInOptions) clientOptions);
				signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
				break;
		}


		Out("Failure going to happen... need to invoke our main thing...");

		// The result arrives in onActivityResult under RC_SIGN_IN, so the activity has to forward
		// its results to this object.
		mActivity.startActivityForResult(signInIntent, RC_SIGN_IN);

		Out("...waiting for Android response...");

	}


	/**
	 * Must match the check in onActivityResult and differ from any other request code the activity
	 * uses.
	 */
	static final int RC_SIGN_IN = 1000;




	public void SignOutManually() {
		l0.c signInClient = l0.b.a(mActivity, GoogleSignInOptions.l);

		boolean noImplementation = (signInClient.d() == 3);


		V.e_2 logger = m0.f_2.a;
		logger.a("Signing out", new Object[0]);

		m0.f_2.b(signInClient.d);

		P_2 apiClient = signInClient.k;
		BasePendingResult pendingResult;

		// When noImplementation, an already-completed pending result is built instead of queuing a
		// sign-out call.
		if (noImplementation) {
			pendingResult = new com.google.android.gms.common.api.internal.n(apiClient, 0);
			pendingResult.L(Status.e);

		}
		else {
			m0.i_2 signOutCall = new m0.i_2(apiClient, 0);
			apiClient.b.b(1, signOutCall);
			pendingResult = signOutCall;
		}
		A0.p_2 resultMapper = new A0.p_2(25);
		TaskCompletionSource source = new TaskCompletionSource<>();
		pendingResult.G(new B0.d_2(pendingResult, source, resultMapper, 2));
		source.getTask().addOnCompleteListener(mActivity, new ResultListener(this, 9));

	}




	public void SetupClients () {

		// Throws if called before an account is set; every client below is built from that
		// account.
		Preconditions.checkNotNull(mGoogleAccount, "GoogleSignInAccount must not be null");
		mSnapshotsClient = new A0.r_2(mActivity, A0.h_2.a(mGoogleAccount));
		Preconditions.checkNotNull(mGoogleAccount, "GoogleSignInAccount must not be null");
		mAchievementsClient = new A0.a_2(mActivity, A0.h_2.a(mGoogleAccount));
		Preconditions.checkNotNull(mGoogleAccount, "GoogleSignInAccount must not be null");
		mPlayersClient = new A0.n(mActivity, A0.h_2.a(mGoogleAccount));
		Preconditions.checkNotNull(mGoogleAccount, "GoogleSignInAccount must not be null");
		o0.h_2 client = new A0.i_2(mActivity, A0.h_2.a(mGoogleAccount));
		View view = mActivity.findViewById(android.R.id.content);

		client.c(1, new A0.u_2(view));


		// Marked before the snapshot list request so IsSignedIn and "issigningin" reflect the new
		// state at once.
		mHasCloud = true;
		mSigningIn = false;


		// Decide whether we have new data:
		if ((mGoogleAccount == null) || (mSnapshotsClient == null)) {
			mHasCloud = false;
			mHasCloudData = 0;
			return;
		}

		// Get the snapshot list and see if we even have saved data available
		mSnapshotsClient
				.d(true)
				.addOnFailureListener(new ResultListener(this, 3))
				.addOnCompleteListener(new ResultListener(this, 2));

	}







	//=============================================================================================
	// SNAPSHOTS
	//=============================================================================================


	/**
	 * Get snapshot list
	 */
	public void StartGetSnapshotList () {

		Out("SNAPSHOT: StartGetSnapshotList...");

		if (mGoogleAccount == null) {
			mHasCloudData = 0;
			return;
		}

		if (mSnapshotsClient == null) {
			mHasCloudData = 0;
			return;
		}


		// Cleared before the request so an earlier list is not returned while this one runs.
		mSnapshotListString = "";

		// Retrieve a List of Snapshots
		mSnapshotListTask = mSnapshotsClient

				.d(false)
				.addOnFailureListener(new ResultListener(this, 1))
				.addOnCompleteListener(new ResultListener(this, 0));

	}


	/**
	 * Returns is snapshot list operation is complete.
	 */
	public boolean IsGetSnapshotListComplete () {

		if (mGoogleAccount == null) { return true; }
		if (mSnapshotsClient == null) { return true; }

		// Not started yet also reads as complete so pollers don't block.
		if (mSnapshotListTask == null) { return true; }

		return (mSnapshotListTask.isComplete());

	}



	/**
	 * Get the full list dispatched as a string.
	 */
	public String GetSnapshotList () {
		if (mGoogleAccount == null) { return ""; }
		if (mSnapshotsClient == null) { return ""; }

		return (mSnapshotListString);
	}








	/**
	 * Initiate a snapshot load operation.
	 * Returns the slot ID, or -1 if not signed in.
	 */
	public int StartLoadSnapshot (String filename) {

		Out("Fetch Snapshot: " + filename);

		// -1 tells the caller there is no slot to poll.
		if (mGoogleAccount == null) { return -1; }
		if (mSnapshotsClient == null) { return -1; }


		// Set slot ID:
		int index;

		// Figure out which task ID can be used for new task:
		for (index = 0; index < mPendingList.size(); index++) {
			// A null entry is a slot freed by GetLoadedSnapshotData and is reused first; with
			// [task, null, task] the new load gets slot 1.
			if (mPendingList.get(index) == null) { break; }
		}



		// Open the snapshot for the given filename.
		Task openTask =
				mSnapshotsClient

						.e(3, filename, false)

						.addOnFailureListener(new ResultListener(this, 12))
						.continueWith(new ResultListener(this, 11))

						.addOnCompleteListener(new RewardListener());



		// Add task to the pending list as well:
		PendingSnapshotTask pendingTask = new PendingSnapshotTask();
		// Reaching the end means no free slot; the task is appended, so the list only grows.
		if (index >= mPendingList.size()) { index = mPendingList.size(); mPendingList.add(index, pendingTask); }
		else { mPendingList.set(index, pendingTask); }
		pendingTask.mTask = openTask;
		pendingTask.mID = index;


		// Return the ID so that the client can poll the operation:
		return (index);
	}



	public boolean IsSnapshotLoadComplete (int slot) {

		if (mGoogleAccount == null) { return true; }
		if (mSnapshotsClient == null) { return true; }


		// Return weird error case if slot is nonsense:
		if ((slot < 0) || (slot >= mPendingList.size())) {
			// An out-of-range slot reads as complete, so a poller ends instead of spinning.
			return true;
		}

		// Get reference to the task in question:
		PendingSnapshotTask task = mPendingList.get(slot);

		// If there's no task in this slot,
		// indicate complete:
		if (task == null) { return true; }


		// For safety, handle exception case:
		if (task.mTask.getException() != null)
			return true;


		// Else, just return the status of the task:
		return task.mTask.isComplete();

	}



	public byte[] GetLoadedSnapshotData (int slot) {

		if (mGoogleAccount == null) { return null; }
		if (mSnapshotsClient == null) { return null; }

		if (mPendingList == null) { return null; }

		// Return weird error case if slot is nonsense:
		if ((slot < 0) || (slot >= mPendingList.size())) {
			return null;
		}

		// Get reference to the task in question:
		PendingSnapshotTask task = mPendingList.get(slot);

		// If there's no task in this slot,
		// return null:
		if (task == null) { return null; }

		// Check for valid inside-the-task task
		if (task.mTask == null) { return null; }


		// Call only after IsSnapshotLoadComplete reports true; getResult on an unfinished task
		// throws IllegalStateException, which the IOException catch below does not handle.
		byte returnBytes[] = null;


		// Handle any exceptions here:
		if (task.mTask.getException() != null) {
			// ... return nothing
		}

		// Else, no exception getting the data:
		else {

			// The slot is cleared whatever happens here, so each slot's data can be read once; a
			// second call returns null.
			try {
				// Read the byte[] data from the snapshot; a failed open hands on null, so no data.
				SnapshotResult result = task.mTask.getResult();
				if (result != null) { returnBytes = result.W().W(); }

			}


			// Handle exception while reading out bytes:
			catch (IOException e) {

				returnBytes = null;
				Out ("Error while reading Snapshot." + e);

			}

		}



		// Destroy value in list so the task can be reallocated
		mPendingList.set(slot, null);


		// Return the bytes:
		return (returnBytes);
	}







	public void DeleteSnapshot (String name) {

		if (mGoogleAccount == null) { return; }
		if (mSnapshotsClient == null) { return; }

		// Open the snapshot for the given filename, then delete it in the continuation.
		mSnapshotsClient

				.e(3, name, false)

				.addOnFailureListener(new ResultListener(this, 6))
				.continueWith(new ResultListener(this, 5));


	}









	/**
	 * Saves the bytes to the named snapshot.
	 */
	public void SaveSnapshot (String filename, byte[] bytes) {

		if (mGoogleAccount == null) { return; }
		if (mSnapshotsClient == null) { return; }

		Out("Save Snapshot: [" + filename + "]");


		// Mark that we'll need to wait:
		StartWaiting();


		mSnapshotsClient
				.e(1, filename, true)

				.addOnFailureListener(new ResultListener(this, 10))
				.continueWith(new SaveResultContinuation(this, bytes));




		if (mWaitOnSnapshots)
		{
			Wait();
		}

	}









	//=============================================================================================
	// ACHIEVEMENTS
	//=============================================================================================


	public void ShowAchievements () {

		if (mAchievementsClient == null) { return; }

		Out("Prepare to show achievements...");

		mAchievementsClient
				.c(0, new A0.s_2())
				.addOnSuccessListener(new ResultListener(this, 8))
				.addOnFailureListener(new ResultListener(this, 7));


	}



	public void GetAchievement (String achID) {

		if (mAchievementsClient == null) { return; }


		// The achievement ID is the part before the first colon:
		String	requestData[] = achID.split(":");

		P_2 apiClient = mAchievementsClient.k;
		M0.f_2 achievementCall = new M0.f_2(apiClient, requestData[0], 1);
		apiClient.b.b(1, achievementCall);
		TaskCompletionSource source = new TaskCompletionSource<>();
		achievementCall.G(new B0.e_2(achievementCall, source));
		// The task is not observed, so the outcome of the call is not reported to the caller.
		source.getTask();

	}





	//=============================================================================================
	// QUERY
	//=============================================================================================


	/**
	 * Byte queries are not supported; always returns null.
	 */
	public byte[] QueryBytes (String key, String options) {
		return (null);
	}


	/**
	 * Returns the string value for the query key, or an empty string.
	 */
	public String QueryString (String key, String options) {

		if (key.equals("playservices:geterror")) {
			return (mConnectError);
		}


		// Local saving path:
		if (key.equals("playservices:localcloud")) {

			File ExternalPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
			// With an activity title of "MyGame" this is Documents/MyGame; it is created if
			// missing, and "" is returned if it still does not exist.
			File dir = new File(ExternalPath + "/" + mActivity.getTitle() + "/");
			dir.mkdirs();

			if (dir.exists()) {
				return (dir.toString());
			}

		}



		return ("");

	}


	/**
	 * Handles an integer query; returns 0 when there is nothing to report.
	 */
	public int Query (String query, String options) {

		// With the placeholder app ID every query returns 0 and nothing runs, including sign-in.
		if (mBadAppID) { return (0); }


		// Sign-in, sign-out and show requests return 0 whatever happens; callers poll
		// "issigningin" and "issignedin" for the outcome.
		if (query.equals("playservices:signinsilently")) {
			SignInSilently();
		}



		else if (query.equals("playservices:signin")) {
			SignInManually();
		}



		else if (query.equals("playservices:signout")) {
			SignOutManually();
		}



		else if (query.equals("playservices:issignedin")) {
			if (IsSignedIn()) { return (1); }
			else { return (0); }
		}


		else if (query.equals("playservices:issigningin")) {
			if (mSigningIn) { return (1); }
			else { return (0); }
		}



		else if (query.equals("playservices:showachievements")) {
			ShowAchievements();
		}



		else if (query.startsWith("playservices:getachievement:")) {
			// Strip the "playservices:getachievement:" prefix (28 characters) from the original
			// query, so the id keeps its case.
			String ID = options.substring(28);
			GetAchievement(ID);
		}



		// Returns 1 if Google Play Services is available, else 0:
		else if (query.equals("playservices:exists")) {


			if (!IsGooglePlayCapable()) { return (0); }


			try {
				// Repeats the availability check so mHasCloud is updated; any exception leaves it
				// false.
				int googleAvailability = n0.e_2.d.c(mActivity, n0.f_2.a);

				if (googleAvailability == 0) {
					mHasCloud = true;
					return(1);
				}

			}
			catch (Exception e) {
			}

			mHasCloud = false;
			return(0);
		}



		// -1 = unknown, 0 = no cloud data, 1 = cloud data exists
		else if (query.equals("playservices:hasclouddata")) {
			// The byte widens to int with its sign, so unknown is still returned as -1.
			return (mHasCloudData);
		}



		// Make saves block until they complete:
		else if (query.equals("playservices:waitsnapshots=yes")) {
			// The return value echoes the new setting: 1 for yes, 0 for no.
			mWaitOnSnapshots = true;
			return (1);
		}


		// Make saves return without waiting:
		else if (query.equals("playservices:waitsnapshots=no")) {
			mWaitOnSnapshots = false;
			return (0);
		}



		// Debugging:
		else {
			Out("Unhandled Query: " + query);
		}


		return (0);

	}






	//=============================================================================================
}
