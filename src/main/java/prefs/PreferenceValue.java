/*
 * Wraps one raw preference string with an int type and converts it on demand to a string, double,
 * long or boolean for the ConfigValue interface. Type 0 short-circuits every conversion to an
 * empty string, 0 or false without reading value. For any other type, the numeric and boolean
 * conversions trim the text through getTrimmedString first. Unparseable text or a null value then
 * ends in IllegalArgumentException.
 */
package prefs;

import config.ConfigValue;

public class PreferenceValue implements ConfigValue {

    /**
     * Raw string value; returned as-is unless the type is 0.
     */
    public final String value;

    /**
     * Value type; 0 makes every conversion return its default.
     */
    public final int type;

    @Override
    public String asString() {
        if (type == 0) {
            return "";
        }
        // Checked after the type, so a null value is accepted for type 0; for any other type every
        // conversion below also throws here.
        if (value == null) {
            throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
        }
        return value;
    }

    public final String getTrimmedString() {
        // trim drops leading and trailing whitespace and control characters, so " 42 " parses as
        // 42 in asLong.
        return asString().trim();
    }

    @Override
    public double asDouble() {
        if (type == 0) {
            return 0;
        }
        String s = getTrimmedString();
        try {
            // Double.valueOf also accepts forms such as "1e3" or "NaN"; the boxed result unboxes
            // to the primitive return type.
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            // Keeps the parse error as the cause and puts the trimmed text in the message, e.g.
            // "[Value: abc] cannot be converted to a double."
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", s, "double"), e);
        }
    }

    @Override
    public long asLong() {
        if (type == 0) {
            return 0;
        }
        String s = getTrimmedString();
        try {
            // Decimal text such as "1.5" fails here, as does any number outside the long range.
            return Long.valueOf(s);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", s, "long"), e);
        }
    }

    @Override
    public boolean asBoolean() {
        if (type == 0) {
            return false;
        }
        String s = getTrimmedString();
        // TRUE_PATTERN is tried first, so text that matches both patterns counts as true; text
        // that matches neither throws below.
        if (PreferenceHandler.TRUE_PATTERN.matcher(s).matches()) {
            return true;
        } else if (PreferenceHandler.FALSE_PATTERN.matcher(s).matches()) {
            return false;
        } else {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", s, "boolean"));
        }
    }

    /**
     * @return the type of this value.
     */
    @Override
    public int getType() {
        return type;
    }

    public PreferenceValue(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
