/*
 * Scalar serializer for java.io.File, mapped by class in JdkTypeSerializers.
 */
package app.serialization;

import java.io.File;

public class FileSerializer extends StdScalarSerializer<File> {

  public FileSerializer() {
    super(File.class);
  }
}
