// Stand-in: alias of com.fasterxml.jackson.databind.ser.impl.UnknownSerializer (the first commit's copies name
// JsonSerializer as databind.l_2).
package c4;

public class b_2 extends databind.l_2<Object> {

    public b_2() {
    }
}
