// Stand-in: alias of com.fasterxml.jackson.core.Base64Variants (jackson-core 2.x).
package k3;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.core.Base64Variants;

public final class b_2 {

    private b_2() {
    }

    /** getDefaultVariant */
    public static Base64Variant a() {
        return Base64Variants.getDefaultVariant();
    }
}
