/*
 * Replaces {{Field Worker}} with the user's given name and surname, joined by a single space
 * through joinNonEmpty and then trimmed.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.model.UserInfo;

public class FieldWorkerPlaceholder implements NameTransform {

    private String replacement;

    public FieldWorkerPlaceholder(UserInfo user) {
        String joinedName = StringUtils.joinNonEmpty(" ", user.getGivenName(), user.getSurname()).trim();
        replacement = joinedName;
        replacement = StringUtils.trimOrEmpty(joinedName);
    }

    @Override
    public String apply(String template) {
        // quoteReplacement inserts the name literally, even if it contains '$' or '\'.
        return template.replaceAll("\\{\\{Field Worker\\}\\}", java.util.regex.Matcher.quoteReplacement(replacement));
    }
}
