// Stand-in: alias of com.fasterxml.jackson.databind.JsonSerializer (the same class as databind.l_2).
package r3;

public abstract class l_2<T> extends databind.l_2<T> {
}
