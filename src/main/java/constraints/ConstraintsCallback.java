/*
 * Receives batches of work spec ids whose constraints became met or unmet.
 */
package constraints;

import java.util.List;

public interface ConstraintsCallback {
	void onConstraintsMet(List workSpecs);
	void onConstraintsNotMet(List workSpecs);
}
