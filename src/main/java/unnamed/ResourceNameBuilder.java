package unnamed;

public final class ResourceNameBuilder {
    /**
     * Appends both parts to the builder and returns its whole text.
     */
    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
