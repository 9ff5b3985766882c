/*
 * Declares callbacks for editing a part: updating a value for a part type, notes, a summary,
 * binding and completion.
 */
package app.ui.callbacks;

import com.briratro.work.data.model.details.Part;
import p8.PartsSearchView;

public interface PartEditView
{
    void updatePart(Part.PartType type, String value);

    void showNote(String message);

    void showSummary(PartsSearchView partsView);

    void onBind();

    void onDone();
}
