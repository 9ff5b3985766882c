/*
 * Stores a Coordinates value as a JSON string through BaseDBFlowConverter, and getType supplies
 * the class used to parse it back.
 */
package com.briratro.work.data.record.converter;

import com.briratro.work.data.model.Coordinates;

public class CoordinatesDBFlowConverter extends BaseDBFlowConverter<String, Coordinates> {

    @Override
    protected Class<Coordinates> getType() {
        return Coordinates.class;
    }
}
