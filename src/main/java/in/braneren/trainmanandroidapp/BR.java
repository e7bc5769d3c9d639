/*
 * Holds a single constant: 0 is the id that asks a binding to refresh every variable.
 */
package in.braneren.trainmanandroidapp;

/**
 * Ids of the variables that the app's binding layouts declare. The layouts bind no variables, so
 * only the id that stands for all of them remains.
 */
public class BR {
  public static final int _all = 0;
}
