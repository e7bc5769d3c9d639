/*
 * Implements IdMapper by returning each id unchanged and ignoring the pack name.
 */
package app.oblanex;

public final class IdentityMapper implements IdMapper {

    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override
    public int map(int id, String packName) {
        return id;
    }
}
