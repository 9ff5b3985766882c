/*
 * Declares a final serializer map keyed by any object, presized to 64, and an atomic reference
 * field.
 */
package serialization;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import core.Serializer;

public final class SerializerCache
{
	private final HashMap<Object, Serializer<Object>> cache = new HashMap<>(64);

    private final AtomicReference<Object> _WRITE_LOCK = new AtomicReference<>();
}
