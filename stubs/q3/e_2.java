// Stand-in: alias of com.fasterxml.jackson.core.util.DefaultPrettyPrinter (jackson-core 2.21), as the PrettyPrinter
// alias k3.k_2.
package q3;

import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

public class e_2 extends DefaultPrettyPrinter implements k3.k_2 {
}
