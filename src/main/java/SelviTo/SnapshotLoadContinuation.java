/*
 * Task continuation that takes the completed task's result, calls its a() and casts the value for
 * the next step; any exception, including the one getResult throws for a failed task, is logged
 * and yields null.
 */
package SelviTo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class SnapshotLoadContinuation implements Continuation<com.google.android.gms.games.l.a_2, com.google.android.gms.games.d.a_2> 
{
	  final RaptPlayServices playServices;

	@Override
	public com.google.android.gms.games.d.a_2 then(Task task) 
	{
		com.google.android.gms.games.d.a_2 snapshot = null;
		try
        {
			snapshot = (com.google.android.gms.games.d.a_2) ((com.google.android.gms.games.l.a_2)task.getResult()).a();
		} catch(Exception e) { playServices.Out("Failed StartLoadSnapshot: "+e); }
		return snapshot;
	}

	 SnapshotLoadContinuation(RaptPlayServices rao) {
		  playServices = rao;
	}

}
