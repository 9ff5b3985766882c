/*
 * Replaces {{Date Time Now}} with the current date and time, read and formatted on each apply call
 * rather than at construction.
 */
package app.placeholder;

import naming.NameTransform;

import app.platform.DateUtils;

import java.util.Date;

public class DateTimeNowPlaceholder implements NameTransform {

    @Override
    public String apply(String template) {
        String replacement = DateUtils.formatDateTime(new Date());
        return template.replaceAll("\\{\\{Date Time Now\\}\\}", replacement);
    }
}
