/*
 * Gives each TextEditActivity a presenter from HttpClientProvider.provide over one
 * HttpClientModule held by the component.
 */
package app.di4;

import app.di2.HttpClientModule;
import app.di2.HttpClientProvider;
import com.briratro.work.ui.details.edit.parts.TextEditActivity;
import com.briratro.work.ui.details.edit.parts.TextEditInjector;

public final class PartsComponentImpl implements PartsEditInjector {
  private final PartsComponentImpl partsComponentImpl = this;

  private final HttpClientModule partsModule;

  private PartsComponentImpl(HttpClientModule partsModule) {
    this.partsModule = partsModule;


  }

  private TextEditActivity injectPartsEdit(TextEditActivity instance) {
    TextEditInjector.injectPresenter(instance, HttpClientProvider.provide(partsModule));
    return instance;
  }

  @Override
  public void injectPartsEditFragment(TextEditActivity partsEditFragment) {
    injectPartsEdit(partsEditFragment);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private HttpClientModule partsModule;

    private Builder() {
    }

    /**
     * There is no setter for the module, so the first build creates a new HttpClientModule, and
     * any later build on the same Builder reuses it.
     */
    public PartsEditInjector build() {
      if (partsModule == null) {
        this.partsModule = new HttpClientModule();
      }
      return new PartsComponentImpl(partsModule);
    }
  }
}
