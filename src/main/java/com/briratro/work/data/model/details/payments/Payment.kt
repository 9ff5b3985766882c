/*
 * Job payment mapped to and from JSON by LoganSquare annotations. Every field has a default value,
 * so the no-argument constructor can build it.
 */
package com.briratro.work.data.model.details.payments

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import app.model.converters.BigDecimalConverter

import java.math.BigDecimal
import java.util.Date

@JsonObject
data class Payment(
    @JsonField(name = ["jobId"])
    var jobId: Long = 0,

    @JsonField(name = ["paymentTypeId"])
    var paymentTypeId: Int = 0,

    @JsonField(name = ["amount"], typeConverter = BigDecimalConverter::class)
    var amount: BigDecimal = BigDecimal(0),

    @JsonField(name = ["referenceNumber"])
    var referenceNumber: String = "",

    @JsonField(name = ["notes"])
    var notes: String = "",

    @JsonField(name = ["dateTime"])
    var dateTime: Date = Date()
)
