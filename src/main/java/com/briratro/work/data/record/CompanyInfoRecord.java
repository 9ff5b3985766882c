package com.briratro.work.data.record;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The company's name and phone as saved from the company settings. rowId is assigned by the
 * database on insert.
 */
public class CompanyInfoRecord extends BaseModel {

    public int rowId;

    public String companyName;

    public String companyPhone;

    public CompanyInfoRecord() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }
}
