/*
 * Replaces each {{Company Phone}} token with the company phone from CompanyInfoRecord. The value
 * is normalised by trimOrEmpty at construction and inserted literally by String.replace.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.CompanyInfoRecord;

public class CompanyPhonePlaceholder implements NameTransform {

    private String replacement;

    public CompanyPhonePlaceholder(CompanyInfoRecord companyInfo) {
        this.replacement = StringUtils.trimOrEmpty(companyInfo.getCompanyPhone());
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Company Phone}}", replacement);
    }
}
