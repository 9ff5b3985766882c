/*
 * Removes every {{Stripe Payment Link}} token by replacing it with an empty string.
 */
package app.placeholder;

import naming.NameTransform;

public class StripePaymentLinkPlaceholder implements NameTransform {

    @Override
    public String apply(String template) {
        return template.replaceAll("\\{\\{Stripe Payment Link\\}\\}", "");
    }
}
