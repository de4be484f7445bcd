// Stand-in for the auto-parcel-gson library's annotation, which no registry here serves.
package auto.parcelgson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an abstract value type whose implementation is the class AutoParcelGson_Name in the same
 * package (kept at run time, so AutoParcelGsonAdapterFactory can find it).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoParcelGson {
}
