package app.core.text.util;

/**
 * Starts a StringBuilder with the given text, for callers that append to it in one chain.
 */
public class TextBuilder {
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
