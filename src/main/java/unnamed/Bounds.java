package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Immutable bounds data class.
 *
 * <p>Right and bottom bounds are calculated based on the left and top input parameters, and width
 * and height.
 */
@ParametersAreNonnullByDefault
public final class Bounds {
  public final float left;

  public final float top;

  public final float right;

  public final float bottom;

  public final int flags;

  /**
   * Width and height are stored as right and bottom. For example, left 10 with width 5 gives right
   * 15.
   */
  public Bounds(float left, float top, float width, float height, int flags) {
    this.left = left;
    this.top = top;
    this.right = left + width;
    this.bottom = top + height;
    this.flags = flags;
  }
}
