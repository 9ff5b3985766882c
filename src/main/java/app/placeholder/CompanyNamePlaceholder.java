/*
 * Replaces each {{Company Name}} token with the company name taken from CompanyInfoRecord rather
 * than from a job record.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.CompanyInfoRecord;

public class CompanyNamePlaceholder implements NameTransform {

    private String replacement;

    public CompanyNamePlaceholder(CompanyInfoRecord companyInfo) {
        // The value is normalised through trimOrEmpty once; apply only performs a literal replace.
        replacement = StringUtils.trimOrEmpty(companyInfo.getCompanyName());
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Company Name}}", replacement);
    }
}
