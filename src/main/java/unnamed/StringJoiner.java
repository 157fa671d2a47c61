package unnamed;

public final class StringJoiner {
    public static String join(String first, String second) {
        return first + second;
    }
}
