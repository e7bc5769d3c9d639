package app.analytics2;

/**
 * Key under which the database lists the type converters of a DAO that needs none.
 */
public interface ClassMarker {
}
