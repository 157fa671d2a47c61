package unnamed;

public class Curve extends EasingCurve {
    public double shape;
    public double threshold;

    /**
     * Shape is read between '(' and the first comma, and threshold between the first and second
     * commas, so at least two commas must follow.
     */
    public Curve(String str) {
        this.definition = str;
        int indexOf = str.indexOf('(');
        int indexOf2 = str.indexOf(',', indexOf);
        this.shape = Double.parseDouble(str.substring(indexOf + 1, indexOf2).trim());
        this.threshold = Double.parseDouble(str.substring(indexOf2 + 1, str.indexOf(',', indexOf2 + 1)).trim());
    }

    @Override
    public double value(double d) {
        double d2 = this.threshold;
        if (d < d2) {
            double d3 = this.shape;
            // In this branch x = 0 gives 0, and x = threshold gives threshold.
            return (d2 * d) / (((d2 - d) * d3) + d);
        }
        double d4 = this.shape;
        // In this branch x = threshold gives threshold, and x = 1 gives 1.
        return 1.0d + ((d - 1.0d) * (1.0d - d2)) / ((1.0d - d) - ((d2 - d) * d4));
    }

    @Override
    public double derivative(double d) {
        double d2 = this.threshold;
        if (d < d2) {
            double d3 = ((d2 - d) * this.shape) + d;
            // The exact slope of the lower branch of value: shape times threshold squared over the
            // denominator squared.
            return (this.shape * d2 * d2) / (d3 * d3);
        }
        double d4 = 1.0d - d2;
        double d5 = (((d2 - d) * -this.shape) - d) + 1.0d;
        return (this.shape * d4 * d4) / (d5 * d5);
    }
}
