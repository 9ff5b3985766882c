// Stand-in: alias of com.fasterxml.jackson.databind.PropertyName, whose copy is databind.PropertyName.
package binding;

public class PropertyName extends databind.PropertyName {

    public PropertyName(String simpleName) {
        super(simpleName);
    }
}
