package app.image;

/**
 * Builder for DecodeOptions, started from the options it is created with.
 */
public class OptionsBuilder {

    private final DecodeOptions options;

    public OptionsBuilder(DecodeOptions options) {
        this.options = options;
    }
}
