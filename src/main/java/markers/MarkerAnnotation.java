/*
 * Declares an empty annotation with no members, carrying MarkerMetaAnnotation.
 */
package markers;

import app.annotation.MarkerMetaAnnotation;

@MarkerMetaAnnotation
public @interface MarkerAnnotation {
}
