package unnamed;

public class Curve extends EasingCurve {
    public double shape;
    public double threshold;

    /**
     * Shape is read between '(' and the first comma, and threshold between the first and second
     * commas, so at least two commas must follow.
     */
    public Curve(String definition) {
        this.definition = definition;
        int open = definition.indexOf('(');
        int comma = definition.indexOf(',', open);
        this.shape = Double.parseDouble(definition.substring(open + 1, comma).trim());
        this.threshold = Double.parseDouble(definition.substring(comma + 1, definition.indexOf(',', comma + 1)).trim());
    }

    @Override
    public double value(double x) {
        if (x < threshold) {
            // In this branch x = 0 gives 0, and x = threshold gives threshold.
            return (threshold * x) / (((threshold - x) * shape) + x);
        }
        // In this branch x = threshold gives threshold, and x = 1 gives 1.
        return 1.0d + ((x - 1.0d) * (1.0d - threshold)) / ((1.0d - x) - ((threshold - x) * shape));
    }

    @Override
    public double derivative(double x) {
        if (x < threshold) {
            double denominator = ((threshold - x) * shape) + x;
            // The exact slope of the lower branch of value: shape times threshold squared over the
            // denominator squared.
            return (shape * threshold * threshold) / (denominator * denominator);
        }
        double rest = 1.0d - threshold;
        double denominator = (((threshold - x) * -shape) - x) + 1.0d;
        return (shape * rest * rest) / (denominator * denominator);
    }
}
