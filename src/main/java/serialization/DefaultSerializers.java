/*
 * Provides one shared registry instance, DEFAULT, built with a null config, so TypeRegistry
 * supplies a default SerializerConfig.
 */
package serialization;

import config.SerializerConfig;

public class DefaultSerializers extends TypeRegistry
{
	/**
	 * Singleton instance with default serializer mappings.
	 */
	public final static DefaultSerializers DEFAULT = new DefaultSerializers(null);
	
    protected DefaultSerializers(SerializerConfig config) {
    	super(config);
    }
    
}
