/*
 * Makes ModelBase subclasses java.io.Serializable without adding any members.
 */
package app.model.shared;

import app.model2.ModelBase;

import java.io.Serializable;

public class SerializableBase extends ModelBase implements Serializable
{

}
