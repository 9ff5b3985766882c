/*
 * Scalar serializer for UUID. HEX_CHARS holds the sixteen lowercase hex digits, with index 10
 * being 'a'.
 */
package app.serialization;

import java.util.UUID;

public class UuidSerializer extends
        StdScalarSerializer<UUID> {

  static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

  public UuidSerializer() {
    super(UUID.class);
  }
}
