/*
 * Lists four owner kinds: Job, Client, Site and Equipment.
 */
package com.briratro.work.data.model.details;

public enum WorkOwnerType {
    Job,
    Client,
    Site,
    Equipment
}
