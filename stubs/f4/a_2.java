// Stand-in: alias of com.fasterxml.jackson.databind.util.Annotations; the first commit's copy (x3.g_2.a_2)
// implements it without its lookup methods, so it is a marker here.
package f4;

public interface a_2 {
}
