/*
 * Declares injection of a TextEditActivity; Factory.create builds PartsComponentImpl through its
 * builder without any AppComponent.
 */
package app.di4;

import com.briratro.work.ui.details.edit.parts.TextEditActivity;

public interface PartsEditInjector {
  void injectPartsEditFragment(TextEditActivity fragment);

  final class Factory {
    public static PartsEditInjector create() {
      return PartsComponentImpl.builder().build();
    }
  }
}
