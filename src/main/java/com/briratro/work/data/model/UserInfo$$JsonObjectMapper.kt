/*
 * Converts UserInfo to and from JSON with Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse creates an empty UserInfo and walks the object one
 * field at a time. It hands each key and its value token to parseField, which sets the matching
 * property and ignores unknown keys. serialize writes every property back under the same key, so
 * its output parses back to an equal UserInfo. Neither method keeps state between calls.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `UserInfo$$JsonObjectMapper` : JsonMapper<UserInfo>() {
    /**
     * Returns null rather than throwing when the value is not an object, for example an array or a
     * bare string. Keys absent from the input keep the defaults of the no-argument constructor.
     */
    override fun parse(jsonParser: JsonParser): UserInfo? {
        val instance = UserInfo()

        // go to the next token
        if (jsonParser.currentToken == null) {
            // A fresh parser has no current token yet. A caller that has already advanced onto
            // START_OBJECT must not be moved past it, which is why the advance is conditional.
            jsonParser.nextToken()
        }
        // Anything but an object start ends parsing. skipChildren consumes a whole array so the
        // parser is left after it, and does nothing for a scalar.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null
        }

        // Each pass starts on a FIELD_NAME token: the name is read first, then nextToken moves
        // onto its value before parseField reads it. For {"sub":"a","updated_at":5} the loop runs
        // twice and stops on the closing brace.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // If the value was a nested object or array, this moves to its closing token so the
            // next nextToken lands on the following key; for a scalar it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Expects the parser to be on the value token already. Booleans use valueAsBoolean, which in
     * Jackson falls back to false when the token can't be converted, such as a JSON null. Strings
     * use getValueAsString(null), so a null, object or array value stores null. updated_at falls
     * back to 0.
     */
    override fun parseField(instance: UserInfo, name: String?, jp: JsonParser) {
            // Keys must match exactly, including the two URI-shaped claim keys. A null or unknown
            // name falls to the empty else branch, and its value is left unread.
            when (name) {
                "can_accept_job_payments" -> instance.can_accept_job_payments = jp.valueAsBoolean
                "can_add_job_item" -> instance.can_add_job_item = jp.valueAsBoolean
                "can_add_job_purchase_orders" -> instance.can_add_job_purchase_orders = jp.valueAsBoolean
                "can_issue_clients_invoice" -> instance.can_issue_clients_invoice = jp.valueAsBoolean
                "can_modify_clock_in_out_times" -> instance.can_modify_clock_in_out_times = jp.valueAsBoolean
                "can_modify_job_finish_time" -> instance.can_modify_job_finish_time = jp.valueAsBoolean
                "can_modify_job_scheduled_times" -> instance.can_modify_job_scheduled_times = jp.valueAsBoolean
                "can_modify_job_start_time" -> instance.can_modify_job_start_time = jp.valueAsBoolean
                "can_record_travel_times" -> instance.can_record_travel_times = jp.valueAsBoolean
                "can_reject_job" -> instance.can_reject_job = jp.valueAsBoolean
                "can_view_client_custom_fields" -> instance.can_view_client_custom_fields = jp.valueAsBoolean
                "can_view_client_site_custom_fields" -> instance.can_view_client_site_custom_fields = jp.valueAsBoolean
                "can_view_finish_questions" -> instance.can_view_finish_questions = jp.valueAsBoolean
                "can_view_item_price_ex_tax_rate" -> instance.can_view_item_price_ex_tax_rate = jp.valueAsBoolean
                "can_view_item_price_incl_tax_rate" -> instance.can_view_item_price_incl_tax_rate = jp.valueAsBoolean
                "can_view_item_subtotal" -> instance.can_view_item_subtotal = jp.valueAsBoolean
                "can_view_item_supplier_cost" -> instance.can_view_item_supplier_cost = jp.valueAsBoolean
                "can_view_item_tax_rate" -> instance.can_view_item_tax_rate = jp.valueAsBoolean
                "can_view_job_custom_fields" -> instance.can_view_job_custom_fields = jp.valueAsBoolean
                "can_view_other_fieldworkers_completed_jobs" -> instance.can_view_other_fieldworkers_completed_jobs = jp.valueAsBoolean
                "can_view_start_questions" -> instance.can_view_start_questions = jp.valueAsBoolean
                "email" -> instance.email = jp.getValueAsString(null)
                "email_verified" -> instance.emailVerified = jp.valueAsBoolean
                "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/givenname" -> instance.givenName = jp.getValueAsString(null)
                "preferred_username" -> instance.preferredUsername = jp.getValueAsString(null)
                "sub" -> instance.sub = jp.getValueAsString(null)
                "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/surname" -> instance.surname = jp.getValueAsString(null)
                "tenant" -> instance.tenant = jp.getValueAsString(null)
                "tenant_name" -> instance.tenantName = jp.getValueAsString(null)
                "updated_at" -> instance.updatedAt = jp.getValueAsLong()
                else -> {
                }
            }
    }


    /**
     * When writeStartAndEnd is false only the fields are written, for a caller that has already
     * opened the enclosing object and will close it.
     */
    override fun serialize(`object`: UserInfo, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        // Every boolean flag is written on each call, even when false, so the output always
        // carries every permission key.
        generator.writeBooleanField("can_accept_job_payments", `object`.can_accept_job_payments)
        generator.writeBooleanField("can_add_job_item", `object`.can_add_job_item)
        generator.writeBooleanField("can_add_job_purchase_orders", `object`.can_add_job_purchase_orders)
        generator.writeBooleanField("can_issue_clients_invoice", `object`.can_issue_clients_invoice)
        generator.writeBooleanField("can_modify_clock_in_out_times", `object`.can_modify_clock_in_out_times)
        generator.writeBooleanField("can_modify_job_finish_time", `object`.can_modify_job_finish_time)
        generator.writeBooleanField("can_modify_job_scheduled_times", `object`.can_modify_job_scheduled_times)
        generator.writeBooleanField("can_modify_job_start_time", `object`.can_modify_job_start_time)
        generator.writeBooleanField("can_record_travel_times", `object`.can_record_travel_times)
        generator.writeBooleanField("can_reject_job", `object`.can_reject_job)
        generator.writeBooleanField("can_view_client_custom_fields", `object`.can_view_client_custom_fields)
        generator.writeBooleanField("can_view_client_site_custom_fields", `object`.can_view_client_site_custom_fields)
        generator.writeBooleanField("can_view_finish_questions", `object`.can_view_finish_questions)
        generator.writeBooleanField("can_view_item_price_ex_tax_rate", `object`.can_view_item_price_ex_tax_rate)
        generator.writeBooleanField("can_view_item_price_incl_tax_rate", `object`.can_view_item_price_incl_tax_rate)
        generator.writeBooleanField("can_view_item_subtotal", `object`.can_view_item_subtotal)
        generator.writeBooleanField("can_view_item_supplier_cost", `object`.can_view_item_supplier_cost)
        generator.writeBooleanField("can_view_item_tax_rate", `object`.can_view_item_tax_rate)
        generator.writeBooleanField("can_view_job_custom_fields", `object`.can_view_job_custom_fields)
        generator.writeBooleanField("can_view_other_fieldworkers_completed_jobs", `object`.can_view_other_fieldworkers_completed_jobs)
        generator.writeBooleanField("can_view_start_questions", `object`.can_view_start_questions)

        // Strings are written only when non-null, so a null leaves the key out instead of writing
        // JSON null. parse then keeps the null default, so the round trip still gives back the
        // same value.
        if (`object`.email != null) {
            generator.writeStringField("email", `object`.email)
        }
        generator.writeBooleanField("email_verified", `object`.emailVerified)
        if (`object`.givenName != null) {
            generator.writeStringField("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/givenname", `object`.givenName)
        }

        if (`object`.preferredUsername != null) {
            generator.writeStringField("preferred_username", `object`.preferredUsername)
        }
        if (`object`.sub != null) {
            generator.writeStringField("sub", `object`.sub)
        }
        if (`object`.surname != null) {
            generator.writeStringField("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/surname", `object`.surname)
        }
        if (`object`.tenant != null) {
            generator.writeStringField("tenant", `object`.tenant)
        }
        if (`object`.tenantName != null) {
            generator.writeStringField("tenant_name", `object`.tenantName)
        }
        // updatedAt is a non-null Long, so the default 0 is written as 0 rather than omitted.
        generator.writeNumberField("updated_at", `object`.updatedAt)

        // Must mirror the start check above, or the generator is left with an unbalanced object.
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
