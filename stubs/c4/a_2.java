// Stand-in: alias of com.fasterxml.jackson.databind.ser.impl.FailingSerializer, a serializer that only carries the
// message it fails with (the first commit's copies name JsonSerializer as databind.l_2).
package c4;

public class a_2 extends databind.l_2<Object> {

    protected final String a;

    public a_2(String msg) {
        a = msg;
    }
}
