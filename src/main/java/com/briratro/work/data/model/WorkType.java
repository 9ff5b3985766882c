/*
 * Lists the three kinds of work and maps each to a lowercase plural label.
 */
package com.briratro.work.data.model;

public enum WorkType {

    JOB, TASK, QUOTE;

    public static String pluralNameOf(WorkType type) {

        switch (type) {
            case TASK:
                return "tasks";
            case QUOTE:
                return "quotes";
            // JOB shares the default branch; a null type throws NullPointerException at the
            // switch.
            case JOB:
            default:
                return "jobs";
        }
    }
}
