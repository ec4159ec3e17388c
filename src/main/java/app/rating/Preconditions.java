/*
 * Static guards that turn a false condition or a null reference into an immediate exception
 * carrying the caller's message.
 */
package app.rating;

/**
 * Argument checks for the rating dialog's settings.
 */
public final class Preconditions {

    /**
     * Private so the class, which holds only static methods, is never instantiated.
     */
    private Preconditions() {
    }

    /**
     * Throws IllegalArgumentException with the message when the condition does not hold.
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition)
            throw new IllegalArgumentException(message);
    }

    /**
     * Throws NullPointerException with the message when the object is null.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null)
            throw new NullPointerException(message);
    }
}
