/*
 * Calls a presenter makes on the completed-work screen: showing or appending records, loading and
 * offline states, search, date picking and opening details.
 */
package app.completedwork;

import com.briratro.work.data.model.Work;

import java.util.List;

import errors.ErrorListener;

public interface CompletedWorkView extends ErrorListener {
	void showWorks(List<Work> works, boolean firstRowHighlight);

	void showLoading();

	void hideLoading();

	void openDetails(Work item);

	void setOfflineVisible(boolean visible);

	void showDatePicker();

	void clearSearch();

	void setSearchVisible(int visible);

	void resetPagination();

	void appendWorks(List<Work> works);
}
