/*
 * Receives the record the user picked and notice that search was cleared.
 */
package app.completedwork;

import com.briratro.work.data.model.Work;

public interface WorkListListener {
	void onWorkSelected(Work work);
	void onSearchCleared();
}
