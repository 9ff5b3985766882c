// Stand-in: alias of com.fasterxml.jackson.core.PrettyPrinter (jackson-core 2.x).
package k3;

import com.fasterxml.jackson.core.PrettyPrinter;

public interface k_2 extends PrettyPrinter {
}
