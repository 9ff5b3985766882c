package telderio;

import com.briratro.work.data.model.TeldeRio;

import java.util.Map;

/**
 * Maps a past job to the texts its list row shows, by field.
 */
public interface WorkFieldMapper {

    Map<FieldKey, String> buildFields(TeldeRio teldeRioItem);

    enum FieldKey {
        FINISH_DATE,
        ADDRESS,
        TYPE,
        FIELD_WORKER,
        SITE
    }
}
