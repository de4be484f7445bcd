/*
 * Declares an empty marker annotation tagged with MarkerMetaAnnotation.
 */
package annotations.api;

import app.annotation.MarkerMetaAnnotation;

@MarkerMetaAnnotation
public @interface ApiMarker {
}
