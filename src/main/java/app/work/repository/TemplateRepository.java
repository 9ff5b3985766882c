package app.work.repository;

import com.briratro.work.data.model.Templates;

/**
 * The company's email templates; getTemplates returns null while none are stored.
 */
public interface TemplateRepository {

    void clear();

    void saveTemplates(Templates templates);

    Templates getTemplates();

    boolean hasTemplates();
}
