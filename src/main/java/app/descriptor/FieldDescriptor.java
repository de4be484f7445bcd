package app.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes the attributes of a field.
 */
public final class FieldDescriptor {

  /**
   * Name and annotation map are both required for equality; a null name makes equals and hashCode
   * throw NullPointerException.
   */
  private final String name;
  private final Map<Class<? extends Annotation>, Annotation> properties;

  private FieldDescriptor(String name, Map<Class<? extends Annotation>, Annotation> properties) {
    this.name = name;
    this.properties = properties;
  }

  /** {@return the name of the field} */
  public String getName() {
    return name;
  }

  /** {@return the specified annotation on the field, or {@code null} if not present} */
  @SuppressWarnings("unchecked")
  public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
    // Returns null when absent. The cast holds because addAnnotation stores each annotation under
    // its own annotationType.
    return (T) properties.get(annotationType);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    // Annotation maps compare entry by entry, so the annotation values must be equal too, not only
    // their types.
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  public String toString() {
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
  }

  /** Builder for {@link FieldDescriptor}. */
  public static final class Builder {
    private final String name;
    private Map<Class<? extends Annotation>, Annotation> annotations = null;

    /* package */ Builder(String name) {
      this.name = name;
    }

    /** {@return the new {@link FieldDescriptor}} */
    public FieldDescriptor build() {
      final Map<Class<? extends Annotation>, Annotation> properties;
      if (annotations == null) {
        // With no annotations added, the shared immutable empty map is used instead of allocating
        // one.
        properties = Collections.emptyMap();
      } else {
        // The copy keeps later addAnnotation calls on this builder from changing descriptors
        // already built.
        properties = Collections.unmodifiableMap(new HashMap<>(annotations));
      }
      return new FieldDescriptor(name, properties);
    }

    /** {@return this ({@link Builder})} */
    public Builder addAnnotation(Annotation annotation) {
      if (annotations == null) {
        annotations = new HashMap<>();
      }
      // Keyed by annotation type, so a second annotation of the same type replaces the first.
      annotations.put(annotation.annotationType(), annotation);

      return this;
    }
  }

  /**
   * {@return a new {@link FieldDescriptor.Builder} builder for a {@link FieldDescriptor} with the
   * given field {@code name}}
   */
  public static Builder builder(String name) {
    return new Builder(name);
  }

  /**
   * {@return a new {@link FieldDescriptor} with no annotations}
   *
   * <p>To create a descriptor, including with annotations, use the {@link #builder}.
   */
  public static FieldDescriptor create(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }
}
