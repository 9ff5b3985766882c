package naming;

public interface NameTransform
{
	String apply(String from);
}
