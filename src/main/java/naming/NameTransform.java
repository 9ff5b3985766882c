package naming;

/**
 * Replaces one placeholder of a template with its value.
 */
public interface NameTransform
{
	String apply(String template);
}
