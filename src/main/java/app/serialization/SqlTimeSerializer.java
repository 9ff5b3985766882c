/*
 * Scalar serializer for java.sql.Time, registered by class in JdkTypeSerializers.
 */
package app.serialization;

public class SqlTimeSerializer extends StdScalarSerializer<java.sql.Time> {

  public SqlTimeSerializer() {
    super(java.sql.Time.class);
  }
}
