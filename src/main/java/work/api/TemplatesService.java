/*
 * Declares one call that delivers Templates to a ResultCallback.
 */
package work.api;

import com.briratro.work.data.model.Templates;

import app.callback2.ResultCallback;

public interface TemplatesService {
    void fetchTemplates(ResultCallback<Templates> callback);
}
