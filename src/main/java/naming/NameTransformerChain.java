/*
 * Passes a string through each transformer in turn, each taking the previous one's output; a null
 * input comes back unchanged.
 */
package naming;

import java.util.Set;

public class NameTransformerChain
{
	private final Set<NameTransform> transformers;

	public NameTransformerChain(Set<NameTransform> transformers)
	{
		this.transformers = transformers;
	}

	public String transform(String from)
	{
		String res = from;
		if (res != null)
		{
			for (NameTransform trans : transformers)
			{
				res = trans.apply(res);
			}
		}
		return res;
	}
}
