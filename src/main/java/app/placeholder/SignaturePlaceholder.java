/*
 * Handles the {{Signature}} token through static helpers that detect, append or strip it, while
 * apply leaves templates unchanged.
 */
package app.placeholder;

import java.util.regex.Pattern;

import naming.NameTransform;

public class SignaturePlaceholder implements NameTransform {

    private static final String SIGNATURE_PATTERN = "\\{\\{Signature\\}\\}";

    public static boolean hasSignature(String template) {
        return Pattern.compile(SIGNATURE_PATTERN).matcher(template).find();
    }

    // Appends the literal token, i.e. the pattern without its regex escapes
    public static String appendSignature(String template) {
        // No separator or presence check is applied: "Thanks" becomes "Thanks{{Signature}}", and
        // calling it again adds a second token.
        return template.concat(SIGNATURE_PATTERN.replace("\\", ""));
    }

    public static String removeSignature(String template) {
        // Removes every occurrence, so "A{{Signature}}B{{Signature}}" becomes "AB".
        return template.replaceAll(SIGNATURE_PATTERN, "");
    }

    @Override
    public String apply(String template) {
        return template;
    }
}
