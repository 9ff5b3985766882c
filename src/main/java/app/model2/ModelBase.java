package app.model2;

/**
 * Base class of the models; it declares no members.
 */
public class ModelBase {
}
