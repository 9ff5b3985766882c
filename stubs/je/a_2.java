// Stand-in: alias of rx.functions.Action0 (RxJava 1.3.8).
package je;

import rx.functions.Action0;

public interface a_2 extends Action0 {
}
