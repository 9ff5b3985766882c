/*
 * Declares callbacks for a slide pager: showing a slide for a work item at a position, setting
 * labels, values and the current page by position, page selection, and attach, detach, show and
 * hide events.
 */
package app.ui.callbacks;

import android.content.Context;

import com.briratro.work.data.model.WorkInfo;
import contracts.PhotoFullscreenView;

public interface SlidePagerView
{
    void showSlide(Context context, PhotoFullscreenView slide, WorkInfo work, int position);

    void setValue(String value, int position);

    void setLabel(String label, int position);

    void onHide();

    void onShow();

    void onPageSelected(int position);

    void onAttach();

    void setPage(int position);

    void onDetach();
}
