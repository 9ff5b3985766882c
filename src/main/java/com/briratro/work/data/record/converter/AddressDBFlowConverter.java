/*
 * Stores an Address as a JSON string through BaseDBFlowConverter, and getType supplies the class
 * used to parse it back.
 */
package com.briratro.work.data.record.converter;

import com.briratro.work.data.model.Address;

public class AddressDBFlowConverter extends BaseDBFlowConverter<String, Address> {

    @Override
    protected Class<Address> getType() {
        return Address.class;
    }
}
