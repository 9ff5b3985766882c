/*
 * Holds a user's identity claims, tenant and permission flags, filled in by
 * UserInfo$$JsonObjectMapper through the annotated mutable properties. The mapper creates an empty
 * instance with the no-argument constructor, then sets each property by key. Read-only camelCase
 * properties expose most of the flags to readers.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Every property is a var with a default so the mapper can build an instance first and set fields
 * later. As a data class, equals, hashCode and copy cover only the constructor properties. Because
 * those are mutable, changing one after the instance is used as a map key or set element changes
 * its hash. The no-argument constructor passes false for the first nine parameters, the same as
 * their defaults, so it yields the all-default instance: every flag false, strings null, updatedAt
 * 0.
 */
@JsonObject
data class UserInfo(@JsonField(name = ["can_record_travel_times"])
                    var can_record_travel_times: Boolean = false,
                    @JsonField(name = ["can_modify_job_start_time"])
                    var can_modify_job_start_time: Boolean = false,
                    @JsonField(name = ["can_modify_job_finish_time"])
                    var can_modify_job_finish_time: Boolean = false,
                    @JsonField(name = ["can_add_job_item"])
                    var can_add_job_item: Boolean = false,
                    @JsonField(name = ["can_view_item_price_ex_tax_rate"])
                    var can_view_item_price_ex_tax_rate: Boolean = false,
                    @JsonField(name = ["can_view_item_price_incl_tax_rate"])
                    var can_view_item_price_incl_tax_rate: Boolean = false,
                    @JsonField(name = ["can_view_item_subtotal"])
                    var can_view_item_subtotal: Boolean = false,
                    @JsonField(name = ["can_view_item_supplier_cost"])
                    var can_view_item_supplier_cost: Boolean = false,
                    @JsonField(name = ["can_view_item_tax_rate"])
                    var can_view_item_tax_rate: Boolean = false,
                    @JsonField(name = ["sub"])
                    var sub: String? = null,
                    @JsonField(name = ["updated_at"])
                    var updatedAt: Long = 0,
                    @JsonField(name = ["tenant"])
                    var tenant: String? = null,
                    @JsonField(name = ["preferred_username"])
                    var preferredUsername: String? = null,
                    @JsonField(name = ["email"])
                    var email: String? = null,
                    @JsonField(name = ["email_verified"])
                    var emailVerified: Boolean = false,
                    @JsonField(name = ["tenant_name"])
                    var tenantName: String? = null,
                    @JsonField(name = ["http://schemas.xmlsoap.org/ws/2005/05/identity/claims/givenname"])
                    var givenName: String? = null,
                    @JsonField(name = ["http://schemas.xmlsoap.org/ws/2005/05/identity/claims/surname"])
                    var surname: String? = null,
                    @JsonField(name = ["can_view_other_fieldworkers_completed_jobs"])
                    var can_view_other_fieldworkers_completed_jobs: Boolean = false,
                    @JsonField(name = ["can_reject_job"])
                    var can_reject_job: Boolean = false,
                    @JsonField(name = ["can_view_job_custom_fields"])
                    var can_view_job_custom_fields: Boolean = false,
                    @JsonField(name = ["can_view_client_custom_fields"])
                    var can_view_client_custom_fields: Boolean = false,
                    @JsonField(name = ["can_view_client_site_custom_fields"])
                    var can_view_client_site_custom_fields: Boolean = false,
                    @JsonField(name = ["can_modify_job_scheduled_times"])
                    var can_modify_job_scheduled_times: Boolean = false,
                    @JsonField(name = ["can_issue_clients_invoice"])
                    var can_issue_clients_invoice: Boolean = false,
                    @JsonField(name = ["can_accept_job_payments"])
                    var can_accept_job_payments: Boolean = false,
                    @JsonField(name = ["can_add_job_purchase_orders"])
                    var can_add_job_purchase_orders: Boolean = false,
                    @JsonField(name = ["can_modify_clock_in_out_times"])
                    var can_modify_clock_in_out_times: Boolean = false,
                    @JsonField(name = ["can_view_start_questions"])
                    var can_view_start_questions: Boolean = false,
                    @JsonField(name = ["can_view_finish_questions"])
                    var can_view_finish_questions: Boolean = false
) {
    //Empty constructor used by the JSON mapper
    constructor() : this(false, false, false, false, false, false, false, false, false)

    // The permission flags under the names their readers use.
    val canRecordTravelTimes: Boolean get() = can_record_travel_times
    // Each alias reads its backing field on every access, so it reflects later assignments; after
    // can_modify_job_start_time = true this returns true. The mapper neither reads nor writes the
    // aliases, and they take no part in equals. Four flags have no alias and are read by their
    // field names: can_add_job_purchase_orders, can_modify_clock_in_out_times,
    // can_modify_job_scheduled_times and can_view_other_fieldworkers_completed_jobs.
    val canModifyJobStartTime: Boolean get() = can_modify_job_start_time
    val canModifyJobFinishTime: Boolean get() = can_modify_job_finish_time
    val canAddJobItem: Boolean get() = can_add_job_item
    // The five item flags are independent: price, subtotal, supplier cost and tax rate views are
    // each granted on their own, and none implies another.
    val canViewItemPriceExTaxRate: Boolean get() = can_view_item_price_ex_tax_rate
    val canViewItemPriceInclTaxRate: Boolean get() = can_view_item_price_incl_tax_rate
    val canViewItemSubtotal: Boolean get() = can_view_item_subtotal
    val canViewItemSupplierCost: Boolean get() = can_view_item_supplier_cost
    val canViewItemTaxRate: Boolean get() = can_view_item_tax_rate
    val canRejectJob: Boolean get() = can_reject_job
    val canViewJobCustomFields: Boolean get() = can_view_job_custom_fields
    // Client and client-site custom fields are separate flags; granting the client one does not
    // grant the site one.
    val canViewClientCustomFields: Boolean get() = can_view_client_custom_fields
    val canViewClientSiteCustomFields: Boolean get() = can_view_client_site_custom_fields
    val canIssueClientsInvoice: Boolean get() = can_issue_clients_invoice
    val canAcceptJobPayments: Boolean get() = can_accept_job_payments
    // Start and finish questions are gated separately, so a user may see one set and not the
    // other.
    val canViewStartQuestions: Boolean get() = can_view_start_questions
    val canViewFinishQuestions: Boolean get() = can_view_finish_questions
}
