// Stand-in: alias of com.fasterxml.jackson.databind.JsonSerializer. The first commit's serializer copies
// (app.serialization) subclass it without a serialize method, so it cannot extend the jackson-databind class.
package databind;

public abstract class l_2<T> {
}
