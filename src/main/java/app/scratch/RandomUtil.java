package app.scratch;

public class RandomUtil {
    public static int maxReward = 20;

    // Returns a random value between min and max, both inclusive.
    public static int randomInRange(int min, int max) {
        // Equal bounds are rejected too.
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        // For example, min 5 and max 10 gives six values, 5 through 10.
        return (int) (Math.random() * (max - min + 1)) + min;
    }
}
