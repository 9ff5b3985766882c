package com.briratro.work.common.errors;

/**
 * The work record that a job or an update refers to is not stored on the device.
 */
public class WorkRecordNotFoundException extends Exception {
}
