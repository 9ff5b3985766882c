/*
 * Row callbacks: progress events carry a row position, plus a retry.
 */
package app.completedwork;

import app.platform.ProgressListener;

public interface RowListener extends ProgressListener {
	void onRetry();
}
