/*
 * Assigns the given presenter to the fragment's package-visible presenter field.
 */
package app.completedwork;

public final class CompletedWorkPresenterBinder {
  public static void bindPresenter(CompletedWorkListFragment object,
      final CompletedWorkPresenter presenter) {
    object.presenter = presenter;
  }
}
