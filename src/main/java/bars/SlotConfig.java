package bars;

/**
 * The background of one system bar: a colour int, or a colour or drawable resource (-1: none).
 * Integer.MIN_VALUE as colour means "not set".
 */
public final class SlotConfig {
    public int color = Integer.MIN_VALUE;
    public int colorRes = -1;
    public int drawableRes = -1;
}
