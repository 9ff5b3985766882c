/*
 * Self-typed contract: configure pairs a Class with a Configurer for it and returns S.
 */
package app.core;

import app.config.Configurer;

public interface Configurable<S extends Configurable<S>> {

    <C> S configure(Class<C> c, Configurer<? super C> configurer);
}
