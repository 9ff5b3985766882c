package com.briratro.work.common.errors;

/**
 * No work record is stored under the pk or id asked for.
 */
public class WorkRecordNotFoundException extends Exception {

    public WorkRecordNotFoundException() {
        super("Work record not found");
    }
}
