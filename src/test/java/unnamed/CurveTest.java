package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CurveTest {
    /** The curve runs from 0 to 1 and its two branches meet at the threshold. */
    @Test
    public void valueRunsFromZeroToOneWithoutAJump() {
        Curve curve = new Curve("curve(2, 0.4, 0)");
        assertEquals(0, curve.value(0), 1e-9);
        assertEquals(0.4, curve.value(0.4 - 1e-9), 1e-6);
        assertEquals(0.4, curve.value(0.4), 1e-9);
        assertEquals(1, curve.value(1), 1e-9);
    }
}
