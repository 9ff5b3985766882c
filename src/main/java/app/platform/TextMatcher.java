package app.platform;

/**
 * Decides whether a given text matches.
 */
public interface TextMatcher {

    /**
     * Implementations decide what counts as a match for the text.
     */
    boolean matches(String text);

}
