// Stand-in: alias of rx.functions.Action1 (RxJava 1.3.8).
package je;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {
}
