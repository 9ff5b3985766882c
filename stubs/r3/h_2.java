// Stand-in: alias of com.fasterxml.jackson.databind.JavaType; e4.a_2 wraps the jackson-databind type.
package r3;

public abstract class h_2 {
}
