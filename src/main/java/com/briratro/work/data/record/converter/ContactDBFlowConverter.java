/*
 * Stores a Contact as a JSON string through BaseDBFlowConverter, and getType supplies the class
 * used to parse it back.
 */
package com.briratro.work.data.record.converter;

import com.briratro.work.data.model.Contact;

public class ContactDBFlowConverter extends BaseDBFlowConverter<String, Contact> {

    @Override
    protected Class<Contact> getType() {
        return Contact.class;
    }
}
