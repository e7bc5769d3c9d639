/*
 * Returns a shared, immutable empty list of classes for DAOs needing no converters.
 */
package app.analytics2;

import java.util.Collections;
import java.util.List;

public final class EmptyClassList {

    /** The converter classes of a DAO that needs none: an empty list. */
    public static List<Class<?>> emptyClasses() {
        return Collections.emptyList();
    }
}
