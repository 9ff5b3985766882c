/*
 * Stores a Status as a JSON string through BaseDBFlowConverter, and getType supplies the class
 * used to parse it back.
 */
package com.briratro.work.data.record.converter;

import com.briratro.work.data.model.Status;

public class StatusDBFlowConverter extends BaseDBFlowConverter<String, Status> {

    @Override
    protected Class<Status> getType() {
        return Status.class;
    }
}
