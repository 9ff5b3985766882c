// Stand-in: alias of org.androidannotations.api.builder.FragmentBuilder (androidannotations-api 4.8.0).
package builders;

import org.androidannotations.api.builder.FragmentBuilder;

public abstract class ArgsBuilderBase<I extends ArgsBuilderBase<I, F>, F> extends FragmentBuilder<I, F> {
}
