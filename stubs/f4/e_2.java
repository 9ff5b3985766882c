// Stand-in: alias of com.fasterxml.jackson.databind.util.RootNameLookup (jackson-databind 2.21).
package f4;

import com.fasterxml.jackson.databind.util.RootNameLookup;

public class e_2 extends RootNameLookup {
}
