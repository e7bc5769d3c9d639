/*
 * Holds three public static string tags, accessed through the class rather than through instances.
 */
package entertainment2;

public class EntrySource {
  public static String rsSource ="ENT_SRC_RS";
  public static String homeViewAllSource ="ENT_SRC_HOME_VIEW_ALL";
  public static String prisaNoSource ="ENT_SRC_JOURNEY_CARD";
}
