/*
 * Holds a company's name, phone, currency symbol, job status list, tax rate list and templates as
 * a mutable bean that the generated JSON mapper fills and reads through its getters and setters.
 * Every field starts null and stays null until it is set or parsed. The lists are stored and
 * returned as the same references, so changes made through a returned list show up in the
 * instance.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Company settings
 */
@JsonObject
public class CompanySettings {

    @JsonField(name = "companyName")
    private String companyName;

    @JsonField(name = "companyPhone")
    private String companyPhone;

    @JsonField(name = "currencySymbol")
    private String currencySymbol;

    /**
     * Parsing a non-array value sets this to null, not to an empty list.
     */
    @JsonField(name = "jobStatuses")
    private List<Status> jobStatuses;

    @JsonField(name = "taxRates")
    private List<TaxRate> taxRates;

    @JsonField(name = "templates")
    private Templates templates;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public List<Status> getJobStatuses() {
        return jobStatuses;
    }

    public List<TaxRate> getTaxRates() {
        return taxRates;
    }

    public Templates getTemplates() {
        return templates;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setJobStatuses(List<Status> jobStatuses) {
        this.jobStatuses = jobStatuses;
    }

    public void setTaxRates(List<TaxRate> taxRates) {
        this.taxRates = taxRates;
    }

    public void setTemplates(Templates templates) {
        this.templates = templates;
    }

}
