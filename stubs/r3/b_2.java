// Stand-in: alias of com.fasterxml.jackson.databind.AnnotationIntrospector (jackson-databind 2.21).
package r3;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.cfg.PackageVersion;

public abstract class b_2 extends AnnotationIntrospector {

    @Override
    public Version version() {
        // Abstract in jackson-databind; fixed here to databind's version.
        return PackageVersion.VERSION;
    }
}
