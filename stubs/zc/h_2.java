// Stand-in: alias of kotlin.Unit (kotlin-stdlib), which is final: only its name.
package zc;

public final class h_2 {

    private h_2() {
    }
}
