/*
 * Copies the code, description and special instructions out of a details record into an immutable
 * Details holder. Nothing is formatted or checked; values pass through as the record returns them.
 */
package m8;

import com.briratro.work.data.record.JobDetailsRecord;

/**
 * Maps a job details record to the texts the overview shows. A null record maps to empty texts.
 */
public class JobDetailsMapper {

    public Details map(JobDetailsRecord record) {
        if (record == null) {
            // All three getters of this Details return null, so callers must handle null texts.
            return new Details(null, null, null);
        }
        return new Details(record.getCode(), record.getDescription(), record.getSpecialInstructions());
    }

    /**
     * Immutable: fields are final and set only in the constructor.
     */
    public static class Details {
        private final String code;
        private final String description;
        private final String specialInstructions;

        public Details(String code, String description, String specialInstructions) {
            this.code = code;
            this.description = description;
            this.specialInstructions = specialInstructions;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getSpecialInstructions() {
            return specialInstructions;
        }
    }
}
