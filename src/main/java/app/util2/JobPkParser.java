package app.util2;

import com.briratro.work.data.model.WorkType;

/**
 * Builds and parses work pks of the form "<WORK TYPE>_<id>", for example "JOB_1234".
 */
public class JobPkParser {

    private static final char SEPARATOR = '_';

    public static String createPk(WorkType workType, Long id) {
        return workType.name() + SEPARATOR + id;
    }

    /**
     * A pk without a known work type prefix throws IllegalArgumentException.
     */
    public static WorkType parseWorkType(String pk) {
        int separator = pk.lastIndexOf(SEPARATOR);
        if (separator <= 0) {
            throw new IllegalArgumentException("Not a work pk: " + pk);
        }
        return WorkType.valueOf(pk.substring(0, separator));
    }

    /**
     * A pk without a numeric id after the separator throws NumberFormatException.
     */
    public static Long parseId(String pk) {
        return Long.valueOf(pk.substring(pk.lastIndexOf(SEPARATOR) + 1));
    }
}
