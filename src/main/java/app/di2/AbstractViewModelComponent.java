package app.di2;

/**
 * Adds no members; it only joins the two interfaces the component implements.
 */
public abstract class AbstractViewModelComponent implements ge.a_2, de.d_2.a_2  {
}
