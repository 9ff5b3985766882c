/*
 * Registers number serializers in a map keyed by class name, with one entry for each wrapper and
 * one for its primitive, for example java.lang.Integer and int. Every nested serializer extends
 * NumberSerializerBase. That base stores a k3.g_2.b_2 constant, a schema type string of integer or
 * number, and an isInt flag derived from the constant.
 */
package app.serialization;

import java.util.Map;

public class StdSerializers
{
    /**
     * A put with a key already present replaces the old value, so calling register on a map that
     * already holds these names overwrites them.
     */
    public static void register(Map<String, r3.l_2<?>> f)
    {
        f.put(Integer.class.getName(), new IntLikeSerializer(Integer.class));
        f.put(int.class.getName(), new IntLikeSerializer(int.class));
        f.put(Long.class.getName(), new LongSerializer(Long.class));
        f.put(long.class.getName(), new LongSerializer(long.class));
        // Byte, Short and Float share one static instance between wrapper and primitive. Integer,
        // Long and Double get a separate object for each.
        f.put(Byte.class.getName(), IntegerSerializer.instance);
        f.put(byte.class.getName(), IntegerSerializer.instance);
        f.put(Short.class.getName(), ShortSerializer.instance);
        f.put(short.class.getName(), ShortSerializer.instance);
        f.put(Double.class.getName(), new DoubleSerializer(Double.class));
        f.put(double.class.getName(), new DoubleSerializer(double.class));
        f.put(Float.class.getName(), FloatSerializer.instance);
        f.put(float.class.getName(), FloatSerializer.instance);
    }

    public static class FloatSerializer extends NumberSerializerBase<Object>
    {
        final static FloatSerializer instance = new FloatSerializer();

        public FloatSerializer()
        {
            super(Float.class, k3.g_2.b_2.FLOAT, "number");
        }
    }

    public static class LongSerializer extends NumberSerializerBase<Object>
    {
        public LongSerializer(Class<?> cls)
        {
            super(cls, k3.g_2.b_2.LONG, "number");
        }
    }

    public static class IntegerSerializer extends NumberSerializerBase<Object>
    {
        final static IntegerSerializer instance = new IntegerSerializer();

        public IntegerSerializer()
        {
            // Built with Number.class as its handled type and integer as its schema type.
            super(Number.class, k3.g_2.b_2.INT, "integer");
        }
    }

    public static class ShortSerializer extends NumberSerializerBase<Object>
    {
        final static ShortSerializer instance = new ShortSerializer();

        public ShortSerializer()
        {
            super(Short.class, k3.g_2.b_2.INT, "number");
        }
    }

    public static class DoubleSerializer extends NumberSerializerBase<Object>
    {
        public DoubleSerializer(Class<?> cls)
        {
            super(cls, k3.g_2.b_2.DOUBLE, "number");
        }
    }

    public static class IntLikeSerializer extends NumberSerializerBase<Object>
    {
        public IntLikeSerializer(Class<?> cls)
        {
            super(cls, k3.g_2.b_2.INT, "integer");
        }
    }

    public static abstract class NumberSerializerBase<T> extends StdScalarSerializer<T>
    {
        final protected k3.g_2.b_2 numberType;
        final protected String schemaType;
        final protected boolean isInt;

        protected NumberSerializerBase(Class<?> cls, k3.g_2.b_2 numberType, String schemaType)
        {
            super(cls, false);
            this.numberType = numberType;
            this.schemaType = schemaType;
            // isInt is true for INT, LONG and BIG_INTEGER and false otherwise. For example,
            // LongSerializer and ShortSerializer get true because they pass LONG and INT, while
            // DoubleSerializer and FloatSerializer get false.
            isInt = (numberType == k3.g_2.b_2.INT)
                    || (numberType == k3.g_2.b_2.LONG)
                    || (numberType == k3.g_2.b_2.BIG_INTEGER);
        }
    }
}
