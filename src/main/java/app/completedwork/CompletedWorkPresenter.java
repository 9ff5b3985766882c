/*
 * Actions the list screen sends to its presenter, which also receives row taps and search clears
 * as a WorkListListener.
 */
package app.completedwork;

public interface CompletedWorkPresenter extends WorkListListener {
	void attachView(CompletedWorkView view);

	void detachView();

	void detach();

	void refresh();

	void search(String searchString);

	void pause();

	void clearSearch();

	void onCalendarRequested();

	void onDateChosen(int year, int monthOfYear, int dayOfMonth);

	void loadMore();
}
