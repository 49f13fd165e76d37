// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not served): the typed reads
// prefs.PreferenceValue implements.
package config;

public interface ConfigValue {
    String asString();

    double asDouble();

    long asLong();

    boolean asBoolean();

    int getType();
}
