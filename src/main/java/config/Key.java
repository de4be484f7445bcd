package config;

/**
 * Names the manifest meta-data key that an annotated config getter reads.
 */
public @interface Key {
    String key();
}
