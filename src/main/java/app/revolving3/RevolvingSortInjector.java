/*
 * Component contract for member injection into a RevolvingSortFragment.
 */
package app.revolving3;

public interface RevolvingSortInjector {
  void inject(RevolvingSortFragment fragment);
}
