// Stand-in for the easing base class of the animation library that Curve copies, declaring only
// what Curve uses.
package unnamed;

abstract class EasingCurve {
    String definition;

    abstract double value(double x);

    abstract double derivative(double x);
}
